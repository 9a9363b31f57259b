package ui.tint

import androidx.annotation.ColorInt
import androidx.core.graphics.ColorUtils
import kotlin.math.roundToInt

/** Colour variants derived from a theme colour. */
object ImageOptions {
    /** [color] with its opacity set to [alpha] (0 transparent … 1 opaque), e.g. a faded text or a light panel. */
    @JvmStatic
    @ColorInt
    fun withAlpha(@ColorInt color: Int, alpha: Float): Int =
        ColorUtils.setAlphaComponent(color, (alpha.coerceIn(0f, 1f) * 255).roundToInt())
}
