package at.intros.api.models

import com.google.gson.annotations.SerializedName

/**
 * A custom field of a session. [value] is a String (free text), a list of Strings (predefined
 * values) or a list of [SessionLinkCustomField] (links).
 */
data class SessionCustomField(
    @SerializedName("label") val label: String? = null,
    @SerializedName("value") val value: Any? = null,
)
