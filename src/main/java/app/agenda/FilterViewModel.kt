/*
 * Backs a filter sheet. It asks for the root filters when created, and marks itself as loading
 * until they arrive. Values for one root filter, or for a path, go into a primary paging stream.
 * Search results go into a secondary one. Selection is held by the filter use case. The map
 * captured at construction or at the last tracking call is the applied state, which clearSelection
 * restores.
 */
package app.agenda

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.liveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import app.callback.ApplicationCallback
import app.container.ContainerRepository
import app.filter.EventProgramFilterUseCase
import app.tracking.CdpTrackingAction
import app.tracking.CdpTrackingActionUseCase
import util.safeLet
import at.intros.api.models.FilterValue
import at.intros.api.models.RootFilterValue
import com.zenredor.data.TranslationRepository
import com.zenredor.data.model.Translation
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class FilterViewModel @Inject constructor(
    private val filterUseCase: EventProgramFilterUseCase,
    private val cdpTrackingActionUseCase: CdpTrackingActionUseCase,
    containerRepository: ContainerRepository,
    dictionary: TranslationRepository,
    applicationCallback: ApplicationCallback,
) : ViewModel() {
    private val containerLiveData = containerRepository.containerLiveData
        .distinctUntilChanged()

    val container get() = containerLiveData

    private val translationLiveData = dictionary.translations

    private val appCallbackLiveData =
        applicationCallback.getConnectionState()

    val appCallback get() = appCallbackLiveData

    private val rootFiltersLiveData =
        filterUseCase.getFilterState()

    // The sheet's root filters come fresh from the backend each time it opens.
    init {
        viewModelScope.launch { filterUseCase.loadRegularFilters(null) }
    }

    /**
     * Emits the current state at once, so observers do not wait for the first change of
     * rootFilters, and then follows it: null maps to true, and any list, even empty, maps to
     * false.
     */
    private val isLoadingLiveData = liveData {
        // Loading until the root filters have arrived.
        emit(rootFilters.value == null)
        emitSource(rootFilters.map { it == null })
    }

    val isLoading: LiveData<Boolean> get() = isLoadingLiveData

    private val primaryRequests =
        MutableStateFlow<PagingData<FilterValue>>(PagingData.empty())


    val rootFilters: LiveData<List<RootFilterValue>?> get() = rootFiltersLiveData

    /**
     * With at least one slash, the second segment is the key, e.g. "root/topic" loads key "topic".
     * A path with no slash empties both paging streams.
     */
    fun loadFiltersForPath(path: String) : Job{
        return if (path.count { it == '/' } >= 1) {
            loadFilterByPath(path)
        } else
            reloadFilters()
    }


    private fun loadFilterByPath(path: String) = viewModelScope.launch {
        // Index 1 exists because the caller has checked that the path holds at least one slash.
        val key = path.split('/')[1]
        // cachedIn(this) ties the paging cache to this launched coroutine. Each emitted page
        // replaces the primary stream.
        filterUseCase.loadPreFilteredItems(key) { onFiltersError(false) }.
            cachedIn(this).collect { result -> primaryRequests.emit(result) }
    }

    /**
     * Set only through onFiltersError, which the shown callbacks call with false once items are
     * already loaded.
     */
    private val loadingMutable = MutableLiveData<Boolean>()
    private val loadingLiveData: LiveData<Boolean> = loadingMutable

    val loading: LiveData<Boolean> get() = loadingLiveData

    val primaryRequestsFlow: StateFlow<PagingData<FilterValue>> get() = primaryRequests

    private val secondaryRequests =
        MutableStateFlow<PagingData<FilterValue>>(PagingData.empty())

    val secondaryRequestsFlow: StateFlow<PagingData<FilterValue>> get() = secondaryRequests

    private val filtersErrorMutable = MutableLiveData<Boolean>()
    private val filtersErrorLiveData = filtersErrorMutable

    val filtersError: LiveData<Boolean> get() = filtersErrorLiveData

    /**
     * Reads the latest translation without observing it, so it is null until the repository has
     * emitted one.
     */
    private val translationGetter: Translation?
        get() = translationLiveData.value

    val translations: LiveData<Translation> get() = translationLiveData

    private val cleanupMutable = MutableLiveData(false)

    /**
     * distinctUntilChanged lets observers see only changes of value, so setting true while it is
     * already true notifies no one.
     */
    val cleanupLiveData =
        cleanupMutable.distinctUntilChanged()
    private fun onFiltersError(isLoading: Boolean) {
        loadingMutable.value = isLoading
    }

    private val selectedFiltersLiveData =
        filterUseCase.selectedFilters()

    val selectedFilters: LiveData<List<FilterValue>> get() = selectedFiltersLiveData
    fun isFilterSelected(path: String, filterValue: FilterValue): Boolean {
        return filterUseCase.isFilterSelected(path, filterValue)
    }

    /**
     * The cleanup flag is raised before the save runs.
     */
    fun selectFilterValue(path: String, value: FilterValue): Job {
        return viewModelScope.launch {
            cleanupMutable.value = true
            filterUseCase.saveFilterValue(path, value)
        }
    }

    fun selectPath(path: String): Job {
        return viewModelScope.launch {
            // Clears old search results before switching path, so the secondary list never shows
            // values from the previous path.
            secondaryRequests.emit(PagingData.empty())
            filterUseCase.applyPath(path)
        }
    }

    fun searchFilters(path: String, searchText: String): Job {
        return viewModelScope.launch {
            // Queries shorter than three characters, e.g. "ab", raise the error flag and empty the
            // results without calling the use case.
            if (searchText.length < 3) {
                filtersErrorMutable.value = true
                secondaryRequests.emit(PagingData.empty())
                return@launch
            }
            filterUseCase.loadFilterValue(path, searchText).collect { result ->
                secondaryRequests.emit(PagingData.from(result.orEmpty()))
                filtersErrorMutable.value = false
            }
        }
    }

    fun getParentPath(currentPath: String): String? {
        // Strips two trailing segments, e.g. "a/b/c" becomes "a/b" and then "a". A path with fewer
        // than two slashes has no parent.
        return if (currentPath.count { it == '/' } >= 2) {
            currentPath.substringBeforeLast("/").substringBeforeLast("/")
        } else {
            null
        }
    }

    fun getRootFilterCount(rootFilter: RootFilterValue): Int? {
        val count = filterUseCase.getRootFilterCount(rootFilter)
        // A count of zero or below is reported as null rather than 0.
        return if (count <= 0) {
            null
        } else {
            count
        }
    }

    fun getFilterCount(path: String, filter: FilterValue): Int? {
        val count = filterUseCase.getFilterCountForPath(path, filter)
        return if (count <= 0) {
            null
        } else {
            count
        }
    }

    fun getFilterTitle(currentPath: String): String {
        // Matches the root filter whose key equals the path's second segment. If none matches, it
        // falls back to the translated sidebar header, and then to an empty string.
        return rootFilters.value?.firstOrNull {
            it.key == (currentPath.split('/').getOrNull(1))
        }?.name
            ?: translationGetter?.globalSearchFiltersSidebarHeader
            ?: ""
    }

    fun observeValues(
        value: RootFilterValue
    ): Unit? {
        // The lambda takes both the values and the key as non-null types. Loading starts only for
        // a non-empty value list, and its pages replace the primary stream.
        return safeLet(
            value.values, value.key
        ) { filters: MutableList<FilterValue>, rootFilterKey: String ->
            if (filters.isNotEmpty()) {
                viewModelScope.launch {
                    filterUseCase.loadFilterItems(
                        filters = filters,
                        path = rootFilterKey,
                        alreadyLoadedCallback = { onFiltersError(false) }
                    ).cachedIn(this)
                        .collect { result -> primaryRequests.emit(result) }
                }
            }
        }
    }

    fun loadSecondaryRequests() = viewModelScope.launch {
        secondaryRequests.emit(PagingData.empty())
    }

    fun resetFilters() = filterUseCase.resetFilters()

    /** The selection applied when the sheet opened, or at its last apply: closing the sheet returns to it. */
    private var appliedFilters = filterUseCase.getFilterMap()

    fun clearSelection() = viewModelScope.launch {
        // Compares the current map with the applied one by equality; an unchanged selection is
        // left alone.
        if (filterUseCase.getFilterMap() == appliedFilters) return@launch
        filterUseCase.clearAll()
        // Rebuilds the applied selection by saving every value under its path again, after the
        // wipe above.
        appliedFilters.forEach { (path, values) -> values.forEach { filterUseCase.saveFilterValue(path, it) } }
    }

    fun clearFilterPath(path: String) {
        filterUseCase.deselectPath(path)
        cleanupMutable.value = true
    }

    fun reloadFilters() = viewModelScope.launch {
        primaryRequests.emit(PagingData.empty())
        secondaryRequests.emit(PagingData.empty())
    }

    /**
     * The tracked map also becomes the new applied selection for later clearSelection calls.
     */
    fun trackAgendaFilter(selectedIndex: Int?) = viewModelScope.launch {
        val filters = filterUseCase.getFilterMap()
        appliedFilters = filters
        cdpTrackingActionUseCase.track(
            trackingAction = CdpTrackingAction.ACTION_DESTINATION_EVENT_AGENDA_FILTER,
            tagsMap = filters,
            stateIdentifier = selectedIndex.takeIf { it != -1 }?.toString(),
        )
    }


}
