package ui.tint

import android.graphics.Rect
import android.graphics.RectF

/** Maps rectangles between coordinate spaces of different scale, e.g. a camera frame onto the preview. */
object RectScaler {
    /** [rect] with its x coordinates multiplied by [scaleX] and its y coordinates by [scaleY]. */
    @JvmStatic
    fun scale(rect: Rect, scaleX: Float, scaleY: Float): RectF =
        RectF(rect.left * scaleX, rect.top * scaleY, rect.right * scaleX, rect.bottom * scaleY)
}
