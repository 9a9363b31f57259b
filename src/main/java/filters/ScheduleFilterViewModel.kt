/*
 * Exposes the filter manager's available filters and current selection as LiveData, and turns the
 * fragment's taps into manager calls keyed by a path built from each filter's key. Reads and
 * clearing go straight to the manager; only saving a value runs in a coroutine.
 */
package filters

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.schedule.filter.ScheduleFilterManager
import at.intros.api.models.FilterValue
import at.intros.api.models.RootFilterValue
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.launch
import javax.inject.Inject

/** The schedule's filters (meeting status, date) and their selection, for ScheduleFilterFragment. */
@HiltViewModel
class ScheduleFilterViewModel @Inject constructor(
    private val filterManager: ScheduleFilterManager,
) : ViewModel() {

    /** The filters the schedule offers; empty until the schedule has been loaded once. */
    val filters: LiveData<List<RootFilterValue>?> = filterManager.getAvailableFilters()

    /** The selected values by filter path; changes whenever a value is picked or dropped. */
    val selected: LiveData<Map<String, List<String>>?> = filterManager.getSelectedFilters()

    /**
     * Asks the manager under the same path that toggle saves to, so a filter with key "status" is
     * looked up as "root/status".
     */
    fun isSelected(filter: RootFilterValue, value: FilterValue): Boolean =
        filterManager.isFilterSelected(pathOf(filter), value)

    /** Picks [value] of [filter], or drops it when it was picked. */
    fun toggle(filter: RootFilterValue, value: FilterValue) = viewModelScope.launch {
        // Runs in viewModelScope, so toggle returns the Job at once and the save is tied to this
        // view model's life.
        filterManager.saveFilterValue(pathOf(filter), value)
    }

    fun clearAll() {
        filterManager.clearSelection()
    }

    /** The selection keeps each filter's values under "root/<key>", the path the schedule matches against. */
    private fun pathOf(filter: RootFilterValue): String = "root/${filter.key}"
}
