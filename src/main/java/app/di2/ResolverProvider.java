/*
 * Supplies a TimeDateUseCase by passing the TimeZoneProvider and TimeDateRepository, in that
 * order, to the module's provideTimeDateUseCase; a null result throws NullPointerException before
 * casting.
 */
package app.di2;

import app.schedule.time.TimeDateRepository;
import app.schedule.time.TimeDateUseCase;
import app.schedule.time.TimeZoneProvider;

public abstract class ResolverProvider implements dagger.internal.Factory {
    public static TimeDateUseCase provide(AppModule module, TimeZoneProvider timeZoneUseCase, TimeDateRepository timeDateRepository) {
        return (TimeDateUseCase)dagger.internal.Preconditions.checkNotNullFromProvides(module.provideTimeDateUseCase(timeZoneUseCase, timeDateRepository));
    }
}
