/*
 * Starts and stops the SDK as a process-wide singleton. start validates the arguments and hands
 * construction to a single-thread executor, so initialise, event reporting and stopSdk run one at
 * a time off the main thread. The constructor wires AuthManager, ApiClient, the Room database and
 * CoreServices around one shared ThingRepository. bootstrap either resumes from fresh cached data,
 * or it clears state, registers the device and loads settings, beacons, surfaces and zones from
 * the store or the API. It then schedules polling and posts a lifecycle observer to the main
 * thread. A failed registration, or a failed settings, beacon or surface load, calls fail, which
 * stops the SDK.
 */
package net.pelvevik.android.core;

import common.Clock;
import common.FragmentComponent;
import common.LifecycleObserver;
import common.Logger;
import common.SurfaceListener;
import common.TextCodec;
import common.Timestamp;

import storage.AppStore;

import model.BeaconsMessage;
import model.Module;
import model.Settings;
import model.Strings;
import model.SurfacesMessage;
import model.ZonesMessage;

import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.lifecycle.ProcessLifecycleOwner;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import androidx.room.Room;

import net.pelvevik.android.core.database.AppDatabase;

public final class PelveVikCore {

    /**
     * Assigned and cleared only on the executor thread, in initialise and stopSdk, but read
     * through getInstance from any thread, including the poll workers.
     */
    private static PelveVikCore instance;
    /**
     * This single thread serialises initialise, reportEvent and stopSdk, which keeps the null
     * check on instance in initialise from interleaving with another start or a stop.
     */
    private static final ExecutorService executor = Executors.newSingleThreadExecutor();
    /**
     * Static, so it outlives stopSdk clearing instance. It becomes true only after the loads
     * succeed and the observer is posted, and stopSdk sets it back to false as its last step.
     */
    private static boolean started;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Logger logger;
    private final String apiKey;
    private final String appKey;
    private final Map<String,Module> features;
    private final Context context;
    private final ThingRepository storage;
    private final LifecycleObserver lifecycleObserver;
    private final CoreServices services;
    private final Clock clock;
    private final PollScheduler scheduler;
    private final int environment;

    /**
     * Used by the Room builder when an existing version-7 database is opened. Version gaps that
     * have no registered migration fall back to a destructive rebuild.
     */
    private static final androidx.room.migration.Migration migration = new Migration7To8(7, 8);

    private PelveVikCore(Application application, FragmentComponent params) {
        this.context = application.getApplicationContext();
        this.appKey = params.getAppKey();
        this.logger = params.getLogger();
        this.features = params.getModules();
        this.environment = params.getEnvironment();
        this.apiKey = params.getApiKey();
        this.scheduler = new PollScheduler(context);
        this.clock = new Clock();
        this.storage = new ThingRepository();
        // params.getToken() is passed as the AuthManager's username. The same AuthManager and
        // repository also go to ApiClient and TeamRepository, so all of them share one token
        // cache.
        AuthManager auth = new AuthManager(this.context, params.getToken(), params.getSecret(), storage);
        ApiClient api = new ApiClient(context, auth, params.getAppKey(), clock, storage);
        AppDatabase db = Room.databaseBuilder(this.context, AppDatabase.class, TextCodec.decode("")).addMigrations(migration).fallbackToDestructiveMigration().build();
        this.services = new CoreServices(api, features, new AppStore(db), new TeamRepository(context, appKey, auth, storage), this.storage, application, clock, scheduler);
        // The second argument is true only when no API key was supplied.
        this.lifecycleObserver = new LifecycleObserver(services, this.apiKey == null);
    }

    public static void start(Application applicationRef,
                             final FragmentComponent params) {
        // validateArgs returns true on failure, so bad input returns here without queuing
        // anything.
        if(validateArgs(applicationRef, params)) return;
        executor.submit(() -> initialise(applicationRef, params));
    }

