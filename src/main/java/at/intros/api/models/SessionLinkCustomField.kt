package at.intros.api.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** One link in a link-type [SessionCustomField]. */
data class SessionLinkCustomField(
    @SerializedName("url") val url: String? = null,
    @SerializedName("title") val title: String? = null,
    @SerializedName("description") val description: String? = null,
) : Serializable
