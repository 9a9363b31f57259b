/*
 * Backs a filter sheet by passing on container, translation, connection and selected-filter data
 * from injected sources, and by turning slash-separated filter paths into paged value lists. In a
 * path, the segment after the first slash is the root filter key and the number of slashes is the
 * nesting level. Browsed values go into filtersStateFlow and search results into refreshFlow, and
 * an empty PagingData emitted to either clears it. Every change to the selection goes through
 * FilterUseCase. appliedFilters keeps a copy of that selection, which trackNativeListFilter renews
 * and clearSearch restores.
 */
package filter

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import at.intros.api.models.FilterValue
import at.intros.api.models.RootFilterValue
import app.callback.ApplicationCallback
import com.zenredor.data.TranslationRepository
import app.container.ContainerRepository
import app.nativelist2.FilterUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import app.tracking.CdpTrackingAction
import app.tracking.CdpTrackingActionUseCase
import util.safeLet

@HiltViewModel
@Suppress("UNCHECKED_CAST")
class FilterViewModel @Inject constructor(
    containerRepository: ContainerRepository,
    private val filterUseCase: FilterUseCase,
    private val cdpTrackingActionUseCase: CdpTrackingActionUseCase,
    dictionary: TranslationRepository,
    applicationCallback: ApplicationCallback
) : ViewModel() {

    /**
     * Sent to tracking as a string, and set only through setContainer.
     */
    private var containerId = 0L
    private var containerTitle = ""
    private var containerSubtitle = ""
    private var hasSubtitle = false

    val containerLiveData =
        containerRepository.containerLiveData.distinctUntilChanged()

    val translations = dictionary.translations

    val applicationState = applicationCallback.getConnectionState()

    private val loadingLiveDataInner = MutableLiveData<Boolean>()

    val loadingLiveData: LiveData<Boolean> = loadingLiveDataInner

    @Suppress("UNCHECKED_CAST")
    val filterStateLiveData = filterUseCase.availableFilters as LiveData<List<RootFilterValue>?>

    /**
     * Emits a single Boolean, whether filterStateLiveData had observers at the moment this
     * LiveData first became active.
     */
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

    /**
     * With distinctUntilChanged, repeated true values from applyFilter or resetFilter notify
     * observers only once.
     */
    val searchingLiveData: LiveData<Boolean> = searchingLiveDataInner.distinctUntilChanged()

    val suggestions = filterUseCase.selectedFilters() as LiveData<List<FilterValue>>

    private fun onFiltersError(value: Boolean) {
        filtersErrorLiveDataInner.value = value
    }

    fun isFilterSelected(path: String, filterValue: FilterValue): Boolean {
        return filterUseCase.isFilterSelected(path, filterValue)
    }

    /**
     * Drops the last two segments, so "/a/b/c" gives "/a" and "/a/b" gives an empty string; paths
     * with fewer than two slashes give null.
     */
    fun getParentPath(path: String): String? {
        val count = path.count { it == '/' }
        return if (count >= 2) {
            val pos = path.substringBeforeLast('/').substringBeforeLast('/')
            pos
        } else {
            null
        }
    }

    fun getFilterName(path: String): String {
        // "/brand/x".split('/') is ["", "brand", "x"], so index 1 picks the root key "brand".
        val name = filterStateLiveData.value?.let { filters ->
            filters.firstOrNull { it.key == path.split('/').getOrNull(1) }?.name
        }
        // Falls back to the sidebar header translation, and to an empty string if translations
        // have not loaded.
        return name ?: translations.value?.globalSearchFiltersSidebarHeader ?: ""
    }

    /**
     * safeLet runs the block only when both values and key are non-null, and an empty values list
     * launches nothing. Page 1 is requested, the cache is scoped to the launched coroutine, and
     * each emitted PagingData replaces filtersStateFlow.
     */
    fun applyRootFilter(value: RootFilterValue) = safeLet(value.values, value.key) { values, name ->
        if (values.isNotEmpty()) viewModelScope.launch {
            (filterUseCase.fetchFilteredPage(
                values,
                name,
                1,
                { onFiltersError(false) }
            ) as Flow<PagingData<FilterValue>>).cachedIn(
                this
            ).collect {
               filtersStateFlow.emit(it)
            }
        }
    }

    fun applyFilter(path: String, value: FilterValue) = viewModelScope.launch {
        // Set before the save is launched, so the searching state shows at once on the main
        // thread.
        searchingLiveDataInner.value = true
        filterUseCase.saveFilterValue(path, value)
    }

    private fun loadFilterValues(path: String, level: Int, search: String?) = viewModelScope.launch {
        (filterUseCase.fetchSortedPage(
            path,
            level,
            search,
            { onFiltersError(false) }
        ) as Flow<PagingData<FilterValue>>).cachedIn(this).collect {
            filtersStateFlow.emit(it)
        }
    }

    /**
     * For "/size/eu" the count is 2, so values for root key "size" load at level 2; a path without
     * a slash clears both flows instead.
     */
    fun selectFilter(path: String, search: String?) {
        val count = path.count { it == '/' }
        if (count >= 1) {
            loadFilterValues(path.split('/').get(1), count, search)
        } else {
            reloadFilters()
        }
    }

    fun clearFilterPath(path: String) = viewModelScope.launch {
        // Clears search results before the filter is removed, so stale values are not shown in
        // between.
        refreshFlow.emit(PagingData.empty())
        filterUseCase.removeFilter(path)
    }

    fun searchFilters(path: String, searchText: String) = viewModelScope.launch {
        // Below three characters, such as "ab", no query runs: loading is shown and results are
        // emptied. Longer text wraps each emitted list in a single static PagingData and ends
        // loading.
        if (searchText.length < 3) {
            loadingLiveDataInner.value = true
            refreshFlow.emit(PagingData.empty())
        } else {
            (filterUseCase.loadFilterValues(path, searchText) as Flow<List<FilterValue>>).collect {
                refreshFlow.emit(PagingData.from(it))
                loadingLiveDataInner.value = false
            }
        }
    }

    fun getRootFilterCount(rootFilter: RootFilterValue): Int? {
        // Counts of zero or less become null, so callers can tell there is no count to show.
        return filterUseCase.getRootFilterCount(rootFilter).let {
            if (it > 0) it else null
        }
    }

    fun getFilterCount(path: String, filter: FilterValue): Int? {
        return filterUseCase.getFilterCountForPath(path, filter).let {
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
        // False for null, empty or whitespace-only subtitles, while null title and subtitle become
        // empty strings.
        this.hasSubtitle = subtitle != null && subtitle.isNotBlank()
    }

    fun trackNativeListFilter() = viewModelScope.launch {
        // The snapshot is a new top-level HashMap of the current map, taken just before the same
        // map is sent with the container id.
        val params = filterUseCase.filterMap as Map<String, *>
        appliedFilters = HashMap(params as Map<String, List<FilterValue>>)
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
        filterUseCase.selectRootPath(path)
        searchingLiveDataInner.value = true
    }

    fun refreshFilterState() = viewModelScope.launch {
        refreshFlow.emit(PagingData.empty())
    }

    /** The selection applied when the sheet opened, or at its last apply: closing the sheet returns to it. */
    private var appliedFilters = HashMap(filterUseCase.filterMap as Map<String, List<FilterValue>>)

    fun clearSearch() {
        filterUseCase.clearSelection()
        // Compares a copy of the current map with the snapshot. Only if they differ, everything is
        // cleared first and each saved value is re-saved path by path, so only the snapshot's
        // selection remains.
        if (HashMap(filterUseCase.filterMap as Map<String, List<FilterValue>>) != appliedFilters) viewModelScope.launch {
            filterUseCase.clearAll()
            appliedFilters.forEach { (path, values) -> values.forEach { filterUseCase.saveFilterValue(path, it) } }
        }
    }
}
