/*
 * Holds a filter selection in memory as an insertion-ordered map from path to the values picked
 * there, guarded by locking on that map. The root filters on offer sit in a separate volatile
 * field. Every change to the selection ends in refresh(). refresh() snapshots the map under the
 * lock, then publishes the value strings by path and the flat list of values to two LiveData.
 * Callers that read the selection get copies, so the map changes only through saveFilterValue,
 * removeFilter and reset.
 */
package app.filter.core

import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import at.intros.api.models.FilterValue
import at.intros.api.models.RootFilterValue

open class FilterUseCaseImpl : FilterUseCase {
    /**
     * Every read and write of the selection locks this map. An entry never holds an empty list
     * once the lock is released, because saveFilterValue drops a path when its last value goes.
     */
    private val selected = LinkedHashMap<String, MutableList<FilterValue>>()
    /**
     * Has no value until the first refresh().
     */
    private val selectedLiveData = MutableLiveData<Map<String, List<String>>?>()
    private val selectedValuesLiveData = MutableLiveData<List<FilterValue>>(emptyList())
    private val rootFiltersLiveData = MutableLiveData<List<RootFilterValue>?>()

    @Volatile
    private var rootFilters: List<RootFilterValue> = emptyList()

    /** The path being browsed, null when none. */
    private var currentPath: String? = null

    override fun getFilterCount(): Int = synchronized(selected) { selected.values.sumOf { it.size } }

    override fun hasFilters(): Boolean = getFilterCount() > 0

    override fun isFilterActive(): Boolean = hasFilters()

    override fun getSelectedFilters(): LiveData<Map<String, List<String>>?> = selectedLiveData

    override fun selectedFilters(): LiveData<List<FilterValue>> = selectedValuesLiveData

    override fun getAvailableFilters(): LiveData<List<RootFilterValue>?> = rootFiltersLiveData

    override fun setRootFilters(filters: List<RootFilterValue>) {
        // The list is copied, so later changes to the caller's list don't alter what is on offer.
        rootFilters = filters.toList()
        rootFiltersLiveData.publish(rootFilters)
    }

    override fun getFilterValues(): List<RootFilterValue> = rootFilters

    override fun getRootFilter(path: String): RootFilterValue? {
        // The second path segment is the key: "root/city/42" gives "city". A path without '/' is
        // used whole.
        val key = path.split('/').getOrNull(1) ?: path
        return rootFilters.firstOrNull { it.key == key }
    }

    override fun getSelectedValues(): Map<String, List<FilterValue>> =
        synchronized(selected) { selected.mapValues { it.value.toList() } }

    override fun getFilterMap(): HashMap<String, MutableList<FilterValue>> =
        synchronized(selected) { HashMap(selected.mapValues { it.value.toMutableList() }) }

    override fun isFilterSelected(path: String, filterValue: FilterValue): Boolean =
        synchronized(selected) { selected[path]?.contains(filterValue) == true }

    override suspend fun saveFilterValue(path: String?, value: FilterValue?) {
        if (path == null || value == null) return
        synchronized(selected) {
            val values = selected.getOrPut(path) { mutableListOf() }
            // Toggles the value: remove() returns true when the value was present, so it stays
            // out; otherwise it is added. FilterValue equality decides the match.
            if (!values.remove(value)) values.add(value)
            if (values.isEmpty()) selected.remove(path)
        }
        refresh()
    }

    override fun getRootFilterCount(rootFilter: RootFilterValue): Int = countUnder("root/${rootFilter.key}")

    /**
     * A value with an empty valueId counts 0. Otherwise, path "root/venue" with valueId "7" counts
     * the entries at "root/venue/7" and below.
     */
    override fun getFilterCountForPath(path: String, filterValue: FilterValue): Int =
        if (filterValue.valueId.isEmpty()) 0 else countUnder("$path/${filterValue.valueId}")

    /** Values selected at [path] or below it. */
    private fun countUnder(path: String): Int = synchronized(selected) {
        // The "/" suffix keeps sibling paths apart: for "root/city" this counts "root/city" and
        // "root/city/42" but not "root/cityhall".
        selected.entries.filter { it.key == path || it.key.startsWith("$path/") }.sumOf { it.value.size }
    }

    override fun selectRootPath(path: String) {
        currentPath = path
    }

    override fun applyPath(path: String) = selectRootPath(path)

    override fun clearSelection() {
        currentPath = null
    }

    override fun removeFilter(path: String) {
        synchronized(selected) { selected.keys.removeAll { it == path || it.startsWith("$path/") } }
        refresh()
    }

    override fun deselectPath(path: String) = removeFilter(path)

    override fun reset() {
        synchronized(selected) { selected.clear() }
        currentPath = null
        refresh()
    }

    override fun resetFilters() = reset()

    override fun clearAll() = reset()

    override fun refresh() {
        val byPath = getSelectedValues()
        // Values whose value string is null are left out of this map, but they stay in the flat
        // list.
        selectedLiveData.publish(byPath.mapValues { entry -> entry.value.mapNotNull { it.value } })
        selectedValuesLiveData.publish(byPath.values.flatten())
    }

    /** Sets the value at once on the main thread, and posts it from any other. */
    private fun <T> MutableLiveData<T>.publish(value: T) {
        // Off the main thread postValue is used, so several quick posts can merge and only the
        // latest reaches observers.
        if (Looper.myLooper() == Looper.getMainLooper()) this.value = value else postValue(value)
    }
}
