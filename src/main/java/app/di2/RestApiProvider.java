/*
 * Static helper that builds RestApi through AppModule.provideRestApi. Its parameter named
 * provideDataProvider is the DeviceInfo, which the module passes first to the RestApiImpl
 * constructor; a null result throws.
 */
package app.di2;

import app.callback.ApplicationCallback;
import dagger.internal.Preconditions;
import dagger.internal.Factory;
import app.network.ConnectivityListener;
import app.network.DeviceInfo;
import app.network.RestApi;

public abstract class RestApiProvider implements Factory {

    public static RestApi provideRestApiFromModule(AppModule instance, ApplicationCallback applicationCallback, DeviceInfo provideDataProvider, ConnectivityListener networkInfo) {
        return Preconditions.checkNotNullFromProvides(instance.provideRestApi(applicationCallback, provideDataProvider, networkInfo));
    }
}
