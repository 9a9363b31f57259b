package app.di2;

import app.connection.ThingRepository;
import app.network.RestApi;
import app.repository.UserRepository;

public abstract class QueryProvider implements fb.d_2 {
    public static ThingRepository provide(AppModule module, UserRepository userRepository, RestApi restApi) {
        // Returns the module's thing repository, built from the user repository and REST client.
        return (ThingRepository)fb.c_2.d(module.provideThingRepository(userRepository, restApi));
    }
}
