package app.homefeed

import app.network.RestApi
import app.repository.UserRepository
import com.zenredor.database.GripDatabase
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Dispatchers

/** The home feed of the current event. */
interface HomeFeedRepository

class HomeFeedRepositoryImpl @JvmOverloads constructor(
    private val userRepository: UserRepository,
    private val restApi: RestApi,
    private val db: GripDatabase,
    private val ioCoroutineContext: CoroutineContext = Dispatchers.IO,
) : HomeFeedRepository
