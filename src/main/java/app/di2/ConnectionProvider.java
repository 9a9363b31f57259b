/*
 * Supplies a BarcodeRepository by passing the UserRepository and RestApi, in that order, to the
 * module's provideBarcodeRepository; a null result throws NullPointerException.
 */
package app.di2;

import app.barcode.BarcodeRepository;
import app.network.RestApi;
import app.repository.UserRepository;

public abstract class ConnectionProvider implements dagger.internal.Factory {
    public static BarcodeRepository provide(AppModule module, UserRepository userRepository, RestApi restApi) {
        return (BarcodeRepository)dagger.internal.Preconditions.checkNotNullFromProvides(module.provideBarcodeRepository(userRepository, restApi));
    }
}