    /**
     * Singleton implemented using an executor service with a single thread
     */
    private static void initialise(Application application, FragmentComponent params) {
        // A second start while an instance exists only logs an error through the new logger. After
        // stopSdk clears instance, start can build a fresh one.
        if(instance == null) {
            instance = new PelveVikCore(application, params);
            instance.bootstrap();
        } else {
            params.getLogger().onError("Crowd Connected has already started");
        }
    }

    void bootstrap() {
        // A repeat session means the saved app key equals this one. Cached data is reused only
        // then, and only if every freshness check passes.
        boolean repeatSession = isRepeatSession();
        if(repeatSession && isReady()) {
            resume();
        } else {
            // Reached for a new app key, where state is wiped first, or for a repeat session whose
            // cached data is stale.
            startServices(repeatSession);
        }
    }

    public static PelveVikCore getInstance() {
        return instance;
    }

    public boolean isRunning() {
        return started;
    }

    public boolean isIdle() {
        return this.services.isIdle();
    }

    public void addListener(SurfaceListener listener) {
        this.services.addListener(listener);
    }

    public void submitEvent(final String name, final String value) {
        executor.submit(() -> reportEvent(name, value));
    }

    public void flush() {
        this.services.flush();
    }

    /**
     * Removing the observer is posted to the main thread because ProcessLifecycleOwner's lifecycle
     * is changed there. The teardown is queued on the executor, so it runs after any work already
     * submitted.
     */
    public void stop() {
        try {
            mainHandler.post(this::unobserveLifecycle);
        } catch (Exception e) {
            Log.e(Strings.decode(""), TextCodec.decode(""), e);
        }
        executor.submit(this::stopSdk);
    }

    public void requestSync() {
        this.services.requestSync();
    }

    public void refresh() {
        this.services.refresh();
    }

    private void reportEvent(String name, String value) {
        this.services.reportEvent(name, value);
    }

    private boolean isRepeatSession() {
        boolean result = false;
        // A first run with nothing saved yields null and counts as a new session.
        final String repeat = this.storage.getAppKey(this.context);
        if (repeat != null && repeat.equals(this.appKey)) {
            result = true;
        }
        return result;
    }

    private void startServices(boolean repeating) {
        // A changed app key wipes the session and cache before the new key is saved, so cached
        // data from another key is not reused.
        if(!repeating) {
            this.storage.clearSession(this.context);
            this.storage.clearCache(this.context);
            this.storage.saveAppKey(this.context, this.appKey);
        }

        // Each helper returns true on failure, so the scheduler starts only when registration and
        // every load succeed. When a step fails, fail has already stopped the SDK.
        if(!registerDevice()) {
            if(!startPolling()) {
                // immediate is true, so the first settings, surface, zone and beacon polls run
                // without an initial delay.
                this.scheduler.start(hasBeaconKey(), hasSurfaceKey(), true);
                started = true;
                this.logger.onStart();
            }
        }
    }

    private void resume() {
        // On resume the scheduler starts before the cached data is republished, whereas
        // startServices schedules only after the loads succeed.
        this.scheduler.start(hasBeaconKey(), hasSurfaceKey(), true);
        if (!startPolling()) {
            this.logger.onStart();
        }
    }

    private boolean startPolling() {
        // The || chain short-circuits, so once one load fails the later ones are skipped. For
        // example, a failed settings load means beacons and surfaces are never fetched.
        boolean failed = loadSettings();
        failed = failed || loadBeacons();
        failed = failed || loadSurfaces();
        if (!failed) {
            // Zones are loaded only after the required loads pass, and their outcome never marks
            // startup as failed.
            loadZones();
            // instance is this object here, because bootstrap only runs after initialise has
            // assigned it.
            if (instance.postResume()) {
                started = true;
            } else {
                this.logger.onError("Unable to add application observer");
                failed = true;
            }
        }
        return failed;
    }

