/*
 * Supplies a CdpTrackingBannerAddsUseCase from the module's provideCalendarSyncScheduler, passing
 * the CdpTrackingRepository, ApplicationRepository, UserRepository and CalendarUseCase in that
 * order. A null result throws NullPointerException, and an object of another type fails the cast.
 */
package app.di2;

import app.application.ApplicationRepository;
import app.tracking.CdpTrackingRepository;
import app.tracking.CdpTrackingBannerAddsUseCase;
import app.time.CalendarUseCase;
import app.repository.UserRepository;

public abstract class CacheProvider implements dagger.internal.Factory {
    public static CdpTrackingBannerAddsUseCase provide(AppModule module, CdpTrackingRepository calendarRepository, ApplicationRepository applicationRepository, UserRepository userRepository, CalendarUseCase calendarUseCase) {
        return (CdpTrackingBannerAddsUseCase)dagger.internal.Preconditions.checkNotNullFromProvides(module.provideCalendarSyncScheduler(calendarRepository, applicationRepository, userRepository, calendarUseCase));
    }
}
