/*
 * Home feed repository that serves blocks from the Room session table and refreshes them from the
 * REST backend. Observers read db.sessionDao.observeBlocks(), and each collection first runs
 * fetchHomeFeed. That call maps the response into BlockEntity rows and replaces the stored ones,
 * so the flow then emits the new list. Failures only return a message and leave the stored rows as
 * they were.
 */
package app.homefeed

import app.block.BlockEntity
import app.network.RestApi
import app.repository.UserRepository
import at.intros.api.NetworkResponse
import com.zenredor.database.GripDatabase
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.withContext

/** The home feed of the current event. */
interface HomeFeedRepository {
    /** The stored home feed: its blocks from the top, again on each change. */
    val homeFeed: Flow<List<BlockEntity>>

    /**
     * Loads the home feed of the session's current container and stores it in place of the
     * stored one; the message of a failure, which leaves the stored feed, or null.
     */
    suspend fun fetchHomeFeed(): String?
}

/**
 * JvmOverloads also gives Java a constructor without the context, which then uses Dispatchers.IO.
 */
class HomeFeedRepositoryImpl @JvmOverloads constructor(
    private val userRepository: UserRepository,
    private val restApi: RestApi,
    private val db: GripDatabase,
    private val ioCoroutineContext: CoroutineContext = Dispatchers.IO,
) : HomeFeedRepository {

    // Each new observer (the home tab) loads the feed from the backend first; a failure keeps the
    // stored feed.
    override val homeFeed: Flow<List<BlockEntity>> = db.sessionDao.observeBlocks().onStart { fetchHomeFeed() }

    override suspend fun fetchHomeFeed(): String? = withContext(ioCoroutineContext) {
        // Without a session or a current container, nothing is fetched or stored and the result is
        // null, the same as a success.
        val containerId = userRepository.getUserSession()?.currentContainerId
            ?: return@withContext null
        // An error with no message is reported as "error", so a failure never yields null.
        when (val response = restApi.getHomeFeed(containerId)) {
            is NetworkResponse.Success -> {
                // Gson leaves a block without "items" with null there.
                @Suppress("USELESS_ELVIS")
                val blocks = response.body.orEmpty().map { BlockEntity(it.details, it.items ?: emptyList()) }
                db.sessionDao.replaceAll(blocks)
                null
            }
            is NetworkResponse.Error -> response.message ?: "error"
        }
    }
}
