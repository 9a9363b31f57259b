package app.di2;

import app.calendar.TimeZoneUseCase;
import app.container.ContainerRepository;
import app.eventprogram.EventProgramFilterRepository;
import app.filter.EventProgramFilterUseCase;
import app.filter.FilterUseCase;
import app.filter.TempFilterUseCase;

public abstract class ValidatorProvider implements fb.d_2 {
    public static EventProgramFilterUseCase provide(AppModule module, EventProgramFilterRepository eventProgramFilterRepository, FilterUseCase filterUseCase, TempFilterUseCase tempFilterUseCase, ContainerRepository containerRepository, TimeZoneUseCase timeZoneUseCase) {
        // The filter use case gathers five dependencies, among them both the permanent and the
        // temporary filter use cases, passed in the module's order.
        return (EventProgramFilterUseCase)fb.c_2.d(module.provideEventProgramFilterUseCase(eventProgramFilterRepository, filterUseCase, tempFilterUseCase, containerRepository, timeZoneUseCase));
    }
}
