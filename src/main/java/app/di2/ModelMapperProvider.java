/*
 * Supplies a SwipeUseCase by passing the SwipeRepository to the module's provideSwipeUseCase; a
 * null result throws NullPointerException.
 */
package app.di2;

import app.swipe.SwipeRepository;
import app.swipe.SwipeUseCase;

public abstract class ModelMapperProvider implements dagger.internal.Factory {
    public static SwipeUseCase provide(AppModule module, SwipeRepository swipeRepository) {
        return (SwipeUseCase)dagger.internal.Preconditions.checkNotNullFromProvides(module.provideSwipeUseCase(swipeRepository));
    }
}
