package app.di2;

import app.connection.ThingListUseCase;
import app.connection.ThingRepository;
import app.container.ContainerRepository;
import app.team.TeamRepository;

public abstract class MergerProvider implements fb.d_2 {
    public static ThingListUseCase provide(AppModule module, ContainerRepository containerRepository, ThingRepository thingRepository, TeamRepository teamRepository) {
        // The thing list use case combines the container, thing and team repositories, in the
        // order the module method takes them.
        return (ThingListUseCase)fb.c_2.d(module.provideThingListUseCase(containerRepository, thingRepository, teamRepository));
    }
}
