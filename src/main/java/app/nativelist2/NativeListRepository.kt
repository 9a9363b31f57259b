/*
 * Fetches native list filters and their values from RestApi, each call through inContainer, which
 * runs on ioCoroutineContext, adds the session's current container id and unwraps only a Success
 * body. The three value calls all use getNativeListFilterValues and differ only in which of its
 * optional arguments they fill; the rest go as null.
 */
package app.nativelist2

import app.network.RestApi
import app.repository.UserRepository
import at.intros.api.NetworkResponse
import at.intros.api.models.FilterValue
import at.intros.api.models.RootFilterValue
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * A native list's filters and their values, from the backend, in the current container. Without a
 * session or container, and on any error, the calls give null.
 */
interface NativeListRepository {
    /** The root filters of the list [path] in the context [parentId]. */
    suspend fun loadFilters(parentId: Long, path: String, limit: Int): List<RootFilterValue>?

    /** The root filters of the things that match [keyword]. */
    suspend fun searchFilters(keyword: String, limit: Int): List<RootFilterValue>?

    /** The values of the root filter [path] of the list [listPath] in the context [parentId] that match [value]. */
    suspend fun loadByPath(path: String, parentId: String, listPath: String?, value: String): List<FilterValue>?

    /** The values of the root filter [path] among the things matching [keyword] that match [value]. */
    suspend fun loadByKeyword(path: String, keyword: String?, value: String): List<FilterValue>?

    /**
     * Up to [pageSize] values of the root filter [path] after [lastValue], in the context
     * [parentId], or among the things matching [keyword] in keyword mode; [level] and [key] go to
     * the backend as given.
     */
    suspend fun loadFilterValuesPage(
        keywordMode: Boolean,
        parentId: String,
        keyword: String?,
        path: String,
        pageSize: Int,
        level: Int,
        key: String?,
        lastValue: String?,
    ): List<FilterValue>?
}

class NativeListRepositoryImpl @JvmOverloads constructor(
    private val userRepository: UserRepository,
    private val restApi: RestApi,
    private val ioCoroutineContext: CoroutineContext = Dispatchers.IO,
) : NativeListRepository {

    /**
     * path is sent as the list argument, and limit as given.
     */
    override suspend fun loadFilters(parentId: Long, path: String, limit: Int): List<RootFilterValue>? =
        inContainer { cid -> restApi.getNativeListFilters(cid, parentId, path, limit) }

    override suspend fun searchFilters(keyword: String, limit: Int): List<RootFilterValue>? =
        inContainer { cid -> restApi.searchNativeListFilters(cid, keyword, limit) }

    /**
     * value goes as the search argument, parentId and listPath fill contextId and list, and level,
     * sort key, cursor and limit stay null.
     */
    override suspend fun loadByPath(path: String, parentId: String, listPath: String?, value: String): List<FilterValue>? =
        inContainer { cid ->
            restApi.getNativeListFilterValues(cid, path, parentId, listPath, null, value, null, null, null, null)
        }

    /**
     * The same search by value as loadByPath, but scoped by keyword instead of by context and
     * list.
     */
    override suspend fun loadByKeyword(path: String, keyword: String?, value: String): List<FilterValue>? =
        inContainer { cid ->
            restApi.getNativeListFilterValues(cid, path, null, null, keyword, value, null, null, null, null)
        }

    /**
     * keywordMode picks the scope: true sends keyword and no contextId, false sends parentId and
     * no keyword; search and list are always null. Example: keywordMode false, parentId "12" and
     * lastValue null ask for the first pageSize values in context 12.
     */
    override suspend fun loadFilterValuesPage(
        keywordMode: Boolean,
        parentId: String,
        keyword: String?,
        path: String,
        pageSize: Int,
        level: Int,
        key: String?,
        lastValue: String?,
    ): List<FilterValue>? = inContainer { cid ->
        restApi.getNativeListFilterValues(
            cid, path,
            contextId = if (keywordMode) null else parentId,
            list = null,
            keyword = if (keywordMode) keyword else null,
            search = null,
            level = level,
            sortKey = key,
            lastValue = lastValue,
            limit = pageSize,
        )
    }

    /**
     * The cast to Success<T> is unchecked because of type erasure; any other response, and a
     * missing session or container, gives null.
     */
    private suspend fun <T> inContainer(call: suspend (Long) -> NetworkResponse<T>): T? =
        withContext(ioCoroutineContext) {
            val cid = userRepository.getSession()?.currentContainerId ?: return@withContext null
            (call(cid) as? NetworkResponse.Success<T>)?.body
        }
}
