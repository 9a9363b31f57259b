package app.di2;

import app.chat.ChatRepository;
import app.chat.ChatUseCase;
import app.meeting.MeetingRepository;

public abstract class UseCaseProvider implements fb.d_2 {
    public static ChatUseCase provide(AppModule module, ChatRepository chatRepository, MeetingRepository meetingRepository) {
        // The chat use case needs the meeting repository as well as the chat repository.
        return (ChatUseCase)fb.c_2.d(module.provideChatUseCase(chatRepository, meetingRepository));
    }
}
