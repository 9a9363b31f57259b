/*
 * Supplies a SearchHistoryRepository from the module's provideSearchRepository, built from the
 * Android Context alone; a null result throws NullPointerException.
 */
package app.di2;

import android.content.Context;

import app.searchhistory.SearchHistoryRepository;

public abstract class ContextHelperProvider implements dagger.internal.Factory {
    public static SearchHistoryRepository provide(AppModule module, Context context) {
        return (SearchHistoryRepository)dagger.internal.Preconditions.checkNotNullFromProvides(module.provideSearchRepository(context));
    }
}
