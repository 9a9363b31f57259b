/*
 * Runs Play in-app update checks for activities and hosts their content inside a progress frame
 * with a spinning indicator. onCreate builds an AppUpdateManager, onStart and onStop register and
 * unregister the install listener, and each onResume queries update info and acts on it. Depending
 * on the result it restarts through the launcher, resumes an immediate update, or offers a restart
 * snackbar once a download has finished. One of the setContentView overloads must run before
 * showSnackbar, hideKeyboard or startContentAnimation, since they set the container and the
 * indicator.
 */
package app.ui.update;

import ui.tint.ViewStyler;

import android.content.Intent;
import android.content.IntentSender;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.snackbar.Snackbar;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.zenredor.App;
import com.zenredor.R;
import com.zenredor.ui.launcher.LauncherActivity;

/**
 * A base {@link AppCompatActivity} that handles in-app updates for child activities.
 */
public abstract class FlexibleUpdateActivity extends AppCompatActivity {

	private FrameLayout contentContainer;
	private ImageView loadingIndicator;

	protected boolean isStopped = true;
	protected AppUpdateManager updateManager;

	protected void showUpdateDownloadedSnackbar() {
		// Duration -2 is Snackbar.LENGTH_INDEFINITE, so the snackbar stays until its action is
		// used; the layout must contain a view with id drawer.
		Snackbar snackbar = Snackbar.make(findViewById(R.id.drawer), "An update has just been downloaded.", -2);
		snackbar.setAction("RESTART", this::onRestartClicked);
		snackbar.setActionTextColor(getResources().getColor(R.color.colorAccent));
		snackbar.show();
	}


	public void showSnackbar(String msg) {
		Snackbar.make(contentContainer,msg, 0).show();
	}

	/**
	 * Held in one field so unregisterListener receives the same instance that was registered.
	 */
	private final InstallStateUpdatedListener installStateListener = state -> FlexibleUpdateActivity.this.onInstallStateChanged((InstallState) state);

	private void handleAppUpdateState(AppUpdateInfo installResultIntent) {
		// Availability 2 is UpdateAvailability.UPDATE_AVAILABLE. If the version is at least 2 days
		// stale and no cancel flag is stored, the task is cleared and restarted at
		// LauncherActivity. For example, 3 stale days with no flag restarts, while a null
		// staleness or a set flag does nothing.
		if(installResultIntent.updateAvailability() == 2 && installResultIntent.clientVersionStalenessDays() != null && installResultIntent.clientVersionStalenessDays() >= 2 && !App.getInstance().getEncryptedPrefs().getBoolean("FLEXIBLE_UPDATE_CANCELED", false)){

			Intent intent = new Intent(FlexibleUpdateActivity.this, LauncherActivity.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
			startActivity(intent);
			finish();

		}else if (installResultIntent.updateAvailability() == 3) {
			if(installResultIntent.clientVersionStalenessDays() != null && installResultIntent.clientVersionStalenessDays() >= 4 && installResultIntent.isUpdateTypeAllowed(1)) {
				try {
					// 9119 is the request code for the flow's result.
					updateManager.startUpdateFlowForResult(installResultIntent,1,this, 9119);
				} catch (IntentSender.SendIntentException e) {
					e.printStackTrace();
				}
			} else if(installResultIntent.installStatus() == 11) {
				showUpdateDownloadedSnackbar();
			}
		}
	}

	private void onRestartClicked(View view) {
		// Installs the downloaded update and restarts the app.
		updateManager.completeUpdate();
	}

	private void onInstallStateChanged(InstallState state) {
		if (state.installStatus() == 11) {
			showUpdateDownloadedSnackbar();
		}
	}

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
			updateManager = AppUpdateManagerFactory.create(this);

	}

	@Override
	protected void onResume() {
		super.onResume();
		updateManager.getAppUpdateInfo().addOnSuccessListener(appUpdateInfo -> handleAppUpdateState((AppUpdateInfo)appUpdateInfo));

	}


	protected void onStart() {
		// The listener is registered before super.onStart and removed after super.onStop, so
		// status changes are heard only while the activity is started; isStopped mirrors that
		// window.
		updateManager.registerListener( installStateListener);
		super.onStart();
		this.isStopped = false;
	}

	protected void onStop() {
		super.onStop();
		this.isStopped = true;
		updateManager.unregisterListener(installStateListener);
	}

	public void setContentView(int layoutResID) {
		// The given layout is inflated into the progress frame's container, which is cleared
		// first, instead of becoming the window content.
		super.setContentView(R.layout.view_main_progress);
		contentContainer = findViewById(R.id.progress_overlay_container);
		contentContainer.removeAllViews();
		View contentView = getLayoutInflater().inflate(layoutResID,null);
		contentContainer.addView(contentView);

		loadingIndicator = findViewById(R.id.progress_bar);
		ImageView logo = findViewById(R.id.progress_image);

		startContentAnimation();
		ViewStyler.applyIconStyle(logo);
	}

	/**
	 * A ready-made content view (an inflated binding's root) goes into the same progress frame as
	 * setContentView(int) puts a layout, so the snackbar anchor and the container exist either way.
	 */
	@Override
	public void setContentView(View view) {
		super.setContentView(R.layout.view_main_progress);
		contentContainer = findViewById(R.id.progress_overlay_container);
		contentContainer.removeAllViews();
		contentContainer.addView(view);

		loadingIndicator = findViewById(R.id.progress_bar);
		ImageView logo = findViewById(R.id.progress_image);

		startContentAnimation();
		ViewStyler.applyIconStyle(logo);
	}

	public void hideKeyboard() {
		if (contentContainer != null) {
			((InputMethodManager)getSystemService("input_method")).hideSoftInputFromWindow(contentContainer.getWindowToken(), 0);
		}
	}

	protected void startContentAnimation(){
		Animation rotation = AnimationUtils.loadAnimation(this, R.anim.clockwise_fast);
		loadingIndicator.startAnimation(rotation);
	}
}
