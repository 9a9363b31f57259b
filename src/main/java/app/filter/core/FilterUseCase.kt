/*
 * Declares one list's filter selection: the root filters on offer, the values picked by path,
 * their counts, and LiveData that publish both. Counts for a root filter or a value include every
 * path below it, so a value picked inside a tree filter counts toward its parents. In
 * FilterUseCaseImpl several of these methods are aliases of one another.
 */
package app.filter.core

import androidx.lifecycle.LiveData
import at.intros.api.models.FilterValue
import at.intros.api.models.RootFilterValue

/**
 * The filter selection of a list: the root filters on offer, the selected values by the path of
 * the list they were picked from ("root/<key>", deeper for a value inside a tree filter), and the
 * path being browsed.
 */
interface FilterUseCase {
    /** Number of selected values over all paths. */
    fun getFilterCount(): Int

    /**
     * In FilterUseCaseImpl, this is true when getFilterCount() is above zero.
     */
    fun hasFilters(): Boolean

    /**
     * In FilterUseCaseImpl, this is the same as hasFilters().
     */
    fun isFilterActive(): Boolean

    /** The selected values (their value strings) by path. */
    fun getSelectedFilters(): LiveData<Map<String, List<String>>?>

    /** Every selected value. */
    fun selectedFilters(): LiveData<List<FilterValue>>

    /** The root filters on offer. */
    fun getAvailableFilters(): LiveData<List<RootFilterValue>?>

    /** Replaces the root filters on offer; the selection stays. */
    fun setRootFilters(filters: List<RootFilterValue>)

    /** The root filters on offer now. */
    fun getFilterValues(): List<RootFilterValue>

    /** The root filter of [path] ("root/<key>/..."), or null. */
    fun getRootFilter(path: String): RootFilterValue?

    /** The selected values by path. */
    fun getSelectedValues(): Map<String, List<FilterValue>>

    /** A copy of the selected values by path. */
    fun getFilterMap(): HashMap<String, MutableList<FilterValue>>

    /**
     * Matches only the exact path, not the paths below it.
     */
    fun isFilterSelected(path: String, filterValue: FilterValue): Boolean

    /** Selects [value] in the list at [path], or drops it when it was selected. */
    suspend fun saveFilterValue(path: String?, value: FilterValue?)

    /** Number of values selected under [rootFilter]. */
    fun getRootFilterCount(rootFilter: RootFilterValue): Int

    /** Number of values selected inside [filterValue] of the list at [path]. */
    fun getFilterCountForPath(path: String, filterValue: FilterValue): Int

    /** Browses [path]. */
    fun selectRootPath(path: String)

    /** Browses [path]. */
    fun applyPath(path: String)

    /** Stops browsing; the selected values stay. */
    fun clearSelection()

    /** Drops the values selected under [path]. */
    fun removeFilter(path: String)

    /** Drops the values selected under [path]. */
    fun deselectPath(path: String)

    /** Drops every selected value and the browsed path. */
    fun reset()

    /**
     * In FilterUseCaseImpl, both resetFilters and clearAll call reset().
     */
    fun resetFilters()

    fun clearAll()

    /** Publishes the selection again. */
    fun refresh()
}
