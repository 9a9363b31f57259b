/*
 * Supplies a SessionRepository by passing the UserRepository and RestApi to the module's
 * provideSessionRepository; a null result throws NullPointerException before the cast.
 */
package app.di2;

import app.network.RestApi;
import app.repository.UserRepository;
import app.session.SessionRepository;

public abstract class StorageProvider implements dagger.internal.Factory {
    public static SessionRepository provide(AppModule module, UserRepository userRepository, RestApi restApi) {
        return (SessionRepository)dagger.internal.Preconditions.checkNotNullFromProvides(module.provideSessionRepository(userRepository, restApi));
    }
}
