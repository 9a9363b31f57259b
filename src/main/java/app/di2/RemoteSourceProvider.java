/*
 * Supplies a CdpTrackingActionUseCase from the module's provideCalendarSyncAdapter, handing over
 * the CdpTrackingRepository, ApplicationRepository, UserRepository and CalendarUseCase in that
 * order. A null result throws NullPointerException, and an object of another type fails the cast.
 */
package app.di2;

import app.application.ApplicationRepository;
import app.tracking.CdpTrackingRepository;
import app.tracking.CdpTrackingActionUseCase;
import app.time.CalendarUseCase;
import app.repository.UserRepository;

public abstract class RemoteSourceProvider implements dagger.internal.Factory {
    public static CdpTrackingActionUseCase provide(AppModule module, CdpTrackingRepository calendarRepository, ApplicationRepository applicationRepository, UserRepository userRepository, CalendarUseCase calendarUseCase) {
        return (CdpTrackingActionUseCase)dagger.internal.Preconditions.checkNotNullFromProvides(module.provideCalendarSyncAdapter(calendarRepository, applicationRepository, userRepository, calendarUseCase));
    }
}
