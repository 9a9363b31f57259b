package app.di2;

import app.container.ContainerRepository;
import app.file.FileRepository;
import app.home.HomeFeedRepository;
import app.repository.UserRepository;
import app.network.RestApi;
import ads.banner.AdsContainerRepository;
import locale.LocaleProvider;

import com.zenredor.database.GripDatabase;

public abstract class SyncProvider implements fb.d_2 {
    public static ContainerRepository provide(AppModule module, UserRepository userRepository, FileRepository fileRepository, HomeFeedRepository homeFeedRepository, AdsContainerRepository adsContainerRepository, LocaleProvider localeProvider, RestApi restApi, GripDatabase database) {
        // All seven dependencies are passed through in the same order as this method's parameters,
        // so if the module signature is reordered this call must be reordered to match.
        return (ContainerRepository)fb.c_2.d(module.provideContainerRepository(userRepository, fileRepository, homeFeedRepository, adsContainerRepository, localeProvider, restApi, database));
    }
}
