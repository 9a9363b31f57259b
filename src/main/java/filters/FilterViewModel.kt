package filters

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.liveData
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
import callback.ApplicationCallback
import util.safeLet

/**
 * Filter view model
 */
class FilterViewModel(
    private val filterUseCase: ScheduleFilterManager,
    containerRepository: ContainerRepository,
    dictionary: TranslationRepository,
    applicationCallback: ApplicationCallback,
) : ViewModel() {

    val containerState = containerRepository.containerLiveData.distinctUntilChanged()
    val translations: LiveData<Translation?> = dictionary.translations
    val appState = applicationCallback.appState

    val rootFilters = filterUseCase.getLoadingState()

    val filterEnabled = liveData { emit(rootFilters.isInitialized) }

    val primaryFlowReadOnly: StateFlow<PagingData<RootFilterValue>> get() = _primaryFlow
    val secondaryFlowReadOnly: StateFlow<PagingData<FilterValue>> get() = _secondaryFlow
    val expandedState = filterUseCase.getExpandedState()

    private val _primaryFlow = MutableStateFlow<PagingData<RootFilterValue>>(PagingData.empty())

    private val _sidebarVisible = MutableLiveData<Boolean>()
    val sidebarVisibleLive: LiveData<Boolean> = _sidebarVisible

    private val _secondaryFlow = MutableStateFlow<PagingData<FilterValue>>(PagingData.empty())
    private val _filtersError = MutableLiveData<Boolean>()
    val filtersErrorLive: LiveData<Boolean> = _filtersError

    private val _loading = MutableLiveData(false)
    val loadingLive: LiveData<Boolean> = _loading.distinctUntilChanged()

    private fun onFiltersError(isVisible: Boolean) {
        _sidebarVisible.value = isVisible
    }

    /**
     * Returns true if value is selected on given [path]
     */
    fun isSelected(path: String, filterValue: FilterValue): Boolean {
        return filterUseCase.isSelected(path, filterValue)
    }

    /**
     * Loads all filters for the given [path]
     */
    private fun loadFilterPath(path: String) = viewModelScope.launch {
        val root = path.split('/')[1]
        filterUseCase.loadPath(root, ::onFiltersError).cachedIn(this).collect { _primaryFlow.emit(it) }
    }

    /**
     * Resets the secondary list and selects given [path]
     */
    fun clearPath(path: String) = viewModelScope.launch {
        _secondaryFlow.emit(PagingData.empty())
        filterUseCase.selectPath(path)
    }

    /**
     * Search filters in given [path]
     */
    fun searchFilters(path: String, searchText: String) = viewModelScope.launch {
        // Min. 3 chars
        if (searchText.length < 3) {
            _filtersError.value = true
            _secondaryFlow.emit(PagingData.empty())
        } else {
            val filters = filterUseCase.searchFilters(path, searchText)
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
        return filterUseCase.getRootCount(rootFilter).takeIf { it > 0 }
    }

    /**
     * Returns amount of selected values for filter value on given [path]
     */
    fun getFilterValueCount(path: String, filterValue: FilterValue): Int? {
        return filterUseCase.getValueCount(path, filterValue).takeIf { it > 0 }
    }

    /**
     * Reloads the filters
     */
    fun reloadFilters() = filterUseCase.reloadFilters()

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
        filterUseCase.clearPath(path)
        _loading.value = true
    }

    /**
     * Resets the secondary filter list
     */
    fun loadSecondaryFilters() = viewModelScope.launch {
        _secondaryFlow.emit(PagingData.empty())
    }

    fun resetFilters() = filterUseCase.resetFilters()

    /**
     * Returns the parent path for given [path]
     */
    fun getParentPath(path: String): String? {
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
        val rootFilter = rootFilters.value
            .orEmpty()
            .firstOrNull { it.key == path.split('/')[1] }?.name

        return rootFilter ?: translations.value?.globalSearchFiltersSidebarHeader ?: ""
    }

    /**
     * Refreshes state with [value] values
     */
    fun applyValues(value: RootFilterValue) = safeLet(value.values, value.key) { values, name ->
        if (values.isNotEmpty()) {
            viewModelScope.launch {
                filterUseCase.applyValues(values, name, ::onFiltersError).cachedIn(this).collect {
                    _primaryFlow.emit(it)
                }
            }
        }
    }

    /**
     * Sets filter values on given path
     */
    fun setFilterValue(path: String, value: FilterValue) = viewModelScope.launch {
        _loading.value = true
        filterUseCase.updateFilterValue(path, value)
    }

    /**
     * Loads filter for specific [path]
     */
    fun loadFilters(path: String) = if (path.count { it == '/' } >= 1) loadFilterPath(
        path
    ) else loadAllFilters()
}
