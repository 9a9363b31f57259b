package app.di2;

import app.network.RestApi;
import app.repository.UserRepository;

import com.zenredor.database.GripDatabase;

public abstract class ViewModelFactoryProvider implements fb.d_2 {
    public static UserRepository provide(AppModule module, RestApi restApi, GripDatabase database) {
        // The user repository is built from the REST client and the database.
        return (UserRepository)fb.c_2.d(module.provideUserRepository(restApi, database));
    }
}
