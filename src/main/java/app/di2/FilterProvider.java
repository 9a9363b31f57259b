package app.di2;

import app.meeting.MeetingListUseCase;
import app.meeting.MeetingRepository;

public abstract class FilterProvider implements fb.d_2 {
    public static MeetingListUseCase provide(AppModule module, MeetingRepository meetingRepository) {
        // Builds the meeting list use case from the given meeting repository.
        return (MeetingListUseCase)fb.c_2.d(module.provideMeetingListUseCase(meetingRepository));
    }
}
