package app.chat

import at.intros.api.models.ChatMessage

/** The messages of a meeting's chat. */
interface ChatRepository {
    /** The chat between the user and thing [otherId], oldest message first; null when it could not be loaded. */
    suspend fun getChatMessages(otherId: Long): List<ChatMessage>?

    /** Sends [text] to thing [otherId]; the stored message, or null when it could not be sent. */
    suspend fun sendMessage(otherId: Long, text: String): ChatMessage?
}
