/*
 * Routes filter operations to one of two FilterUseCase instances, chosen by a pre-filtered flag,
 * and builds paged flows of filter values from the repository. The flag is read again on every
 * delegating call, so setPreFiltered should run before loads and queries that must reach a given
 * use case. Fetched root filters are pushed into whichever use case is selected at that moment.
 * Paging goes through FilterPagingSource with a page size of 50. A time zone is passed only when
 * the container's ad state reports a virtual event.
 */
package app.filter

import androidx.lifecycle.LiveData
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import app.container.ContainerRepository
import app.filter.core.FilterUseCase
import app.schedule.time.TimeZoneProvider
import at.intros.api.models.FilterValue
import at.intros.api.models.RootFilterValue
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class FilterRouter(
    private val eventProgramFilterRepository: EventProgramFilterRepository,
    private val regularFilterUseCase: FilterUseCase,
    private val preFilteredUseCaseImpl: FilterUseCase,
    private val containerRepository: ContainerRepository,
    private val timeZoneUseCase: TimeZoneProvider
) : EventProgramFilterUseCase {

    private var startKey: String? = null

    /**
     * Defaults to false, so the regular use case serves every call until setPreFiltered(true) is
     * called.
     */
    private var preFiltered: Boolean = false

    // Delegates to the pre-filtered use case while pre-filtering is active.
    private fun selectUseCase(): FilterUseCase =
        if (isPreFiltered()) preFilteredUseCaseImpl else regularFilterUseCase

    override fun setPreFiltered(preFiltered: Boolean) {
        this.preFiltered = preFiltered
    }

    override fun isPreFiltered(): Boolean = preFiltered


    /**
     * Emits exactly one list, which may be empty but is never null, even though the flow type
     * allows null.
     */
    override suspend fun loadFilterValue(search: String, fetchAllTypes: String): Flow<List<FilterValue>?> =
        flow {
            // Keeps only the last slash-separated segment, so "root/venue" looks up "venue"; a
            // search without '/' is used whole.
            val filterName = search.split('/').last()
            val filtersList = eventProgramFilterRepository.loadFilterValues(filterName, fetchAllTypes)
            emit(filtersList ?: ArrayList())
        }

    override suspend fun loadRegularFilters(fetchAllTypes: String?) {
        val useCase = selectUseCase()
        // Requests 50 root filters; a null result becomes an empty list, so setRootFilters always
        // receives a list.
        val filters = eventProgramFilterRepository.fetchFilters(50, fetchAllTypes)
        useCase.setRootFilters(filters ?: mutableListOf())
    }

    override suspend fun loadPreFilteredItems(path: String, alreadyLoadedCallback: (List<FilterValue>?) -> Unit): Flow<PagingData<FilterValue>> {
        val currentTimeZone = timeZoneUseCase.getDefaultTimeZoneId()
        // The current default zone is used only for a virtual ad state; a missing or non-virtual
        // state sends null.
        val timeZone = if (containerRepository.getAdState()?.isVirtual == true) {
            currentTimeZone
        } else {
            null
        }
        // Loads 80 items first and then 50 per page, starting at key 1; the factory builds a new
        // FilterPagingSource each time Paging invalidates the old one.
        return Pager(
            PagingConfig(
                pageSize = 50,
                prefetchDistance = 60,
                enablePlaceholders = false,
                initialLoadSize = 80
            ),
            initialKey = 1,
            pagingSourceFactory = {
                FilterPagingSource(
                    eventProgramFilterRepository,
                    path,
                    50,
                    startKey,
                    timeZone,
                    alreadyLoadedCallback
                )
            }
        ).flow
    }

    override suspend fun loadFilterPage(pageStep: Int, fetchAllTypes: String?) {
        val useCase = selectUseCase()
        // Same as loadRegularFilters, but fetches the page given by pageStep.
        val filters = eventProgramFilterRepository.fetchFilters(50, pageStep, fetchAllTypes)
        useCase.setRootFilters(filters ?: mutableListOf())
    }

    override suspend fun loadFilterItems(
        filters: List<FilterValue>,
        path: String,
        alreadyLoadedCallback: (List<FilterValue>?) -> Unit
    ): Flow<PagingData<FilterValue>> {
        val currentTimeZone = timeZoneUseCase.getDefaultTimeZoneId()
        val timeZone = if (containerRepository.getAdState()?.isVirtual == true) {
            currentTimeZone
        } else {
            null
        }
        // The already-loaded list gives a start key only when it is a full page. With 50 entries,
        // the last entry's value is used; with 30 entries, the key is null.
        return Pager(
            PagingConfig(
                pageSize = 50,
                prefetchDistance = 60,
                enablePlaceholders = false,
                initialLoadSize = 80
            ),
            initialKey = 1,
            pagingSourceFactory = {
                FilterPagingSource(
                    eventProgramFilterRepository,
                    path,
                    50,
                    filters.takeIf { it.size == 50 }?.last()?.value,
                    timeZone,
                    alreadyLoadedCallback,
                    filters
                )
            }
        ).flow
    }

    /**
     * Reads from whichever use case is selected at call time, so LiveData taken before a flag
     * change keeps observing the previous use case.
     */
    override fun selectedFilters(): LiveData<List<FilterValue>> = selectUseCase().selectedFilters()

    override fun getFilterValues(): List<RootFilterValue> = selectUseCase().getFilterValues()
    override fun clearAll() = selectUseCase().clearAll()

    override fun getFilterMap(): HashMap<String, MutableList<FilterValue>> = selectUseCase().getFilterMap()

    override fun applyPath(path: String) = selectUseCase().applyPath(path)

    override fun deselectPath(path: String) = selectUseCase().deselectPath(path)

    override fun isFilterSelected(path: String, filterValue: FilterValue): Boolean =
        selectUseCase().isFilterSelected(path, filterValue)

    override suspend fun saveFilterValue(path: String, filterValue: FilterValue) =
        selectUseCase().saveFilterValue(path, filterValue)

    override fun getRootFilterCount(rootFilter: RootFilterValue): Int =
        selectUseCase().getRootFilterCount(rootFilter)

    override fun getFilterCountForPath(path: String, filter: FilterValue): Int =
        selectUseCase().getFilterCountForPath(path, filter)

    /**
     * Backed by the use case's getAvailableFilters.
     */
    override fun getFilterState(): LiveData<List<RootFilterValue>?> = selectUseCase().getAvailableFilters()

    override fun getFilterCount(): Int {
        return selectUseCase().getFilterCount()
    }

    override fun hasFilters(): Boolean {
        return selectUseCase().hasFilters()
    }


    /**
     * Resets only the selected use case; the other keeps its state.
     */
    override fun resetFilters() {
        selectUseCase().resetFilters()
    }

    override fun refresh() = selectUseCase().refresh()

}
