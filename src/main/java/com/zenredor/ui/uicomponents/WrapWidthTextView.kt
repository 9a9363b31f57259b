/*
 * Measures as a normal TextView, then, for wrapped text, narrows only the measured width to the
 * widest laid-out line plus the compound padding; the height and line breaks stay as first
 * measured.
 */
package com.zenredor.ui.uicomponents

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import kotlin.math.ceil
import kotlin.math.max

/**
 * A TextView that, when its text wraps, shrinks its width to the longest line instead of keeping
 * the full width it was offered, so a wrapped text's background hugs the words.
 */
class WrapWidthTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle,
) : AppCompatTextView(context, attrs, defStyleAttr) {

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val layout = layout ?: return
        if (layout.lineCount < 2) return
        var widest = 0f
        for (line in 0 until layout.lineCount) {
            widest = max(widest, layout.getLineWidth(line))
        }
        // For example, lines of 180.4 and 150 px with 16 px padding on each side give 181 + 32 =
        // 213, which is used only if it is below the first measured width.
        val width = ceil(widest).toInt() + compoundPaddingLeft + compoundPaddingRight
        if (width < measuredWidth) {
            setMeasuredDimension(width, measuredHeight)
        }
    }
}
