/*
 * Splash activity that decides where the app goes on launch. onCreate shows a tinted loading
 * spinner, subscribes to LauncherViewModel's LiveData and asks UpdateManager for an update check.
 * The success, failure and cancel outcomes reach the private handlers through separate
 * function-reference classes and the static handle methods. Success runs the view model's
 * initialize, failure leaves the splash open with a snackbar, and cancel finishes the activity.
 * The view model's outputs drive what comes next: the main screen, login with or without the event
 * picker, an error dialog for unusable SSO, error snackbars and re-tinting on color changes.
 * UpdateManager's listener is registered only between onStart and onStop.
 */
package com.zenredor.ui.launcher;

import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.os.BundleKt;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelLazy;

import com.zenredor.App;
import com.zenredor.R;
import com.zenredor.data.AppConfig;
import com.zenredor.data.model.Translation;
import com.zenredor.ui.login.LoginActivity;
import com.zenredor.ui.main.MainFragmentActivity;

import app.dialog.ActionDialog;
import app.ui.binding.RelativeGifBinding;
import app.update.SnackbarHelper;
import app.update.UpdateManager;
import ui.tint.FontUtils;
import app.util.LiveDataExtensions;
import ui.tint.ViewTintKt;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import kotlinx.coroutines.Job;

import pl.droidsonroids.gif.GifDrawable;

