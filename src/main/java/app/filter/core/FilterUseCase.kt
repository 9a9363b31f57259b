package app.filter.core

import androidx.lifecycle.LiveData

/**
 * The filter selection of a list: the selected values by root path ("root/<key>"), and the path
 * being browsed.
 */
interface FilterUseCase {
    /** Number of selected values over all paths. */
    fun getFilterCount(): Int

    fun hasFilters(): Boolean

    fun isFilterActive(): Boolean

    fun getSelectedFilters(): LiveData<Map<String, List<String>>?>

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

    fun resetFilters()

    fun clearAll()

    /** Publishes the selection again. */
    fun refresh()
}
