/*
 * Bridges a filter sidebar to ScheduleFilterManager. Selection, search, counts and paging go to
 * the manager, and results come back through two StateFlows of PagingData: a primary list of
 * values for one root filter and a secondary list for search results. LiveData flags carry
 * loading, search error and sidebar visibility. Paths are slash-separated, and the segment at
 * index 1 is the root filter key, so "/color/red" belongs to root "color". Loading functions
 * launch collectors in viewModelScope, and each emitted page set replaces the previous list.
 */
package filters

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.liveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import app.schedule.filter.ScheduleFilterManager
import at.intros.api.models.FilterValue
import at.intros.api.models.RootFilterValue
import com.zenredor.data.TranslationRepository
import com.zenredor.data.model.Translation
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import app.container.ContainerRepository
import app.callback.ApplicationCallback
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import util.safeLet

/**
 * Filter view model
 */
@HiltViewModel
class FilterViewModel @Inject constructor(
    private val filterUseCase: ScheduleFilterManager,
    containerRepository: ContainerRepository,
    dictionary: TranslationRepository,
    applicationCallback: ApplicationCallback,
) : ViewModel() {

    /**
     * Repeated equal container values are not re-delivered to observers.
     */
    val containerState = containerRepository.containerLiveData.distinctUntilChanged()
    val translations: LiveData<Translation> = dictionary.translations
    val appState = applicationCallback.getConnectionState()

    val rootFilters = filterUseCase.getAvailableFilters()

    /**
     * Emits once, when first observed, whether rootFilters had a value set at that moment; later
     * changes to rootFilters are not followed.
     */
    val filterEnabled = liveData { emit(rootFilters.isInitialized) }

    /**
     * These are getters rather than initializers, so they can refer to backing fields declared
     * further down without reading them before they exist.
     */
    val primaryFlowReadOnly: StateFlow<PagingData<FilterValue>> get() = _primaryFlow
    val secondaryFlowReadOnly: StateFlow<PagingData<FilterValue>> get() = _secondaryFlow
    /**
     * True when at least one selected path has a non-empty value collection; a null selection map
     * counts as nothing selected.
     */
    val expandedState = filterUseCase.getSelectedFilters().map { selected -> selected.orEmpty().values.any { it.isNotEmpty() } }

    private val _primaryFlow = MutableStateFlow<PagingData<FilterValue>>(PagingData.empty())

    private val _sidebarVisible = MutableLiveData<Boolean>()
    val sidebarVisibleLive: LiveData<Boolean> = _sidebarVisible

    private val _secondaryFlow = MutableStateFlow<PagingData<FilterValue>>(PagingData.empty())
    private val _filtersError = MutableLiveData<Boolean>()
    val filtersErrorLive: LiveData<Boolean> = _filtersError

    private val _loading = MutableLiveData(false)
    val loadingLive: LiveData<Boolean> = _loading.distinctUntilChanged()

    /**
     * Drives sidebar visibility, not the search error flag; the paging callbacks pass true
     * whenever the manager reports a non-null error.
     */
    private fun onFiltersError(isVisible: Boolean) {
        _sidebarVisible.value = isVisible
    }

    /**
     * Returns true if value is selected on given [path]
     */
    fun isSelected(path: String, filterValue: FilterValue): Boolean {
        return filterUseCase.isFilterSelected(path, filterValue)
    }

    /**
     * Loads all filters for the given [path]
     */
    private fun loadFilterPath(path: String) = viewModelScope.launch {
        // Takes the segment after the first slash: "/color/red" splits into "", "color", "red",
        // giving "color". loadFilters only calls this when the path contains a slash, so index 1
        // exists.
        val root = path.split('/')[1]
        // cachedIn ties the paging cache to this launched coroutine, so pages survive
        // re-collection while the coroutine lives.
        filterUseCase.pageFilterOptions(root) { onFiltersError(it != null) }.cachedIn(this).collect { _primaryFlow.emit(it) }
    }

    /**
     * Resets the secondary list and selects given [path]
     */
    fun clearPath(path: String) = viewModelScope.launch {
        // Clears old search results before the manager switches its selected root.
        _secondaryFlow.emit(PagingData.empty())
        filterUseCase.selectRootPath(path)
    }

    /**
     * Search filters in given [path]
     */
    fun searchFilters(path: String, searchText: String) = viewModelScope.launch {
        // Min. 3 chars
        if (searchText.length < 3) {
            // A query such as "ab" raises the error flag and empties the search list.
            _filtersError.value = true
            _secondaryFlow.emit(PagingData.empty())
        } else {
            val filters = filterUseCase.searchFilterValues(path, searchText)
            // A null result leaves the list and the error flag unchanged.
            if (filters != null) {
                _secondaryFlow.emit(PagingData.from(filters))
                _filtersError.value = false
            }
        }
    }

    /**
     * Returns root filter selected number
     */
    fun getRootFilterCount(rootFilter: RootFilterValue) : Int? {
        // Zero becomes null, so a count of 0 yields null and 4 yields 4.
        return filterUseCase.countFilterValues(rootFilter).takeIf { it > 0 }
    }

    /**
     * Returns amount of selected values for filter value on given [path]
     */
    fun getFilterValueCount(path: String, filterValue: FilterValue): Int? {
        // Same zero-to-null rule as the root count, applied to the manager's per-path index.
        return filterUseCase.getFilterIndex(path, filterValue).takeIf { it > 0 }
    }

    /**
     * Reloads the filters
     */
    fun reloadFilters() = filterUseCase.refresh()

    /**
     * Resets primary and secondary filter lists
     */
    fun loadAllFilters() = viewModelScope.launch {
        _primaryFlow.emit(PagingData.empty())
        _secondaryFlow.emit(PagingData.empty())
    }

    /**
     * Clears given [path] and sets loading
     */
    fun clearFilterPath(path: String) {
        filterUseCase.removeFilter(path)
        // Loading is raised after the manager removes the path; the distinctUntilChanged view
        // drops repeats.
        _loading.value = true
    }

    /**
     * Resets the secondary filter list
     */
    fun loadSecondaryFilters() = viewModelScope.launch {
        _secondaryFlow.emit(PagingData.empty())
    }

    fun resetFilters() = filterUseCase.clearSelection()

    /** Drops every selected value ("Clear All"). */
    fun clearAllFilters() = filterUseCase.reset()

    /**
     * Returns the parent path for given [path]
     */
    fun getParentPath(path: String): String? {
        // Cuts two segments off the path: "/color/red/dark" becomes "/color/red", then "/color".
        // "/color/red" gives "". Fewer than two slashes gives null.
        val slashCount = path.count { it == '/' }
        return if (slashCount >= 2) {
            val basePath = path.substringBeforeLast('/')
            basePath.substringBeforeLast('/')
        } else {
            null
        }
    }

    /**
     * Returns the name of the root filter in given [path], or the sidebar header
     */
    fun getFilterName(path: String): String {
        // Matches path segment 1 against root keys. When there is no match, it falls back to the
        // translated sidebar header, then to "".
        val rootFilter = rootFilters.value
            .orEmpty()
            .firstOrNull { it.key == path.split('/').getOrNull(1) }?.name

        return rootFilter ?: translations.value?.globalSearchFiltersSidebarHeader ?: ""
    }

    /**
     * Refreshes state with [value] values
     */
    fun applyValues(value: RootFilterValue) = safeLet(value.values, value.key) { values, name ->
        if (values.isNotEmpty()) {
            // Only a non-empty value list starts paging, and its pages replace the primary list
            // just like loadFilterPath.
            viewModelScope.launch {
                filterUseCase.pageFilters(values, name) { onFiltersError(it != null) }.cachedIn(this).collect {
                    _primaryFlow.emit(it)
                }
            }
        }
    }

    /**
     * Sets filter values on given path
     */
    fun setFilterValue(path: String, value: FilterValue) = viewModelScope.launch {
        // Set synchronously on the main dispatcher that viewModelScope uses, before the save
        // suspends.
        _loading.value = true
        filterUseCase.saveFilterValue(path, value)
    }

    /**
     * Loads filter for specific [path]
     */
    fun loadFilters(path: String) = if (path.count { it == '/' } >= 1) loadFilterPath(
        path
    ) else loadAllFilters()
}