public final class LauncherActivity extends InjectingActivity {
    public static final Companion companion = new Companion(null);
    public static final int stable;
    /**
     * Resolved on the first getViewModel call; the view model lives in this activity's
     * ViewModelStore and is built with the factory from InjectingActivity's override.
     */
    private final Lazy viewModel;
    /**
     * Built on first use, which is the update check in onCreate.
     */
    private final Lazy updateManager;
    /**
     * Set in onCreate before showSplashProgress and the observers read it; null until then.
     */
    private RelativeGifBinding binding;

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        private Companion() {
        }
    }

    static {
        stable = 8;
    }

    public LauncherActivity() {
        Function0 factoryProducer = new DefaultFactoryProvider(this);
        // Store, factory and extras all come from this activity; the null producer means default
        // creation extras.
        this.viewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(LauncherViewModel.class), new ViewModelStoreProvider(this), factoryProducer, new ExtrasProvider(null, this));
        final class UpdateManagerProvider extends Lambda implements Function0 {
            UpdateManagerProvider() {
                super(0);
            }

            @Override
            public final UpdateManager invoke() {
                return new UpdateManager(LauncherActivity.this);
            }
        }
        this.updateManager = LazyKt.lazy(new UpdateManagerProvider());
    }

    private final UpdateManager getUpdateManager() {
        return (UpdateManager) this.updateManager.getValue();
    }

    private final LauncherViewModel getViewModel() {
        return (LauncherViewModel) this.viewModel.getValue();
    }

    /**
     * Leaves the app from the splash without opening another screen.
     */
    private final void onUpdateCheckCanceled() {
        finish();
    }

    /**
     * These static bridges let the function-reference and observer classes reach private members.
     */
    public static final void handleUpdateCheckCanceled(LauncherActivity launcherActivity) {
        launcherActivity.onUpdateCheckCanceled();
    }

    public static final void handleUpdateCheckFailed(LauncherActivity launcherActivity) {
        launcherActivity.onUpdateCheckFailed();
    }

    public static final Job handleUpdateCheckSuccessful(LauncherActivity launcherActivity) {
        return launcherActivity.onUpdateCheckSuccessful();
    }

    public static final LauncherViewModel obtainViewModel(LauncherActivity launcherActivity) {
        return launcherActivity.getViewModel();
    }

    /**
     * The activity stays on the splash screen; nothing here retries the check.
     */
    private final void onUpdateCheckFailed() {
        View findViewById = findViewById(R.id.snackbarAnchor);
        SnackbarHelper.show(this, findViewById, "Application update failed.");
    }

    /**
     * Returns the view model's Job; both function-reference callers discard it.
     */
    private final Job onUpdateCheckSuccessful() {
        return getViewModel().initialize();
    }

    /**
     * Runs once with null from onCreate and again for each color emission, building a fresh
     * GifDrawable from assets each time.
     */
    private final void showSplashProgress(Integer color) {
        TextView textView = this.binding.titleView;
        Translation translation = (Translation) getViewModel().getContainers().getValue();
        // Before translations load, the text is null and the title shows nothing.
        textView.setText(translation != null ? translation.getSplashLoadingText() : null);
        Typeface latoBold = App.Companion.getInstance().getLatoBold();
        TextView[] textViewArr = new TextView[1];
        textViewArr[0] = this.binding.titleView;
        FontUtils.applyFont(latoBold, textViewArr);
        // Text and font are set before this block, so they survive when loading or tinting the gif
        // throws; such failures are only logged.
        try {
            GifDrawable gifDrawable = new GifDrawable(getAssets(), "new_spinner_animation.gif");
            gifDrawable.setCornerRadius(20000.0f);
            // the color from the view model wins over the configured primary color
            int primaryColor = color != null ? color.intValue() : AppConfig.getInstance().getPrimaryColor();
            this.binding.gifView.setImageDrawable(gifDrawable);
            // The same color tints the gif, the image view's filter and the status bar.
            ViewTintKt.tintDrawableCompat(gifDrawable, primaryColor);
            this.binding.imageView.setColorFilter(primaryColor, PorterDuff.Mode.SRC_ATOP);
            Window window = getWindow();
            ViewTintKt.tintStatusBar(window, primaryColor);
            // The animation starts only after the drawable is attached and tinted.
            gifDrawable.start();
        } catch (Throwable th) {
            Log.d("LauncherActivity", "Error when setting up progress view", th);
        }
    }

    /**
     * Called once from onCreate; each observer is tied to this activity's lifecycle as owner.
     */
    private final void observeViewModel() {
        final class LoginModeObserver extends Lambda implements Function1 {
            LoginModeObserver() {
                super(1);
            }

            public final void handleLoginMode(LoginTypeResolver.LoginMode it) {
                // Only UNKNOWN blocks the launch; SSO, SSO_PASS and REGULAR all open LoginActivity
                // the same way.
                switch (it) {
                    // an unusable SSO setup blocks the launch
                    case UNKNOWN: {
                        ActionDialog.Builder builder = new ActionDialog.Builder(LauncherActivity.this);
                        builder.setMessage("SSO login not available! Please contact support");
                        Translation translation = (Translation) LauncherActivity.obtainViewModel(LauncherActivity.this).getContainers().getValue();
                        // If translations are not loaded yet, the close button gets a null label
                        // but still finishes the activity.
                        builder.setNegativeButton(translation != null ? translation.getUtilClose() : null,
                                new CloseOnDismiss(LauncherActivity.this));
                        builder.buildAndShow(null, null, null);
                        break;
                    }
                    default: {
                        Intent intent = new Intent(LauncherActivity.this, LoginActivity.class);
                        // The event picker is off here, unlike the status-driven login below.
                        intent.putExtras(BundleKt.bundleOf(TuplesKt.to("start-event-picker", Boolean.FALSE)));
                        LauncherActivity.this.startActivity(intent);
                        // Finishing after starting the next screen takes the splash out of the
                        // back stack.
                        LauncherActivity.this.finish();
                        break;
                    }
                }
            }

            @Override // kotlin.jvm.functions.Function1
            public Object invoke(Object obj) {
                handleLoginMode((LoginTypeResolver.LoginMode) obj);
                return Unit.INSTANCE;
            }
        }
        LiveDataExtensions.observe(getViewModel().getLoginInfo(), this, new LoginModeObserver());
        final class MainNavigationObserver extends Lambda implements Function1 {
            MainNavigationObserver() {
                super(1);
            }

            public final void openMainActivity(Unit it) {
                // Every extra of the intent that started the launcher is passed on to the main
                // screen.
                Intent intent = new Intent(LauncherActivity.this, (Class<?>) MainFragmentActivity.class).putExtras(LauncherActivity.this.getIntent());
                intent.setFlags(268468224);
                LauncherActivity.this.startActivity(intent);
                LauncherActivity.this.finish();
            }

            @Override // kotlin.jvm.functions.Function1
            public Object invoke(Object obj) {
                openMainActivity((Unit) obj);
                return Unit.INSTANCE;
            }
        }
        // Each navigation emission opens the main screen and finishes the splash.
        LiveDataExtensions.observe(getViewModel().getNavigation(), this, new MainNavigationObserver());
        final class LoginNavigationObserver extends Lambda implements Function1 {
            LoginNavigationObserver() {
                super(1);
            }

            public final void openLoginActivity(Unit it) {
                Intent intent = new Intent(LauncherActivity.this, (Class<?>) LoginActivity.class);
                // Login reached through status starts with the event picker.
                intent.putExtras(BundleKt.bundleOf(TuplesKt.to("start-event-picker", Boolean.TRUE)));
                LauncherActivity.this.startActivity(intent);
                LauncherActivity.this.finish();
            }

            @Override // kotlin.jvm.functions.Function1
            public Object invoke(Object obj) {
                openLoginActivity((Unit) obj);
                return Unit.INSTANCE;
            }
        }
        LiveDataExtensions.observe(getViewModel().getStatus(), this, new LoginNavigationObserver());
        final class ErrorObserver extends Lambda implements Function1 {
            ErrorObserver() {
                super(1);
            }

            public final void showErrorSnackbar(String it) {
                AppCompatActivity appCompatActivity = LauncherActivity.this;
                View findViewById = appCompatActivity.findViewById(R.id.snackbarAnchor);
                // Error messages appear at the shared snackbar anchor, and the splash stays open.
                SnackbarHelper.show(appCompatActivity, findViewById, it);
            }

            @Override // kotlin.jvm.functions.Function1
            public Object invoke(Object obj) {
                showErrorSnackbar((String) obj);
                return Unit.INSTANCE;
            }
        }
        LiveDataExtensions.observe(getViewModel().getErrors(), this, new ErrorObserver());
        LiveData<Integer> color = getViewModel().getColor();
        final class ColorObserver extends Lambda implements Function1 {
            ColorObserver() {
                super(1);
            }

            public final void applyColor(Integer num) {
                LauncherActivity.handleColorChanged(LauncherActivity.this, num);
            }

            @Override // kotlin.jvm.functions.Function1
            public Object invoke(Object obj) {
                applyColor((Integer) obj);
                return Unit.INSTANCE;
            }
        }
        ColorObserver colorHandler = new ColorObserver();
        // Color is observed directly through ObserverAdapter. Each emission, null included,
        // redraws the spinner, and null falls back to AppConfig's primary color.
        color.observe(this, new ObserverAdapter(colorHandler));
    }

    @Override // android.app.Activity
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every activity result goes to UpdateManager together with all three outcome references;
        // UpdateManager decides which one runs.
        getUpdateManager().handleActivityResult(resultCode, requestCode, new ActivityResultUpdateSuccess(this), new ActivityResultUpdateFailure(this), new ActivityResultUpdateCancel(this));
    }

    @Override // android.app.Activity
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RelativeGifBinding relativeGifBindingInflate = RelativeGifBinding.inflate(getLayoutInflater());
        this.binding = relativeGifBindingInflate;
        // The binding must be set before showSplashProgress reads it, so inflation comes first.
        setContentView(relativeGifBindingInflate.getRoot());
        showSplashProgress(null);
        observeViewModel();
        // The update check starts last, after the splash and the observers are in place.
        getUpdateManager().checkForUpdate(this, new StartUpdateSuccess(this), new StartUpdateFailure(this));
    }

    @Override // android.app.Activity
    protected void onStart() {
        super.onStart();
        // Paired with onStop, so the update listener is active only while the activity is started.
        getUpdateManager().registerListener();
    }

    @Override // android.app.Activity
    protected void onStop() {
        super.onStop();
        getUpdateManager().unregisterListener();
    }

    /**
     * Bridge through which ColorObserver redraws the spinner with a new color.
     */
    public static final void handleColorChanged(LauncherActivity launcherActivity, Integer it) {
        launcherActivity.showSplashProgress(it);
    }
}
