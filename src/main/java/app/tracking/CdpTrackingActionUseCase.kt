/*
 * Maps each user action to one fixed CDP event name and a few properties. Every override goes
 * through the private send, which hands the pairs to trackWithApp. trackWithApp adds the shared
 * app, OS, user and container fields and suspends until the backend answers. trackWithApp's
 * Boolean result is discarded in send, so every method here returns Unit.
 */
package app.tracking

import app.application.ApplicationRepository
import app.repository.UserRepository
import app.time.CalendarUseCase

/** Tracks what the user does: meetings, schedule, interests, swipes, filters. */
interface CdpTrackingActionUseCase {
    /** A filter or other action of [trackingAction] was applied with [tagsMap]; [stateIdentifier] names its state. */
    suspend fun track(trackingAction: CdpTrackingAction, tagsMap: Map<String, *>?, stateIdentifier: String?)

    /**
     * isSwipeToken is sent as a Boolean property under swipe_token, never as the token's text.
     */
    suspend fun acceptRecommendation(thingId: Long, source: String, isSwipeToken: Boolean)

    suspend fun rejectRecommendation(thingId: Long, source: String, isSwipeToken: Boolean)

    suspend fun trackInterested(thingId: Long, source: String, withMessage: Boolean)

    suspend fun trackNotInterested(thingId: Long, source: String, withMessage: Boolean)

    suspend fun trackInterestRemoved(thingId: Long, source: String)

    suspend fun trackSkipped(thingId: Long, source: String)

    suspend fun trackSkipRemoved(thingId: Long, source: String)

    suspend fun trackFlagged(thingId: Long, source: String)

    /** A session (event programme item) was added to the user's schedule from [source]. */
    suspend fun trackAddToSchedule(sessionId: Long, source: String)

    suspend fun trackRemoveFromSchedule(sessionId: Long, source: String)

    /** A meeting was opened. */
    suspend fun trackMeeting(meetingId: Long)

    suspend fun trackCancel(meetingId: Long)

    suspend fun trackDecline(meetingId: Long)

    /**
     * Accept and reject take the meeting id as a String, while cancel and decline take a Long. The
     * value is sent as given either way.
     */
    suspend fun trackAccept(meetingId: String)

    suspend fun trackReject(meetingId: String)

    /** The meetings list was loaded, all of them when [all]. */
    suspend fun trackMeetingsFetch(all: Boolean)

    /** A meeting request was created; [payload] is what was sent. */
    suspend fun trackCreateAction(payload: String)

    suspend fun trackRescheduleAction(payload: String)
}

/** [versionPrefix] is the app version cut before a '.', as AppModule cuts "10.24.7.4643". */
class CdpTrackingActionUseCaseImpl(
    private val repository: CdpTrackingRepository,
    private val applicationRepository: ApplicationRepository,
    private val userRepository: UserRepository,
    private val calendarUseCase: CalendarUseCase,
    private val versionPrefix: String,
) : CdpTrackingActionUseCase {

    private suspend fun send(event: String, vararg properties: Pair<String, Any?>) {
        // The spread operator passes the collected pairs on as trackWithApp's own vararg, after
        // its shared fields.
        repository.trackWithApp(userRepository, versionPrefix, event, *properties)
    }

    /**
     * A null tagsMap or stateIdentifier stays in the property map as a null value; the key is not
     * dropped.
     */
    override suspend fun track(trackingAction: CdpTrackingAction, tagsMap: Map<String, *>?, stateIdentifier: String?) =
        send(trackingAction.event, "tags" to tagsMap, "state" to stateIdentifier)

    /**
     * Accepted and rejected differ only in their event name.
     */
    override suspend fun acceptRecommendation(thingId: Long, source: String, isSwipeToken: Boolean) =
        send("recommendation_accepted", "thing_id" to thingId, "source" to source, "swipe_token" to isSwipeToken)

    override suspend fun rejectRecommendation(thingId: Long, source: String, isSwipeToken: Boolean) =
        send("recommendation_rejected", "thing_id" to thingId, "source" to source, "swipe_token" to isSwipeToken)

    /**
     * Interested and not-interested carry with_message exactly as the caller passes it.
     */
    override suspend fun trackInterested(thingId: Long, source: String, withMessage: Boolean) =
        send("interested", "thing_id" to thingId, "source" to source, "with_message" to withMessage)

    override suspend fun trackNotInterested(thingId: Long, source: String, withMessage: Boolean) =
        send("not_interested", "thing_id" to thingId, "source" to source, "with_message" to withMessage)

    override suspend fun trackInterestRemoved(thingId: Long, source: String) =
        send("interest_removed", "thing_id" to thingId, "source" to source)

    override suspend fun trackSkipped(thingId: Long, source: String) =
        send("skipped", "thing_id" to thingId, "source" to source)

    override suspend fun trackSkipRemoved(thingId: Long, source: String) =
        send("skip_removed", "thing_id" to thingId, "source" to source)

    override suspend fun trackFlagged(thingId: Long, source: String) =
        send("flagged", "thing_id" to thingId, "source" to source)

    /**
     * Schedule events carry session_id instead of thing_id.
     */
    override suspend fun trackAddToSchedule(sessionId: Long, source: String) =
        send("schedule_added", "session_id" to sessionId, "source" to source)

    override suspend fun trackRemoveFromSchedule(sessionId: Long, source: String) =
        send("schedule_removed", "session_id" to sessionId, "source" to source)

    /**
     * Meeting events carry only meeting_id on top of the shared fields.
     */
    override suspend fun trackMeeting(meetingId: Long) = send("meeting_opened", "meeting_id" to meetingId)

    override suspend fun trackCancel(meetingId: Long) = send("meeting_cancelled", "meeting_id" to meetingId)

    override suspend fun trackDecline(meetingId: Long) = send("meeting_declined", "meeting_id" to meetingId)

    override suspend fun trackAccept(meetingId: String) = send("meeting_accepted", "meeting_id" to meetingId)

    override suspend fun trackReject(meetingId: String) = send("meeting_rejected", "meeting_id" to meetingId)

    /**
     * The all flag goes out as a Boolean under the key all.
     */
    override suspend fun trackMeetingsFetch(all: Boolean) = send("meetings_loaded", "all" to all)

    /**
     * The payload string is forwarded unchanged as one property.
     */
    override suspend fun trackCreateAction(payload: String) = send("meeting_created", "payload" to payload)

    override suspend fun trackRescheduleAction(payload: String) = send("meeting_rescheduled", "payload" to payload)
}
