/*
 * Holds one programme session as Gson reads it, with checks derived from it. The time checks
 * multiply the epoch-second dates by 1000 and compare them with the device clock, and
 * isHappeningNow means neither past nor future. With dateStart 1000 and dateEnd 4600, it holds
 * from 1,000,000 to 4,600,000 ms, both ends included. A session missing both dates keeps the
 * defaults of 0 and counts as past. Each check re-reads the clock, so its answer changes as time
 * passes. isContributor looks through every role's things for the user id, and gives false for a
 * null id or when roles or things are null.
 */
package at.intros.api.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * A session of the event programme. Dates are epoch seconds. [isAttendingInt] is the server's
 * 0/1 flag; [feedback] is the user's rating (0 didn't happen, 1 bad, 2 good, -1 none). Passed as a
 * fragment argument, hence Serializable.
 */
data class EventProgramItem(
    @SerializedName("id") val id: String? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("date_start") val dateStart: Long = 0,
    @SerializedName("date_end") val dateEnd: Long = 0,
    @SerializedName("timezone") val timezone: String? = null,
    @SerializedName("session_location") val sessionLocation: String? = null,
    @SerializedName("session_track_name") val sessionTrackName: String? = null,
    @SerializedName("session_special_sponsor") val sessionSpecialSponsor: SessionSpecialSponsor? = null,
    @SerializedName("roles") val roles: List<SessionRole>? = null,
    /** Changed in place when the user adds the session to or removes it from the schedule. */
    @SerializedName("is_attending") var isAttendingInt: Int? = null,
    @SerializedName("is_mandatory") val isMandatory: Boolean = false,
    @SerializedName("is_wave_session") val isWaveSession: Boolean = false,
    @get:JvmName("recommended")
    @SerializedName("recommended") val recommended: Boolean = false,
    @SerializedName("places_left") val placesLeft: Int = 0,
    @SerializedName("participants_available") val participantsAvailable: Int? = null,
    @SerializedName("feedback") val feedback: Int = -1,
    /** The session's video stream or recording, for virtual sessions; null without one. */
    @SerializedName("video_url") val videoUrl: String? = null,
    /** The colour of the session's track ("#RRGGBB"), null when the track has none. */
    @SerializedName("session_track_color") val sessionTrackColor: String? = null,
    /** The session's custom fields, shown in its detail. */
    @SerializedName("custom_fields") val customFields: List<SessionCustomField>? = null,
) : Serializable {
    /**
     * Only a value of exactly 1 counts as attending; 0, null and any other number give false.
     */
    val isAttending: Boolean
        get() = isAttendingInt == 1

    /** The id, for the Kotlin callers that call the getter by name. */
    @JvmName("id")
    fun getId(): String? = id

    /** True when the user is one of the things of the session's roles. */
    fun isContributor(userId: Long?): Boolean =
        userId != null && roles.orEmpty().any { role -> role.things.orEmpty().any { it.id == userId } }
}

/** The session has ended. */
fun EventProgramItem.isInPast(): Boolean = dateEnd * 1000 < System.currentTimeMillis()

/** The session has not started yet. */
fun EventProgramItem.isInFuture(): Boolean = dateStart * 1000 > System.currentTimeMillis()

/** The session has started and not ended. */
fun EventProgramItem.isHappeningNow(): Boolean = !isInPast() && !isInFuture()
