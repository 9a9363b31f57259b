package app.di2;

import app.di2.support.NullChecks;
import app.di2.support.ProvidesContract;
import app.schedule.filter.ScheduleFilterRepository;

/**
 * Static bridge that returns the module's ScheduleFilterRepository implementation.
 */
public abstract class ScheduleFilterRepositoryProvider implements ProvidesContract {

    public static ScheduleFilterRepository provideScheduleFilterRepositoryFromModule(AppModule instance) {
        // The result goes through NullChecks.requireNonNull; the module builds a new instance per
        // call.
        return NullChecks.requireNonNull(instance.provideScheduleFilterRepository());
    }
}
