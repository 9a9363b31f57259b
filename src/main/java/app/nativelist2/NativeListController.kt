/*
 * Holds the current list context (parent id, path, keyword and keyword mode) and serves paged list
 * data, filter values and root filters from it. loadWithParams must run first: it stores that
 * context and fills the sort options and root filters, and the paging and filter-value methods
 * read those fields later. Paging is built on Pager with NativeListFilterPagingSource, and members
 * of the imported FilterUseCase that are not overridden here go to the injected filterUseCase.
 */
package app.nativelist2

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import at.intros.api.models.FilterValue
import at.intros.api.models.RootFilterValue
import app.filter.core.FilterUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Implements two interfaces named FilterUseCase, and filterUseCase also receives the root filters
 * loaded here.
 */
class NativeListController(
    nativeListFilterRepository: NativeListRepository,
    nativeListSortRepository: SortRepository,
    private val filterUseCase: FilterUseCase
) : FilterUseCase by filterUseCase,
    app.nativelist2.FilterUseCase {

    private val filterRepository = nativeListFilterRepository
    private val sortRepository = nativeListSortRepository

    /**
     * Sent to the repository as a string, and set to 0 when loadWithParams gets a null parent id.
     */
    private var parentId: Long = 0
    private var sortValue: String? = null
    private var keyword: String? = null
    private var path: String? = null
    private var keywordMode = false

    override suspend fun loadWithParams(
        parentId: Long?,
        path: String,
        value: String?,
        isKeywordMode: Boolean
    ) {
        // The stored id falls back to 0, but loadFilteredPage gets the original nullable id and
        // skips the repository when it is null.
        this.parentId = parentId ?: 0L
        this.keyword = value
        this.path = path
        this.keywordMode = isKeywordMode

        if (isKeywordMode)
            loadBySearch(value)
        else loadFilteredPage(parentId, path)
    }

    override suspend fun fetchFilteredPage(
        filters: List<FilterValue>,
        path: String,
        type: Int,
        getListState: (Any?) -> Unit
    ): Flow<PagingData<Any>> {
        // The factory lambda runs again each time the pager needs a new source, so it reads
        // parentId, keyword and keywordMode as they are at that moment; the first load asks for 80
        // items and later pages for 50.
        return Pager(
            PagingConfig(
                pageSize = 50,
                prefetchDistance = 60,
                enablePlaceholders = false,
                initialLoadSize = 80
            ),
            initialKey = 1
        ) {
            NativeListFilterPagingSource(
                filterRepository,
                keywordMode,
                parentId.toString(),
                keyword,
                path,
                50,
                type,
                key = null,
                // a full page of filters continues from the value of its last entry
                value = if (filters.size == 50) filters.last().value else null,
                getListState,
                active = filters
            )
        }.flow
    }

    override suspend fun fetchSortedPage(
        path: String,
        type: Int,
        key: String,
        getListState: (Any?) -> Unit
    ): Flow<PagingData<Any>> {
        return Pager(
            PagingConfig(
                pageSize = 50,
                prefetchDistance = 60,
                enablePlaceholders = false,
                initialLoadSize = 80
            ),
            initialKey = 1
        ) {
            NativeListFilterPagingSource(
                filterRepository,
                keywordMode,
                parentId.toString(),
                keyword,
                path,
                50,
                type,
                key = key,
                value = sortValue,
                getListState
            )
        }.flow
    }

    override suspend fun loadFilterValues(filterPath: String, value: String): Flow<List<FilterValue>> =
        flow {
            // only the last segment of the filter path is sent to the repository
            val path = filterPath.split('/').let { it[it.size - 1] }
            val res: List<FilterValue>? = if (!keywordMode)
                filterRepository.loadByPath(path, parentId.toString(), this@NativeListController.path, value)
            else filterRepository.loadByKeyword(
                path = path,
                keyword = keyword,
                value = value
            )
            // A null repository result becomes an empty list, so the flow emits one list in either
            // case.
            emit(res ?: mutableListOf())
        }

    private suspend fun loadFilteredPage(parentId: Long?, path: String) {
        // A null parent id gives an empty list; only filters marked isDefaultFilter become sort
        // options, while all of them become root filters.
        val filters: List<RootFilterValue> = parentId?.let { filterRepository.loadFilters(it, path, 50) } ?: mutableListOf()
        sortRepository.setSortOptions(filters.filter { it.isDefaultFilter }.map { it.toFilter() })
        filterUseCase.setRootFilters(filters)
    }

    private suspend fun loadBySearch(keyword: String?) {
        // Same as loadFilteredPage, but a null keyword gives the empty list.
        val filters: List<RootFilterValue> = keyword?.let { filterRepository.searchFilters(keyword = it, limit = 50) } ?: mutableListOf()
        sortRepository.setSortOptions(filters.filter { it.isDefaultFilter }.map { it.toFilter() })
        filterUseCase.setRootFilters(filters)
    }
}
