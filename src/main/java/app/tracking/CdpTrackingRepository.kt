package app.tracking

import app.network.RestApi
import at.intros.api.NetworkResponse
import com.zenredor.data.AppConfig
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.CoroutineContext

/** Sends the app's CDP tracking events to the backend. */
interface CdpTrackingRepository {
    /** Sends [event] with its [properties]; false when the backend did not take it. */
    suspend fun track(event: String, properties: Map<String, Any?>): Boolean
}

class CdpTrackingRepositoryImpl @JvmOverloads constructor(
    private val restApi: RestApi,
    private val ioCoroutineContext: CoroutineContext = Dispatchers.IO,
) : CdpTrackingRepository {

    override suspend fun track(event: String, properties: Map<String, Any?>): Boolean = withContext(ioCoroutineContext) {
        restApi.trackCdpEvent(AppConfig.getInstance().gripCdpToken, event, properties) is NetworkResponse.Success
    }
}
