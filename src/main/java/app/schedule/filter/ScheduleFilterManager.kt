package app.schedule.filter

import androidx.lifecycle.LiveData

/** Filters the user's schedule (meetings and sessions) by status and date. */
interface ScheduleFilterManager {
    fun getFilterCount(): Int

    fun reset()

    fun selectRootPath(path: String)

    /** Selected values by root path. */
    fun getSelectedFilters(): LiveData<Map<String, List<String>>?>

    fun clearSelection(): Unit?

    fun refresh(): Unit?

    fun removeFilter(path: String)

    fun isFilterActive(): Boolean

    /** Selects [path] as the status filter. */
    suspend fun applyFilter(path: String?)
}