    private boolean registerDevice() {
        boolean failed = false;
        // Registration runs only when no device id is stored. A null id from the API stops the
        // SDK, and a returned id is saved so later starts skip this call.
        if (this.storage.getDeviceId(this.context) == null) {
            String deviceId = this.services.getApi().registerDevice(sdkVersion(), version(), deviceModel());
            if (deviceId == null) {
                fail("Failed to register device");
                failed = true;
            } else {
                this.storage.saveDeviceId(this.context, deviceId);
            }
        }

        return failed;
    }

    protected void fail(String reason) {
        Log.e(Strings.decode(""), reason);
        this.logger.onError(reason);
        stop();
    }

    private boolean loadSettings() {
        boolean failed = false;
        // Settings cached under the app key are published without a network call. Only a cache
        // miss calls the API, and a fetched result is saved before it is published.
        final Settings settings = this.services.getStore().settings().get(this.appKey);
        if(settings != null) {
            this.services.publish(settings);
        } else {
            final Settings fresh = this.services.getApi().fetchSettings();
            if(fresh == null) {
                fail("Failed to load settings");
                failed = true;
            } else {
                this.services.saveSettings(fresh);
                this.services.publish(fresh);
            }
        }

        return failed;
    }

    private boolean loadBeacons() {
        boolean failed = false;
        // Without the beacon module this step counts as success, so the chain moves on to
        // surfaces.
        if (!hasBeaconKey()) {
            return false;
        }

        List entities = this.services.getStore().beacons().findByAppKey(this.appKey);
        // An empty cached list counts as a miss, and an empty API result counts as a failure, the
        // same as null.
        if (entities != null && !entities.isEmpty()) {
            this.services.publish(new BeaconsMessage(entities));
        } else {
            List beacons = this.services.getApi().fetchBeacons();
            if (beacons == null || beacons.isEmpty()) {
                fail("Failed to load beacons");
                failed = true;
            } else {
                BeaconsMessage message = new BeaconsMessage(beacons);
                this.services.saveBeacons(message);
                this.services.publish(message);
            }
        }
        return failed;
    }

    private boolean loadSurfaces() {
        List surfaces = this.services.getStore().surfaces().findByAppKey(this.appKey);
        // A null or empty store result falls through to the API, and an API result that is also
        // null or empty stops the SDK.
        if (surfaces == null || surfaces.isEmpty()) {
            surfaces = services.getApi().fetchSurfaces();
            if (surfaces == null || surfaces.isEmpty()) {
                fail("Failed to load surfaces");
                return true;
            }
            this.services.saveSurfaces(surfaces);
            this.services.publish(new SurfacesMessage(surfaces));
        }
        this.services.publish(new SurfacesMessage(surfaces));
        return false;
    }

    private void loadZones(){
        List zones = this.services.getStore().zones().findByAppKey(this.appKey);
        // Unlike the other loaders, finding no zones in the store or from the API is not a
        // failure. The method just returns without publishing.
        if (zones == null || zones.isEmpty()) {
            zones = services.getApi().fetchZones();
            if (zones == null || zones.isEmpty()) {
                return;
            } else {
                this.services.saveZones(zones);
            }
        }
        this.services.publish(new ZonesMessage(zones));
    }

    // Device details sent at registration
    private String sdkVersion() {
        return Integer.toString(Build.VERSION.SDK_INT);
    }

    private String version() {
        return "1.5.1";
    }

    private String deviceModel() {
        // The model name is passed through a replace of one decoded string by another before it is
        // sent.
        return Build.MODEL.replace(Strings.decode(""), TextCodec.decode(""));
    }

    private void unobserveLifecycle() {
        ProcessLifecycleOwner.get().getLifecycle().removeObserver(this.lifecycleObserver);
    }

