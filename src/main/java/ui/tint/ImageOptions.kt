package ui.tint

import androidx.annotation.ColorInt
import androidx.core.graphics.ColorUtils
import android.graphics.Color
import at.intros.api.models.EventProgramItem
import at.intros.api.models.SessionSearchItem
import kotlin.math.roundToInt

/** Colour variants derived from a theme colour. */
object ImageOptions {
    /** [color] with its opacity set to [alpha] (0 transparent … 1 opaque), e.g. a faded text or a light panel. */
    @JvmStatic
    @ColorInt
    fun withAlpha(@ColorInt color: Int, alpha: Float): Int =
        ColorUtils.setAlphaComponent(color, (alpha.coerceIn(0f, 1f) * 255).roundToInt())

    /**
     * The colour of [item]'s track, which tints its row's icons, separators and labels; [fallback]
     * when the track has no colour or it does not parse.
     */
    @JvmStatic
    @JvmOverloads
    @ColorInt
    fun getSessionColor(item: EventProgramItem, @ColorInt fallback: Int = Color.GRAY): Int =
        ColorParser.parseColorOrNull(item.sessionTrackColor) ?: fallback

    /** The colour of the search result [item]'s track, as for a programme session. */
    @JvmStatic
    @JvmOverloads
    @ColorInt
    fun getSessionColor(item: SessionSearchItem, @ColorInt fallback: Int = Color.GRAY): Int =
        ColorParser.parseColorOrNull(item.sessionTrackColor) ?: fallback
}
