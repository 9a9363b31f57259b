package app.ui.update;

import ui.tint.ViewStyler;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.appcompat.app.AppCompatActivity;

import app.ui.binding.FrameImagesBinding;

import com.zenredor.R;

import app.update.SnackbarHelper;
import app.update.UpdateManager;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;

/**
 * A base {@link AppCompatActivity} that runs the in-app update check for child activities.
 */
public abstract class UpdateCheckActivity extends AppCompatActivity {

    // === Fields ===
    private FrameImagesBinding binder;
    /**
     * The controller is built on first use, so it is never created before this activity exists;
     * its callback forwards a finished download to onUpdateDownloaded, which children may
     * override.
     */
    private final Lazy updateController = LazyKt.lazy(() -> new UpdateManager(this, () -> {
        onUpdateDownloaded();
        return Unit.INSTANCE;
    }));

    // === Abstract / Overridable methods for children ===

    // Child classes must provide the content view
    protected abstract View createContentView();


    // Optional: hook for child classes after binding is ready
    protected void onBindingReady() {}

    // Called when update is downloaded
    protected void onUpdateDownloaded() {
        // Relies on binder, so this must only run after onCreate has inflated the layout;
        // otherwise binder is still null.
        SnackbarHelper.show(this, binder.getRoot(), "An update has just been downloaded.");
        getUpdateController().installUpdate();


    }

    // === Lifecycle Methods ===
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The update check is started last, after the layout is set, so a failure snackbar always
        // has a root view to attach to.
        super.onCreate(savedInstanceState);

        // Inflate base layout using ViewBinding
        binder = FrameImagesBinding.inflate(getLayoutInflater());

        // Get content from child
        View content = createContentView();
        // The child's view goes into the overlay of the base layout, so createContentView must not
        // attach it to a parent itself.
        binder.overlayLayout.addView(content);

        // Set root view
        setContentView(binder.getRoot());

        // Call optional hooks
        onBindingReady();

        // Start animations for ImageView
        startContentAnimation();

        // Apply style to the image view
        ViewStyler.applyIconStyle(binder.imageView);

        // Start update check
        getUpdateController().checkForUpdate(this, () -> {
            onUpdateCheckSuccessful();
            return Unit.INSTANCE;
        }, () -> {
            onUpdateCheckFailed();
            return Unit.INSTANCE;
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Listening is paired with onStop so progress updates only arrive while the activity is
        // visible.
        getUpdateController().registerListener();
    }

    @Override
    protected void onStop() {
        super.onStop();
        getUpdateController().unregisterListener();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Result code comes before request code in this call, the reverse of the method's own
        // parameters.
        getUpdateController().handleActivityResult(resultCode, requestCode, () -> {
            onUpdateCheckSuccessful();
            return Unit.INSTANCE;
        }, () -> {
            onUpdateCheckFailed();
            return Unit.INSTANCE;
        }, () -> {
            onUpdateCheckCanceled();
            return Unit.INSTANCE;
        });
    }

    // === Update Logic ===
    private void onUpdateCheckSuccessful() {}

    /**
     * A cancelled update closes this activity instead of letting the user carry on.
     */
    private void onUpdateCheckCanceled(){
        UpdateCheckActivity.this.finish();
    }

    // === Progress / UI Helpers ===
    public final void showProgress() {
        binder.frameLayout.setVisibility(View.VISIBLE);
    }

    public final void hideProgress() {
        binder.frameLayout.setVisibility(View.GONE);
    }

    private void onUpdateCheckFailed() {
        SnackbarHelper.show(this, binder.getRoot(), "Application update failed.");
    }

    protected void startContentAnimation() {
        Animation rotation = AnimationUtils.loadAnimation(this, R.anim.clockwise_fast);
        binder.secondImageView.startAnimation(rotation);
    }

    // === Update Controller ===
    private UpdateManager getUpdateController() {
        // The first call here creates the controller; later calls return the same instance.
        return (UpdateManager) updateController.getValue();
    }

}