    private void observeLifecycle() {
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this.lifecycleObserver);
    }

    /**
     * succeeded turns false only if posting throws. The observer itself is added later, when the
     * main thread runs the Runnable.
     */
    private boolean postResume() {
        boolean succeeded = true;
        try {
            mainHandler.post(this::observeLifecycle);
        } catch (Exception e) {
            succeeded = false;
            Log.e(Strings.decode(""), TextCodec.decode(""));
        }

        return succeeded;
    }

    private void stopSdk() {

        // When no instance exists this only clears started. Otherwise every module is stopped and
        // released before the scheduler and sync are cancelled and the services are released.
        if(instance != null) {
            this.services.shutdown();
            for (Module f : features.values()) {
                f.stop();
                f.release();
            }

            instance.scheduler.stop();
            this.services.getSync().cancel();
            this.services.release();
            instance = null;
        }
        started = false;
    }

    /* --- Package-private accessors --- */

    int getEnvironment() {
        return this.environment;
    }

    String getApiKey() {
        return apiKey;
    }

    // Cached data counts as fresh for twelve hours
    private boolean isReady() {
        // Each check tests whether a stored time lies within [now - 43,200,000 ms, now], which is
        // 12 × 3,600,000 ms. For example, data saved 13 hours ago fails, and so does a timestamp
        // later than now.
        return isTokenFresh() & isBeaconFresh() && isSurfaceFresh() && isConfigFresh() && isAuthFresh();
    }

    private boolean hasBeaconKey() {
        return this.features.containsKey(Strings.decode(""));
    }

    private boolean hasSurfaceKey() {
        return this.features.containsKey(TextCodec.decode(""));
    }

    private static boolean validateArgs(Application application, FragmentComponent parameters) {
        boolean failed = false;
        // The checks stop at the first problem. With no params or no logger the method fails
        // without a message, since there is nowhere to report one.
        if(parameters == null) {
            failed = true;
        } else if(parameters.getLogger() == null) {
            failed = true;
        } else if(application == null) {
            parameters.getLogger().onError("Application must not be null");
            failed = true;
        } else if(parameters.getAppKey() == null) {
            parameters.getLogger().onError("App key must not be null");
            failed = true;
        } else if(parameters.getToken() == null) {
            parameters.getLogger().onError("Token must not be null");
            failed = true;
        } else if(parameters.getSecret() == null) {
            parameters.getLogger().onError("Secret must not be null");
            failed = true;
        }

        return failed;
    }

    /**
     * Both ends are inclusive. A null target, meaning nothing was stored, counts as outside the
     * window.
     */
    private boolean isWithin(Long target, long start, long end) {
        if(target != null) {
            return target >= start && target <= end;
        } else {
            return false;
        }
    }

    private boolean isTokenFresh() {
        final long now = this.clock.now();
        final Timestamp timestamp = this.storage.getTokenTimestamp(this.context);
        // isValid must hold before the stored time is compared with the window.
        return timestamp.isValid() && isWithin(timestamp.getTime(), now - 43200000L, now);
    }

    protected boolean isSurfaceFresh() {
        // Surface freshness is checked only when the beacon module is present. Without that module
        // it passes.
        if (!hasBeaconKey()) {
           return true;
        }

        final long now = this.clock.now();
        final Long timestamp = this.storage.getSurfacesTimestamp(this.context);
        return isWithin(timestamp, now - 43200000L, now);
    }

    protected boolean isBeaconFresh() {
        long now = this.clock.now();
        Long timestamp = this.storage.getBeaconsTimestamp(this.context);
        return isWithin(timestamp, now - 43200000L, now);
    }

    protected boolean isConfigFresh() {
        // Config freshness is checked only with the surface module present. Without it this
        // returns true.
        if (!hasSurfaceKey()) {
            return true;
        }
        long now = this.clock.now();
        final Long timestamp = this.storage.getConfigTimestamp(this.context);
        return isWithin(timestamp, now - 43200000L, now);
    }

    protected boolean isAuthFresh() {
        // Auth freshness is checked only with the surface module present.
        if (!hasSurfaceKey()) {
            return true;
        }
        final long now = this.clock.now();
        final Long timestamp = this.storage.getAuthTimestamp(this.context);
        return isWithin(timestamp, now - 43200000L, now);
    }

    /**
     * Gives package classes such as the poll workers access to the running services.
     */
    protected CoreServices getCore() { return this.services; }
}
