package app.di2;

import app.swipe.SwipeRepository;
import app.swipe.SwipeUseCase;

public abstract class ModelMapperProvider implements fb.d_2 {
    public static SwipeUseCase provide(AppModule module, SwipeRepository swipeRepository) {
        // Builds the swipe use case from the given swipe repository.
        return (SwipeUseCase)fb.c_2.d(module.provideSwipeUseCase(swipeRepository));
    }
}
