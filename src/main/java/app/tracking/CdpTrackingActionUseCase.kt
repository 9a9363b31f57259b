package app.tracking

import app.application.ApplicationRepository
import app.repository.UserRepository
import app.time.CalendarUseCase

/** Tracks what the user does: meetings, schedule, interests, swipes, filters. */
interface CdpTrackingActionUseCase

/** [versionPrefix] is the app version cut before a '.', as AppModule cuts "10.24.7.4643". */
class CdpTrackingActionUseCaseImpl(
    private val repository: CdpTrackingRepository,
    private val applicationRepository: ApplicationRepository,
    private val userRepository: UserRepository,
    private val calendarUseCase: CalendarUseCase,
    private val versionPrefix: String,
) : CdpTrackingActionUseCase
