/*
 * On app cold start, fetches the FirebasePerformance instance; if that throws
 * IllegalStateException, it logs a warning with the exception instead of failing.
 */
package app.perf;

import C6.AndroidLogger;

import com.google.firebase.perf.application.AppStateMonitor;

public final class FirebaseInitCallback implements AppStateMonitor.AppColdStartCallback {
  private static final AndroidLogger logger = AndroidLogger.getInstance();

  @Override
  public void onAppColdStart() {
    try {
      FirebasePerformance.getInstance();
    } catch (IllegalStateException e) {
      logger.warn(
          "FirebaseApp is not initialized. Firebase Performance will not be collecting any "
              + "performance metrics until initialized. %s",
          e);
    }
  }
}
