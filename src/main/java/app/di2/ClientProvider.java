/*
 * Supplies a CdpTrackingRepository from the module's provideCalendarRepository using only the
 * RestApi; a null result throws NullPointerException.
 */
package app.di2;

import app.tracking.CdpTrackingRepository;
import app.network.RestApi;

public abstract class ClientProvider implements dagger.internal.Factory {
    public static CdpTrackingRepository provide(AppModule module, RestApi restApi) {
        return (CdpTrackingRepository)dagger.internal.Preconditions.checkNotNullFromProvides(module.provideCalendarRepository(restApi));
    }
}
