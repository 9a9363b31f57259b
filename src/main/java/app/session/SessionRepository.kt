package app.session

/** Session details, the user's schedule and session sponsors from the backend. */
interface SessionRepository {
    /** False when there is no user or the backend refused; [onError] gets its message. */
    suspend fun removeSessionFromSchedule(sessionId: String, onError: (String?) -> Unit): Boolean
}
