/*
 * Sends banner impression and click events, both with the same ad properties from one helper, on
 * top of trackWithApp's shared fields.
 */
package app.tracking

import app.application.ApplicationRepository
import app.repository.UserRepository
import app.time.CalendarUseCase
import at.intros.api.models.BannerAdInfo

/** Tracks banner ad impressions and clicks. */
interface CdpTrackingBannerAddsUseCase {
    /** The banner was shown. */
    suspend fun trackImpression(ad: BannerAdInfo)

    /** The banner was tapped. */
    suspend fun trackClick(ad: BannerAdInfo)
}

/** [versionPrefix] is the app version cut before a '.', as AppModule cuts "10.24.7.4643". */
class CdpTrackingBannerAddsUseCaseImpl(
    private val repository: CdpTrackingRepository,
    private val applicationRepository: ApplicationRepository,
    private val userRepository: UserRepository,
    private val calendarUseCase: CalendarUseCase,
    private val versionPrefix: String,
) : CdpTrackingBannerAddsUseCase {

    override suspend fun trackImpression(ad: BannerAdInfo) {
        repository.trackWithApp(userRepository, versionPrefix, "banner_impression", *properties(ad))
    }

    override suspend fun trackClick(ad: BannerAdInfo) {
        repository.trackWithApp(userRepository, versionPrefix, "banner_click", *properties(ad))
    }

    /**
     * Returns an array so it can be spread into the vararg. A null displayLocation sends a null
     * location rather than dropping the key.
     */
    private fun properties(ad: BannerAdInfo) = arrayOf(
        "ad_id" to ad.id,
        "ad_name" to ad.name,
        "location" to ad.displayLocation?.name,
    )
}
