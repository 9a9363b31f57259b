/*
 * Turns the session repository's mix of callbacks and return values into the screen's callbacks.
 * Each method makes one repository call and stores what the repository's callbacks report in local
 * variables. After the call returns, it picks at most one outcome to pass on. subscribe is the
 * shared end point: it reports a session and then its video state, so loading and feedback end the
 * same way. Sessions are never changed in place; an updated copy carries the new attendance or
 * feedback.
 */
package app.session

import app.rating.RatingRepository
import at.intros.api.models.EventProgramItem
import at.intros.api.models.isHappeningNow
import at.intros.api.models.isInFuture

/**
 * One session: details, video, attendance, and joining or leaving it. Every callback runs in the
 * caller's context (the view model's main thread), after the backend call is done.
 */
interface SessionUseCase {
    /**
     * Shows [session] as it is (the item the caller already has): [onSession] with it, then its
     * video state through [onVideoType] and [onVideoExist]. Nothing is loaded.
     */
    fun subscribe(
        session: EventProgramItem?,
        onSession: (EventProgramItem?) -> Unit,
        onVideoType: (VideoType) -> Unit,
        onVideoExist: (Boolean) -> Unit,
    )

    /**
     * Loads the session [sessionId] from the backend and reports it as [subscribe] does. A session
     * for speakers only (403) gives [onEventForbidden] with true; other failures [onError].
     */
    suspend fun loadSession(
        sessionId: String,
        onSession: (EventProgramItem?) -> Unit,
        onError: (String?) -> Unit,
        onVideoType: (VideoType) -> Unit,
        onVideoExist: (Boolean) -> Unit,
        onEventForbidden: (Boolean?) -> Unit,
    )

    /**
     * Joins the (virtual) session [event]: it is put on the user's schedule unless it is there
     * already; [onSuccess] gets the session marked attending, [onError] the backend's message.
     */
    suspend fun join(event: EventProgramItem?, onSuccess: (EventProgramItem?) -> Unit, onError: (String?) -> Unit)

    /**
     * Sends the user's feedback [attending] for [event] (0 did not take place for them, 1 bad,
     * 2 good); on success [onSession] gets the session with that feedback, otherwise [onFail] runs.
     */
    suspend fun updateAttendance(
        attending: Int,
        event: EventProgramItem?,
        onSession: (EventProgramItem?) -> Unit,
        onFail: () -> Unit,
        onVideoType: (VideoType) -> Unit,
        onVideoExist: (Boolean) -> Unit,
    )

    /**
     * Puts [event] on the user's schedule ([attend] true) or takes it off; [onSuccess] gets the
     * session with its new attendance. A full session or an overlap with sessions on the schedule
     * (409) gives [onLimitReached] with the backend's message, a missing permission (403) [onPermissionError], anything else [onError].
     */
    suspend fun attend(
        event: EventProgramItem?,
        attend: Boolean,
        onSuccess: (EventProgramItem?) -> Unit,
        onLimitReached: (String?) -> Unit,
        onPermissionError: () -> Unit,
        onError: (String?) -> Unit,
    )
}

