/*
 * Wires Firebase Performance at startup, all inside the constructor. The config resolver gets the
 * app context first, then the app state monitor registers for activity lifecycle and cold start,
 * then, when a startup time is given, the app start trace registers and is started on the
 * background executor. Gauge collection starts last.
 */
package app.perf;

import P5.FirebaseApp;
import P5.StartupTime;

import android.content.Context;

import com.google.firebase.perf.application.AppStateMonitor;
import com.google.firebase.perf.config.ConfigResolver;
import com.google.firebase.perf.metrics.AppStartTrace;
import com.google.firebase.perf.session.SessionManager;

import java.util.concurrent.Executor;

public class FirebasePerfInitializer {

  public FirebasePerfInitializer(
      FirebaseApp firebaseApp,
      StartupTime
      appStartTraceValue,
      Executor backgroundExecutor) {

    Context firebaseApplicationContext = firebaseApp.getApplicationContext();

    // First set up the config.
    ConfigResolver configResolver = ConfigResolver.getInstance();
    configResolver.setApplicationContext(firebaseApplicationContext);

    // Now set up the AppState monitor.
    AppStateMonitor appStateMonitor = AppStateMonitor.getInstance();

    // Set the AppState monitor's context.
    appStateMonitor.registerActivityLifecycleCallbacks(firebaseApplicationContext);
    // On cold start, FirebaseInitCallback fetches FirebasePerformance and only logs a warning if
    // FirebaseApp is not ready.
    appStateMonitor.registerForAppColdStart(new FirebaseInitCallback());

    // Start AppStartTrace.
    if (appStartTraceValue != null) {
      // This runs only when appStartTraceValue is non-null; a null value skips the app start trace
      // entirely.
      final AppStartTrace trace = AppStartTrace.getInstance();
      trace.registerActivityLifecycleCallbacks(firebaseApplicationContext);
      backgroundExecutor.execute(new AppStartTrace.StartFromBackgroundRunnable(trace));
    }

    // Finally start the gauge collection of the session manager.
    final SessionManager sessionManager =
        SessionManager.getInstance();
    sessionManager.initializeGaugeCollection();
  }
}
