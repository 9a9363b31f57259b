package app.di2;

import android.content.Context;

import app.di2.support.NullChecks;
import app.di2.support.ProvidesContract;
import app.file.FileRepository;

/**
 * Static bridge that exposes the module's cache-backed FileRepository.
 */
public abstract class CacheDirProvider implements ProvidesContract {

    public static FileRepository provideCacheDir(AppModule instance, Context context) {
        // The returned value is passed through NullChecks.requireNonNull.
        return NullChecks.requireNonNull(instance.provideFileRepository(context));
    }
}
