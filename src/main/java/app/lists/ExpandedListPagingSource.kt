/*
 * Loads numbered pages of list entries from ThingRepository for the paging library, starting at
 * page 1. The first page can begin with an add item and the featured things, each marked as
 * featured, ahead of that page's regular results. Later pages hold only getThings results. Any
 * exception becomes a LoadResult.Error instead of propagating, and getRefreshKey maps a scroll
 * anchor back to the key of its page.
 */
package app.lists

import androidx.paging.PagingSource
import androidx.paging.PagingState
import app.connection.ThingRepository
import at.intros.api.models.ListExpandedModel
import at.intros.api.models.RootFilterValue
import at.intros.api.models.SortOption

/**
 * PagingSource for loading users of type Expanded
 */
internal class ExpandedListPagingSource(
    private val categoryId: Long,
    private val thingRepository: ThingRepository,
    private val typeFilter: String?,
    private val searchQuery: String?,
    private val filters: List<RootFilterValue>?,
    private val sortKey: String?,
    private val groupKey: String?,
    private val showAddButton: Boolean
) : PagingSource<Int, ListExpandedModel>() {

    /**
     * Featured things are only loaded when there is no search query, no filter and no sorting by group.
     */
    private val shouldSortByName: Boolean
        get() = (searchQuery == null || searchQuery.isBlank()) && (filters == null || filters.isEmpty()) && sortKey != SortOption.groupSortOption.key

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, ListExpandedModel> {
        return try {
            // A null key means the first load, and pages are 1-based.
            val page = params.key ?: 1
            val result: ArrayList<ListExpandedModel> = arrayListOf()

            if (page == 1) {
                if (showAddButton) result.add(ListExpandedModel.ListExpandedAdd)
                if (shouldSortByName) {
                    // If the repository result is not an ArrayList of users, the safe cast yields
                    // null and no featured items are added.
                    @Suppress("UNCHECKED_CAST")
                    val featuredUsers =
                        thingRepository.getFeaturedThings(typeFilter, NoOpConsumer) as? ArrayList<ListExpandedModel.ListExpandedUser>
                    // The view model's separator logic reads this flag, so featured items never
                    // get a header placed before them.
                    featuredUsers?.forEach {
                        it.isFeaturedThing = true
                    }
                    result.addAll(featuredUsers ?: arrayListOf())
                }
            }

            val loadedUsers = thingRepository.getThings(
                categoryId, filters, searchQuery, groupKey, sortKey, page
            )
            loadedUsers?.let { result.addAll(it) }
            // Page 1 has no previous key. Paging forward stops once a page comes back empty, so an
            // empty page 4 gives a null nextKey.
            LoadResult.Page(
                data = result,
                prevKey = if (page > 1) page - 1 else null,
                nextKey = if (result.isNotEmpty()) page + 1 else null
            )
        } catch (e: Exception) {
            LoadResult.Error(e)
        }
    }

    override fun getRefreshKey(state: PagingState<Int, ListExpandedModel>): Int? {
        // If the anchor's page has prevKey 2, the refresh reloads page 3; without a prevKey, its
        // nextKey minus one is used.
        state.anchorPosition?.let {
            return state.closestPageToPosition(it)?.prevKey?.plus(1)
                ?: state.closestPageToPosition(it)?.nextKey?.minus(1)
        }
        return null
    }
}
