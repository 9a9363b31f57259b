package app.ad

import com.google.gson.annotations.SerializedName

/** A switch of a container (event) feature: chat ([enabled]) or the user's contact details ([locked]). */
data class SaveStatus(
    /** The feature is on; null when the event does not say. */
    @SerializedName("enabled")
    val isEnabled: Boolean? = null,
    /** The user may not change the value. */
    @SerializedName("locked")
    val isLocked: Boolean = false,
)
