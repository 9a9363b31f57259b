/*
 * Supplies a CdpTrackingCalendarUseCase from the module's provideCalendarSyncWorker, forwarding
 * the CdpTrackingRepository, ApplicationRepository, UserRepository and CalendarUseCase unchanged
 * and in that order. A null result throws NullPointerException from checkNotNullFromProvides
 * before the cast is ever reached.
 */
package app.di2;

import app.application.ApplicationRepository;
import app.tracking.CdpTrackingRepository;
import app.tracking.CdpTrackingCalendarUseCase;
import app.time.CalendarUseCase;
import app.repository.UserRepository;

public abstract class ObserverProvider implements dagger.internal.Factory {
    public static CdpTrackingCalendarUseCase provide(AppModule module, CdpTrackingRepository calendarRepository, ApplicationRepository applicationRepository, UserRepository userRepository, CalendarUseCase calendarUseCase) {
        // Built by provideCalendarSyncWorker and cast to CdpTrackingCalendarUseCase, so a changed return
        // type fails at runtime.
        return (CdpTrackingCalendarUseCase)dagger.internal.Preconditions.checkNotNullFromProvides(module.provideCalendarSyncWorker(calendarRepository, applicationRepository, userRepository, calendarUseCase));
    }
}
