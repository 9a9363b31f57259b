/*
 * Supplies a FilterUseCaseImpl from the module's no-argument provideTempFilterUseCase, throwing
 * NullPointerException on a null result.
 */
package app.di2;

import app.filter.core.FilterUseCaseImpl;

public abstract class SessionProvider implements dagger.internal.Factory {
    public static FilterUseCaseImpl provide(AppModule module) {
        return (FilterUseCaseImpl)dagger.internal.Preconditions.checkNotNullFromProvides(module.provideTempFilterUseCase());
    }
}