class SessionUseCaseImpl(
    private val sessionRepository: SessionRepository,
    private val ratingRepository: RatingRepository,
) : SessionUseCase {

    /**
     * Reports the session as given. A null session gives onSession(null), then
     * onVideoExist(false), then onVideoType(NONE).
     */
    override fun subscribe(
        session: EventProgramItem?,
        onSession: (EventProgramItem?) -> Unit,
        onVideoType: (VideoType) -> Unit,
        onVideoExist: (Boolean) -> Unit,
    ) {
        onSession(session)
        reportVideo(session, onVideoType, onVideoExist)
    }

    override suspend fun loadSession(
        sessionId: String,
        onSession: (EventProgramItem?) -> Unit,
        onError: (String?) -> Unit,
        onVideoType: (VideoType) -> Unit,
        onVideoExist: (Boolean) -> Unit,
        onEventForbidden: (Boolean?) -> Unit,
    ) {
        // Set when the repository calls its onSuccess callback. The repository's contract uses
        // that callback for a network error, so here it marks a failed load.
        var failed = false
        // Stays null until the repository's onError runs. It is then true for a 403 and false for
        // the other HTTP errors the repository reports.
        var forbidden: Boolean? = null
        val sessions = sessionRepository.fetchSessionDetails(
            sessionId,
            onSuccess = { failed = true },
            onError = { isSpeaker -> forbidden = isSpeaker },
        )
        // Only the first item of the list is used, and an empty list counts as no session.
        val session = sessions?.firstOrNull()
        // Some traces: a 403 gives null sessions and forbidden true, so only onEventForbidden
        // runs. Another reported HTTP error gives forbidden false and then onError(null). A null
        // result with no callback run at all (the 402 case in the repository's contract) calls
        // nothing.
        when {
            // A session that arrived wins, even if a callback also ran.
            session != null -> subscribe(session, onSession, onVideoType, onVideoExist)
            forbidden == true -> onEventForbidden(true)
            else -> {
                // A failed load (or an empty answer) leaves the screen with what it had.
                if (forbidden != null || failed || sessions != null) onError(null)
            }
        }
    }

    override suspend fun join(event: EventProgramItem?, onSuccess: (EventProgramItem?) -> Unit, onError: (String?) -> Unit) {
        // Without an id nothing is sent, and onError gets null.
        val id = event?.id ?: return onError(null)
        // A session the user already attends is reported as a success without a backend call, so a
        // second join sends nothing.
        if (event.isAttending) return onSuccess(event)
        var message: String? = null
        // acceptConflicts is true, so overlaps are accepted. The conflict and 403 callbacks are
        // ignored, and in those cases onError gets null, because only the repository's onError
        // sets message.
        val added = sessionRepository.addToSchedule(
            id,
            acceptConflicts = true,
            onConflict = {},
            onForbidden = {},
            onError = { message = it },
        )
        // The copy has isAttendingInt set to 1; the caller's item keeps its old value.
        if (added) onSuccess(event.copy(isAttendingInt = 1)) else onError(message)
    }

    override suspend fun updateAttendance(
        attending: Int,
        event: EventProgramItem?,
        onSession: (EventProgramItem?) -> Unit,
        onFail: () -> Unit,
        onVideoType: (VideoType) -> Unit,
        onVideoExist: (Boolean) -> Unit,
    ) {
        // Without an id, onFail runs and nothing is sent.
        val id = event?.id ?: return onFail()
        // The repository's error message is dropped, so a refusal reaches the caller only as
        // onFail.
        if (sessionRepository.sendSessionFeedback(id, attending) {}) {
            // Goes through subscribe, so the video state is reported again along with the session
            // that carries the new feedback.
            subscribe(event.copy(feedback = attending), onSession, onVideoType, onVideoExist)
        } else {
            onFail()
        }
    }

    override suspend fun attend(
        event: EventProgramItem?,
        attend: Boolean,
        onSuccess: (EventProgramItem?) -> Unit,
        onLimitReached: (String?) -> Unit,
        onPermissionError: () -> Unit,
        onError: (String?) -> Unit,
    ) {
        // Without an id nothing is sent, and onError gets null.
        val id = event?.id ?: return onError(null)
        var message: String? = null
        // Leaving the session removes it from the schedule. On success the copy has isAttendingInt
        // set to 0. On failure onError gets the repository's message, which stays null if the
        // repository gave none.
        if (!attend) {
            if (sessionRepository.removeSessionFromSchedule(id) { message = it }) {
                onSuccess(event.copy(isAttendingInt = 0))
            } else {
                onError(message)
            }
            return
        }
        // hasConflict is kept apart from conflict because a 409 may come with a null message, and
        // testing conflict for null would miss that case.
        var conflict: String? = null
        var hasConflict = false
        var forbidden = false
        // acceptConflicts is false here, so an overlap comes back through onConflict. Retrying
        // with acceptConflicts set to true is left to the caller, whereas join always passes true.
        val added = sessionRepository.addToSchedule(
            id,
            acceptConflicts = false,
            onConflict = { hasConflict = true; conflict = it },
            onForbidden = { forbidden = true },
            onError = { message = it },
        )
        // Checked in order: added wins, then a conflict, then a 403, then any other failure with
        // its message.
        when {
            added -> onSuccess(event.copy(isAttendingInt = 1))
            hasConflict -> onLimitReached(conflict)
            forbidden -> onPermissionError()
            else -> onError(message)
        }
    }

    /**
     * onVideoExist always runs before onVideoType, and each runs exactly once.
     */
    private fun reportVideo(session: EventProgramItem?, onVideoType: (VideoType) -> Unit, onVideoExist: (Boolean) -> Unit) {
        // A null session, or a null or empty videoUrl, counts as no video.
        val hasVideo = !session?.videoUrl.isNullOrEmpty()
        onVideoExist(hasVideo)
        onVideoType(
            when {
                // Having no video wins over timing. A session on now is LIVE before the future
                // check is made, and one neither now nor in the future is RECORDING.
                session == null || !hasVideo -> VideoType.NONE
                session.isHappeningNow() -> VideoType.LIVE
                session.isInFuture() -> VideoType.UPCOMING
                else -> VideoType.RECORDING
            }
        )
    }
}
