/*
 * Feeds a Paging 3 pager with one root filter's values, page by page. The page number is only the
 * key that Paging keeps. The request itself continues from the mutable lastValue cursor, which
 * each load moves forward, so every request depends on the load before it.
 */
package app.filter

import androidx.paging.PagingSource
import androidx.paging.PagingState
import at.intros.api.models.FilterValue

/**
 * Pages the values of the event programme's root filter [path] from the backend, each page
 * continuing after the last value of the one before. [initialValues], when not empty, stand for the
 * first page. [alreadyLoadedCallback] gets every page loaded.
 */
class FilterPagingSource(
    private val filterRepository: EventProgramFilterRepository,
    private val path: String,
    private val pageSize: Int,
    private var lastValue: String?,
    private val timeZone: String?,
    private val alreadyLoadedCallback: (List<FilterValue>?) -> Unit,
    private val initialValues: List<FilterValue>? = null
) : PagingSource<Int, FilterValue>() {

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, FilterValue> = try {
        val currentPage = params.key ?: 1
        // Preloaded values replace only the first request, and only when they are non-empty; an
        // empty list still triggers a fetch.
        val preloadedValues = initialValues?.takeIf { it.isNotEmpty() && currentPage == 1 }
        // A null from the repository becomes an empty page, and an empty page ends paging.
        val options = preloadedValues
            ?: filterRepository.getFilterValues(path, pageSize, lastValue, timeZone)
            ?: emptyList()
        // a full page continues after its last value; a short one is the end
        lastValue = if (options.size == pageSize) options.last().value else null
        alreadyLoadedCallback(options)
        // With pageSize 20, for example, 20 values on page 1 give nextKey 2, while 7 values give
        // nextKey null.
        LoadResult.Page(
            data = options,
            prevKey = if (currentPage > 1) currentPage - 1 else null,
            nextKey = if (options.size == pageSize) currentPage + 1 else null
        )
    } catch (exception: Exception) {
        LoadResult.Error(exception)
    }

    override fun getRefreshKey(state: PagingState<Int, FilterValue>): Int? = null
}
