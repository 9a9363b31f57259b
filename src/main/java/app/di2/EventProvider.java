package app.di2;

import app.download.DownloadRepository;
import app.downloadsource.DownloadSource;

public abstract class EventProvider implements fb.d_2 {
    public static DownloadRepository provide(AppModule module, DownloadSource downloadSource) {
        // Builds the download repository from the given download source.
        return (DownloadRepository)fb.c_2.d(module.provideDownloadRepository(downloadSource));
    }
}
