/*
 * Carries out the MeetingRepository calls against RestApi in the session's current container,
 * reading the container id inside ioCoroutineContext and doing nothing, or giving null, when there
 * is none. Meeting actions go through postAction, which makes the request on the IO context, and
 * answer, which maps a success or a 409 to one of two callbacks. joinMeeting and leaveMeeting
 * build on acceptMeeting and rejectMeeting and turn those callbacks into a Boolean.
 */
package app.meeting

import app.network.RestApi
import app.repository.UserRepository
import at.intros.api.NetworkResponse
import at.intros.api.models.responses.ScheduleResponse
import com.zenredor.database.GripDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.CoroutineContext

class MeetingRepositoryImpl @JvmOverloads constructor(
    private val userRepository: UserRepository,
    private val restApi: RestApi,
    private val db: GripDatabase,
    private val ioCoroutineContext: CoroutineContext = Dispatchers.IO,
) : MeetingRepository {

    override suspend fun fetchSchedule(): ScheduleResponse? = withContext(ioCoroutineContext) {
        val containerId = userRepository.getSession()?.currentContainerId ?: return@withContext null
        (restApi.getSchedule(containerId) as? NetworkResponse.Success)?.body
    }

    override suspend fun acceptMeeting(meetingId: String, onSuccess: () -> Unit, onUnavailable: () -> Unit) =
        answer(postAction(meetingId, "accept"), onSuccess, onUnavailable)

    override suspend fun rejectMeeting(meetingId: String, refresh: Boolean, onSuccess: () -> Unit, onUnavailable: () -> Unit) =
        answer(postAction(meetingId, if (refresh) "decline" else "cancel"), onSuccess, onUnavailable)

    /**
     * The success callback is empty, so the caller learns only of a 409, through onLimitReached.
     */
    override suspend fun addMeeting(meetingId: String, onLimitReached: () -> Unit) =
        answer(postAction(meetingId, "add"), {}, onLimitReached)

    override suspend fun fetchMeetingsWith(thingId: Long, onError: (String) -> Unit): List<at.intros.api.models.meeting.Meeting>? {
        val response = withContext(ioCoroutineContext) {
            userRepository.getSession()?.currentContainerId?.let { restApi.getMeetingsWithThing(it, thingId) }
        }
        // onError runs only for an Error response, with an empty string when it has no message;
        // with no container the response is null, so the method returns null without calling
        // onError.
        if (response !is NetworkResponse.Success) (response as? NetworkResponse.Error)?.let { onError(it.message.orEmpty()) }
        return (response as? NetworkResponse.Success)?.body
    }

    override suspend fun removeMeeting(meetingId: String) {
        withContext(ioCoroutineContext) {
            val containerId = userRepository.getSession()?.currentContainerId ?: return@withContext
            restApi.skipRecommendedMeeting(containerId, meetingId)
        }
    }

    /** Posts [action] on the meeting; null when there is no current container. */
    private suspend fun postAction(meetingId: String, action: String): NetworkResponse<Any?>? =
        withContext(ioCoroutineContext) {
            val containerId = userRepository.getSession()?.currentContainerId ?: return@withContext null
            restApi.postMeetingAction(containerId, meetingId, action)
        }

    /** Runs the callbacks on the caller's context: success, or the refusal for a 409 answer. */
    private fun answer(response: NetworkResponse<Any?>?, onSuccess: () -> Unit, onRefused: () -> Unit) {
        // Any other outcome, such as a non-409 API error, another kind of Error, or null when
        // there was no container, runs neither callback.
        when {
            response is NetworkResponse.Success -> onSuccess()
            response is NetworkResponse.Error.ApiError && response.code == 409 -> onRefused()
        }
    }

    override suspend fun fetchChatMeeting(otherId: Long) = withContext(ioCoroutineContext) {
        val containerId = userRepository.getSession()?.currentContainerId ?: return@withContext null
        (restApi.getChatMeeting(containerId, otherId) as? NetworkResponse.Success)?.body
    }

    override suspend fun joinMeeting(meetingId: String, cancelMeeting: () -> Unit, success: () -> Unit): Boolean {
        var accepted = false
        // accepted is set inside the success callback, which answer runs before acceptMeeting
        // returns, so its value is final when read; cancelMeeting runs before success. The refusal
        // callback is empty, so a 409 gives false with no callback.
        acceptMeeting(meetingId, { accepted = true; cancelMeeting(); success() }, {})
        return accepted
    }

    override suspend fun leaveMeeting(meetingId: String, refresh: Boolean, declineMeeting: () -> Unit, error: () -> Unit): Boolean {
        var left = false
        // Unlike joinMeeting, a 409 reaches the caller through error; any other failure returns
        // false with no callback.
        rejectMeeting(meetingId, refresh, { left = true; declineMeeting() }, error)
        return left
    }
}
