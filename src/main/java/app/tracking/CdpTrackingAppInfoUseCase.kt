package app.tracking

import android.os.Build
import app.application.ApplicationRepository
import app.repository.UserRepository
import app.time.CalendarUseCase

/** Tracks the app itself: first open, app info, log-out. */
interface CdpTrackingAppInfoUseCase {
    /** Sends the app's version and platform, with the signed-in user when there is one. */
    suspend fun trackAppInfo()

    /** Sends the first open after the app's install. */
    suspend fun trackFirstOpen()
}

/** [versionPrefix] is the app version cut before a '.', as AppModule cuts "10.24.7.4643". */
class CdpTrackingAppInfoUseCaseImpl(
    private val repository: CdpTrackingRepository,
    private val applicationRepository: ApplicationRepository,
    private val userRepository: UserRepository,
    private val calendarUseCase: CalendarUseCase,
    private val versionPrefix: String,
) : CdpTrackingAppInfoUseCase {

    override suspend fun trackAppInfo() {
        repository.track("app_info", appProperties())
    }

    override suspend fun trackFirstOpen() {
        repository.track("first_open", appProperties())
    }

    private suspend fun appProperties(): Map<String, Any?> = mapOf(
        "app_version" to versionPrefix,
        "platform" to "android",
        "os_version" to Build.VERSION.RELEASE,
        "user_id" to userRepository.loadUserEntity()?.userId,
    )
}
