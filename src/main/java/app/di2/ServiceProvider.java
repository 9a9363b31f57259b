/*
 * Supplies an ApplicationUseCase by passing the ApplicationRepository, UserRepository,
 * DataProvider and AppConfig, in that order, to the module's provideApplicationUseCase. A null
 * result throws NullPointerException, and an object of another type fails the cast.
 */
package app.di2;

import app.application.ApplicationRepository;
import app.launch.ApplicationUseCase;
import app.data.DataProvider;
import app.repository.UserRepository;
import com.zenredor.data.AppConfig;

public abstract class ServiceProvider implements dagger.internal.Factory {
    public static ApplicationUseCase provide(AppModule module, ApplicationRepository applicationRepository, UserRepository userRepository, DataProvider dataProvider, AppConfig appConfig) {
        return (ApplicationUseCase)dagger.internal.Preconditions.checkNotNullFromProvides(module.provideApplicationUseCase(applicationRepository, userRepository, dataProvider, appConfig));
    }
}
