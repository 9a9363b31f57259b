package at.intros.api.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** The sponsor shown on a session. */
data class SessionSpecialSponsor(
    @SerializedName("name") val name: String? = null,
    @SerializedName("picture_url") val pictureUrl: String? = null,
) : Serializable
