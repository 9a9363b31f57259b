/*
 * Static helper that builds the cache-directory FileRepository through
 * AppModule.provideFileRepository, using the Context passed in to find the cache folder.
 */
package app.di2;

import android.content.Context;

import dagger.internal.Preconditions;
import dagger.internal.Factory;
import app.file.FileRepository;

public abstract class CacheDirProvider implements Factory {

    public static FileRepository provideCacheDir(AppModule instance, Context context) {
        // The returned value is passed through Preconditions.checkNotNullFromProvides.
        return Preconditions.checkNotNullFromProvides(instance.provideFileRepository(context));
    }
}
