/*
 * Supplies an EventProgramFilterRepository by passing the UserRepository and RestApi, in that
 * order, to the module's provideEventProgramFilterRepository; a null result throws
 * NullPointerException before the cast.
 */
package app.di2;

import app.filter.EventProgramFilterRepository;
import app.network.RestApi;
import app.repository.UserRepository;

public abstract class SessionStoreProvider implements dagger.internal.Factory {
    public static EventProgramFilterRepository provide(AppModule module, UserRepository userRepository, RestApi restApi) {
        return (EventProgramFilterRepository)dagger.internal.Preconditions.checkNotNullFromProvides(module.provideEventProgramFilterRepository(userRepository, restApi));
    }
}
