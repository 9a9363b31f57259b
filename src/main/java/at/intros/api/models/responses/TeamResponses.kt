/*
 * Gson models of the lead team API answers: the team token, team details with members and their
 * events, a contact's team record, a created note's id and the answer to a score update.
 * TeamDetails nests TeamDetailsMember, which nests TeamMemberEvent, so one response carries the
 * whole team tree down to each member's events.
 */
package at.intros.api.models.responses

import com.google.gson.annotations.SerializedName

/** The user's team token for a container; the team calls send it back. */
data class TeamTokenResponse(
    @SerializedName("team_user_token") val teamUserToken: String? = null,
)

/** One lead team of a container, with its members and the events each member takes part in. */
data class TeamDetails(
    @SerializedName("id") val id: Long = 0,
    @SerializedName("members") val members: List<TeamDetailsMember>? = null,
)

/**
 * userID and name fall back to 0 and empty text when the JSON omits them, while an absent event
 * list stays null.
 */
data class TeamDetailsMember(
    @SerializedName("user_id") val userID: Long = 0,
    @SerializedName("name") val name: String = "",
    @SerializedName("event") val event: List<TeamMemberEvent>? = null,
)

/** A member's event: the event, its container and the member's thing in it. */
data class TeamMemberEvent(
    @SerializedName("event_id") val eventID: Long? = null,
    @SerializedName("event_container_id") val eventContainerID: Long? = null,
    @SerializedName("event_thing_id") val eventThingID: Long? = null,
)

/** The team's contact record for a contact (thing): its id, whether it is a contact (1) and its score. */
data class TeamContactResponse(
    @SerializedName("contact_id") val contactID: Long? = null,
    @SerializedName("is_contact") val isContact: Int? = null,
    @SerializedName("current_score") val currentScore: Int? = null,
)

/** The id of a note the team created. */
data class TeamNoteResponse(
    @SerializedName("id") val id: Long? = null,
)

/** The answer to a lead score update. */
data class LeadScoreResponse(
    @SerializedName("content") val content: String? = null,
)
