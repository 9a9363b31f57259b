/*
 * Supplies a CdpTrackingAppInfoUseCase from the module's provideCalendarSyncManager, passing the
 * CdpTrackingRepository, ApplicationRepository, UserRepository and CalendarUseCase in that order.
 * A null result throws NullPointerException; an object of another type throws ClassCastException
 * at the cast.
 */
package app.di2;

import app.application.ApplicationRepository;
import app.tracking.CdpTrackingRepository;
import app.tracking.CdpTrackingAppInfoUseCase;
import app.time.CalendarUseCase;
import app.repository.UserRepository;

public abstract class LocalRepositoryProvider implements dagger.internal.Factory {
    public static CdpTrackingAppInfoUseCase provide(AppModule module, CdpTrackingRepository calendarRepository, ApplicationRepository applicationRepository, UserRepository userRepository, CalendarUseCase calendarUseCase) {
        return (CdpTrackingAppInfoUseCase)dagger.internal.Preconditions.checkNotNullFromProvides(module.provideCalendarSyncManager(calendarRepository, applicationRepository, userRepository, calendarUseCase));
    }
}
