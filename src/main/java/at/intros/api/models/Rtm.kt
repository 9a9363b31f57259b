package at.intros.api.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** A labelled value on a profile (e-mail, phone, website, ...). */
data class Rtm(
    @SerializedName("value") val value: String? = null,
    @SerializedName("label") val label: String? = null,
    @SerializedName("is_website") val isWebsite: Boolean = false,
) : Serializable
