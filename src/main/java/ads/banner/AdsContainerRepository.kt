package ads.banner

import at.intros.api.models.AdLocation
import at.intros.api.models.BannerAdInfo

/** The current event's banner ads by display location, their rotation and clicks. */
interface AdsContainerRepository {
    /** Loads the current event's banners, replacing those loaded before. */
    suspend fun loadBanners()

    /** True when the last load gave at least one banner for [location]. */
    fun hasBanner(location: AdLocation): Boolean

    /** The banner that [nextBanner] would give for [location], without moving the rotation. */
    fun peekBanner(location: AdLocation): BannerAdInfo?

    /** The banner to show at [location]; each call moves the rotation on. */
    fun nextBanner(location: AdLocation): BannerAdInfo?

    /**
     * Loads the banners of the session's current container unless they are loaded already (see
     * [loadBanners]); after a change of container or [clearAdsStateCache] they are loaded anew.
     */
    suspend fun refreshAdsStateIfNeeded()

    /** Forgets the loaded banners, so none show until they are loaded again. */
    fun clearAdsStateCache()

    /** Reports a click on the banner [bannerId]; null without a session or on error. */
    suspend fun postBannerClick(bannerId: Long, action: String, mediaType: String): MediaMetadata?
}
