package filter

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import at.intros.api.models.FilterValue
import at.intros.api.models.RootFilterValue
import callback.ApplicationCallback
import com.zenredor.data.TranslationRepository
import container.ContainerRepository
import app.nativelist2.FilterUseCase
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import tracking.CdpTrackingAction
import tracking.CdpTrackingActionUseCase
import util.safeLet

class FilterViewModel(
    containerRepository: ContainerRepository,
    private val filterUseCase: FilterUseCase,
    private val cdpTrackingActionUseCase: CdpTrackingActionUseCase,
    dictionary: TranslationRepository,
    applicationCallback: ApplicationCallback
) : ViewModel() {

    private var containerId = 0L
    private var containerTitle = ""
    private var containerSubtitle = ""
    private var hasSubtitle = false

    val containerLiveData =
        Transformations.distinctUntilChanged(containerRepository.containerLiveData)

    val translations = dictionary.getTranslations()

    val applicationState = applicationCallback.applicationState

    private val loadingLiveDataInner = MutableLiveData<Boolean>()

    val loadingLiveData: LiveData<Boolean> = loadingLiveDataInner

    val filterStateLiveData = filterUseCase.filterStateLiveData

    val filterValuesLiveData = liveData {
        emit(filterStateLiveData.hasObservers())
    }

    private val filtersStateFlow = MutableStateFlow<PagingData<FilterValue>>(PagingData.empty())

    val filterStateFlow: StateFlow<PagingData<FilterValue>> = filtersStateFlow

    private val refreshFlow = MutableStateFlow<PagingData<FilterValue>>(PagingData.empty())

    val refreshFlowExposed: StateFlow<PagingData<FilterValue>> = refreshFlow

    private val filtersErrorLiveDataInner = MutableLiveData<Boolean>()

    val filtersErrorLiveData: LiveData<Boolean> = filtersErrorLiveDataInner

    private val searchingLiveDataInner = MutableLiveData(false)

    val searchingLiveData: LiveData<Boolean> = Transformations.distinctUntilChanged(searchingLiveDataInner)

    val suggestions = filterUseCase.suggestions

    private fun onFiltersError(value: Boolean) {
        filtersErrorLiveDataInner.value = value
    }

    fun isFilterSelected(path: String, filterValue: FilterValue): Boolean {
        return filterUseCase.isSelected(path, filterValue)
    }

    fun getParentPath(path: String): String? {
        val count = path.count { it == '/' }
        return if (count >= 2) {
            val pos = path.substringAfter('/').substringAfter('/')
            pos
        } else {
            null
        }
    }

    fun getFilterName(path: String): String {
        val name = filterStateLiveData.value?.let { filters ->
            filters.firstOrNull { it.key == path.split('/').get(1) }?.name
        }
        return name ?: translations.value?.globalSearchFiltersSidebarHeader ?: ""
    }

    fun applyRootFilter(value: RootFilterValue) = safeLet(value.values, value.key) { values, name ->
        if (values.isNotEmpty()) viewModelScope.launch {
            filterUseCase.applyFilterValues(
                values,
                name,
                1,
                ::onFiltersError
            ).cachedIn(
                this
            ).collect {
               filtersStateFlow.emit(it)
            }
        }
    }

    fun applyFilter(path: String, value: FilterValue) = viewModelScope.launch {
        searchingLiveDataInner.value = true
        filterUseCase.applyFilter(path, value)
    }

    private fun loadFilterValues(path: String, level: Int, search: String?) = viewModelScope.launch {
        filterUseCase.loadFilterValues(
            path,
            level,
            search,
            ::onFiltersError
        ).cachedIn(this).collect {
            filtersStateFlow.emit(it)
        }
    }

    fun selectFilter(path: String, search: String?) {
        val count = path.count { it == '/' }
        if (count >= 1) {
            loadFilterValues(path.split('/').get(1), count, search)
        } else {
            reloadFilters()
        }
    }

    fun clearFilterPath(path: String) = viewModelScope.launch {
        refreshFlow.emit(PagingData.empty())
        filterUseCase.clearFilterPath(path)
    }

    fun searchFilters(path: String, searchText: String) = viewModelScope.launch {
        if (searchText.length < 3) {
            loadingLiveDataInner.value = true
            refreshFlow.emit(PagingData.empty())
        } else {
            filterUseCase.search(path, searchText).collect {
                refreshFlow.emit(PagingData.from(it))
                loadingLiveDataInner.value = false
            }
        }
    }

    fun getRootFilterCount(rootFilter: RootFilterValue): Int? {
        return filterUseCase.countRootFilter(rootFilter).let {
            if (it > 0) it else null
        }
    }

    fun getFilterCount(path: String, filter: FilterValue): Int? {
        return filterUseCase.countFilter(path, filter).let {
            if (it > 0) it else null
        }
    }

    fun clearAll() {
        filterUseCase.clearAll()
    }

    fun setContainer(nonSmartListId: Long, title: String?, subtitle: String?) {
        this.containerId = nonSmartListId
        this.containerTitle = title?.toString() ?: ""
        this.containerSubtitle = subtitle?.toString() ?: ""
        this.hasSubtitle = subtitle != null && subtitle.isNotBlank()
    }

    fun trackNativeListFilter() = viewModelScope.launch {
        val params = filterUseCase.getTrackingParams()
        cdpTrackingActionUseCase.track(
            CdpTrackingAction.ACTION_DESTINATION_NATIVE_LIST_FILTER,
            params,
            containerId.toString()
        )
    }

    fun reloadFilters() = viewModelScope.launch {
        filtersStateFlow.emit(PagingData.empty())
        refreshFlow.emit(PagingData.empty())
    }

    fun resetFilter(path: String) {
        filterUseCase.resetFilter(path)
        searchingLiveDataInner.value = true
    }

    fun refreshFilterState() = viewModelScope.launch {
        refreshFlow.emit(PagingData.empty())
    }

    fun clearSearch() {
        filterUseCase.clearSearch()
    }
}
