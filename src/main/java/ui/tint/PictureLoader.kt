/*
 * Switches a picture card between a loaded picture and a tinted placeholder, using ViewStyler for
 * the tint and ImageLoader for the download.
 */
package ui.tint

import android.view.View
import android.widget.ImageView
import androidx.annotation.ColorInt
import androidx.cardview.widget.CardView
import app.connectivity.ImageLoader
import app.connectivity.ImageShape

/** Fills a picture card (card, picture image, placeholder thumbnail) from a picture URL. */
object PictureLoader {
    /**
     * The card takes [cardColor]. With a URL the picture is loaded into [image] (on a [cardColor]
     * ground) and the placeholder [thumbnail] hides; without one the image hides and the thumbnail
     * shows, tinted with [placeholderColor].
     */
    @JvmStatic
    fun loadPicture(
        thumbnail: ImageView,
        image: ImageView,
        card: CardView,
        url: String?,
        @ColorInt placeholderColor: Int,
        @ColorInt cardColor: Int
    ) {
        // Set in both branches, so the card never keeps a colour from an earlier call.
        card.setCardBackgroundColor(cardColor)
        // Blank counts as missing, so a URL of only spaces shows the placeholder.
        if (url.isNullOrBlank()) {
            image.visibility = View.GONE
            thumbnail.visibility = View.VISIBLE
            ViewStyler.tintImages(placeholderColor, thumbnail)
        } else {
            thumbnail.visibility = View.GONE
            image.visibility = View.VISIBLE
            ImageLoader.loadImage(image, url, ImageShape.CENTER_CROP, false, cardColor, true)
        }
    }
}
