/*
 * Tints its image with the app's primary colour, which is read once from AppConfig at
 * construction, so later colour changes don't reach views that already exist; in the layout editor
 * the tint is skipped.
 */
package com.zenredor.ui.uicomponents

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.widget.ImageViewCompat
import com.zenredor.data.AppConfig

/**
 * The app's icon view (back arrows, help and close icons of the forms): its image is tinted with
 * the app's primary colour.
 */
class GripTintedImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : AppCompatImageView(context, attrs, defStyleAttr) {

    init {
        if (!isInEditMode) {
            ImageViewCompat.setImageTintList(this, ColorStateList.valueOf(AppConfig.getInstance().primaryColor))
        }
    }
}
