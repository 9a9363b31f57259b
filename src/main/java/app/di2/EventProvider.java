package app.di2;

import app.download.DownloadRepository;
import app.file.FileRepository;

public abstract class EventProvider implements dagger.internal.Factory {
    public static DownloadRepository provide(AppModule module, FileRepository downloadSource) {
        // Builds the download repository from the given file repository.
        return (DownloadRepository)dagger.internal.Preconditions.checkNotNullFromProvides(module.provideDownloadRepository(downloadSource));
    }
}
