/*
 * Fetches the application configuration on the I/O context and turns every failure into null.
 */
package app.application

import app.network.RestApi
import at.intros.api.NetworkResponse
import com.zenredor.database.GripDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.CoroutineContext

/**
 * JvmOverloads gives Java callers a two-argument constructor that uses Dispatchers.IO.
 */
class ApplicationRepositoryImpl @JvmOverloads constructor(
    private val restApi: RestApi,
    private val db: GripDatabase,
    private val ioCoroutineContext: CoroutineContext = Dispatchers.IO,
) : ApplicationRepository {

    /**
     * The when covers all three response kinds; API and network errors both give null, so callers
     * cannot tell them apart.
     */
    override suspend fun fetchApplicationConfig() = withContext(ioCoroutineContext) {
        when (val result = restApi.getApplicationConfig()) {
            is NetworkResponse.Success -> result.body
            is NetworkResponse.Error.ApiError -> null
            is NetworkResponse.Error.NetworkError -> null
        }
    }
}
