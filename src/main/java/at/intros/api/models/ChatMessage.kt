package at.intros.api.models

import com.google.gson.annotations.SerializedName

/** One message of a meeting chat. */
data class ChatMessage(
    @SerializedName("message") val message: String? = null,
    @SerializedName("sender_id") val senderId: Long = 0,
)
