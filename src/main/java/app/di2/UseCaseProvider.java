/*
 * Supplies a ChatUseCase by passing the ChatRepository and MeetingRepository, in that order, to
 * the module's provideChatUseCase; a null result throws NullPointerException.
 */
package app.di2;

import app.chat.ChatRepository;
import app.chat.ChatUseCase;
import app.meeting.MeetingRepository;

public abstract class UseCaseProvider implements dagger.internal.Factory {
    public static ChatUseCase provide(AppModule module, ChatRepository chatRepository, MeetingRepository meetingRepository) {
        return (ChatUseCase)dagger.internal.Preconditions.checkNotNullFromProvides(module.provideChatUseCase(chatRepository, meetingRepository));
    }
}
