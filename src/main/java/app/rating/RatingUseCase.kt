/*
 * Maps the three meeting outcomes to rating values and sends them through RatingRepository. All
 * three go through send, which calls onDone with the refresh flag only after the backend has saved
 * the rating.
 */
package app.rating

import app.repository.UserRepository

/** Rating, confirming and reporting a meeting. */
interface RatingUseCase {
    /** Rates the meeting [meetingId] as good, then calls [onDone] with [refresh]. */
    suspend fun rate(meetingId: String?, refresh: Boolean, onDone: (Boolean) -> Unit)

    /** Confirms the meeting [meetingId] took place but rates it as bad, then calls [onDone] with [refresh]. */
    suspend fun confirm(meetingId: String?, refresh: Boolean, onDone: (Boolean) -> Unit)

    /** Reports that the meeting [meetingId] did not take place, then calls [onDone] with [refresh]. */
    suspend fun report(meetingId: String?, refresh: Boolean, onDone: (Boolean) -> Unit)
}

class RatingUseCaseImpl(
    private val userRepository: UserRepository,
    private val ratingRepository: RatingRepository,
) : RatingUseCase {

    /**
     * rate sends 2, confirm sends 1 and report sends 0. For example, confirm("m1", true, cb) sends
     * rating 1 for m1 and then calls cb(true).
     */
    override suspend fun rate(meetingId: String?, refresh: Boolean, onDone: (Boolean) -> Unit) =
        send(meetingId, RATING_GOOD, refresh, onDone)

    override suspend fun confirm(meetingId: String?, refresh: Boolean, onDone: (Boolean) -> Unit) =
        send(meetingId, RATING_BAD, refresh, onDone)

    override suspend fun report(meetingId: String?, refresh: Boolean, onDone: (Boolean) -> Unit) =
        send(meetingId, RATING_NO_MEETING, refresh, onDone)

    /** A missing id sends nothing; the list is reloaded after a saved rating only. */
    private suspend fun send(meetingId: String?, rating: Int, refresh: Boolean, onDone: (Boolean) -> Unit) {
        // A null id returns without a request and without calling onDone, so a caller waiting for
        // onDone gets no answer.
        if (meetingId == null) return
        // A failed save also skips onDone, so nothing reports the failure to the caller.
        if (ratingRepository.rateMeeting(meetingId, rating)) {
            onDone(refresh)
        }
    }

    /**
     * These are the values passed to rateMeeting; RatingRepository's documentation gives the same
     * mapping.
     */
    private companion object {
        const val RATING_GOOD = 2
        const val RATING_BAD = 1
        const val RATING_NO_MEETING = 0
    }
}
