package app.di2;

import app.rating.RatingRepository;
import app.session.SessionRepository;
import app.session.SessionUseCase;

public abstract class ProcessorProvider implements dagger.internal.Factory {
    public static SessionUseCase provide(AppModule module, SessionRepository sessionRepository, RatingRepository authRepository) {
        // The session use case takes both the session and rating repositories, and their order
        // matches the module method.
        return (SessionUseCase)dagger.internal.Preconditions.checkNotNullFromProvides(module.provideSessionUseCase(sessionRepository, authRepository));
    }
}
