package app.di2;

import app.network.RestApi;
import app.repository.UserRepository;
import app.session.SessionRepository;

public abstract class StorageProvider implements fb.d_2 {
    public static SessionRepository provide(AppModule module, UserRepository userRepository, RestApi restApi) {
        // Returns the module's session repository, built from the user repository and REST client.
        return (SessionRepository)fb.c_2.d(module.provideSessionRepository(userRepository, restApi));
    }
}
