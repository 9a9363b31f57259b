/*
 * Static UI helpers that each resolve what they need from a Context. The dialog and keyboard
 * helpers unwrap the context to its activity through findActivity. The toast helper keeps the last
 * toast in shared state so that a later call can cancel it. The rest call system services, start
 * the settings screen or check permissions.
 */
package ui.tint

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.media.AudioManager
import android.media.ToneGenerator
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.PopupWindow
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat

/** Small user-facing helpers: message dialogs, toasts, tooltips, clipboard, keyboard, settings, permission. */
object DialogUtil {
    /** The toast shown last, so that the next one can replace it. */
    private var lastToast: Toast? = null

    /**
     * Shows [message] in an alert dialog with an OK button over the activity behind [context];
     * nothing when that activity is going away, a toast when there is no activity.
     */
    @JvmStatic
    fun showMessage(context: Context, message: String?) {
        // A context that unwraps to no activity, such as the application context, cannot host a
        // dialog, so the message goes to a short toast instead.
        val activity = context.findActivity() ?: return showToast(context, message)
        // A dialog shown over a finishing or destroyed activity has no window to attach to, so the
        // message is dropped.
        if (activity.isFinishing || activity.isDestroyed) return
        AlertDialog.Builder(activity)
            .setMessage(message)
            .setPositiveButton(android.R.string.ok, null)
            .show()
    }

    /**
     * Shows [message] as a toast for [duration] (Toast.LENGTH_SHORT or LENGTH_LONG). With
     * [replacePrevious] the toast shown before by this helper is cancelled first, so repeated
     * messages do not queue up.
     */
    @JvmStatic
    @JvmOverloads
    fun showToast(
        context: Context,
        message: String?,
        duration: Int = Toast.LENGTH_SHORT,
        replacePrevious: Boolean = false
    ) {
        if (replacePrevious) lastToast?.cancel()
        // The application context keeps the toast from holding on to an activity. Every toast is
        // recorded, so even one shown without replacePrevious is cancelled by the next call that
        // asks to replace.
        lastToast = Toast.makeText(context.applicationContext ?: context, message.orEmpty(), duration).also { it.show() }
    }

    /**
     * Shows [text] in a small bubble under [anchor]; a tap on it or outside closes it. With
     * [widthFraction] above 0 the bubble is that share of the screen's width, otherwise as wide as
     * the text needs.
     */
    @JvmStatic
    @JvmOverloads
    fun showTooltip(context: Context, text: String?, anchor: View, widthFraction: Float = 0f) {
        val metrics = context.resources.displayMetrics
        // This is 12dp in pixels: on a screen of density 2, the padding and corner radius are 24px
        // and 16px.
        val padding = (12 * metrics.density).toInt()
        val label = TextView(context).apply {
            this.text = text
            setPadding(padding, padding, padding, padding)
            setTextColor(Color.BLACK)
            background = GradientDrawable().apply {
                setColor(Color.WHITE)
                setStroke(1, Color.LTGRAY)
                cornerRadius = 8 * metrics.density
            }
        }
        // A fraction of 0.8 on a screen 1080px wide gives an 864px bubble; a fraction of 0 or
        // below leaves the width to the text.
        val width = if (widthFraction > 0f) (metrics.widthPixels * widthFraction).toInt()
        else ViewGroup.LayoutParams.WRAP_CONTENT
        // The popup is focusable, so it receives the outside touch that closes it.
        val popup = PopupWindow(label, width, ViewGroup.LayoutParams.WRAP_CONTENT, true)
        popup.isOutsideTouchable = true
        popup.elevation = 8 * metrics.density
        label.setOnClickListener { popup.dismiss() }
        popup.showAsDropDown(anchor)
    }

    /** Puts [text] on the clipboard as plain text. */
    @JvmStatic
    fun copyToClipboard(context: Context, text: String?) {
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager ?: return
        clipboard.setPrimaryClip(ClipData.newPlainText("text", text.orEmpty()))
    }

    /** Hides the soft keyboard of the activity behind [context], if there is one. */
    @JvmStatic
    fun hideKeyboard(context: Context) {
        val activity = context.findActivity() ?: return
        // Without a focused view, the decor view supplies the window token the input method needs.
        val view = activity.currentFocus ?: activity.window?.decorView ?: return
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager ?: return
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }

    /** Opens the system's settings page of this app (to grant a denied permission). */
    @JvmStatic
    fun openAppSettings(context: Context) {
        val intent = Intent(
            Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
            Uri.fromParts("package", context.packageName, null)
        )
        // Starting an activity from a non-activity context needs a new task, otherwise the
        // platform rejects the start.
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }

    /** A short beep that draws attention to a result (for example a scan notice). */
    @JvmStatic
    fun playFeedback(context: Context) {
        // ToneGenerator throws a RuntimeException when the audio system cannot give it a tone, and
        // then no beep is played.
        val tone = try {
            ToneGenerator(AudioManager.STREAM_NOTIFICATION, ToneGenerator.MAX_VOLUME)
        } catch (e: RuntimeException) {
            return // no audio output to play on
        }
        tone.startTone(ToneGenerator.TONE_PROP_BEEP, BEEP_MS)
        // The generator is released 50ms after the 150ms beep ends, on the context's main looper,
        // so the tone plays out in full without blocking the caller.
        Handler(context.mainLooper ?: Looper.getMainLooper()).postDelayed({ tone.release() }, BEEP_MS + 50L)
    }

    private const val BEEP_MS = 150

    /**
     * Whether the location the floor plan shares is allowed: true when fine or coarse location is
     * granted. Offline nothing is shared, so there is nothing to ask for and it counts as granted.
     */
    @JvmStatic
    fun Context.isPermissionGranted(isOnline: Boolean): Boolean {
        if (!isOnline) return true
        return ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) ==
            PackageManager.PERMISSION_GRANTED ||
            ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) ==
            PackageManager.PERMISSION_GRANTED
    }

    private fun Context.findActivity(): Activity? {
        var context: Context? = this
        // Walks the baseContext chain until it reaches an Activity; a chain that ends in a plain
        // context, such as the application context, gives null.
        while (context is ContextWrapper) {
            if (context is Activity) return context
            context = context.baseContext
        }
        return null
    }
}

/** Receiver form of [DialogUtil.showMessage]: [message] in an alert dialog with an OK button. */
fun Context.showMessage(message: String?) = DialogUtil.showMessage(this, message)
