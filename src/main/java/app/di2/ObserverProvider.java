package app.di2;

import app.application.ApplicationRepository;
import app.cdp.CalendarRepository;
import app.cdp.CdpTrackingWorker;
import app.calendar.CalendarUseCase;
import app.repository.UserRepository;

public abstract class ObserverProvider implements fb.d_2 {
    public static CdpTrackingWorker provide(AppModule module, CalendarRepository calendarRepository, ApplicationRepository applicationRepository, UserRepository userRepository, CalendarUseCase calendarUseCase) {
        // Built by provideCalendarSyncWorker and cast to CdpTrackingWorker, so a changed return
        // type fails at runtime.
        return (CdpTrackingWorker)fb.c_2.d(module.provideCalendarSyncWorker(calendarRepository, applicationRepository, userRepository, calendarUseCase));
    }
}
