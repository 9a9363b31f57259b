/*
 * Keeps crash reports and push delivery bound to the current user. Both calls check that each
 * service is running first, so a call does nothing for a service that was never set up.
 */
package tracking

import com.google.firebase.FirebaseApp
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.onesignal.OneSignal
import com.zenredor.App

/**
 * Ties crash reports (Firebase Crashlytics) and push registration (OneSignal external id) to the
 * signed-in user, and unties them on logout.
 */
object UserTracking {

    /** Tags crash reports and the push subscription with [userId]. */
    @JvmStatic
    fun setUserId(userId: String) {
        crashlytics()?.setUserId(userId)
        if (OneSignal.isInitialized) {
            // Links this device's push subscription to userId as its external id; before OneSignal
            // is initialised, the id is not passed on.
            OneSignal.login(userId)
        }
    }

    /** Removes the user id, so reports and pushes after logout carry none. */
    @JvmStatic
    fun clearUserId() {
        crashlytics()?.setUserId("")
        if (OneSignal.isInitialized) {
            OneSignal.logout()
        }
    }

    /** Crashlytics only runs when a Firebase app is configured; without one there is nothing to tag. */
    private fun crashlytics(): FirebaseCrashlytics? =
        if (FirebaseApp.getApps(App.getInstance()).isEmpty()) null else FirebaseCrashlytics.getInstance()
}
