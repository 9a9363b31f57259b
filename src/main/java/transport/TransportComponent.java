/*
 * Abstract holder of the EventTransport and a g4.d_2 scheduler config; closing the component
 * closes that config, and its Builder takes a Context before build.
 */
package transport;

import android.content.Context;

import java.io.Closeable;
import java.io.IOException;

/**
 * Dependency Injection Components For Transport
 */
abstract class TransportComponent implements Closeable {

  @Override
  public void close() throws IOException {
    getSchedulerConfig().close();
  }


  abstract EventTransport getTransport();

  abstract g4.d_2 getSchedulerConfig();

  interface Builder {

    TransportComponent build();

    Builder setContext(Context context);
  }
}
