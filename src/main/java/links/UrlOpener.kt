/*
 * Wraps the trimmed text in an ACTION_VIEW intent and reports whether any app took it.
 */
package links

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri

/** Opens a link outside the app (browser, mail, phone or the app that handles its scheme). */
object UrlOpener {

    /**
     * Hands [url] to the app that handles it (ACTION_VIEW). Returns false when the text is blank or
     * no installed app handles it.
     */
    @JvmStatic
    fun open(context: Context, url: String): Boolean {
        if (url.isBlank()) return false
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url.trim()))
        // Starting an activity from a non-activity context needs a new task, or startActivity
        // throws.
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        return try {
            context.startActivity(intent)
            true
        } catch (e: ActivityNotFoundException) {
            false
        }
    }
}
