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
}

class RatingRepositoryImpl @JvmOverloads constructor(
    private val userRepository: UserRepository,
    private val restApi: RestApi,
    private val ioCoroutineContext: CoroutineContext = Dispatchers.IO,
) : RatingRepository {

    override suspend fun rateMeeting(meetingId: String, rating: Int): Boolean = withContext(ioCoroutineContext) {
        val containerId = userRepository.getSession()?.currentContainerId ?: return@withContext false
        restApi.rateMeeting(containerId, meetingId, rating) is NetworkResponse.Success
    }
}
