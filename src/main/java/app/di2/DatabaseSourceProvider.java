/*
 * Supplies an ApplicationRepository by passing the RestApi and GripDatabase, in that order, to the
 * module's provideApplicationRepository; a null result throws NullPointerException.
 */
package app.di2;

import app.application.ApplicationRepository;
import app.network.RestApi;
import com.zenredor.database.GripDatabase;

public abstract class DatabaseSourceProvider implements dagger.internal.Factory {
    public static ApplicationRepository provide(AppModule module, RestApi restApi, GripDatabase database) {
        return (ApplicationRepository)dagger.internal.Preconditions.checkNotNullFromProvides(module.provideApplicationRepository(restApi, database));
    }
}
