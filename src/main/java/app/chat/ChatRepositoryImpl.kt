/*
 * Loads and sends chat messages through RestApi, using the user's current container, which is read
 * from the database on every call. Both calls run in the IO context and turn a missing container
 * or a NetworkResponse.Error into null, so callers cannot tell those two cases apart.
 */
package app.chat

import app.network.RestApi
import at.intros.api.NetworkResponse
import at.intros.api.models.ChatMessage
import com.zenredor.database.GripDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.CoroutineContext

class ChatRepositoryImpl @JvmOverloads constructor(
    private val restApi: RestApi,
    private val db: GripDatabase,
    private val ioCoroutineContext: CoroutineContext = Dispatchers.IO,
) : ChatRepository {

    /** The user's current event, which the chat calls are made in; null before one is picked. */
    private suspend fun containerId(): Long? = db.containerDao.loadUser()?.currentContainerId

    override suspend fun getChatMessages(otherId: Long): List<ChatMessage>? = withContext(ioCoroutineContext) {
        val containerId = containerId() ?: return@withContext null
        // A successful reply with no body becomes an empty list, which keeps an empty chat
        // distinct from a failed load (null).
        when (val response = restApi.getChatMessages(containerId, otherId)) {
            is NetworkResponse.Success -> response.body.orEmpty()
            is NetworkResponse.Error -> null
        }
    }

    override suspend fun sendMessage(otherId: Long, text: String): ChatMessage? = withContext(ioCoroutineContext) {
        val containerId = containerId() ?: return@withContext null
        when (val response = restApi.sendChatMessage(containerId, otherId, text)) {
            is NetworkResponse.Success -> response.body
            is NetworkResponse.Error -> null
        }
    }
}
