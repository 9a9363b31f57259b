package at.intros.api.models

import com.google.gson.annotations.SerializedName

/** The body of the notifications call: the user's notifications, newest first. */
data class NotificationsArrayModel(
    @SerializedName("notifications") val notifications: List<Notification>? = null,
) {
    /** One notification as the backend sends it; the repository maps it to its stored form. */
    data class Notification(
        @SerializedName("id") val id: Long? = null,
        @SerializedName("type") val type: String? = null,
        @SerializedName("value") val value: String? = null,
        @SerializedName("text") val text: String? = null,
        @SerializedName("action") val action: String? = null,
        @SerializedName("image_url") val imageUrl: String? = null,
        @SerializedName("website_url") val websiteUrl: String? = null,
        /** Epoch milliseconds. */
        @SerializedName("created_at") val createdAt: Long? = null,
        @SerializedName("data") val data: Map<String, String>? = null,
    )
}
