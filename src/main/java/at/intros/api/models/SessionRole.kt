package at.intros.api.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** A role in a session (speaker, host, sponsor, ...) and the profiles holding it. */
data class SessionRole(
    @SerializedName("things") val things: List<User> = emptyList(),
    @SerializedName("is_sponsor") val isSponsor: Boolean = false,
) : Serializable
