/*
 * Wraps RestApi's meeting rating calls. Each method reads the current container id from the
 * session, runs the request in the IO context and turns the NetworkResponse into a Boolean, a
 * nullable meeting or a list. Without a session or current container, nothing is sent and the
 * method returns its failure value.
 */
package app.rating

import app.network.RestApi
import app.repository.UserRepository
import at.intros.api.NetworkResponse
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Meeting ratings: rate, confirm and report, on the backend. */
interface RatingRepository {
    /** Sends the user's [rating] of the meeting [meetingId] (2 good, 1 bad, 0 did not take place); true when saved. */
    suspend fun rateMeeting(meetingId: String, rating: Int): Boolean

    /** The meeting [meetingId] with the users' ratings and reasons; null when it could not be loaded. */
    suspend fun getMeeting(meetingId: String): at.intros.api.models.meeting.Meeting?

    /** The reasons the user can give with a rating of a meeting with a party of [typeIds]; empty when none could be loaded. */
    suspend fun getFeedbackReasons(typeIds: List<Int>): List<at.intros.api.models.ExtendedFeedbackItem>

    /** Sends the user's [rating] of the meeting [meetingId] with the reasons [extendedFeedbackIds]; true when saved. */
    suspend fun sendMeetingFeedback(meetingId: String, rating: Int, extendedFeedbackIds: List<Int>): Boolean
}

class RatingRepositoryImpl @JvmOverloads constructor(
    private val userRepository: UserRepository,
    private val restApi: RestApi,
    private val ioCoroutineContext: CoroutineContext = Dispatchers.IO,
) : RatingRepository {

    /**
     * The result is false both without a container and for any error response, so callers cannot
     * tell the two apart.
     */
    override suspend fun rateMeeting(meetingId: String, rating: Int): Boolean = withContext(ioCoroutineContext) {
        val containerId = userRepository.getSession()?.currentContainerId ?: return@withContext false
        restApi.rateMeeting(containerId, meetingId, rating) is NetworkResponse.Success
    }

    /**
     * Any error response gives null, and so does a success without a body.
     */
    override suspend fun getMeeting(meetingId: String) = withContext(ioCoroutineContext) {
        val containerId = userRepository.getSession()?.currentContainerId ?: return@withContext null
        (restApi.getMeeting(containerId, meetingId) as? NetworkResponse.Success)?.body
    }

    /**
     * An error and a success with a null body both give an empty list, so an empty result does not
     * prove that there are no reasons.
     */
    override suspend fun getFeedbackReasons(typeIds: List<Int>) = withContext(ioCoroutineContext) {
        val containerId = userRepository.getSession()?.currentContainerId ?: return@withContext emptyList()
        (restApi.getFeedbackReasons(containerId, typeIds) as? NetworkResponse.Success)?.body.orEmpty()
    }

    /**
     * The rating and the reason ids go out in one request; an empty extendedFeedbackIds is passed
     * on as it is.
     */
    override suspend fun sendMeetingFeedback(meetingId: String, rating: Int, extendedFeedbackIds: List<Int>): Boolean = withContext(ioCoroutineContext) {
        val containerId = userRepository.getSession()?.currentContainerId ?: return@withContext false
        restApi.postMeetingFeedback(containerId, meetingId, rating, extendedFeedbackIds) is NetworkResponse.Success
    }
}
