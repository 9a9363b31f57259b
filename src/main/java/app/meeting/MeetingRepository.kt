package app.meeting

import at.intros.api.models.responses.ScheduleResponse

/** The user's meetings: requests, answers and the meeting room. */
interface MeetingRepository {
    /** The user's schedule (meetings and sessions) and meeting limit; null when it could not be loaded. */
    suspend fun fetchSchedule(): ScheduleResponse?

    /** Accepts the meeting [meetingId]; [onUnavailable] when it can no longer be accepted. */
    suspend fun acceptMeeting(meetingId: String, onSuccess: () -> Unit, onUnavailable: () -> Unit)

    /**
     * Declines the meeting [meetingId] when [refresh] (the user was invited), or cancels it (the user asked for
     * it); [onUnavailable] when that is no longer possible.
     */
    suspend fun rejectMeeting(meetingId: String, refresh: Boolean, onSuccess: () -> Unit, onUnavailable: () -> Unit)

    /** Takes the recommended meeting [meetingId]; [onLimitReached] when it has no places left. */
    suspend fun addMeeting(meetingId: String, onLimitReached: () -> Unit)

    /** Skips the recommended meeting [meetingId]. */
    suspend fun removeMeeting(meetingId: String)

    // -- the meeting card of a chat (chat2.MeetingViewModel) --

    /** The open meeting (pending or accepted, not ended) between the user and the person [otherId]; null when none. */
    suspend fun fetchChatMeeting(otherId: Long): at.intros.api.models.meeting.Meeting?

    /** Accepts the meeting [meetingId]; then [cancelMeeting] (its tracking) and [success] run; true when accepted. */
    suspend fun joinMeeting(meetingId: String, cancelMeeting: () -> Unit, success: () -> Unit): Boolean

    /** Declines ([refresh], the user was invited) or cancels the meeting [meetingId]; [declineMeeting] runs when done, [error] when refused. */
    suspend fun leaveMeeting(meetingId: String, refresh: Boolean, declineMeeting: () -> Unit, error: () -> Unit): Boolean

    /** The user's meetings with the person [thingId] in the current container; null without one or on error (the message to [onError]). */
    suspend fun fetchMeetingsWith(thingId: Long, onError: (String) -> Unit): List<at.intros.api.models.meeting.Meeting>?
}
