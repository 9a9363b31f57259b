/*
 * Supplies an EventProgramFilterUseCase from the module's provideEventProgramFilterUseCase,
 * forwarding the EventProgramFilterRepository, a FilterUseCase, a FilterUseCaseImpl, the
 * ContainerRepository and the TimeZoneProvider in that order. A null result throws
 * NullPointerException before the cast, and a result of another type throws ClassCastException.
 */
package app.di2;

import app.schedule.time.TimeZoneProvider;
import app.container.ContainerRepository;
import app.filter.EventProgramFilterRepository;
import app.filter.EventProgramFilterUseCase;
import app.filter.core.FilterUseCase;
import app.filter.core.FilterUseCaseImpl;

public abstract class ValidatorProvider implements dagger.internal.Factory {
    public static EventProgramFilterUseCase provide(AppModule module, EventProgramFilterRepository eventProgramFilterRepository, FilterUseCase filterUseCase, FilterUseCaseImpl tempFilterUseCase, ContainerRepository containerRepository, TimeZoneProvider timeZoneUseCase) {
        return (EventProgramFilterUseCase)dagger.internal.Preconditions.checkNotNullFromProvides(module.provideEventProgramFilterUseCase(eventProgramFilterRepository, filterUseCase, tempFilterUseCase, containerRepository, timeZoneUseCase));
    }
}
