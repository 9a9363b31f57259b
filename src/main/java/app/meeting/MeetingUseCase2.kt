package app.meeting

import app.connection.ThingRepository
import app.repository.UserRepository
import kotlinx.coroutines.Dispatchers
import kotlin.coroutines.CoroutineContext

/** Meetings found from a search, with the other party of each. */
interface MeetingUseCase2

class MeetingUseCase2Impl @JvmOverloads constructor(
    private val userRepository: UserRepository,
    private val meetingRepository: MeetingRepository,
    private val thingRepository: ThingRepository,
    private val ioCoroutineContext: CoroutineContext = Dispatchers.IO,
) : MeetingUseCase2
