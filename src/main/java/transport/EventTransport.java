/*
 * Turns each TransportEvent into job info stamped with wall and uptime clock readings and passes
 * it, with the event's context and callback, to the uploader. One process-wide TransportComponent,
 * built by initialize, supplies the instance that getInstance returns, so initialize must run
 * first. createFactory wraps a destination's encodings, name and extras in a ScheduledRequest that
 * holds this transport.
 */
package transport;

import android.content.Context;

import f4.r_2;

import java.util.Collections;
import java.util.Set;

public class EventTransport implements EventSender {

  private final e4.e_2 uploader;

  private final i4.a_2 wallClock;
  private final i4.a_2 uptimeClock;
  private final r_2 store;

  EventTransport(
          i4.a_2 wallClock,
          i4.a_2 uptimeClock,
          e4.e_2 uploader,
          r_2 store,
          f4.v_2 initialization) {
    this.wallClock = wallClock;
    this.uptimeClock = uptimeClock;
    this.uploader = uploader;
    this.store = store;

    // Runs on the injected initialization object during construction, so each new transport
    // triggers it.
    initialization.c();
  }

  private JobInfo buildJobInfo(final TransportEvent event) {
    return JobInfo.builder()
            .setWallTime(wallClock.a())
            .setUptime(uptimeClock.a())

            .setTransportName(event.getTransportName())
            .setPayload(new EncodedPayload(event.getEncoding(), event.getPayload()))

            .setCode(event.getEvent().getCode())
            .build();

  }

  /*
  Static methods to create an instance of the Transport class
  */
  private static volatile TransportComponent INSTANCE;

  public static EventTransport getInstance() {
    // The volatile field is read once into a local, so the null check and the use see the same
    // value; calling before initialize throws IllegalStateException.
    TransportComponent localRef = INSTANCE;
    if (localRef == null) {
      throw new IllegalStateException("Not initialized!");
    }
    return localRef.getTransport();
  }

  private static Set getEncodings(Destination destination) {
    if (destination instanceof EncodedDestination) {
      EncodedDestination copy = (EncodedDestination) destination;
      return Collections.unmodifiableSet(copy.getEncodings());
    } else {
      // A destination that is not an EncodedDestination falls back to a singleton set from
      // W3.c_2.b("proto").
      return Collections.singleton(W3.c_2.b("proto"));
    }
  }

  public static void initialize(Context applicationContext) {
    // Double-checked locking: the unsynchronized check skips the lock once built, and volatile
    // makes the published component visible to other threads; a later call with another context is
    // ignored.
    if (INSTANCE == null) {
      synchronized (EventTransport.class) {
        if (INSTANCE == null) {
          INSTANCE = TransportComponentImpl.builder().setContext(applicationContext).build();
        }
      }
    }
  }

  /*
  Hands the event, with its job info, to the uploader.
  */
  @Override
  public void send(final TransportEvent event, final W3.j_2 callback) {

    // The event's priority is copied onto its context before it is passed along with the job info.
    uploader.a(
            event.getContext().withPriority(event.getEvent().getPriority()), buildJobInfo(event), callback);

  }

  /*
  Getter for the store class
  */
  public r_2 getStore() {
    return store;
  }


  public W3.i_2 createFactory(Destination destination) {
    return new ScheduledRequest(
            getEncodings(destination),
            EventContext.builder().setName(destination.getName()).setExtras(destination.getExtras()).build(),
            this);
  }
}
