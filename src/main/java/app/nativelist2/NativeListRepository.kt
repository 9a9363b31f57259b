package app.nativelist2

import app.network.RestApi
import app.repository.UserRepository
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Dispatchers

/** A native list's filters, their values and its pages, from the backend. */
interface NativeListRepository

class NativeListRepositoryImpl @JvmOverloads constructor(
    private val userRepository: UserRepository,
    private val restApi: RestApi,
    private val ioCoroutineContext: CoroutineContext = Dispatchers.IO,
) : NativeListRepository
