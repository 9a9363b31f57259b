package app.chat

import app.network.RestApi
import com.zenredor.database.GripDatabase
import kotlinx.coroutines.Dispatchers
import kotlin.coroutines.CoroutineContext

class ChatRepositoryImpl @JvmOverloads constructor(
    private val restApi: RestApi,
    private val db: GripDatabase,
    private val ioCoroutineContext: CoroutineContext = Dispatchers.IO,
) : ChatRepository
