package app.di2;

import app.auth.AuthRepository;
import app.session.SessionRepository;
import app.session.SessionUseCase;

public abstract class ProcessorProvider implements fb.d_2 {
    public static SessionUseCase provide(AppModule module, SessionRepository sessionRepository, AuthRepository authRepository) {
        // The session use case takes both the session and auth repositories, and their order
        // matches the module method.
        return (SessionUseCase)fb.c_2.d(module.provideSessionUseCase(sessionRepository, authRepository));
    }
}
