/*
 * Declares the event programme's filter operations: loading root filters by page, paging the
 * values of one root filter, and selecting, counting and clearing values. All of them act on one
 * of two selections: the regular one, or the pre-filtered one while a pre-filtered list is shown,
 * as chosen through setPreFiltered.
 */
package app.filter

import androidx.lifecycle.LiveData
import androidx.paging.PagingData
import at.intros.api.models.FilterValue
import at.intros.api.models.RootFilterValue
import kotlinx.coroutines.flow.Flow

/**
 * The event programme's filters: the regular selection, or the pre-filtered one while a
 * pre-filtered list is shown. Paths are "root/<key>" and below.
 */
interface EventProgramFilterUseCase {
    /**
     * True while a pre-filtered list is shown; false returns to the regular selection.
     */
    fun setPreFiltered(preFiltered: Boolean)

    fun isPreFiltered(): Boolean

    /** The values of the root filter named by the last segment of [search] that match [fetchAllTypes]. */
    suspend fun loadFilterValue(search: String, fetchAllTypes: String): Flow<List<FilterValue>?>

    /** Loads the first page of root filters into the selection in use. */
    suspend fun loadRegularFilters(fetchAllTypes: String?)

    /** Pages the values of the root filter [path]; [alreadyLoadedCallback] gets each loaded page. */
    suspend fun loadPreFilteredItems(path: String, alreadyLoadedCallback: (List<FilterValue>?) -> Unit): Flow<PagingData<FilterValue>>

    /** Loads page [pageStep] of root filters into the selection in use. */
    suspend fun loadFilterPage(pageStep: Int, fetchAllTypes: String?)

    /** Pages the values of the root filter [path], the first page being [filters]. */
    suspend fun loadFilterItems(
        filters: List<FilterValue>,
        path: String,
        alreadyLoadedCallback: (List<FilterValue>?) -> Unit
    ): Flow<PagingData<FilterValue>>

    /** Every selected value. */
    fun selectedFilters(): LiveData<List<FilterValue>>

    /** The root filters on offer now. */
    fun getFilterValues(): List<RootFilterValue>

    /** A copy of the selected values by path. */
    fun getFilterMap(): HashMap<String, MutableList<FilterValue>>

    /**
     * Whether filterValue is among the values selected in the list at path.
     */
    fun isFilterSelected(path: String, filterValue: FilterValue): Boolean

    /** Selects [filterValue] in the list at [path], or drops it when it was selected. */
    suspend fun saveFilterValue(path: String, filterValue: FilterValue)

    /**
     * Number of values selected under rootFilter.
     */
    fun getRootFilterCount(rootFilter: RootFilterValue): Int

    /**
     * Number of values selected inside filter of the list at path.
     */
    fun getFilterCountForPath(path: String, filter: FilterValue): Int

    /** The root filters on offer. */
    fun getFilterState(): LiveData<List<RootFilterValue>?>

    fun getFilterCount(): Int

    fun hasFilters(): Boolean

    fun applyPath(path: String)

    fun deselectPath(path: String)

    fun clearAll()

    fun resetFilters()

    fun refresh()
}
