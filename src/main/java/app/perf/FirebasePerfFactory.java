/*
 * Builds FirebasePerformance from seven injected providers. create and the constructor only store
 * the providers; get reads each one once per call and passes the values to provideInstance, which
 * calls the FirebasePerformance constructor. Each get therefore constructs a new
 * FirebasePerformance.
 */
package app.perf;

import P5.FirebaseApp;

import com.google.firebase.perf.config.ConfigResolver;
import com.google.firebase.perf.config.RemoteConfigManager;
import com.google.firebase.perf.session.SessionManager;

import fb.Factory;

import s6.FirebaseInstallationsApi;

public final class FirebasePerfFactory implements Factory<FirebasePerformance> {
  /**
   * Each field is read through get only when an instance is requested, never during construction.
   */
  private final Wb.Provider<FirebaseApp> firebaseAppProvider;
  /**
   * Same type as appStartExecutorProvider, so the two must be kept in their positions.
   */
  private final Wb.Provider<r6.Provider> transportProvider;
  private final Wb.Provider<FirebaseInstallationsApi> installationsProvider;
  private final Wb.Provider<r6.Provider> appStartExecutorProvider;
  private final Wb.Provider<RemoteConfigManager> remoteConfigProvider;
  private final Wb.Provider<ConfigResolver> configProvider;
  private final Wb.Provider<SessionManager> sessionManagerProvider;

  public FirebasePerfFactory(
      Wb.Provider<FirebaseApp> firebaseAppProvider,
      Wb.Provider<r6.Provider> transportProvider,
      Wb.Provider<FirebaseInstallationsApi> installationsProvider,
      Wb.Provider<r6.Provider> appStartExecutorProvider,
      Wb.Provider<RemoteConfigManager> remoteConfigProvider,
      Wb.Provider<ConfigResolver> configProvider,
      Wb.Provider<SessionManager> sessionManagerProvider) {
    this.firebaseAppProvider = firebaseAppProvider;
    this.transportProvider = transportProvider;
    this.installationsProvider = installationsProvider;
    this.appStartExecutorProvider = appStartExecutorProvider;
    this.remoteConfigProvider = remoteConfigProvider;
    this.configProvider = configProvider;
    this.sessionManagerProvider = sessionManagerProvider;
  }

  /**
   * Static entry that just forwards the seven providers to the constructor.
   */
  public static FirebasePerfFactory create(
      Wb.Provider<FirebaseApp> firebaseAppProvider,
      Wb.Provider<r6.Provider> transportProvider,
      Wb.Provider<FirebaseInstallationsApi> installationsProvider,
      Wb.Provider<r6.Provider> appStartExecutorProvider,
      Wb.Provider<RemoteConfigManager> remoteConfigProvider,
      Wb.Provider<ConfigResolver> configProvider,
      Wb.Provider<SessionManager> sessionManagerProvider) {
    return new FirebasePerfFactory(
        firebaseAppProvider,
        transportProvider,
        installationsProvider,
        appStartExecutorProvider,
        remoteConfigProvider,
        configProvider,
        sessionManagerProvider);
  }

  /**
   * Static, so callers that already hold the values can build an instance without providers.
   */
  public static FirebasePerformance provideInstance(
      FirebaseApp firebaseApp,
      r6.Provider transport,
      FirebaseInstallationsApi installations,
      r6.Provider appStartExecutor,
      RemoteConfigManager remoteConfigManager,
      ConfigResolver configResolver,
      SessionManager sessionManager) {
    return new FirebasePerformance(
        firebaseApp,
        transport,
        installations,
        appStartExecutor,
        remoteConfigManager,
        configResolver,
        sessionManager);
  }

  @Override
  public FirebasePerformance get() {
    // Values are fetched in constructor parameter order; transport and the app start executor
    // share one type, so swapping them would still compile.
    return provideInstance(firebaseAppProvider.get(),
        transportProvider.get(),
        installationsProvider.get(),
        appStartExecutorProvider.get(),
        remoteConfigProvider.get(),
        configProvider.get(),
        sessionManagerProvider.get());
  }
}
