/*
 * Static helper that gets the ads container repository from
 * AppModule.provideAdsContainerRepository. Each call builds a new BannerAdRepository on the IO
 * dispatcher from the user repository and API passed in.
 */
package app.di2;

import ads.banner.AdsContainerRepository;
import dagger.internal.Preconditions;
import dagger.internal.Factory;
import app.repository.UserRepository;
import app.network.RestApi;

public abstract class AdsContainerProvider implements Factory {

    public static AdsContainerRepository provideAdsContainer(AppModule instance, UserRepository userRepository, RestApi restApi) {
        // The module's result is passed through Preconditions.checkNotNullFromProvides before being returned.
        return Preconditions.checkNotNullFromProvides(instance.provideAdsContainerRepository(userRepository, restApi));
    }
}
