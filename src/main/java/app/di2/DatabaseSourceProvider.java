package app.di2;

import app.application.ApplicationRepository;
import app.network.RestApi;
import com.zenredor.database.GripDatabase;

public abstract class DatabaseSourceProvider implements fb.d_2 {
    public static ApplicationRepository provide(AppModule module, RestApi restApi, GripDatabase database) {
        // Returns whatever the module builds for the REST client and database, after passing it
        // through fb.c_2.d.
        return (ApplicationRepository)fb.c_2.d(module.provideApplicationRepository(restApi, database));
    }
}
