package app.di2;

import app.application.ApplicationRepository;
import app.cdp.CalendarRepository;
import app.cdp.CdpTrackingStore;
import app.calendar.CalendarUseCase;
import app.repository.UserRepository;

public abstract class ApiProvider implements fb.d_2 {
    public static CdpTrackingStore provide(AppModule module, CalendarRepository calendarRepository, ApplicationRepository applicationRepository, UserRepository userRepository, CalendarUseCase calendarUseCase) {
        // Built by provideCalendarSyncStore and cast to CdpTrackingStore, with the same four
        // inputs as the other tracking providers.
        return (CdpTrackingStore)fb.c_2.d(module.provideCalendarSyncStore(calendarRepository, applicationRepository, userRepository, calendarUseCase));
    }
}
