package app.network

import android.util.Log
import app.callback.ApplicationCallback
import at.intros.api.NetworkResponse
import at.intros.api.models.ConfigCallResultApplication
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONObject
import java.io.IOException
import java.lang.reflect.Type
import java.util.concurrent.TimeUnit
import kotlin.coroutines.CoroutineContext

/**
 * The REST client: sends the device's identity with each request, reports 401, 402 and 403 to
 * the application callback, and asks the connectivity monitor to probe again when the backend
 * cannot be reached.
 */
class RestApiImpl @JvmOverloads constructor(
    private val deviceInfo: DeviceInfo,
    private val applicationCallback: ApplicationCallback,
    private val networkInfo: ConnectivityListener,
    private val logRequests: Boolean,
    private val baseUrl: String = ApiSettings.baseUrl,
    private val ioContext: CoroutineContext = Dispatchers.IO,
) : RestApi {

    private val client = OkHttpClient.Builder().connectTimeout(10, TimeUnit.SECONDS).build()
    private val gson = Gson()

    override suspend fun getApplicationConfig(): NetworkResponse<ConfigCallResultApplication> =
        get(url("application/config"), ConfigCallResultApplication::class.java)

    override suspend fun downloadDefaultTranslations(token: String, locale: String) =
        getText(url("translations/default") { addQueryParameter("locale", locale) }, token)

    override suspend fun downloadPreferredTranslations(token: String, applicationId: String, locale: String) =
        getText(url("translations/preferred") {
            addQueryParameter("application_id", applicationId)
            addQueryParameter("locale", locale)
        }, token)

    override suspend fun downloadSpecificTranslations(token: String, locale: String) =
        getText(url("translations/specific") { addQueryParameter("locale", locale) }, token)

    // -- users and sessions --

    // -- things, connections and lists --

    // -- teams and leads --

    // -- sessions, schedule and search --

    // -- notifications and banners --

    // -- filters and native lists --

    // -- onboarding --

    private fun url(path: String, query: HttpUrl.Builder.() -> Unit = {}): HttpUrl =
        baseUrl.toHttpUrl().newBuilder().addPathSegments(path).apply(query).build()

    private suspend fun <T> get(url: HttpUrl, type: Type, appToken: String? = null): NetworkResponse<T> =
        execute(Request.Builder().url(url).get(), appToken) { gson.fromJson<T>(it, type) }

    /** A call with a method and an optional body; an empty answer parses as null. */
    private suspend fun <T> send(method: String, url: HttpUrl, body: RequestBody?, type: Type): NetworkResponse<T> =
        execute(Request.Builder().url(url).method(method, body), null) { text ->
            @Suppress("UNCHECKED_CAST")
            if (text.isBlank()) null as T else gson.fromJson<T>(text, type)
        }

    /** A JSON request body from any object. */
    private fun json(value: Any): RequestBody = gson.toJson(value).toRequestBody("application/json".toMediaType())

    private suspend fun getText(url: HttpUrl, appToken: String): NetworkResponse<String> =
        execute(Request.Builder().url(url).get(), appToken) { it }

    private suspend fun <T> execute(builder: Request.Builder, appToken: String?, parse: (String) -> T): NetworkResponse<T> =
        withContext(ioContext) {
            builder.header("User-Agent", deviceInfo.getUserAgent())
                .header("X-Device-Id", deviceInfo.getDeviceId())
                .header("X-Build-Type", deviceInfo.getBuildType())
            deviceInfo.getLanguage()?.let { builder.header("Accept-Language", it) }
            deviceInfo.getAccessToken()?.let { builder.header("X-Access-Token", it) }
            appToken?.let { builder.header("X-App-Token", it) }
            val request = builder.build()
            if (logRequests) Log.d("RestApi", "${request.method} ${request.url}")
            try {
                client.newCall(request).execute().use { response ->
                    val body = response.body?.string().orEmpty()
                    when {
                        response.isSuccessful -> NetworkResponse.Success(parse(body))
                        else -> {
                            // only the user's own calls speak for the session
                            if (appToken == null) when (response.code) {
                                401 -> applicationCallback.onError(ApplicationCallback.ErrorType.AUTH_ERROR)
                                402 -> applicationCallback.onError(ApplicationCallback.ErrorType.ACCESS_ERROR)
                                403 -> applicationCallback.onError(ApplicationCallback.ErrorType.FORBIDDEN_ERROR)
                            }
                            NetworkResponse.Error.ApiError(response.code, messageOf(body))
                        }
                    }
                }
            } catch (e: IOException) {
                networkInfo.refresh()
                NetworkResponse.Error.NetworkError(e)
            } catch (e: RuntimeException) {
                NetworkResponse.Error.NetworkError(e)
            }
        }

    private fun messageOf(body: String): String? =
        runCatching { JSONObject(body).optString("message").ifEmpty { null } }.getOrNull()
}
