package app.di2;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import app.schedule.filter.ScheduleFilterRepository;

/**
 * Static bridge that returns the module's ScheduleFilterRepository implementation.
 */
public abstract class ScheduleFilterRepositoryProvider implements Factory {

    public static ScheduleFilterRepository provideScheduleFilterRepositoryFromModule(AppModule instance) {
        // The result goes through Preconditions.checkNotNullFromProvides; the module builds a new instance per
        // call.
        return Preconditions.checkNotNullFromProvides(instance.provideScheduleFilterRepository());
    }
}
