package at.intros.api.models.teams

import com.google.gson.annotations.SerializedName

/** The user's lead team for one contact: the ids the lead calls need and the team's members. */
data class TeamData(
    @SerializedName("team_id") val teamId: Long = 0,
    @SerializedName("event_id") val eventId: Long = 0,
    @SerializedName("contact_id") val contactId: Long = 0,
    @SerializedName("team_user_token") val teamUserToken: String = "",
    @SerializedName("members") val members: List<TeamMember> = emptyList(),
)
