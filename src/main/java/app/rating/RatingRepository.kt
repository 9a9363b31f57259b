package app.rating

import app.network.RestApi
import app.repository.UserRepository
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Dispatchers

/** Meeting ratings: rate, confirm and report, on the backend. */
interface RatingRepository

class RatingRepositoryImpl @JvmOverloads constructor(
    private val userRepository: UserRepository,
    private val restApi: RestApi,
    private val ioCoroutineContext: CoroutineContext = Dispatchers.IO,
) : RatingRepository
