package app.di2;

import app.callback.ApplicationCallback;
import app.di2.support.NullChecks;
import app.di2.support.ProvidesContract;
import app.network.ConnectivityListener;
import app.network.DeviceInfo;
import app.network.RestApi;

/**
 * Static bridge that builds the RestApi through AppModule from the callback, device info and
 * connectivity listener.
 */
public abstract class RestApiProvider implements ProvidesContract {

    public static RestApi provideRestApiFromModule(AppModule instance, ApplicationCallback applicationCallback, DeviceInfo provideDataProvider, ConnectivityListener networkInfo) {
        // The argument order here differs from the constructor order inside the module. The
        // module, not this bridge, maps them.
        return NullChecks.requireNonNull(instance.provideRestApi(applicationCallback, provideDataProvider, networkInfo));
    }
}
