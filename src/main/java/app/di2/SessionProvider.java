package app.di2;

import app.filter.TempFilterUseCase;

public abstract class SessionProvider implements fb.d_2 {
    public static TempFilterUseCase provide(AppModule module) {
        // The module builds the temporary filter use case with no dependencies.
        return (TempFilterUseCase)fb.c_2.d(module.provideTempFilterUseCase());
    }
}
