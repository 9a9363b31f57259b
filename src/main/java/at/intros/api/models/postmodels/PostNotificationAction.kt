package at.intros.api.models.postmodels

import com.google.gson.annotations.SerializedName

/** The body sent when the user acts on a notification. */
data class PostNotificationAction(
    @SerializedName("type") val type: String = "",
    @SerializedName("value") val value: String = "",
)
