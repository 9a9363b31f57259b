package app.di2;

import app.application.ApplicationRepository;
import app.cdp.CalendarRepository;
import app.cdp.CdpTrackingBannerAddsUseCase;
import app.calendar.CalendarUseCase;
import app.repository.UserRepository;

public abstract class CacheProvider implements fb.d_2 {
    public static CdpTrackingBannerAddsUseCase provide(AppModule module, CalendarRepository calendarRepository, ApplicationRepository applicationRepository, UserRepository userRepository, CalendarUseCase calendarUseCase) {
        // Built by provideCalendarSyncScheduler and cast to CdpTrackingBannerAddsUseCase, so the
        // two types must stay in step.
        return (CdpTrackingBannerAddsUseCase)fb.c_2.d(module.provideCalendarSyncScheduler(calendarRepository, applicationRepository, userRepository, calendarUseCase));
    }
}
