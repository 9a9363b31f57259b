/*
 * Draws one white rounded outline on an otherwise transparent view; callers move it with setRect,
 * which stores a copy and schedules a redraw.
 */
package com.zenredor.ui.uicomponents

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

/** Transparent overlay over the camera preview that outlines the barcode found last (setRect). */
class BarcodeBoxView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : View(context, attrs, defStyleAttr) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        color = Color.WHITE
        // Stroke and corner sizes are in dp converted to pixels: at density 2.0 the stroke is 6 px
        // and the corner radius 16 px.
        strokeWidth = 3f * resources.displayMetrics.density
    }

    private val cornerRadius = 8f * resources.displayMetrics.density

    private var rect = RectF()

    /** Outlines [rect], in this view's pixels; an empty rect clears the outline. */
    fun setRect(rect: RectF) {
        // Stores a copy, so the caller can reuse or change its RectF without moving the outline.
        this.rect = RectF(rect)
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (!rect.isEmpty) {
            canvas.drawRoundRect(rect, cornerRadius, cornerRadius, paint)
        }
    }
}
