/*
 * Applies one typeface to any number of text views; the receiver extension forwards to the same
 * loop.
 */
package ui.tint

import android.graphics.Typeface
import android.widget.TextView

/** Puts the app's typefaces (App.latoBold, App.latoRegular, …) on text views. */
object FontUtils {
    /**
     * Sets [typeface] on every view given; buttons, edit texts and check boxes are text views too.
     * A null typeface gives the views the platform's default typeface.
     */
    @JvmStatic
    fun applyFont(typeface: Typeface?, vararg views: TextView) {
        // Each view is set directly; an empty view list changes nothing.
        for (view in views) view.typeface = typeface
    }
}

/** Receiver form of [FontUtils.applyFont]: sets this typeface on every view given. */
fun Typeface?.applyTo(vararg views: TextView) = FontUtils.applyFont(this, *views)
