/*
 * Supplies a ContainerRepository from the module's provideContainerRepository, forwarding seven
 * inputs in order: UserRepository, UserPermissionsRepository, HomeFeedRepository,
 * AdsContainerRepository, LocaleProvider, RestApi and GripDatabase. Only the module itself is not
 * forwarded. A null result throws NullPointerException, and an object of another type fails the
 * cast with ClassCastException.
 */
package app.di2;

import app.container.ContainerRepository;
import app.permissions.UserPermissionsRepository;
import app.homefeed.HomeFeedRepository;
import app.repository.UserRepository;
import app.network.RestApi;
import ads.banner.AdsContainerRepository;
import locale.LocaleProvider;

import com.zenredor.database.GripDatabase;

public abstract class SyncProvider implements dagger.internal.Factory {
    public static ContainerRepository provide(AppModule module, UserRepository userRepository, UserPermissionsRepository fileRepository, HomeFeedRepository homeFeedRepository, AdsContainerRepository adsContainerRepository, LocaleProvider localeProvider, RestApi restApi, GripDatabase database) {
        return (ContainerRepository)dagger.internal.Preconditions.checkNotNullFromProvides(module.provideContainerRepository(userRepository, fileRepository, homeFeedRepository, adsContainerRepository, localeProvider, restApi, database));
    }
}
