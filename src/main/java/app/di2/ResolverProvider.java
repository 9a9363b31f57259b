package app.di2;

import app.calendar.TimeDateRepository;
import app.calendar.TimeDateUseCase;
import app.calendar.TimeZoneUseCase;

public abstract class ResolverProvider implements fb.d_2 {
    public static TimeDateUseCase provide(AppModule module, TimeZoneUseCase timeZoneUseCase, TimeDateRepository timeDateRepository) {
        // The time zone use case is passed before the repository, matching the module method's
        // parameter order.
        return (TimeDateUseCase)fb.c_2.d(module.provideTimeDateUseCase(timeZoneUseCase, timeDateRepository));
    }
}
