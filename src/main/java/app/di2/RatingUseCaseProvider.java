/*
 * Static helper that delegates to AppModule.provideRatingUseCase. Each call constructs a new
 * RatingUseCaseImpl from the user and rating repositories passed in.
 */
package app.di2;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import app.rating.RatingRepository;
import app.rating.RatingUseCase;
import app.repository.UserRepository;

public abstract class RatingUseCaseProvider implements Factory {

    public static RatingUseCase provideRatingUseCase(AppModule instance, UserRepository userRepository, RatingRepository ratingRepository) {
        // The module's result goes through Preconditions.checkNotNullFromProvides before it is handed out.
        return Preconditions.checkNotNullFromProvides(instance.provideRatingUseCase(userRepository, ratingRepository));
    }
}
