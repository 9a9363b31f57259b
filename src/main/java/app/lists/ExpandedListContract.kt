/*
 * Contract for the state behind an expanded list screen. A search url supplies the type id, the
 * filter parameters and the group order. Sort and filter choices are held by the implementation,
 * read back through getCount, getFilters and the filter LiveData, and dropped with clearFilters.
 * createPagingFlow turns category, type, query, filters, group and sort into paged rows, remote or
 * device-stored according to setLocalData.
 */
package app.lists

import androidx.lifecycle.LiveData
import androidx.paging.PagingData
import at.intros.api.models.ListExpandedModel
import at.intros.api.models.RootFilterValue
import at.intros.api.models.SortOption

/** An expanded list: its search url, filters and paging source (remote, or local when offline). */
interface ExpandedListContract {
    fun setLocalData(local: Boolean)

    /** Takes the type id, the filter parameters and the group order from [url]. */
    fun setSearchUrl(url: String?)

    fun isGroupSortUrl(url: String?): Boolean

    /** Sorts the list by [sortOption]. */
    fun setSortOption(sortOption: SortOption)

    /** Number of filter values selected for the list. */
    fun getCount(): Int

    /** The type id of the last search url; "" when none. */
    fun getTypeId(): String

    fun getFilters(): List<*>?

    /** The list's filter selection, for the summary above the list. */
    fun getFilterFlow(): LiveData<*>

    fun clearFilters()

    /**
     * The list's rows, paged: from the backend, or from the things stored on the device when
     * [setLocalData] was given true.
     */
    fun createPagingFlow(
        categoryId: Long,
        typeId: String?,
        typeFilter: String?,
        searchQuery: String?,
        filters: List<RootFilterValue>?,
        groupKey: String?,
        sortKey: String?
    ): LiveData<PagingData<ListExpandedModel>>

    suspend fun updateThing(id: Long?, field: String?, things: String?)
}
