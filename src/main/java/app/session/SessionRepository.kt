/*
 * Declares the backend calls for one session. Each call reports failures through callbacks while
 * also returning a plain result. Callers therefore read the return value, and whatever their
 * callbacks recorded, once the suspend call has ended. loadSponsor is the only default method and
 * is built on fetchSessionSponsor.
 */
package app.session

import at.intros.api.models.EventProgramItem
import at.intros.api.models.SessionSpecialSponsor

/** Session details, the user's schedule and session sponsors from the backend. */
interface SessionRepository {
    /**
     * The session as a list from the backend, or null on any error. A network error calls
     * [onSuccess] with null; an HTTP error other than 402 calls [onError] with true for 403 (the
     * session is for speakers only).
     */
    suspend fun fetchSessionDetails(
        sessionId: String,
        onSuccess: (EventProgramItem?) -> Unit,
        onError: (isSpeaker: Boolean?) -> Unit,
    ): List<EventProgramItem?>?

    /**
     * True when the session was added to the user's schedule. Otherwise exactly one callback runs:
     * [onConflict] with the backend's message on 409 (retry with [acceptConflicts]), [onForbidden] on 403, else [onError].
     */
    suspend fun addToSchedule(
        sessionId: String,
        acceptConflicts: Boolean,
        onConflict: (String?) -> Unit,
        onForbidden: () -> Unit,
        onError: (String?) -> Unit,
    ): Boolean

    /** False when there is no user or the backend refused; [onError] gets its message. */
    suspend fun removeSessionFromSchedule(sessionId: String, onError: (String?) -> Unit): Boolean

    /** The session's first sponsor, or null when it has none or the call failed. */
    suspend fun fetchSessionSponsor(sessionId: String, onResult: (SessionSpecialSponsor?) -> Unit)

    /**
     * The same as [fetchSessionSponsor], with [onResult] run in the caller's context (the view
     * model's main thread) once the call is done.
     */
    suspend fun loadSponsor(sessionId: String, onResult: (SessionSpecialSponsor?) -> Unit) {
        // Holds whatever fetchSessionSponsor's callback passes in, and stays null if that callback
        // does not run.
        var sponsor: SessionSpecialSponsor? = null
        fetchSessionSponsor(sessionId) { sponsor = it }
        // onResult runs only after fetchSessionSponsor has returned. It therefore sees the sponsor
        // only if the callback ran before that return.
        onResult(sponsor)
    }

    /**
     * Sends the user's answer [feedback] (0 the session did not happen for them, 1 bad, 2 good) for
     * the session [sessionId]; false without a user or when the backend refused ([onError] gets its message).
     */
    suspend fun sendSessionFeedback(sessionId: String, feedback: Int, onError: (String?) -> Unit): Boolean
}
