/*
 * Holds the expanded list's search state and builds its paged data. setSearchUrl reads the type
 * id, query parameters and group order from a search URL, and selects the matching sort option in
 * SortRepository. createPagingFlow then builds a remote or local paging source for each load,
 * depending on the flag set by setLocalData. It also inserts header rows, derived from the sort
 * option selected when separators are computed. Filter state lives in FilterUseCase and is handed
 * through.
 */
package app.lists

import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.insertSeparators
import androidx.paging.liveData
import ads.banner.AdsContainerRepository
import app.connection.ThingRepository
import app.nativelist2.FilterUseCase
import app.nativelist2.SortRepository
import at.intros.api.models.AdLocation
import at.intros.api.models.FilterValue
import at.intros.api.models.ListExpandedModel
import at.intros.api.models.RootFilterValue
import at.intros.api.models.SortOption

/**
 * ViewModel for Expanded list
 * Retrieves data using paging from either the service or - in offline mode - from the database
 */
class ExpandedListViewModel(
    private val filterUseCase: FilterUseCase,
    private val sortRepository: SortRepository,
    private val adsContainerRepository: AdsContainerRepository,
    private val thingRepository: ThingRepository,
) : ExpandedListContract {

    /**
     * This is read inside the pager factory, so a change takes effect when the next paging source
     * is created.
     */
    private var useLocalData = false
    private var typeId: String? = null
    /**
     * The list is reused across calls, and applyGroupSort assigns this same instance to the shared
     * group sort option.
     */
    private var groupIds = arrayListOf<Long>()
    /**
     * parseQueryParams fills this with every URL parameter except group_id_order and page.
     */
    private val queryParams = HashMap<String, String>()

    override fun getCount() = filterUseCase.getFilterCount()

    override fun clearFilters() = filterUseCase.clearAll()

    override fun setLocalData(local: Boolean) {
        useLocalData = local
    }

    override fun setSearchUrl(url: String?) {
        // A failure in any step ends the block without raising, and assignments made before the
        // failure remain.
        runCatching {
            typeId = Uri.parse(url).getQueryParameter("type_id")
            parseQueryParams(url)
            applyGroupSort(url)
        }
    }

    override fun setSortOption(sortOption: SortOption) {
        sortRepository.selectOption(sortOption)
    }

    // The root filters with values selected at or below them, each with those values (the list asks for them).
    override fun getFilters() = (filterUseCase.getFilterValues() as List<RootFilterValue>).map { root ->
        root.copy(values = (filterUseCase.getFilterMap() as Map<String, List<FilterValue>>).filterKeys { it == "root/${root.key}" || it.startsWith("root/${root.key}/") }.values.flatten().toMutableList())
    }.filter { !it.values.isNullOrEmpty() }

    override fun isGroupSortUrl(url: String?): Boolean {
        return url?.contains("group_id_order") == true
    }

    /**
     * Provide a paging livedata for the given parameters, loaded from the service or the local database
     *
     * @return paging livedata
     */
    override fun createPagingFlow(
        categoryId: Long,
        typeId: String?,
        typeFilter: String?,
        searchQuery: String?,
        filters: List<RootFilterValue>?,
        groupKey: String?,
        sortKey: String?
    ): LiveData<PagingData<ListExpandedModel>> {
        // The first load asks for 40 items, twice the page size of 20, and more pages are fetched
        // once the list is within 40 items of its end.
        val pagingConfig = PagingConfig(
            pageSize = 20,
            prefetchDistance = 40,
            enablePlaceholders = false,
            initialLoadSize = 40
        )
        // The factory runs again on each invalidation, so useLocalData and the banner check are
        // read per source. The initial key 1 matches the remote source's first page.
        val pager = Pager(pagingConfig, 1) {
            // The local source gets a fixed query limit of 50 and no group key.
            if (useLocalData) {
                // TODO - support the categoryId
                LocalExpandedListPagingSource(
                    thingRepository = thingRepository,
                    typeId = typeId,
                    queryLimit = 50,
                    searchQuery = searchQuery?.trim(),
                    filters = filters,
                    sortKey = sortKey,
                    groupKey = null
                )
            } else {
                ExpandedListPagingSource(
                    categoryId = categoryId,
                    thingRepository = thingRepository,
                    typeFilter = typeFilter,
                    searchQuery = searchQuery?.trim(),
                    filters = filters,
                    sortKey = sortKey,
                    groupKey = groupKey,
                    showAddButton = adsContainerRepository.hasBanner(AdLocation.LISTS)
                )
            }
        }
        // Separators are computed from each emitted PagingData using the sort option selected at
        // that moment. All three header cases require a non-featured item after the gap.
        return pager.liveData.map { pagingData ->
            pagingData.insertSeparators { before: ListExpandedModel?, after: ListExpandedModel? ->
                if ((before == null || before is ListExpandedModel.ListExpandedAdd) && after is ListExpandedModel.ListExpandedUser && !after.isFeaturedThing)
                    // In the first case, a regular user at the list start or right after the add
                    // item gets a header carrying its own sort value.
                    ListExpandedModel.ListExpandedHeader(getSortKeyValue(after, sortRepository.getSelectedOption()))
                else if (before is ListExpandedModel.ListExpandedUser && after is ListExpandedModel.ListExpandedUser && getSortKeyValue(
                        before,
                        sortRepository.getSelectedOption()
                    ) != getSortKeyValue(after, sortRepository.getSelectedOption())
                    && !after.isFeaturedThing
                )
                    // In the second case, adjacent users whose sort values differ get a header
                    // between them. For example, group values "North" then "South" produce a
                    // "South" header.
                    ListExpandedModel.ListExpandedHeader(getSortKeyValue(after, sortRepository.getSelectedOption()))
                else if (before is ListExpandedModel.ListExpandedUser && after is ListExpandedModel.ListExpandedUser && before.isFeaturedThing
                    && !after.isFeaturedThing
                )
                    // In the third case, the first regular user after the featured block gets a
                    // header even when its sort value equals that of the last featured one.
                    ListExpandedModel.ListExpandedHeader(getSortKeyValue(after, sortRepository.getSelectedOption()))
                else
                    null
            }
        }
    }

    override suspend fun updateThing(id: Long?, field: String?, things: String?) {
        // This passes the id, the current type id, the things string and the local-data flag to
        // the use case.
        filterUseCase.loadWithParams(id, getTypeId(), things, useLocalData)
    }

    /**
     * Returns an empty string when no type_id was parsed.
     */
    override fun getTypeId() = typeId ?: ""

    override fun getFilterFlow() = filterUseCase.getSelectedFilters()

    private fun parseQueryParams(url: String?): HashMap<String, String>? {
        // Clearing first keeps parameters from an earlier URL from lingering.
        queryParams.clear()
        val uri = Uri.parse(url)
        for (name in uri.queryParameterNames) {
            if (name != "group_id_order" && name != "page") {
                val value = uri.getQueryParameter(name)
                if (value != null) {
                    queryParams[name] = value
                }
            }
        }
        // An empty map is reported as null.
        return if (queryParams.isEmpty()) null else queryParams
    }

    private fun applyGroupSort(url: String?) {
        groupIds.clear()
        if (isGroupSortUrl(url)) {
            val value = Uri.parse(url).getQueryParameter("group_id_order")
            // Entries that are not numbers are dropped, so "3,x,7" gives [3, 7], and a missing
            // value leaves the list empty.
            groupIds.addAll(value?.split(",")?.mapNotNull { it.toLongOrNull() } ?: listOf())
            // SortOption.groupSortOption is shared, so every user of that option sees this list,
            // and the next clear() above empties it there too.
            SortOption.groupSortOption.groupSortIds = groupIds
            sortRepository.selectOption(SortOption.groupSortOption)
        } else {
            // Any URL without group_id_order resets sorting to name order.
            sortRepository.selectOption(SortOption.nameSortOption)
        }
    }

    private fun getTrimmedFieldValue(listExpandedUser: ListExpandedModel.ListExpandedUser?, sortOption: SortOption?): String {
        // The regex strips leading and trailing horizontal whitespace, so "  Vienna " becomes
        // "Vienna". A null user or null field value gives an empty string.
        val value = listExpandedUser?.getFieldValue(sortOption?.key ?: "")?.replace("(^\\h*)|(\\h*$)".toRegex(), "") ?: ""
        return value
    }

    private fun getGroupSortValue(listExpandedUser: ListExpandedModel.ListExpandedUser?, sortOption: SortOption?): String {
        // Returns the first non-blank group value in groupSortIds order. For example, ids [3, 7]
        // with group 3 blank yield group 7's value, and when none is found the result is an empty
        // string.
        sortOption?.groupSortIds?.takeIf { it.isNotEmpty() }?.forEach {
            val value = listExpandedUser?.getGroupValue(it)?.ifBlank { null }
            if (value != null) {
                return value
            }
        }
        return ""
    }

    /**
     * Returns the sort value for use in headers
     *
     */
    private fun getSortKeyValue(listExpandedUser: ListExpandedModel.ListExpandedUser?, sortOption: SortOption?): String {
        // A null option is treated like name sort.
        return when (sortOption) {
            null, SortOption.nameSortOption -> {
                // The first character of a non-blank name goes through SortLetter.of, and a null
                // or blank name yields an empty header.
                val substring = listExpandedUser?.name?.let {
                    it.ifBlank { null }?.substring(0, 1)
                }
                substring?.let { SortLetter.of(it) } ?: ""
            }

            SortOption.groupSortOption -> {
                getGroupSortValue(listExpandedUser, sortOption)
            }

            else -> {
                getTrimmedFieldValue(listExpandedUser, sortOption)
            }
        }
    }

    companion object
}
