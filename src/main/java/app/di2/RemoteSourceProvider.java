package app.di2;

import app.application.ApplicationRepository;
import app.cdp.CalendarRepository;
import app.cdp.CdpTrackingActionUseCase;
import app.calendar.CalendarUseCase;
import app.repository.UserRepository;

public abstract class RemoteSourceProvider implements fb.d_2 {
    public static CdpTrackingActionUseCase provide(AppModule module, CalendarRepository calendarRepository, ApplicationRepository applicationRepository, UserRepository userRepository, CalendarUseCase calendarUseCase) {
        // The value is built by provideCalendarSyncAdapter but is cast to
        // CdpTrackingActionUseCase, so the module's return type must stay compatible.
        return (CdpTrackingActionUseCase)fb.c_2.d(module.provideCalendarSyncAdapter(calendarRepository, applicationRepository, userRepository, calendarUseCase));
    }
}
