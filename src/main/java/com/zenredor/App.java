/*
 * Sets up the application when the process starts. onCreate() records this App in a static
 * singleton, then loads the configured app name, two Lato typefaces and OneSignal click handling.
 * Until onCreate() has run, the static instance and both typefaces are null, and their getters
 * throw instead of returning null. getEncryptedPrefs() opens an encrypted SharedPreferences file
 * on each call. SharedPref and DeviceInfoProvider reach that store through
 * App.Companion.getInstance().
 */
package com.zenredor;

import com.onesignal.OneSignal;
import com.onesignal.debug.LogLevel;

import di.BaseApplication;

import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.text.TextUtils;

import androidx.security.crypto.EncryptedSharedPreferences;
import androidx.security.crypto.MasterKey;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.zenredor.data.AppConfig;
import com.zenredor.data.SharedPref;
import com.zenredor.external.onesignal.PushNotificationsHandler;

import java.io.IOException;
import java.security.GeneralSecurityException;

import dagger.hilt.android.HiltAndroidApp;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import startup.StartupHelper;

@HiltAndroidApp
public class App extends BaseApplication {

    /**
     * Written by onCreate() through Companion.setInstance() and read through
     * Companion.getInstance(), which throws while it is still null.
     */
    public static App instance;
    /**
     * Static holder for the singleton accessors; it is built eagerly when the class loads.
     */
    public static final Companion Companion = new Companion(null);
    public static final int SIZE = 8;
    /**
     * Both typefaces stay null until loadFonts() runs, and their public getters throw rather than
     * hand out null.
     */
    public Typeface latoBold;
    public Typeface latoRegular;

    /**
     * Static shortcut that delegates to Companion.getInstance(), with the same throwing behaviour
     * before onCreate().
     */
    public static final App getInstance() {
        return Companion.getInstance();
    }

    /**
     * Invoked on startup to initialize the app config, fonts and push notifications.
     */
    private void initComponents() {
        // AppConfig.getInstance() builds the config on first use, and every AppConfig reads App's
        // resources for its default colour, so this must run after onCreate() has stored the
        // instance. The bundled app_name string then replaces applicationName.
        AppConfig.getInstance().loadAppName(this);
        loadFonts();
        initOneSignal();
    }

    private void loadFonts() {
        // createFromAsset throws if the font file is missing from assets; the following check
        // turns a null result into an immediate failure instead of a stored null.
        Typeface createFromAsset = Typeface.createFromAsset(getAssets(), "fonts/Lato-Bold.ttf");
        Intrinsics.checkNotNullExpressionValue(createFromAsset, "createFromAsset(...)");
        setLatoBold(createFromAsset);
        Typeface createFromAsset2 = Typeface.createFromAsset(getAssets(), "fonts/Lato-Regular.ttf");
        Intrinsics.checkNotNullExpressionValue(createFromAsset2, "createFromAsset(...)");
        setLatoRegular(createFromAsset2);
    }

    /**
     * Constructing SharedPref here opens the encrypted preferences via getEncryptedPrefs(), so a
     * key or file error surfaces as IllegalStateException during startup.
     */
    private void initOneSignal() {
        // Disable OneSignal logging
        OneSignal.getDebug().setLogLevel(LogLevel.NONE);

        // OneSignal Initialization
        OneSignal.initWithContext(this, "YOUR_ONESIGNAL_APP_ID");

        // Clicking on notification
        OneSignal.getNotifications().addClickListener(new PushNotificationsHandler(new SharedPref()));
    }

    public final Typeface getLatoBold() {
        // The font is only set by loadFonts(); reading it before onCreate() has run
        // initComponents() falls through to Intrinsics.throwUninitializedPropertyAccessException and never returns a usable typeface.
        Typeface typeface = this.latoBold;
        if (typeface != null) {
            return typeface;
        }
        Intrinsics.throwUninitializedPropertyAccessException("latoBold");
        return null;
    }

    public final Typeface getLatoRegular() {
        Typeface typeface = this.latoRegular;
        if (typeface != null) {
            return typeface;
        }
        Intrinsics.throwUninitializedPropertyAccessException("latoRegular");
        return null;
    }

    /**
     * Builds a new AES-256-GCM master key object and a new encrypted wrapper over the file
     * secret_shared_prefs on every call. Key names are encrypted with AES-256-SIV, which is
     * deterministic, so the same name always finds the same stored entry; values use AES-256-GCM.
     * Any GeneralSecurityException or IOException is rethrown as an unchecked
     * IllegalStateException, leaving callers no fallback store.
     */
    public final SharedPreferences getEncryptedPrefs() {
        try {
            MasterKey key = new MasterKey.Builder(this)
                    .setKeyScheme(MasterKey.KeyScheme.AES256_GCM)
                    .build();

            String fileName = "secret_shared_prefs";

            SharedPreferences sharedPreferences = EncryptedSharedPreferences.create(
                    this,
                    fileName,
                    key,
                    EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
                    EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
            );
            Intrinsics.checkNotNullExpressionValue(sharedPreferences, "create(...)");

            return sharedPreferences;
        } catch (GeneralSecurityException | IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * checkNotNullParameter throws on null, so once set a typeface field never goes back to null.
     */
    public final void setLatoBold(Typeface latoBold) {
        Intrinsics.checkNotNullParameter(latoBold, "<set-?>");
        this.latoBold = latoBold;
    }

    public final void setLatoRegular(Typeface latoRegular) {
        Intrinsics.checkNotNullParameter(latoRegular, "<set-?>");
        this.latoRegular = latoRegular;
    }

    // =========================================================================
    // Class methods
    // =========================================================================
    @Override
    public void onCreate() {
        // Stored before super.onCreate() so that code run from the base class and from the steps
        // below can already call getInstance().
        Companion.setInstance(this);

        super.onCreate();

        if (TextUtils.equals("bitrise", "debug")) {
            FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(false);
        }

        StartupHelper.init(this);

        /**
         * Initialize components on application start
         */
        initComponents();
    }

    public static final class Companion {
        /**
         * Public constructor used by the static field initializer; the marker argument is ignored
         * and it delegates to the private constructor.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {
        }

        /**
         * Returns the App stored by onCreate(); any call before that goes to Intrinsics.throwUninitializedPropertyAccessException.
         */
        public final App getInstance() {
            App app = App.instance;
            if (app != null) {
                return app;
            }
            Intrinsics.throwUninitializedPropertyAccessException("instance");
            return null;
        }

        /**
         * Rejects a null App, so once stored the instance stays non-null.
         */
        public final void setInstance(App app) {
            Intrinsics.checkNotNullParameter(app, "<set-?>");
            App.instance = app;
        }
    }
}
