/*
 * Describes the schedule filter state that screens read and change. setFilterRoots turns a
 * schedule into a status root and a date root, getAvailableFilters publishes those roots, and the
 * paging calls serve each root's values page by page. Selections are kept by path, as "root/<key>"
 * and the paths below it. filterMeetings keeps only the items that match the selected values. The
 * roots come only from the schedule passed in, so setFilterRoots has to run before the roots or
 * their pages have anything to show.
 */
package app.schedule.filter

import androidx.lifecycle.LiveData
import androidx.paging.PagingData
import at.intros.api.models.FilterValue
import at.intros.api.models.RootFilterValue
import at.intros.api.models.ScheduleItem
import kotlinx.coroutines.flow.Flow

/** Filters the user's schedule (meetings and sessions) by status and date. */
interface ScheduleFilterManager {
    fun getFilterCount(): Int

    fun reset()

    fun selectRootPath(path: String)

    /** Selected values by root path. */
    fun getSelectedFilters(): LiveData<Map<String, List<String>>?>

    fun clearSelection(): Unit?

    /** The status and date roots built by [setFilterRoots]. */
    fun getAvailableFilters(): LiveData<List<RootFilterValue>?>

    /** Pages the values of the root [filterName], the first page being [initialValues] when given. */
    fun pageFilters(
        initialValues: List<FilterValue>,
        filterName: String,
        onFiltersError: (error: String?) -> Unit
    ): Flow<PagingData<FilterValue>>

    /** Pages the values of the root [filterName]. */
    fun pageFilterOptions(
        filterName: String,
        onFiltersError: (error: String?) -> Unit
    ): Flow<PagingData<FilterValue>>

    /** Number of values selected inside [filterValue] of the list at [path]. */
    fun getFilterIndex(path: String, filterValue: FilterValue): Int

    /** The values of the root of [path]; null when the path has no root. */
    fun searchFilterValues(path: String, searchText: String): List<FilterValue>?

    fun isFilterSelected(path: String, filterValue: FilterValue): Boolean

    fun refresh(): Unit?

    /** Number of values selected under [rootFilter]. */
    fun countFilterValues(rootFilter: RootFilterValue): Int

    /** Selects [value] in the list at [key], or drops it when it was selected. */
    suspend fun saveFilterValue(key: String?, value: FilterValue?)

    fun removeFilter(path: String)

    /** The items of [meetingList] that match the selected status and date values. */
    fun filterMeetings(meetingList: List<ScheduleItem>): List<ScheduleItem>

    fun isFilterActive(): Boolean

    /** Selects [path] as the status filter. */
    suspend fun applyFilter(path: String?)

    /** Builds the status and date roots (named [statusRootPath] and [dateRootPath]) from [schedule]. */
    fun setFilterRoots(schedule: List<ScheduleItem>, statusRootPath: String?, dateRootPath: String?)
}
