/*
 * Serves filter values a page at a time, counting pages with integer keys. Page 1 can come from
 * preloaded values; every other page is fetched from the repository starting after the last value
 * of the previous full page.
 */
package app.schedule.filter

import androidx.paging.PagingSource
import androidx.paging.PagingState
import at.intros.api.models.FilterValue

class FilterPagingSource(
        private val filterRepository: ScheduleFilterRepository,
        private val filterName: String,
        private val pageSize: Int,
        private var lastValue: String?,
        private var onFiltersError: (string: String?) -> Unit,
        private val initialValues: List<FilterValue>? = null

) : PagingSource<Int, FilterValue>() {


    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, FilterValue> = try {
        val currentPage = params.key ?: 1
        val preloadedValues =
                initialValues?.takeIf { it.isNotEmpty() && currentPage == 1 }

        val options = preloadedValues ?: filterRepository.getFilterValues(
                filterName,
                pageSize,
                lastValue,
                onFiltersError
        ) ?: mutableListOf()

        // For example, with a pageSize of 50, a page of 50 stores item 50's value as the starting
        // point for the next fetch; a page of 30 resets it to null.
        lastValue = if ((options.count() > 1) && ((options.count() % pageSize) == 0))
            options.last().value
        else
            null

        // A next key exists only for a page of exactly pageSize items, so 50 items give key 2,
        // while 49 end the list.
        LoadResult.Page(
                data = options,
                prevKey = if (currentPage > 1) currentPage - 1 else null,
                nextKey = if (options.isNotEmpty() && options.count() == pageSize) currentPage + 1 else null
        )
    } catch (exception: Exception) {
        // Any failure becomes an error result that Paging reports, instead of an exception thrown
        // out of load.
        LoadResult.Error(exception)
    }

    /**
     * An anchor in a page whose nextKey is 3 gives 4; if that page has no nextKey, its prevKey
     * minus one is used, and with no anchor the key is null.
     */
    override fun getRefreshKey(state: PagingState<Int, FilterValue>): Int? {
        return state.anchorPosition?.let { anchorPosition ->
            // Try to find the closest page based on nextKey
            state.closestPageToPosition(anchorPosition)?.nextKey?.plus(1)
                    ?: // If nextKey is null, try prevKey
                    state.closestPageToPosition(anchorPosition)?.prevKey?.minus(1)
        }
    }
}
