/*
 * Supplies a MeetingListUseCase by passing the MeetingRepository to the module's
 * provideMeetingListUseCase; a null result throws NullPointerException before casting.
 */
package app.di2;

import app.meeting.MeetingListUseCase;
import app.meeting.MeetingRepository;

public abstract class FilterProvider implements dagger.internal.Factory {
    public static MeetingListUseCase provide(AppModule module, MeetingRepository meetingRepository) {
        return (MeetingListUseCase)dagger.internal.Preconditions.checkNotNullFromProvides(module.provideMeetingListUseCase(meetingRepository));
    }
}
