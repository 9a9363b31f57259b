/*
 * A stateless object whose show is static for Java callers; a null message shows an empty
 * snackbar.
 */
package app.update

import android.app.Activity
import android.view.View
import com.google.android.material.snackbar.Snackbar

object SnackbarHelper {
    /** Shows the message in a snackbar over the anchor, or over the activity's window without one. */
    @JvmStatic
    fun show(activity: Activity, anchor: View?, message: String?) {
        val view: View = anchor ?: activity.window.decorView
        Snackbar.make(view, message.orEmpty(), Snackbar.LENGTH_LONG).show()
    }
}
