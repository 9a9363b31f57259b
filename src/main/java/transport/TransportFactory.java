/*
 * Injection factory holding five providers; each get call reads all five, casts them to the
 * EventTransport constructor's parameter types and builds a new transport.
 */
package transport;

import f4.r_2;

public final class TransportFactory implements a4.b_2 {

  private final Wb.a_2 wallClock;
  private final Wb.a_2 uptimeClock;
  private final Wb.a_2 uploader;
  private final Wb.a_2 store;
  private final Wb.a_2 componentProvider;

  public TransportFactory(
          Wb.a_2 wallClock,
          Wb.a_2 uptimeClock,
          Wb.a_2 uploader,
          Wb.a_2 store,
          Wb.a_2 componentProvider) {
    this.wallClock = wallClock;
    this.uptimeClock = uptimeClock;
    this.uploader = uploader;
    this.store = store;
    this.componentProvider = componentProvider;
  }

  public static TransportFactory create(
          Wb.a_2 wallClock,
          Wb.a_2 uptimeClock,
          Wb.a_2 uploader,
          Wb.a_2 store,
          Wb.a_2 componentProvider) {
    // Only wraps the five providers; no values are read until get is called.
    return new TransportFactory(wallClock, uptimeClock, uploader, store, componentProvider);
  }

  public static EventTransport newInstance(
          i4.a_2 wallClock,
          i4.a_2 uptimeClock,
          e4.e_2 uploader,
          r_2 store,
          f4.v_2 componentProvider) {
    return new EventTransport(wallClock, uptimeClock, uploader, store, componentProvider);
  }

  @Override
  public EventTransport get() {
    // Every call produces a new EventTransport, and since componentProvider's value is passed as
    // the initialization argument, the constructor's call on it runs again per instance.
    return newInstance(
            (i4.a_2) wallClock.get(),
            (i4.a_2) uptimeClock.get(),
            (e4.e_2) uploader.get(),
            (r_2) store.get(),
            (f4.v_2) componentProvider.get());
  }
}
