package app.di2;

import android.content.Context;

import app.searchdata.SearchDataRepository;

public abstract class ContextHelperProvider implements fb.d_2 {
    public static SearchDataRepository provide(AppModule module, Context context) {
        // Only a Context is needed to build this search data repository.
        return (SearchDataRepository)fb.c_2.d(module.provideSearchRepository(context));
    }
}
