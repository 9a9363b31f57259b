package app.di2;

import app.barcode.BarcodeRepository;
import app.network.RestApi;
import app.repository.UserRepository;

public abstract class ConnectionProvider implements fb.d_2 {
    public static BarcodeRepository provide(AppModule module, UserRepository userRepository, RestApi restApi) {
        // Returns the module's barcode repository, built from the user repository and REST client.
        return (BarcodeRepository)fb.c_2.d(module.provideBarcodeRepository(userRepository, restApi));
    }
}
