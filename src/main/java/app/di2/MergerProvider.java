/*
 * Supplies a ThingListUseCase by passing the ContainerRepository, ThingRepository and
 * TeamRepository, in that order, to the module's provideThingListUseCase. A null result throws
 * NullPointerException before the cast runs.
 */
package app.di2;

import app.connection.ThingListUseCase;
import app.connection.ThingRepository;
import app.container.ContainerRepository;
import app.team.TeamRepository;

public abstract class MergerProvider implements dagger.internal.Factory {
    public static ThingListUseCase provide(AppModule module, ContainerRepository containerRepository, ThingRepository thingRepository, TeamRepository teamRepository) {
        return (ThingListUseCase)dagger.internal.Preconditions.checkNotNullFromProvides(module.provideThingListUseCase(containerRepository, thingRepository, teamRepository));
    }
}
