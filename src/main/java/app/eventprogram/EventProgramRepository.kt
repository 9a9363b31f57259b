/*
 * Wraps the programme and schedule endpoints of RestApi and fills in the ids they need from the
 * stored session. Each call runs on ioCoroutineContext and reads UserRepository.getSession first.
 * When the session lacks the needed id, the call answers with a locally built 401 ApiError and
 * makes no network request. Otherwise the RestApi response is returned unchanged.
 */
package app.eventprogram

import app.network.RestApi
import app.repository.UserRepository
import at.intros.api.NetworkResponse
import at.intros.api.models.EventProgramItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.CoroutineContext

/** Loads the event programme (sessions by day) and the user's schedule changes from the backend. */
interface EventProgramRepository {
    /**
     * The sessions of the current event (of one programme extension when [extensionId] is set),
     * narrowed by [query] and [filters] (root filter key to selected value ids); an error without a
     * session (no event picked).
     */
    suspend fun getEventProgram(
        extensionId: Int?,
        query: String?,
        filters: Map<String, List<String>>,
        language: String,
        cacheBuster: Int?,
    ): NetworkResponse<List<EventProgramItem>?>

    /** Puts the session [sessionId] on the user's schedule (conflicts are refused). */
    suspend fun addToSchedule(sessionId: String): NetworkResponse<Any?>

    /** Takes the session [sessionId] off the user's schedule. */
    suspend fun removeFromSchedule(sessionId: String): NetworkResponse<Any?>
}

class EventProgramRepositoryImpl @JvmOverloads constructor(
    private val userRepository: UserRepository,
    private val restApi: RestApi,
    private val ioCoroutineContext: CoroutineContext = Dispatchers.IO,
) : EventProgramRepository {

    override suspend fun getEventProgram(
        extensionId: Int?,
        query: String?,
        filters: Map<String, List<String>>,
        language: String,
        cacheBuster: Int?,
    ): NetworkResponse<List<EventProgramItem>?> = withContext(ioCoroutineContext) {
        // The programme belongs to the session's current container, so a session without one is
        // refused the same way as no session at all.
        val containerId = userRepository.getSession()?.currentContainerId
            ?: return@withContext NetworkResponse.Error.ApiError(401, "No event selected")
        restApi.getEventProgram(containerId, extensionId, query, filters, language, cacheBuster)
    }

    override suspend fun addToSchedule(sessionId: String): NetworkResponse<Any?> = withContext(ioCoroutineContext) {
        // Schedule changes are made for the signed-in user's id, sent as text.
        val userId = userRepository.getSession()?.userId
            ?: return@withContext NetworkResponse.Error.ApiError(401, "Not signed in")
        restApi.updateSchedule(sessionId, userId.toString(), false)
    }

    override suspend fun removeFromSchedule(sessionId: String): NetworkResponse<Any?> = withContext(ioCoroutineContext) {
        val userId = userRepository.getSession()?.userId
            ?: return@withContext NetworkResponse.Error.ApiError(401, "Not signed in")
        restApi.removeFromSchedule(sessionId, userId.toString())
    }
}
