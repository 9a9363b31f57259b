/*
 * Supplies a CalendarUseCase from the module's no-argument provideCalendarUseCase, throwing
 * NullPointerException on null.
 */
package app.di2;

import app.time.CalendarUseCase;

public abstract class PolicyProvider implements dagger.internal.Factory {
    public static CalendarUseCase provide(AppModule module) {
        return (CalendarUseCase)dagger.internal.Preconditions.checkNotNullFromProvides(module.provideCalendarUseCase());
    }
}
