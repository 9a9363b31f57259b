package app.di2;

import app.network.RestApi;
import app.repository.UserRepository;
import app.search.SearchRepository;

public abstract class ReaderProvider implements fb.d_2 {
    public static SearchRepository provide(AppModule module, UserRepository userRepository, RestApi restApi) {
        // Hands the user repository and REST client to the module's question repository factory
        // and returns it as a SearchRepository.
        return (SearchRepository)fb.c_2.d(module.provideQuestionRepository(userRepository, restApi));
    }
}
