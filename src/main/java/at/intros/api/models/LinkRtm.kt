package at.intros.api.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** A link row of a profile; Serializable because User, which holds it, is. */
data class LinkRtm(
    @SerializedName("url") val url: String? = null,
    @SerializedName("title") val title: String? = null,
    @SerializedName("description") val description: String? = null,
) : Serializable
