package app.di2;

import app.cdp.CalendarRepository;
import app.network.RestApi;

public abstract class ClientProvider implements fb.d_2 {
    public static CalendarRepository provide(AppModule module, RestApi restApi) {
        // The calendar repository depends only on the REST client.
        return (CalendarRepository)fb.c_2.d(module.provideCalendarRepository(restApi));
    }
}
