package app.filter

import app.network.RestApi
import app.repository.UserRepository
import kotlinx.coroutines.Dispatchers
import kotlin.coroutines.CoroutineContext

/** Loads the event programme's filters and their values from the backend. */
interface EventProgramFilterRepository

class EventProgramFilterRepositoryImpl @JvmOverloads constructor(
    private val userRepository: UserRepository,
    private val restApi: RestApi,
    private val ioCoroutineContext: CoroutineContext = Dispatchers.IO,
) : EventProgramFilterRepository
