/*
 * Carries one schedule entry as Gson reads it, and derives type, time and per-user checks from its
 * raw fields. Type checks compare the type string. Time checks turn epoch seconds into
 * milliseconds and compare them with the device clock. Per-user lookups key the feedback map and
 * the seen list by the user's id as a string. Each getter re-reads the clock, so its answer can
 * change while the item stays the same.
 */
package at.intros.api.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.util.Date

/**
 * One entry of the user's schedule: a meeting, team meeting, session or workshop. Dates are epoch
 * seconds; -1 means unknown.
 */
data class ScheduleItem(
    @SerializedName("id") val id: String? = null,
    /** "meeting", "team_meeting", "session" or "workshop". */
    @SerializedName("type") val type: String? = null,
    @SerializedName("title") val title: String? = null,
    @SerializedName("status") val status: String? = null,
    @SerializedName("my_user_meeting_status") val myUserMeetingStatus: String? = null,
    @SerializedName("color") val color: String? = null,
    @SerializedName("location") val location: String? = null,
    @SerializedName("location_type") val locationType: String? = null,
    @SerializedName("track_name") val trackName: String? = null,
    @SerializedName("date_start") val dateStartSec: Long = -1,
    @SerializedName("date_end") val dateEndSec: Long = -1,
    @SerializedName("timezone") val timezone: String? = null,
    @SerializedName("attendees") val attendees: List<Attendee>? = null,
    @SerializedName("other_party_id") val otherPartyId: String? = null,
    @SerializedName("is_requestor") val isRequestor: Boolean = false,
    @SerializedName("is_mandatory") val isMandatory: Boolean = false,
    @SerializedName("is_attending") val isAttending: Boolean = false,
    @SerializedName("is_recommended") val isRecommended: Boolean = false,
    @SerializedName("is_wave_session") val isWaveSession: Boolean = false,
    @SerializedName("can_accept_meeting") val canAcceptMeeting: Boolean = false,
    @SerializedName("can_decline_meeting") val canDeclineMeeting: Boolean = false,
    @SerializedName("can_cancel_meeting") val canCancelMeeting: Boolean = false,
    @SerializedName("can_reschedule_meeting") val canRescheduleMeeting: Boolean = false,
    /** Rating per user id. */
    @SerializedName("feedback") val feedbackByUser: Map<String, Int>? = null,
    /** Ids of the users who have seen the item. */
    @SerializedName("seen_by") val seenBy: List<String>? = null,
) : Serializable {
    // A negative value, such as the -1 default for a missing field, gives null. Otherwise seconds
    // become milliseconds: 1,700,000,000 becomes Date(1,700,000,000,000).
    val dateStart: Date? get() = if (dateStartSec < 0) null else Date(dateStartSec * 1000)

    val dateEnd: Date? get() = if (dateEndSec < 0) null else Date(dateEndSec * 1000)

    // Compared ignoring case; a null type gives false.
    val isTeamMeeting: Boolean get() = type.equals("team_meeting", ignoreCase = true)

    // Team meetings count as meetings too.
    val isMeeting: Boolean get() = type.equals("meeting", ignoreCase = true) || isTeamMeeting

    val isSession: Boolean get() = type.equals("session", ignoreCase = true)

    val isWorkshop: Boolean get() = type.equals("workshop", ignoreCase = true)

    // An unknown end (-1) never counts as past.
    val isInPast: Boolean get() = dateEndSec >= 0 && dateEndSec * 1000 < System.currentTimeMillis()

    // An unknown start never counts as future.
    val isInFuture: Boolean get() = dateStartSec >= 0 && dateStartSec * 1000 > System.currentTimeMillis()

    val isHappeningNow: Boolean
        get() {
            val now = System.currentTimeMillis()
            // Needs both dates known, and includes both ends: start 100 and end 200 give true from
            // 100,000 to 200,000 ms. An item missing either date is therefore neither past, future
            // nor happening now.
            return dateStartSec >= 0 && dateEndSec >= 0 && dateStartSec * 1000 <= now && now <= dateEndSec * 1000
        }

    // Same as isInPast, so an item with an unknown end never counts as ended.
    fun hasEnded(): Boolean = isInPast

    /** The user's rating, or -1 when the user has not rated. */
    fun getFeedback(userId: String): Int = feedbackByUser?.get(userId) ?: -1

    // False when seenBy is null; ids must match as exact strings.
    fun isSeen(userId: String): Boolean = seenBy?.contains(userId) == true
}
