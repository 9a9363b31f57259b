package at.intros.api.models

import com.google.gson.annotations.SerializedName

/** A row of the chat list: the other thing, its last message and the unread count. */
data class ChatItem(
    @SerializedName("thing_id") val thingId: Int? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("picture_url") val pictureUrl: String? = null,
    @SerializedName("last_message") val lastMessage: String? = null,
    @SerializedName("last_message_date") val lastMessageDate: String? = null,
    @SerializedName("last_message_is_read") var lastMessageIsRead: Int? = null,
    @SerializedName("new_messages_count") var newMessagesCount: Int? = null,
)
