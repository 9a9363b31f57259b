/*
 * CDP events reach the backend in two layers. trackWithApp merges fixed app fields and the session
 * with per-event properties into one map. CdpTrackingRepositoryImpl then posts that map on an IO
 * context and turns the response into a Boolean.
 */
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

/**
 * Sends [event] with the app's version and platform, the signed-in user and the current container
 * when there are, and the event's own [properties].
 */
internal suspend fun CdpTrackingRepository.trackWithApp(
    userRepository: app.repository.UserRepository,
    versionPrefix: String,
    event: String,
    vararg properties: Pair<String, Any?>,
): Boolean {
    // The user entity is loaded for every event. When there is none, user_id and container_id are
    // sent as null.
    val session = userRepository.loadUserEntity()
    // The event's properties are added after the shared fields, so a property with the same key,
    // such as platform, replaces the shared value.
    return track(event, mapOf(
        "app_version" to versionPrefix,
        "platform" to "android",
        "os_version" to android.os.Build.VERSION.RELEASE,
        "user_id" to session?.userId,
        "container_id" to session?.currentContainerId,
    ) + properties)
}

/**
 * ioCoroutineContext can be swapped, for example for a test dispatcher, and defaults to
 * Dispatchers.IO.
 */
class CdpTrackingRepositoryImpl @JvmOverloads constructor(
    private val restApi: RestApi,
    private val ioCoroutineContext: CoroutineContext = Dispatchers.IO,
) : CdpTrackingRepository {

    override suspend fun track(event: String, properties: Map<String, Any?>): Boolean = withContext(ioCoroutineContext) {
        // Only NetworkResponse.Success counts as true. The token is read from AppConfig on every
        // call.
        restApi.trackCdpEvent(AppConfig.getInstance().gripCdpToken, event, properties) is NetworkResponse.Success
    }
}
