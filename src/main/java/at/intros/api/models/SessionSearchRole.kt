package at.intros.api.models

import com.google.gson.annotations.SerializedName

/** A role in a session search result and the profiles holding it. */
data class SessionSearchRole(
    @SerializedName("things") val things: List<UserSearchItem> = emptyList(),
    @SerializedName("is_sponsor") val isSponsor: Boolean = false,
)
