/*
 * Static helper that asks AppModule for its ApplicationCallback and fails with Dagger's null check
 * if the module returns null.
 */
package app.di2;

import app.callback.ApplicationCallback;
import dagger.internal.Preconditions;
import dagger.internal.Factory;

public abstract class ApplicationCallbackProvider implements Factory {

    public static ApplicationCallback provideApplicationCallbackFromModule(AppModule instance) {
        return Preconditions.checkNotNullFromProvides(instance.provideApplicationCallback());
    }
}
