/*
 * Supplies a SwipeRepository by passing the UserRepository and RestApi to the module's
 * provideSwipeRepository; a null result throws NullPointerException before the cast.
 */
package app.di2;

import app.network.RestApi;
import app.repository.UserRepository;
import app.swipe.SwipeRepository;

public abstract class FetchProvider implements dagger.internal.Factory {
    public static SwipeRepository provide(AppModule module, UserRepository userRepository, RestApi restApi) {
        return (SwipeRepository)dagger.internal.Preconditions.checkNotNullFromProvides(module.provideSwipeRepository(userRepository, restApi));
    }
}
