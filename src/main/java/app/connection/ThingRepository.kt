package app.connection

import at.intros.api.models.Connection
import at.intros.api.models.ListExpandedModel
import at.intros.api.models.RootFilterValue
import at.intros.api.models.Rtm
import at.intros.api.models.User
import at.intros.api.models.meeting.MeetingLimitInfo
import status.BadgeReminderStatus

/** Other attendees (things) and the user's connections to them. */
interface ThingRepository {
    /**
     * Sends the user's swipe answer ("yes" or "no") to the thing [thingId] in the current container,
     * with the recommendation's [swipeToken]; Unit when the backend took it, null otherwise (the
     * backend's message goes to [onError]).
     */
    suspend fun answerSwipe(thingId: Long, answer: String, swipeToken: String?, onError: (String) -> Unit): Unit?

    /** Pings the container [cid]; [success] runs when the backend answered. */
    suspend fun sendPing(cid: Long, success: () -> Unit)

    suspend fun checkApproval(otherUid: Long, approval: String, reason: String, isApproved: (Boolean) -> Unit, onError: (String?) -> Unit)

    suspend fun checkSubscription(otherUid: Long, approval: String, reason: String, isSubscribed: (Boolean) -> Unit, onError: (String?) -> Unit)

    suspend fun deleteConnection(uid: Long, callbackFlag: Boolean, onDeleted: (Long, Boolean) -> Unit): Unit?

    suspend fun fetchFilteredList(query: String, page: Int, limit: Int, qualities: String, filterBy: List<Int>, presetEventId: String?, presetPurposeId: String?): Any?

    /** The thing [thingId] in the current container; null without a session or on error (402 is silent). */
    suspend fun getThing(thingId: Long, onError: (BadgeReminderStatus, String?) -> Unit): User?

    /** A page of the things the user is interested in that match [query]. */
    suspend fun search(query: String, fields: String?, page: Int, onError: (String?) -> Unit): ArrayList<ListExpandedModel.ListExpandedUser>?

    /** The current user's connection to the thing [uid]. */
    suspend fun loadConnection(uid: Long, onError: (String?) -> Unit): Connection?

    /** The things of the company [companyId]; errors give null. */
    suspend fun loadNativeList(companyId: Long, fields: List<String>, sort: String?, order: String?, filter: String?, limit: Int?): List<ListExpandedModel.ListExpandedUser>?

    suspend fun loadPendingMeetings(onError: (String?) -> Unit): MeetingLimitInfo?

    /** Takes back an "interested" swipe on [oid]; answers with the connection after it. */
    suspend fun removeSwipe(oid: Long, onError: (String?) -> Unit): Connection?

    suspend fun fetchMeetingCount(meetingEvent: String, onError: (String?) -> Unit): MeetingLimitInfo?

    /** Removes the connection to [thingId]; the backend's answer, or null. */
    suspend fun removeConnection(thingId: Long): Any?

    /** The contact values (e-mail, phone, ...) of the thing [otherUid]. */
    suspend fun getContactInfo(otherUid: Long, onError: (String?) -> Unit): List<Rtm>?

    /** The promoted (featured) things of the list at [this_url]. */
    suspend fun getDynamicList(this_url: String?, onError: (String?) -> Unit): ArrayList<ListExpandedModel.ListExpandedUser>?

    /** Takes back a "skipped" swipe on [oid]; answers with the connection after it. */
    suspend fun removeSkippedSwipe(oid: Long, onError: (String?) -> Unit): Connection?

    /** The promoted (featured) things of the list at [typeFilter], the list's url: [getDynamicList]. */
    suspend fun getFeaturedThings(typeFilter: String?, onError: (String) -> Unit): List<ListExpandedModel.ListExpandedUser>? =
        getDynamicList(typeFilter) { message -> message?.let(onError) }

    /**
     * Page [page] (from 1) of the things of the native list [categoryId] from the backend, those
     * matching [searchQuery] and the values of [filters], sorted by [sortKey]; null without a
     * session or container, and on error.
     */
    suspend fun getThings(categoryId: Long, filters: List<RootFilterValue>?, searchQuery: String?, groupKey: String?, sortKey: String?, page: Int): List<ListExpandedModel>?

    /**
     * Up to [limit] things stored on the device, after the first [offset], ordered by name: those
     * of the type [typeId] (all types when null) whose name contains [searchQuery] (all when null);
     * null when there is no local store.
     */
    suspend fun getStoredThings(typeId: String?, searchQuery: String?, limit: Int, offset: Int): List<ListExpandedModel>?

    /**
     * Loads the thing [thingId] again from the backend, so that the profile's answers and
     * connection are current; the fresh profile, or null on error.
     */
    suspend fun refreshThing(thingId: Long): User? = getThing(thingId) { _, _ -> }

    /** The person [id] with their whole profile (the user detail page), as [getThing]; [onError] gets the status and message. */
    suspend fun fetchUser(id: Long, onError: (BadgeReminderStatus, String) -> Unit): User? =
        getThing(id) { status, message -> onError(status, message.orEmpty()) }

    /** Reports the thing [thingId] to the organisers; [onFlagged] runs (in the caller's context) when the backend took it. */
    suspend fun flagUser(thingId: Long, onFlagged: () -> Unit)

    /** Sends [message] as the user's introduction to the thing [thingId]; Unit when sent, null otherwise (after [onError]). */
    suspend fun sendIntroMessage(thingId: Long, message: String, onError: (String) -> Unit): Unit?

    /**
     * The user's pending meeting count and limit, as [loadPendingMeetings]; [onError] runs in the
     * caller's context with the backend's message.
     */
    suspend fun getMeetingLimit(onError: (String) -> Unit): MeetingLimitInfo? {
        var message: String? = null
        val info = loadPendingMeetings { message = it }
        if (info == null) message?.let(onError)
        return info
    }

    /**
     * Removes the connection to [thingId], as [deleteConnection]; [onRemoved] gets the id and
     * [canInteract] back, in the caller's context, when it was removed.
     */
    suspend fun removeConnection(thingId: Long, canInteract: Boolean, onRemoved: (Long, Boolean) -> Unit) {
        var removed = false
        deleteConnection(thingId, canInteract) { _, _ -> removed = true }
        if (removed) onRemoved(thingId, canInteract)
    }

    // -- the same calls under the names the chat's meeting view model (chat2.MeetingViewModel) gives them --

    /** The user's connection to the person [meetingId] (a chat's id is the other person's), as [loadConnection]. */
    suspend fun fetchConnection(meetingId: Long, onError: (String?) -> Unit): Connection? = loadConnection(meetingId, onError)

    /** The user's meeting limit, as [getMeetingLimit]; no requests left when it could not be loaded. */
    suspend fun fetchMeetingLimit(onError: (String) -> Unit): MeetingLimitInfo = getMeetingLimit(onError) ?: MeetingLimitInfo()

    /** Answers the person [meetingId] with [answerText] and [comment] as the intro message; [success] gets the id when both were sent. */
    suspend fun sendAnswer(meetingId: Long, answerText: String, comment: String, success: (Long) -> Unit, error: (String) -> Unit) {
        if (answerSwipe(meetingId, answerText, null, error) != null && sendIntroMessage(meetingId, comment, error) != null) success(meetingId)
    }

    /** Answers the connection request of the person [meetingId], "yes" (accept) or "no" (decline) (the [note] is not sent); [success] tells whether it was saved. */
    suspend fun answerConnection(meetingId: Long, note: String, success: (Boolean) -> Unit, error: (String) -> Unit, answer: String = "yes") {
        success(answerSwipe(meetingId, answer, null, error) != null)
    }
}
