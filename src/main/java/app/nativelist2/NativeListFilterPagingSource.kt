/*
 * Pages filter values for Paging 3 with a cursor: each load reads value, the last value of the
 * page before, and sets it for the next load, so pages must load forward in order. Page numbers
 * start at 1 and only count pages; the cursor decides what the backend returns.
 */
package app.nativelist2

import androidx.paging.PagingSource
import androidx.paging.PagingState
import at.intros.api.models.FilterValue

/**
 * Pages the values of a native list's root filter [path] from the backend, each page continuing
 * after the last value of the one before (from [value] for the first). [active], when not empty,
 * stands for the first page. [getListState] gets every page loaded.
 */
class NativeListFilterPagingSource(
    private val filterRepository: NativeListRepository,
    private val keywordMode: Boolean,
    private val parentId: String,
    private val keyword: String?,
    private val path: String,
    private val pageSize: Int,
    private val type: Int,
    private val key: String?,
    private var value: String?,
    private val getListState: (Any?) -> Unit,
    private val active: List<FilterValue>? = null,
) : PagingSource<Int, Any>() {

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Any> = try {
        val currentPage = params.key ?: 1
        // A full preloaded page still sets the cursor to its last value and opens page 2.
        val preloaded = active?.takeIf { it.isNotEmpty() && currentPage == 1 }
        val options = preloaded
            ?: filterRepository.loadFilterValuesPage(keywordMode, parentId, keyword, path, pageSize, type, key, value)
            ?: emptyList()
        // a full page continues after its last value; a short one is the end
        value = if (options.size == pageSize) options.last().value else null
        getListState(options)
        // Example with pageSize 20: 20 values give nextKey 2 and a cursor; 7 values after that
        // give a null cursor and a null nextKey, which ends the list. A null answer from the
        // repository counts as an empty last page.
        LoadResult.Page(
            data = options,
            prevKey = if (currentPage > 1) currentPage - 1 else null,
            nextKey = if (options.size == pageSize) currentPage + 1 else null
        )
    } catch (exception: Exception) {
        LoadResult.Error(exception)
    }

    /**
     * Returning null makes a refresh start with a null key, which load treats as page 1.
     */
    override fun getRefreshKey(state: PagingState<Int, Any>): Int? = null
}
