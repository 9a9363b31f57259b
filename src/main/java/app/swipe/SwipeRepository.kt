/*
 * Reads the session's current container from UserRepository and passes it with each backend call,
 * so both calls return null or false when there is no session or container. Network work runs in
 * the injected I/O context, while the results and the error callback come back in the caller's
 * context.
 */
package app.swipe

import app.network.RestApi
import app.repository.UserRepository
import at.intros.api.NetworkResponse
import at.intros.api.models.User
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** The swipe cards and the user's answers to them, on the backend. */
interface SwipeRepository {
    /**
     * A page (from 1) of swipe cards in the current container: the recommended profiles, empty
     * after the last page; null without a session or on error (the message goes to [onError]).
     */
    suspend fun loadRecommendations(page: Int, onError: (String) -> Unit): List<User>?

    /** Sends [message] as the user's introduction to the thing [thingId]; false without a session or on error. */
    suspend fun sendIntroMessage(thingId: Long, message: String): Boolean
}

class SwipeRepositoryImpl @JvmOverloads constructor(
    private val userRepository: UserRepository,
    private val restApi: RestApi,
    private val ioCoroutineContext: CoroutineContext = Dispatchers.IO,
) : SwipeRepository {

    override suspend fun loadRecommendations(page: Int, onError: (String) -> Unit): List<User>? {
        var message: String? = null
        val cards = withContext(ioCoroutineContext) {
            val cid = userRepository.getSession()?.currentContainerId ?: return@withContext null
            // A success with no body counts as an empty page; an error with no message still calls
            // onError, with ""; a missing session returns null without calling it.
            when (val resp = restApi.getRecommendations(cid, page)) {
                is NetworkResponse.Success -> resp.body.orEmpty()
                is NetworkResponse.Error -> { message = resp.message.orEmpty(); null }
            }
        }
        // The callback runs on the caller's thread, not the I/O one.
        message?.let(onError)
        return cards
    }

    override suspend fun sendIntroMessage(thingId: Long, message: String): Boolean = withContext(ioCoroutineContext) {
        val cid = userRepository.getSession()?.currentContainerId ?: return@withContext false
        // Only the response type counts; any success body is ignored.
        restApi.sendIntroMessage(cid, thingId, message) is NetworkResponse.Success
    }
}
