/*
 * Keeps the banner ads of the session's current container in memory, grouped by display location,
 * and hands them out in rotation. loadBanners reads the container id on the IO context, fetches
 * that container's ads and rebuilds the map through groupByLocation. refreshAdsStateIfNeeded
 * compares the session's container with loadedContainerId to decide on a reload. nextBanner and
 * peekBanner share one rotationIndex across all locations.
 */
package ads.banner

import app.repository.UserRepository
import at.intros.api.NetworkResponse
import at.intros.api.models.AdLocation
import at.intros.api.models.BannerAdInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.network.RestApi
import java.util.EnumMap
import kotlin.coroutines.CoroutineContext

class BannerAdRepository(
    private val userRepository: UserRepository,
    private val restApi: RestApi,
    private val ioCoroutineContext: CoroutineContext = Dispatchers.IO
) : AdsContainerRepository {

    /**
     * A key exists only for a location that received at least one banner, because a list is
     * created only when a banner is added to it.
     */
    private val bannersByLocation = EnumMap<AdLocation, MutableList<BannerAdInfo>>(AdLocation::class.java)
    private var rotationIndex = 0

    /** The container whose banners bannersByLocation holds; null when none are loaded. */
    private var loadedContainerId: Long? = null

    override fun hasBanner(location: AdLocation): Boolean {
        // Because lists are never stored empty, a present key means at least one banner is
        // available.
        return bannersByLocation.containsKey(location)
    }

    /**
     * Returns the banner nextBanner would hand out next, without advancing the rotation, clamping
     * the shared index to this list's last element.
     */
    override fun peekBanner(location: AdLocation): BannerAdInfo? {
        return bannersByLocation[location]
            ?.takeIf { it.isNotEmpty() }
            ?.let { it[rotationIndex.coerceAtMost(it.size - 1)] }
    }

    override suspend fun loadBanners() {
        withContext(ioCoroutineContext) {
            val containerId = userRepository.getSession()?.currentContainerId

            // Set before the fetch, so a failed request still records this container and
            // refreshAdsStateIfNeeded will not retry it until the container changes.
            loadedContainerId = containerId
            if (containerId == null) {
                // With no container in the session, the map is cleared rather than left holding
                // another container's banners.
                groupByLocation(emptyList())
            } else {
                restApi.getContainerAds(containerId).let { response ->
                    when (response) {
                        is NetworkResponse.Success -> groupByLocation(response.body)
                        is NetworkResponse.Error -> groupByLocation(emptyList())
                    }
                }
            }
        }
    }

    override suspend fun refreshAdsStateIfNeeded() {
        val containerId = withContext(ioCoroutineContext) { userRepository.getSession()?.currentContainerId }
        // Reloads when the session has no container, which clears the map, or when it differs from
        // the loaded one, for example loaded 5 and current 7.
        if (containerId == null || containerId != loadedContainerId) loadBanners()
    }

    override fun clearAdsStateCache() {
        groupByLocation(emptyList())
        loadedContainerId = null
    }

    override suspend fun postBannerClick(
        bannerId: Long,
        action: String,
        mediaType: String
    ): MediaMetadata? {
        // Yields null when the session, its container id or its user id is missing, or when the
        // response is not a Success.
        return withContext(ioCoroutineContext) {
            val session = userRepository.getSession()
            val result = session
                ?.currentContainerId
                ?.let { containerId ->
                    session.userId?.let { userId ->
                        restApi
                            .postBannerAdClick(containerId, bannerId, userId, action, mediaType)
                            .let {
                                when (it) {
                                    is NetworkResponse.Success -> it.body
                                    else -> null
                                }
                            }
                    }
                }
            result
        }
    }

    override fun nextBanner(location: AdLocation): BannerAdInfo? {
        return if (hasBanner(location))
            bannersByLocation[location]?.takeIf { it.isNotEmpty() }?.let {
                // The rotation index is shared by all locations, so clamp it to this list
                val index = rotationIndex
                // Example: with 3 banners and rotationIndex 4 left by another location, the banner
                // at index 2 is returned and rotationIndex becomes 5 % 3 = 2.
                rotationIndex = (rotationIndex + 1) % it.size
                it[index.coerceAtMost(it.size - 1)]
            }
        else
            null
    }

    private fun groupByLocation(bannerAds: List<BannerAdInfo>?) {
        bannersByLocation.clear()
        // A null list leaves the map empty, and banners with no displayLocation are dropped.
        bannerAds?.forEach { bannerAdInfo ->
            bannerAdInfo.displayLocation?.let {
                bannersByLocation.getOrPut(it) { mutableListOf() }.add(bannerAdInfo)
            }
        }
    }
}
