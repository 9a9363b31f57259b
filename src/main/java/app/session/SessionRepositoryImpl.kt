/*
 * Fetches session details, adds and removes sessions in the user's schedule, loads a session's
 * sponsor and posts session feedback, each through one RestApi call run on ioCoroutineContext.
 * Every method maps the NetworkResponse to a return value and/or caller callbacks. The schedule
 * and feedback calls first need a userId from UserRepository.userSession(). Callbacks fire inside
 * withContext, so on that context, except sendSessionFeedback's onError, which fires after it
 * returns.
 */
package app.session

import app.network.RestApi
import app.repository.UserRepository
import at.intros.api.NetworkResponse
import at.intros.api.models.EventProgramItem
import at.intros.api.models.SessionSpecialSponsor
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.Locale
import kotlin.coroutines.CoroutineContext

class SessionRepositoryImpl(
    private val userRepository: UserRepository,
    private val restApi: RestApi,
    private val ioCoroutineContext: CoroutineContext = Dispatchers.IO,
) : SessionRepository {
    /**
     * Returns the body on success and null on every error. A network error calls onSuccess(null),
     * and an API error calls onError except for 402. For example, a 404 gives onError(false).
     */
    override suspend fun fetchSessionDetails(
        sessionId: String,
        onSuccess: (EventProgramItem?) -> Unit,
        onError: (isSpeaker: Boolean?) -> Unit,
    ): List<EventProgramItem?>? = withContext(ioCoroutineContext) {
        // Sends the default locale as a BCP 47 tag, for example "en-US".
        val sessionNetworkResponse = restApi.getSessionDetails(sessionId, Locale.getDefault().toLanguageTag())
        when (sessionNetworkResponse) {
            is NetworkResponse.Success -> sessionNetworkResponse.body
            is NetworkResponse.Error -> {
                when (sessionNetworkResponse) {
                    is NetworkResponse.Error.NetworkError -> {
                        onSuccess(null)
                    }

                    is NetworkResponse.Error.ApiError -> {
                        // 402 is not reported; otherwise the flag tells whether the code was 403
                        if (sessionNetworkResponse.code != 402) {
                            // A null code makes isSpeaker null, so onError can get null as well as
                            // true or false.
                            val isSpeaker = sessionNetworkResponse.code?.equals(403)

                            onError(isSpeaker)
                        }
                    }
                }
                // This null is the result of every error branch, including the silent 402.
                null
            }
        }
    }

    /**
     * Returns true only on Success. Each error calls exactly one of the three callbacks and
     * returns false.
     */
    override suspend fun addToSchedule(
        sessionId: String,
        acceptConflicts: Boolean,
        onConflict: (String?) -> Unit,
        onForbidden: () -> Unit,
        onError: (String?) -> Unit,
    ): Boolean = withContext(ioCoroutineContext) {
        // With no session or no userId, no request is made and false is returned with no callback.
        userRepository.userSession()?.userId?.let {
            when (val networkResponse = restApi.updateSchedule(sessionId, it.toString(), acceptConflicts)) {
                is NetworkResponse.Error -> {
                    when (networkResponse) {
                        is NetworkResponse.Error.ApiError -> when (networkResponse.code) {
                            // A 409 passes the backend's message (what is in the way) to onConflict; the call can be
                            // retried with acceptConflicts set.
                            409 -> onConflict(networkResponse.message)
                            // A 403 calls onForbidden without the backend message.
                            403 -> onForbidden()
                            else -> onError(networkResponse.message)
                        }

                        is NetworkResponse.Error.NetworkError -> {
                            onError(networkResponse.message)
                        }
                    }
                    false
                }

                is NetworkResponse.Success -> true
            }
        } ?: false
    }

    /**
     * Returns true on success. Either kind of error passes its message to onError and returns
     * false. A missing user gives false with no callback.
     */
    override suspend fun removeSessionFromSchedule(sessionId: String, onError: (String?) -> Unit): Boolean {
        return withContext(ioCoroutineContext) {
            userRepository.userSession()?.userId?.let {
                when (val networkResponse = restApi.removeFromSchedule(sessionId, it.toString())) {
                    is NetworkResponse.Error -> {
                        onError(networkResponse.message)
                        false
                    }
                    is NetworkResponse.Success -> true
                }
            } ?: false
        }
    }

    override suspend fun fetchSessionSponsor(
        sessionId: String,
        onResult: (SessionSpecialSponsor?) -> Unit,
    ) {
        withContext(ioCoroutineContext) {
            // Only the first sponsor in the body is passed on. A null or empty body and any error
            // all give onResult(null).
            when (val result = restApi.getSessionSponsor(sessionId)) {
                is NetworkResponse.Success -> onResult(result.body?.firstOrNull())
                is NetworkResponse.Error -> onResult(null)
            }
        }
    }

    /**
     * Unlike the schedule methods, a missing user also reaches onError, with a null message.
     */
    override suspend fun sendSessionFeedback(sessionId: String, feedback: Int, onError: (String?) -> Unit): Boolean {
        var message: String? = null
        val sent = withContext(ioCoroutineContext) {
            userRepository.userSession()?.userId?.let {
                when (val networkResponse = restApi.postSessionFeedback(sessionId, it.toString(), feedback)) {
                    is NetworkResponse.Error -> {
                        message = networkResponse.message
                        false
                    }
                    is NetworkResponse.Success -> true
                }
            } ?: false
        }
        // onError runs here on the caller's context after the IO block, using the message captured
        // inside it.
        if (!sent) onError(message)
        return sent
    }
}
