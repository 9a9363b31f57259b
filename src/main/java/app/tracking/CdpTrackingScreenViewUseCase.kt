/*
 * Sends screen lifecycle and list paging events, each as one trackWithApp call with a fixed name
 * and at most one property of its own.
 */
package app.tracking

import app.application.ApplicationRepository
import app.repository.UserRepository
import app.time.CalendarUseCase

/** Tracks screen views. */
interface CdpTrackingScreenViewUseCase {
    /** A screen was shown; [thingId] is the profile it shows, if any. */
    suspend fun trackScreenView(thingId: Long? = null)

    /** A screen came to the front; with [trackOnStop], the time spent on it. */
    suspend fun trackOnStart()

    /** The screen of the last [trackOnStart] went away. */
    suspend fun trackOnStop()

    /** Page [page] of a list was shown. */
    suspend fun loadPage(page: Long)
}

/** [versionPrefix] is the app version cut before a '.', as AppModule cuts "10.24.7.4643". */
class CdpTrackingScreenViewUseCaseImpl(
    private val repository: CdpTrackingRepository,
    private val applicationRepository: ApplicationRepository,
    private val userRepository: UserRepository,
    private val calendarUseCase: CalendarUseCase,
    private val versionPrefix: String,
) : CdpTrackingScreenViewUseCase {

    /**
     * An override cannot restate the default, so calls through the interface still get null, and
     * that is sent as a null thing_id.
     */
    override suspend fun trackScreenView(thingId: Long?) {
        repository.trackWithApp(userRepository, versionPrefix, "screen_view", "thing_id" to thingId)
    }

    /**
     * Start and stop carry no id or time of their own here, only the shared fields.
     */
    override suspend fun trackOnStart() {
        repository.trackWithApp(userRepository, versionPrefix, "screen_start")
    }

    override suspend fun trackOnStop() {
        repository.trackWithApp(userRepository, versionPrefix, "screen_stop")
    }

    /**
     * page goes out as a Long under the key page.
     */
    override suspend fun loadPage(page: Long) {
        repository.trackWithApp(userRepository, versionPrefix, "list_page", "page" to page)
    }
}
