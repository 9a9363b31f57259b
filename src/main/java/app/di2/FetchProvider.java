package app.di2;

import app.network.RestApi;
import app.repository.UserRepository;
import app.swipe.SwipeRepository;

public abstract class FetchProvider implements fb.d_2 {
    public static SwipeRepository provide(AppModule module, UserRepository userRepository, RestApi restApi) {
        // Returns the module's swipe repository, built from the user repository and REST client.
        return (SwipeRepository)fb.c_2.d(module.provideSwipeRepository(userRepository, restApi));
    }
}
