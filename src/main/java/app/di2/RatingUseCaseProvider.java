package app.di2;

import app.di2.support.NullChecks;
import app.di2.support.ProvidesContract;
import app.rating.RatingRepository;
import app.rating.RatingUseCase;
import app.repository.UserRepository;

/**
 * Static bridge that obtains the RatingUseCase from an AppModule instance.
 */
public abstract class RatingUseCaseProvider implements ProvidesContract {

    public static RatingUseCase provideRatingUseCase(AppModule instance, UserRepository userRepository, RatingRepository ratingRepository) {
        // The module's result goes through NullChecks.requireNonNull before it is handed out.
        return NullChecks.requireNonNull(instance.provideRatingUseCase(userRepository, ratingRepository));
    }
}
