package app.di2;

import app.eventprogram.EventProgramFilterRepository;
import app.network.RestApi;
import app.repository.UserRepository;

public abstract class SessionStoreProvider implements fb.d_2 {
    public static EventProgramFilterRepository provide(AppModule module, UserRepository userRepository, RestApi restApi) {
        // Returns the module's event program filter repository, built from the user repository and
        // REST client.
        return (EventProgramFilterRepository)fb.c_2.d(module.provideEventProgramFilterRepository(userRepository, restApi));
    }
}
