package ui.tint

import androidx.core.graphics.ColorUtils

/** A colour so light that dark text and icons read better on it. */
val Int.isTooLight: Boolean
    get() = ColorUtils.calculateLuminance(this) > 0.5

/** The value, or [default] when there is none. */
fun Int?.orDefault(default: Int = 0): Int = this ?: default
