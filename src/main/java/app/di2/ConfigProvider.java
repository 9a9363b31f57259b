/*
 * Supplies a TimeDateRepository from the module's no-argument provideTimeDateRepository, rejecting
 * null with NullPointerException.
 */
package app.di2;

import app.schedule.time.TimeDateRepository;

public abstract class ConfigProvider implements dagger.internal.Factory {
    public static TimeDateRepository provide(AppModule module) {
        return (TimeDateRepository)dagger.internal.Preconditions.checkNotNullFromProvides(module.provideTimeDateRepository());
    }
}
