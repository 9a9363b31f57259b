package app.di2;

import ads.banner.AdsContainerRepository;
import app.di2.support.NullChecks;
import app.di2.support.ProvidesContract;
import app.repository.UserRepository;
import app.network.RestApi;

/**
 * Static bridge that exposes the banner-backed AdsContainerRepository built by AppModule.
 */
public abstract class AdsContainerProvider implements ProvidesContract {

    public static AdsContainerRepository provideAdsContainer(AppModule instance, UserRepository userRepository, RestApi restApi) {
        // The module's result is passed through NullChecks.requireNonNull before being returned.
        return NullChecks.requireNonNull(instance.provideAdsContainerRepository(userRepository, restApi));
    }
}
