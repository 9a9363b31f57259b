/*
 * Fetches the event programme's root filters and filter values from the REST API for the session's
 * current container, switching to the I/O context for each call. Every call reads the session
 * first. With no session or no current container id, it gives null without making a request. A
 * response that is not NetworkResponse.Success also becomes null, so callers see only a body or
 * null.
 */
package app.filter

import app.network.RestApi
import app.repository.UserRepository
import at.intros.api.NetworkResponse
import at.intros.api.models.FilterValue
import at.intros.api.models.RootFilterValue
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.CoroutineContext

/**
 * Loads the event programme's filters and their values from the backend, for the current
 * container. Without a session or container, and on any error, the calls give null.
 */
interface EventProgramFilterRepository {
    /** The first [limit] root filters; [fetchAllTypes] goes to the backend as given. */
    suspend fun fetchFilters(limit: Int, fetchAllTypes: String?): List<RootFilterValue>?

    /** Page [page] (from 1) of [limit] root filters. */
    suspend fun fetchFilters(limit: Int, page: Int, fetchAllTypes: String?): List<RootFilterValue>?

    /** The values of the root filter [filterName] that match [search]. */
    suspend fun loadFilterValues(filterName: String, search: String): List<FilterValue>?

    /** Up to [pageSize] values of the root filter [filterName] after [lastValue]; dates in [timeZone]. */
    suspend fun getFilterValues(filterName: String, pageSize: Int, lastValue: String?, timeZone: String?): List<FilterValue>?
}

class EventProgramFilterRepositoryImpl @JvmOverloads constructor(
    private val userRepository: UserRepository,
    private val restApi: RestApi,
    private val ioCoroutineContext: CoroutineContext = Dispatchers.IO,
) : EventProgramFilterRepository {

    /**
     * Always asks for page 1.
     */
    override suspend fun fetchFilters(limit: Int, fetchAllTypes: String?): List<RootFilterValue>? =
        fetchFilters(limit, 1, fetchAllTypes)

    override suspend fun fetchFilters(limit: Int, page: Int, fetchAllTypes: String?): List<RootFilterValue>? =
        withContext(ioCoroutineContext) {
            // The session is read on each call, so a change of container applies to the next
            // request.
            val cid = userRepository.getSession()?.currentContainerId ?: return@withContext null
            restApi.getEventProgramFilters(cid, limit, page, fetchAllTypes).bodyOrNull()
        }

    override suspend fun loadFilterValues(filterName: String, search: String): List<FilterValue>? =
        withContext(ioCoroutineContext) {
            val cid = userRepository.getSession()?.currentContainerId ?: return@withContext null
            // This is a search request: page size, last value and time zone go as null, and only
            // search is set.
            restApi.getEventProgramFilterValues(cid, filterName, null, null, search, null).bodyOrNull()
        }

    override suspend fun getFilterValues(filterName: String, pageSize: Int, lastValue: String?, timeZone: String?): List<FilterValue>? =
        withContext(ioCoroutineContext) {
            val cid = userRepository.getSession()?.currentContainerId ?: return@withContext null
            // This is a paging request: search goes as null, and lastValue is the cursor that the
            // next page continues after.
            restApi.getEventProgramFilterValues(cid, filterName, pageSize, lastValue, null, timeZone).bodyOrNull()
        }

    /**
     * Any non-Success response, whatever its kind, maps to null, and its error detail is dropped.
     */
    private fun <T> NetworkResponse<T>.bodyOrNull(): T? = (this as? NetworkResponse.Success<T>)?.body
}
