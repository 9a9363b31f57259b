/*
 * Supplies the SharedPref from the module's no-argument provideSharedPref, throwing
 * NullPointerException on null.
 */
package app.di2;

import com.zenredor.data.SharedPref;

public abstract class SharedPrefProvider implements dagger.internal.Factory {
    public static SharedPref provide(AppModule module) {
        return (SharedPref)dagger.internal.Preconditions.checkNotNullFromProvides(module.provideSharedPref());
    }
}
