/*
 * Sends three fixed-name app events through trackWithApp with no properties of their own. Each
 * event carries only the shared version, platform, OS, user and container fields.
 */
package app.tracking

import app.application.ApplicationRepository
import app.repository.UserRepository
import app.time.CalendarUseCase

/** Tracks the app itself: first open, app info, log-out. */
interface CdpTrackingAppInfoUseCase {
    /** Sends the app's version and platform, with the signed-in user when there is one. */
    suspend fun trackAppInfo()

    /** Sends the first open after the app's install. */
    suspend fun trackFirstOpen()

    /** Sends the user's log-out. */
    suspend fun trackLogOut()
}

/** [versionPrefix] is the app version cut before a '.', as AppModule cuts "10.24.7.4643". */
class CdpTrackingAppInfoUseCaseImpl(
    private val repository: CdpTrackingRepository,
    private val applicationRepository: ApplicationRepository,
    private val userRepository: UserRepository,
    private val calendarUseCase: CalendarUseCase,
    private val versionPrefix: String,
) : CdpTrackingAppInfoUseCase {

    /**
     * The Boolean from trackWithApp is discarded, so the call only suspends until the request
     * ends.
     */
    override suspend fun trackAppInfo() {
        repository.trackWithApp(userRepository, versionPrefix, "app_info")
    }

    override suspend fun trackFirstOpen() {
        repository.trackWithApp(userRepository, versionPrefix, "first_open")
    }

    override suspend fun trackLogOut() {
        repository.trackWithApp(userRepository, versionPrefix, "log_out")
    }
}
