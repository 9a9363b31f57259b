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

    /** The user's meetings with the person [thingId] in the current container; null without one or on error (the message to [onError]). */
    suspend fun fetchMeetingsWith(thingId: Long, onError: (String) -> Unit): List<at.intros.api.models.meeting.Meeting>?
}
