package app.swipe

import app.network.RestApi
import app.repository.UserRepository
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Dispatchers

/** The swipe cards and the user's answers to them, on the backend. */
interface SwipeRepository

class SwipeRepositoryImpl @JvmOverloads constructor(
    private val userRepository: UserRepository,
    private val restApi: RestApi,
    private val ioCoroutineContext: CoroutineContext = Dispatchers.IO,
) : SwipeRepository
