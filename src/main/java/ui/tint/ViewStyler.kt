/*
 * Stateless tinting helpers that take a colour and a vararg of views and colour each view in
 * place. The style methods at the end read the primary colour from AppConfig and combine the
 * lower-level helpers. Drawables are mutated before they are changed so the tint stays on the
 * given view, and clearTints undoes the filters and compound tints the others set.
 */
package ui.tint

import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.cardview.widget.CardView
import androidx.core.graphics.ColorUtils
import androidx.core.widget.TextViewCompat
import com.google.android.material.button.MaterialButton
import com.zenredor.data.AppConfig

/** Colours views with theme colours: texts, images, backgrounds, outlines and compound drawables. */
object ViewStyler {
    /** Outline width in pixels, the same as the app's setBackgroundStroke / setButtonStroke default. */
    private const val STROKE_WIDTH = 4

    /** Sets [color] as the text colour of every view. */
    @JvmStatic
    fun setTextColors(@ColorInt color: Int, vararg views: TextView) {
        for (view in views) view.setTextColor(color)
    }

    /**
     * Tints the image each view shows now (SRC_IN, after mutate() so other views showing the same
     * resource keep theirs). An image set later, such as a loaded photo, is not tinted; a view without
     * an image is left alone.
     */
    @JvmStatic
    fun tintImages(@ColorInt color: Int, vararg views: ImageView) {
        // mutate() gives this view its own drawable state before the SRC_IN tint; without it,
        // every view sharing the resource would change colour.
        for (view in views) view.drawable?.mutate()?.applyTintSrcIn(color)
    }

    /**
     * Colours each view's background: a card's background colour; a view with a background drawable
     * gets it tinted, keeping its shape (as tintBackground: a Material button its background tint,
     * another view a colour filter); a view without one gets a plain colour.
     */
    @JvmStatic
    fun tintBackgrounds(@ColorInt color: Int, vararg views: View) {
        for (view in views) {
            // CardView is checked first because its corners come from the card;
            // setCardBackgroundColor keeps them, where a plain background colour would not.
            when {
                view is CardView -> view.setCardBackgroundColor(color)
                // Tinting keeps the drawable's shape, such as a rounded button, where
                // setBackgroundColor would replace it with a flat rectangle.
                view.background != null -> view.tintBackground(color)
                else -> view.setBackgroundColor(color)
            }
        }
    }

    /**
     * Draws each view's outline in [color]: the stroke of a Material button, or of a shape
     * (GradientDrawable) background. Views whose background is no shape are left alone.
     */
    @JvmStatic
    fun tintStrokes(@ColorInt color: Int, vararg views: View) {
        for (view in views) {
            if (view is MaterialButton) {
                view.strokeColor = ColorStateList.valueOf(color)
                // A Material button with no outline width would show no stroke, so it gets the 4px
                // default; an existing width is kept.
                if (view.strokeWidth == 0) view.strokeWidth = STROKE_WIDTH
            } else {
                (view.background?.mutate() as? GradientDrawable)?.setStroke(STROKE_WIDTH, color)
            }
        }
    }

    /** Tints the compound drawables (the icons beside the text) of every view. */
    @JvmStatic
    fun tintCompoundDrawables(@ColorInt color: Int, vararg views: TextView) {
        // One ColorStateList serves all views; a single colour applies in every state.
        val tint = ColorStateList.valueOf(color)
        for (view in views) TextViewCompat.setCompoundDrawableTintList(view, tint)
    }

    /**
     * Takes off the tints the other methods put on: the background's colour filter, a text view's
     * compound drawable tint, an image view's image filter. Text colours stay as they are.
     */
    @JvmStatic
    fun clearTints(vararg views: View) {
        for (view in views) {
            view.background?.clearColorFilter()
            if (view is TextView) TextViewCompat.setCompoundDrawableTintList(view, null)
            if (view is ImageView) view.drawable?.clearColorFilter()
        }
    }

    /**
     * Colours a two-part background such as a search field's: its first layer (the outline shape
     * under the rest) takes [strokeColor], its top layer (the fill) takes [fillColor]; a single layer
     * takes the fill. A null drawable is ignored.
     */
    @JvmStatic
    fun tintLayers(@ColorInt fillColor: Int, @ColorInt strokeColor: Int, background: LayerDrawable?) {
        // A null or empty layer list has no layer to colour, so nothing happens.
        if (background == null || background.numberOfLayers == 0) return
        // Mutated first so the tint stays on this background and not on every view inflated from
        // the same resource.
        val layers = background.mutate() as LayerDrawable
        val last = layers.numberOfLayers - 1
        // With three layers, last is 2: layer 0 takes the stroke, layer 2 the fill, and layer 1 is
        // untouched. With one layer, last is 0 and only the fill applies.
        if (last > 0) layers.getDrawable(0)?.applyTintSrcAtop(strokeColor)
        layers.getDrawable(last)?.applyTintSrcAtop(fillColor)
    }

    /** Colours progress indicators, the spinner and a horizontal bar's track and progress, with [color]. */
    @JvmStatic
    fun tintProgressBars(@ColorInt color: Int, vararg views: ProgressBar) {
        for (view in views) view.tintProgressBar(color)
    }

    /** Clears the selection mark (the end drawable) of each option. */
    @JvmStatic
    fun resetSharingSelection(vararg views: TextView) {
        for (view in views) view.removeEndDrawable()
    }

    /**
     * The filled button of the login screens: background in the app's primary colour, text in black
     * or white, whichever reads on it. Disabled, the screens fill it with the primary colour blended
     * towards white (tintBackgroundBlended's default), and its text takes the colour that reads there.
     */
    @JvmStatic
    fun applyPrimaryStyle(vararg views: TextView) {
        val primary = AppConfig.getInstance().primaryColor
        // The colour is moved 70% of the way to white: a primary of pure blue (0xFF0000FF) becomes
        // 0xFFB2B2FF.
        val disabledFill = ColorUtils.blendARGB(primary, Color.WHITE, 0.7f)
        // Luminance above 0.5 means dark text reads better, so a pale disabled fill gets black
        // text.
        val disabledText = if (disabledFill.isTooLight) Color.BLACK else Color.WHITE
        tintBackgrounds(primary, *views)
        for (view in views) {
            view.setTextColorContrast(primary)
            // The first matching state wins: disabled views take disabledText, and the empty set
            // matches everything else, which keeps the enabled colour set just before.
            val states = arrayOf(intArrayOf(-android.R.attr.state_enabled), intArrayOf())
            view.setTextColor(ColorStateList(states, intArrayOf(disabledText, view.currentTextColor)))
        }
    }

    /** The text button or link of the login screens: text in the app's primary colour. */
    @JvmStatic
    fun applySecondaryStyle(vararg views: TextView) {
        setTextColors(AppConfig.getInstance().primaryColor, *views)
    }

    /** Icons and logos of the login and update screens: tinted with the app's primary colour. */
    @JvmStatic
    fun applyIconStyle(vararg views: ImageView) {
        tintImages(AppConfig.getInstance().primaryColor, *views)
    }
}
