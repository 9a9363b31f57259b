package app.tracking

import app.application.ApplicationRepository
import app.repository.UserRepository
import app.time.CalendarUseCase

/** Tracks the app itself: first open, app info, log-out. */
interface CdpTrackingAppInfoUseCase

/** [versionPrefix] is the app version cut before a '.', as AppModule cuts "10.24.7.4643". */
class CdpTrackingAppInfoUseCaseImpl(
    private val repository: CdpTrackingRepository,
    private val applicationRepository: ApplicationRepository,
    private val userRepository: UserRepository,
    private val calendarUseCase: CalendarUseCase,
    private val versionPrefix: String,
) : CdpTrackingAppInfoUseCase
