/*
 * Links banner views to ad locations by reflection. The companion object is named tracker, and
 * JvmStatic lets Java callers write AdSection.trackView.
 */
package app.ads

import android.view.View
import at.intros.api.models.AdLocation

/** Banner ad sections of the lists. */
class AdSection {
    companion object tracker {
        /**
         * Ties a banner view (com.zenredor.ui.main.other.bannerAd.BannerAdView) to the display
         * location whose ads it shows: the banner asks for the next ad of [location] each time it is
         * attached. The banner is reached through its public setLocation(AdLocation), so this file
         * does not depend on the banner's class; views without that method are left alone.
         */
        @JvmStatic
        fun trackView(location: AdLocation, view: View) {
            // getMethod finds only public methods, declared or inherited. When the method is
            // missing it throws, runCatching turns that into null, and the invoke below is
            // skipped.
            val setLocation = runCatching { view.javaClass.getMethod("setLocation", AdLocation::class.java) }.getOrNull()
            setLocation?.invoke(view, location)
        }
    }
}
