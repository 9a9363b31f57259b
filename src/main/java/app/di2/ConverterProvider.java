package app.di2;

import app.search.SearchRepository;
import app.search.SearchUseCase;

public abstract class ConverterProvider implements fb.d_2 {
    public static SearchUseCase provide(AppModule module, SearchRepository searchRepository) {
        // Wraps the module's question use case, built from the given search repository.
        return (SearchUseCase)fb.c_2.d(module.provideQuestionUseCase(searchRepository));
    }
}
