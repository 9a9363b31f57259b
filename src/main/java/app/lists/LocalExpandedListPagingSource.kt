/*
 * Paging source that reads device-stored things in fixed-size pages through
 * ThingRepository.getStoredThings, turning page numbers into offsets and giving the neighbouring
 * page numbers as keys.
 */
package app.lists

import androidx.paging.PagingSource
import androidx.paging.PagingState
import app.connection.ThingRepository
import at.intros.api.models.ListExpandedModel
import at.intros.api.models.RootFilterValue

/**
 * PagingSource for the users of an Expanded list from the things stored on the device (pages of
 * [queryLimit] from 1, by name). [filters], [sortKey] and [groupKey] are taken for the same call as
 * [ExpandedListPagingSource] but not applied: the stored things carry no filter or sort values.
 */
internal class LocalExpandedListPagingSource(
    private val thingRepository: ThingRepository,
    private val typeId: String?,
    private val queryLimit: Int,
    private val searchQuery: String?,
    filters: List<RootFilterValue>?,
    sortKey: String?,
    groupKey: String?
) : PagingSource<Int, ListExpandedModel>() {

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, ListExpandedModel> {
        return try {
            // The first load has no key and starts at page 1.
            val page = params.key ?: 1
            // Offset is (page - 1) * queryLimit, so page 3 with a limit of 20 skips 40 rows; a
            // null result becomes an empty, last page.
            val rows = thingRepository.getStoredThings(typeId, searchQuery, queryLimit, (page - 1) * queryLimit)
                ?: emptyList()
            LoadResult.Page(
                data = rows,
                prevKey = if (page > 1) page - 1 else null,
                // a full page may have more after it; a short one is the end
                nextKey = if (rows.size == queryLimit) page + 1 else null
            )
        } catch (e: Exception) {
            // Any failure becomes an error result for the pager instead of propagating.
            LoadResult.Error(e)
        }
    }

    override fun getRefreshKey(state: PagingState<Int, ListExpandedModel>): Int? {
        state.anchorPosition?.let {
            // Picks the page nearest the anchor: a page with prevKey 2 gives 3, and the first page
            // (prevKey null, nextKey 2) gives 1; with no anchor the result is null and load starts
            // again at page 1.
            return state.closestPageToPosition(it)?.prevKey?.plus(1)
                ?: state.closestPageToPosition(it)?.nextKey?.minus(1)
        }
        return null
    }
}
