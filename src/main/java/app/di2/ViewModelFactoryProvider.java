/*
 * Supplies the UserRepository by passing the RestApi and GripDatabase, in that order, to the
 * module's provideUserRepository; a null result throws NullPointerException.
 */
package app.di2;

import app.network.RestApi;
import app.repository.UserRepository;

import com.zenredor.database.GripDatabase;

public abstract class ViewModelFactoryProvider implements dagger.internal.Factory {
    public static UserRepository provide(AppModule module, RestApi restApi, GripDatabase database) {
        return (UserRepository)dagger.internal.Preconditions.checkNotNullFromProvides(module.provideUserRepository(restApi, database));
    }
}
