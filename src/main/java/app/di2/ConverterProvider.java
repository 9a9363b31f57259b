/*
 * Supplies a SearchUseCase by passing the SearchRepository to the module's provideQuestionUseCase;
 * a null result throws NullPointerException.
 */
package app.di2;

import app.search.SearchRepository;
import app.search.SearchUseCase;

public abstract class ConverterProvider implements dagger.internal.Factory {
    public static SearchUseCase provide(AppModule module, SearchRepository searchRepository) {
        return (SearchUseCase)dagger.internal.Preconditions.checkNotNullFromProvides(module.provideQuestionUseCase(searchRepository));
    }
}
