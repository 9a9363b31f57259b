package app.di2;

import app.application.ApplicationRepository;
import app.tracking.CdpTrackingRepository;
import app.tracking.CdpTrackingCalendarSyncUseCase;
import app.time.CalendarUseCase;
import app.repository.UserRepository;

public abstract class ApiProvider implements dagger.internal.Factory {
    public static CdpTrackingCalendarSyncUseCase provide(AppModule module, CdpTrackingRepository calendarRepository, ApplicationRepository applicationRepository, UserRepository userRepository, CalendarUseCase calendarUseCase) {
        // Built by provideCalendarSyncStore and cast to CdpTrackingCalendarSyncUseCase, with the same four
        // inputs as the other tracking providers.
        return (CdpTrackingCalendarSyncUseCase)dagger.internal.Preconditions.checkNotNullFromProvides(module.provideCalendarSyncStore(calendarRepository, applicationRepository, userRepository, calendarUseCase));
    }
}
