/*
 * Runs a global search for the current user's container on ioCoroutineContext and returns the raw
 * response body. It returns null when there is no session or container id, or when the call fails.
 * Only ApiError messages are passed to errorHandler.
 */
package app.search

import app.repository.UserRepository
import at.intros.api.NetworkResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.network.RestApi
import kotlin.coroutines.CoroutineContext

class SearchRepositoryImpl(private val userRepository: UserRepository, private val restApi: RestApi, private val ioCoroutineContext: CoroutineContext = Dispatchers.IO): SearchRepository {

    override suspend fun search(query: String, page: Int, errorHandler: (String) -> Unit): Any? = withContext(ioCoroutineContext) {
        val currentContainerId = userRepository.getUserSession()?.currentContainerId ?: return@withContext null

        when(val response = restApi.globalSearch(currentContainerId, query, page)) {
            is NetworkResponse.Success -> {
                return@withContext response.body
            }

            is NetworkResponse.Error.ApiError -> { response.message?.let { errorHandler(it) } }

            else -> {}
        }

        null
    }
}
