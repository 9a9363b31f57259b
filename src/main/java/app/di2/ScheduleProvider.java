/*
 * Supplies a TimeZoneProvider from the module's no-argument provideTimeZoneUseCase, throwing
 * NullPointerException if it returns null.
 */
package app.di2;

import app.schedule.time.TimeZoneProvider;

public abstract class ScheduleProvider implements dagger.internal.Factory {
    public static TimeZoneProvider provide(AppModule module) {
        return (TimeZoneProvider)dagger.internal.Preconditions.checkNotNullFromProvides(module.provideTimeZoneUseCase());
    }
}
