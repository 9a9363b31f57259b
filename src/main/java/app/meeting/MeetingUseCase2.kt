/*
 * Passes a person's meetings from MeetingRepository.fetchMeetingsWith to callbacks; the
 * implementation makes that one call and keeps no state.
 */
package app.meeting

import app.connection.ThingRepository
import app.repository.UserRepository
import at.intros.api.models.meeting.Meeting
import kotlinx.coroutines.Dispatchers
import kotlin.coroutines.CoroutineContext

/** Meetings found from a search, with the other party of each. */
interface MeetingUseCase2 {
    /** The user's meetings with the person [id] to [onSuccess] (empty when there are none), else the backend's message to [onError]. */
    suspend fun fetchMeetings(id: Long, onSuccess: (List<Meeting>) -> Unit, onError: (String) -> Unit)
}

class MeetingUseCase2Impl @JvmOverloads constructor(
    private val userRepository: UserRepository,
    private val meetingRepository: MeetingRepository,
    private val thingRepository: ThingRepository,
    private val ioCoroutineContext: CoroutineContext = Dispatchers.IO,
) : MeetingUseCase2 {
    override suspend fun fetchMeetings(id: Long, onSuccess: (List<Meeting>) -> Unit, onError: (String) -> Unit) {
        // onSuccess runs only for a non-null list, so with no current container, or with a Success
        // whose body is null, neither callback runs; onError receives the message of an Error
        // response.
        meetingRepository.fetchMeetingsWith(id, onError)?.let(onSuccess)
    }
}
