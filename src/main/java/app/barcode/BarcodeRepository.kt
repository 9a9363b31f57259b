package app.barcode

import app.network.RestApi
import app.repository.UserRepository
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Dispatchers

/** Scanned badges and sessions, and the scan ids kept for upload, on the backend. */
interface BarcodeRepository

class BarcodeRepositoryImpl @JvmOverloads constructor(
    private val userRepository: UserRepository,
    private val restApi: RestApi,
    private val ioCoroutineContext: CoroutineContext = Dispatchers.IO,
) : BarcodeRepository
