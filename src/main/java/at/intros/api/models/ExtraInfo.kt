package at.intros.api.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** A profile's web links; Serializable because User, which holds it, is. */
data class ExtraInfo(
    @SerializedName("website") val website: String? = null,
    @SerializedName("linkedin") val linkedin: String? = null,
    @SerializedName("twitter") val twitter: String? = null,
    @SerializedName("facebook") val facebook: String? = null,
) : Serializable
