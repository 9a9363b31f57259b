package app.filter.core

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

open class FilterUseCaseImpl : FilterUseCase {
    private val selected = LinkedHashMap<String, List<String>>()
    private val selectedLiveData = MutableLiveData<Map<String, List<String>>?>()

    /** The path being browsed, null when none. */
    private var currentPath: String? = null

    override fun getFilterCount(): Int = synchronized(selected) { selected.values.sumOf { it.size } }

    override fun hasFilters(): Boolean = getFilterCount() > 0

    override fun isFilterActive(): Boolean = hasFilters()

    override fun getSelectedFilters(): LiveData<Map<String, List<String>>?> = selectedLiveData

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
        selectedLiveData.postValue(synchronized(selected) { LinkedHashMap(selected) })
    }
}
