package app.di2;

import app.application.ApplicationRepository;
import app.cdp.CalendarRepository;
import app.cdp.CdpTrackingScreenViewUseCase;
import app.calendar.CalendarUseCase;
import app.repository.UserRepository;

public abstract class ManagerProvider implements fb.d_2 {
    public static CdpTrackingScreenViewUseCase provide(AppModule module, CalendarRepository calendarRepository, ApplicationRepository applicationRepository, UserRepository userRepository, CalendarUseCase calendarUseCase) {
        // Built by provideCalendarSyncTracker and cast to CdpTrackingScreenViewUseCase, so the
        // module's return type must stay assignable to it.
        return (CdpTrackingScreenViewUseCase)fb.c_2.d(module.provideCalendarSyncTracker(calendarRepository, applicationRepository, userRepository, calendarUseCase));
    }
}
