package at.intros.api.models.teams

import com.google.gson.annotations.SerializedName

/** One entry (note, score change, ...) in a lead's team history. Dates are epoch seconds. */
data class TeamEvent(
    @SerializedName("id") val id: Long = 0,
    @SerializedName("team_id") val teamId: Long? = null,
    @SerializedName("contact_id") val contactId: Long? = null,
    @SerializedName("event_id") val eventId: Long? = null,
    @SerializedName("type") val type: String? = null,
    @SerializedName("content") val content: String? = null,
    @SerializedName("created_at") val createdAt: Long? = null,
    /** The author (a team member): user id, name and picture. */
    @SerializedName("author_id") val authorId: Long? = null,
    @SerializedName("author_name") val authorName: String? = null,
    @SerializedName("author_picture_url") val authorPictureUrl: String? = null,
)
