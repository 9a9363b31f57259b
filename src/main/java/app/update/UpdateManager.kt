/*
 * Runs the Play in-app update check for an activity and reports the outcome through callbacks.
 * checkForUpdate either starts the immediate flow or calls onSuccess at once. When the flow
 * starts, the activity must pass its result to handleActivityResult, which matches it by
 * REQUEST_CODE. Between registerListener and unregisterListener, the install listener completes a
 * downloaded update or hands it to onDownloaded.
 */
package app.update

import android.app.Activity
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.install.model.UpdateAvailability

/**
 * The launch-time update check through Play's in-app updates: an available update is installed
 * before the app goes on (immediate flow); no update lets the launch continue.
 */
class UpdateManager @JvmOverloads constructor(
    activity: Activity,
    private val appUpdateManager: AppUpdateManager = AppUpdateManagerFactory.create(activity),
) {
    /** Told when a downloaded update waits to be installed; without it the update installs at once. */
    private var onDownloaded: (() -> Unit)? = null

    /** For a screen that reports the download itself and then calls [installUpdate]. */
    constructor(activity: Activity, onDownloaded: () -> Unit) : this(activity) {
        // Set after the primary constructor has built installListener. The listener reads
        // onDownloaded only when it fires, so it still sees this value.
        this.onDownloaded = onDownloaded
    }

    /**
     * invoke returns Unit, never null, so completeUpdate runs only when onDownloaded is null.
     */
    private val installListener = InstallStateUpdatedListener { state ->
        if (state.installStatus() == InstallStatus.DOWNLOADED) onDownloaded?.invoke() ?: appUpdateManager.completeUpdate()
    }

    /** Installs a downloaded update (the app restarts). */
    fun installUpdate() {
        appUpdateManager.completeUpdate()
    }

    fun checkForUpdate(activity: Activity, onSuccess: () -> Unit, onFailure: () -> Unit) {
        appUpdateManager.appUpdateInfo
            .addOnSuccessListener { info ->
                if (info.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE &&
                    info.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)
                ) {
                    // onSuccess is not called on this path; the outcome arrives later through
                    // handleActivityResult.
                    appUpdateManager.startUpdateFlowForResult(info, AppUpdateType.IMMEDIATE, activity, REQUEST_CODE)
                } else {
                    onSuccess()
                }
            }
            .addOnFailureListener { onFailure() }
    }

    /** The result of the update flow that checkForUpdate started; other requests are ignored. */
    fun handleActivityResult(
        resultCode: Int,
        requestCode: Int,
        onSuccess: () -> Unit,
        onFailure: () -> Unit,
        onCancel: () -> Unit,
    ) {
        // resultCode comes before requestCode, the reverse of onActivityResult's order.
        if (requestCode != REQUEST_CODE) return
        // RESULT_OK goes to onSuccess and RESULT_CANCELED to onCancel; any other code, such as 1,
        // goes to onFailure.
        when (resultCode) {
            Activity.RESULT_OK -> onSuccess()
            Activity.RESULT_CANCELED -> onCancel()
            else -> onFailure()
        }
    }

    fun registerListener() = appUpdateManager.registerListener(installListener)

    fun unregisterListener() = appUpdateManager.unregisterListener(installListener)

    companion object {
        const val REQUEST_CODE = 9120
    }
}
