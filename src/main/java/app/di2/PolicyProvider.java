package app.di2;

import app.calendar.CalendarUseCase;

public abstract class PolicyProvider implements fb.d_2 {
    public static CalendarUseCase provide(AppModule module) {
        // The module builds the calendar use case with no inputs.
        return (CalendarUseCase)fb.c_2.d(module.provideCalendarUseCase());
    }
}
