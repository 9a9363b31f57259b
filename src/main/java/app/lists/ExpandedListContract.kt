package app.lists

import androidx.lifecycle.LiveData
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

    suspend fun updateThing(id: Long?, field: String?, things: String?)
}
