package app.eventprogram

import app.network.RestApi
import app.repository.UserRepository
import kotlinx.coroutines.Dispatchers
import kotlin.coroutines.CoroutineContext

/** Loads the event programme (sessions by day) and the user's schedule changes from the backend. */
interface EventProgramRepository

class EventProgramRepositoryImpl @JvmOverloads constructor(
    private val userRepository: UserRepository,
    private val restApi: RestApi,
    private val ioCoroutineContext: CoroutineContext = Dispatchers.IO,
) : EventProgramRepository
