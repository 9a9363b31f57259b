/*
 * Pixel sizes from the system display metrics, needing no Context; for example, 16dp at density
 * 2.75 rounds to 44px.
 */
package ui.tint

import android.content.res.Resources
import kotlin.math.roundToInt

object DimenUtils {
    /** Density-independent pixels to pixels on this device's screen. */
    @JvmStatic
    fun dpToPx(dp: Int): Int = (dp * Resources.getSystem().displayMetrics.density).roundToInt()

    /** The screen's width in pixels. */
    @JvmStatic
    fun screenWidth(): Int = Resources.getSystem().displayMetrics.widthPixels
}
