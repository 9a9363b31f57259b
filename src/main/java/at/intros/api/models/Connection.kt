package at.intros.api.models

import com.google.gson.annotations.SerializedName

/** The connection between the current user and another thing. */
data class Connection(
    @SerializedName("status") val status: ConnectionStatus? = null,
)
