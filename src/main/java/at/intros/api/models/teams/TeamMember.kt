package at.intros.api.models.teams

import com.google.gson.annotations.SerializedName

/** A member of the user's lead team, who can be mentioned in a note as "@name". */
data class TeamMember(
    @SerializedName("userID") val userID: Long = 0,
    @SerializedName("name") val name: String = "",
)
