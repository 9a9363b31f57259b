/*
 * Keeps a banner view and its ad location together in a RecyclerView row. The view passed in is
 * also the row's itemView, so setBackgroundColor acts on that same view.
 */
package app.ads

import android.view.View
import androidx.annotation.ColorInt
import androidx.recyclerview.widget.RecyclerView
import at.intros.api.models.AdLocation

/** A list row holding a banner ad view ([adView], a BannerAdView) that shows the ads of [location]. */
class AdHolder(val adView: View, val location: AdLocation) : RecyclerView.ViewHolder(adView) {

    /** Colours the row behind the banner. */
    fun setBackgroundColor(@ColorInt color: Int) {
        itemView.setBackgroundColor(color)
    }
}
