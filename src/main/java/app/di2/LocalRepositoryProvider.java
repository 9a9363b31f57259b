package app.di2;

import app.application.ApplicationRepository;
import app.cdp.CalendarRepository;
import app.cdp.CdpTrackingAppInfoUseCase;
import app.calendar.CalendarUseCase;
import app.repository.UserRepository;

public abstract class LocalRepositoryProvider implements fb.d_2 {
    public static CdpTrackingAppInfoUseCase provide(AppModule module, CalendarRepository calendarRepository, ApplicationRepository applicationRepository, UserRepository userRepository, CalendarUseCase calendarUseCase) {
        // Built by provideCalendarSyncManager and cast to CdpTrackingAppInfoUseCase, so changing
        // that method's return type breaks this cast.
        return (CdpTrackingAppInfoUseCase)fb.c_2.d(module.provideCalendarSyncManager(calendarRepository, applicationRepository, userRepository, calendarUseCase));
    }
}
