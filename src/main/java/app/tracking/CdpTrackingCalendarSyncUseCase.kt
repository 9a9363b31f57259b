package app.tracking

import app.application.ApplicationRepository
import app.repository.UserRepository
import app.time.CalendarUseCase

/** Tracks the calendar subscription. */
interface CdpTrackingCalendarSyncUseCase

/** [versionPrefix] is the app version cut before a '.', as AppModule cuts "10.24.7.4643". */
class CdpTrackingCalendarSyncUseCaseImpl(
    private val repository: CdpTrackingRepository,
    private val applicationRepository: ApplicationRepository,
    private val userRepository: UserRepository,
    private val calendarUseCase: CalendarUseCase,
    private val versionPrefix: String,
) : CdpTrackingCalendarSyncUseCase
