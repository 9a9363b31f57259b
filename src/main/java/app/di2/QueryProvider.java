/*
 * Supplies a ThingRepository by passing the UserRepository and RestApi, in that order, to the
 * module's provideThingRepository; a null result throws NullPointerException.
 */
package app.di2;

import app.connection.ThingRepository;
import app.network.RestApi;
import app.repository.UserRepository;

public abstract class QueryProvider implements dagger.internal.Factory {
    public static ThingRepository provide(AppModule module, UserRepository userRepository, RestApi restApi) {
        return (ThingRepository)dagger.internal.Preconditions.checkNotNullFromProvides(module.provideThingRepository(userRepository, restApi));
    }
}
