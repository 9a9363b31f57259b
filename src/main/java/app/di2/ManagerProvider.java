/*
 * Supplies a CdpTrackingScreenViewUseCase from the module's provideCalendarSyncTracker, which
 * receives the CdpTrackingRepository, ApplicationRepository, UserRepository and CalendarUseCase
 * unchanged and in order. Null is rejected with NullPointerException, and a result of another type
 * throws ClassCastException.
 */
package app.di2;

import app.application.ApplicationRepository;
import app.tracking.CdpTrackingRepository;
import app.tracking.CdpTrackingScreenViewUseCase;
import app.time.CalendarUseCase;
import app.repository.UserRepository;

public abstract class ManagerProvider implements dagger.internal.Factory {
    public static CdpTrackingScreenViewUseCase provide(AppModule module, CdpTrackingRepository calendarRepository, ApplicationRepository applicationRepository, UserRepository userRepository, CalendarUseCase calendarUseCase) {
        return (CdpTrackingScreenViewUseCase)dagger.internal.Preconditions.checkNotNullFromProvides(module.provideCalendarSyncTracker(calendarRepository, applicationRepository, userRepository, calendarUseCase));
    }
}
