package app.di2;

import app.calendar.TimeZoneUseCase;

public abstract class ScheduleProvider implements fb.d_2 {
    public static TimeZoneUseCase provide(AppModule module) {
        // The module builds the time zone use case with no inputs.
        return (TimeZoneUseCase)fb.c_2.d(module.provideTimeZoneUseCase());
    }
}
