package ads.banner

/** The current event's banner ads by display location, their rotation and clicks. */
interface AdsContainerRepository {
    /** Loads the current event's banners, replacing those loaded before. */
    suspend fun loadBanners()
}
