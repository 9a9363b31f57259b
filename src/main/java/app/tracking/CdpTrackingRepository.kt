package app.tracking

import app.network.RestApi
import kotlinx.coroutines.Dispatchers
import kotlin.coroutines.CoroutineContext

/** Sends the app's CDP tracking events to the backend. */
interface CdpTrackingRepository

class CdpTrackingRepositoryImpl @JvmOverloads constructor(
    private val restApi: RestApi,
    private val ioCoroutineContext: CoroutineContext = Dispatchers.IO,
) : CdpTrackingRepository
