/*
 * Supplies a SearchRepository from the module's provideQuestionRepository, given the
 * UserRepository and RestApi in that order; a null result throws NullPointerException.
 */
package app.di2;

import app.network.RestApi;
import app.repository.UserRepository;
import app.search.SearchRepository;

public abstract class ReaderProvider implements dagger.internal.Factory {
    public static SearchRepository provide(AppModule module, UserRepository userRepository, RestApi restApi) {
        return (SearchRepository)dagger.internal.Preconditions.checkNotNullFromProvides(module.provideQuestionRepository(userRepository, restApi));
    }
}
