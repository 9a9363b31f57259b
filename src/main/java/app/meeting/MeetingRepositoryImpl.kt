package app.meeting

import app.network.RestApi
import app.repository.UserRepository
import com.zenredor.database.GripDatabase
import kotlinx.coroutines.Dispatchers
import kotlin.coroutines.CoroutineContext

class MeetingRepositoryImpl @JvmOverloads constructor(
    private val userRepository: UserRepository,
    private val restApi: RestApi,
    private val db: GripDatabase,
    private val ioCoroutineContext: CoroutineContext = Dispatchers.IO,
) : MeetingRepository
