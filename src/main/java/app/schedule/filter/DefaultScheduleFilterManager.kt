/*
 * Builds and applies the filters for a schedule list. setFilterRoots scans the items for distinct
 * status labels and formatted start dates, then hands the two resulting root filters to both the
 * repository and the use case. It also stores the two root paths that filterMeetings and
 * applyFilter later read. filterMeetings keeps only the items that match the values selected under
 * those paths, and the two paging methods wrap repository lookups in a Pager. Most other methods
 * pass straight through to FilterUseCase; setFilterRoots must run first, since until then both
 * root paths are null.
 */
package app.schedule.filter

import androidx.lifecycle.LiveData
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import app.filter.core.FilterUseCase
import at.intros.api.models.FilterValue
import at.intros.api.models.RootFilterValue
import at.intros.api.models.ScheduleItem
import at.intros.api.models.meeting.MeetingStatus
import java.text.SimpleDateFormat
import java.util.Locale
import kotlinx.coroutines.flow.Flow

class DefaultScheduleFilterManager(
    private val scheduleFilterRepository: ScheduleFilterRepository,
    private val filterUseCase: FilterUseCase
) : ScheduleFilterManager {

    /**
     * Set by setFilterRoots; read when matching items against selected dates.
     */
    private var dateRootPath: String? = null
    /**
     * Set by setFilterRoots; read by matchesFilters and applyFilter, and applyFilter saves nothing
     * while it is null.
     */
    private var statusRootPath: String? = null
    /**
     * Passed to each new paging source as the value its first repository lookup starts after.
     */
    private var pageKey: String? = null


    override fun getFilterCount(): Int {
        return filterUseCase.getFilterCount()
    }


    override fun reset() {
        filterUseCase.reset()
    }

    override fun selectRootPath(path: String) {
        filterUseCase.selectRootPath(path)
    }

    override fun getSelectedFilters(): LiveData<Map<String, List<String>>?> {
        return filterUseCase.getSelectedFilters()
    }

    override fun clearSelection(): Unit? {
        return filterUseCase.clearSelection()
    }

    override fun getAvailableFilters(): LiveData<List<RootFilterValue>?> {
        return filterUseCase.getAvailableFilters()
    }

    override fun pageFilters(
        initialValues: List<FilterValue>,
        filterName: String,
        onFiltersError: (error: String?) -> Unit
    ): Flow<PagingData<FilterValue>> {

        // Initial key 1 makes the first load ask for page 1; each refresh calls the factory for a
        // fresh source, and its page size of 50 matches pageSize so a full page signals that more
        // follow.
        return Pager(
            PagingConfig(
                pageSize = 50,
                prefetchDistance = 60,
                enablePlaceholders = false,
                initialLoadSize = 80
            ),
            1
        ) {
            // The non-empty initialValues are served as page 1 instead of a repository lookup.
            FilterPagingSource(
                filterRepository = scheduleFilterRepository,
                filterName = filterName,
                pageSize = 50,
                lastValue = pageKey,
                onFiltersError = onFiltersError,
                initialValues = initialValues
            )
        }.flow

    }

    override fun pageFilterOptions(
        filterName: String,
        onFiltersError: (error: String?) -> Unit
    ): Flow<PagingData<FilterValue>> {
        return Pager(
            PagingConfig(
                pageSize = 50,
                prefetchDistance = 60,
                enablePlaceholders = false,
                initialLoadSize = 80
            ),
            1
        ) {
            // Without initial values, every page, including the first, comes from the repository.
            FilterPagingSource(
                filterRepository = scheduleFilterRepository,
                filterName = filterName,
                pageSize = 50,
                lastValue = pageKey,
                onFiltersError = onFiltersError
            )
        }.flow

    }

    override fun getFilterIndex(path: String, filterValue: FilterValue): Int {
        return filterUseCase.getFilterCountForPath(path, filterValue)
    }

    override fun searchFilterValues(
            path: String,
            searchText: String
    ): List<FilterValue>? {
        // The values of the root that hold the search text, or null when the path has no root.
        val rootFilter = filterUseCase.getRootFilter(path) ?: return null
        // Values whose value is null never match, and a root whose values list is null yields
        // null.
        return rootFilter.values?.filter { it.value?.contains(searchText, ignoreCase = true) == true }
    }

    override fun isFilterSelected(path: String, filterValue: FilterValue): Boolean {
        return filterUseCase.isFilterSelected(path, filterValue)
    }

    override fun refresh(): Unit? {
        return filterUseCase.refresh()
    }


    override fun countFilterValues(rootFilter: RootFilterValue): Int {
        return filterUseCase.getRootFilterCount(rootFilter)
    }

    override suspend fun saveFilterValue(key: String?, value: FilterValue?) {
        filterUseCase.saveFilterValue(key, value)
    }

    override fun removeFilter(path: String) {
        filterUseCase.removeFilter(path)
    }

    override fun filterMeetings(meetingList: List<ScheduleItem>): List<ScheduleItem> {
        // When no filter is active, the input list is returned as it is.
        return when (isFilterActive()) {
            true -> meetingList.filter { it.matchesFilters() }
            else -> meetingList
        }
    }

    override fun isFilterActive(): Boolean {
        return filterUseCase.isFilterActive()
    }

    /**
     * The path is stored under "root/" plus the status root, after passing through
     * capitalizeFirst, so a path equal to the accepted status is saved as the scheduled status.
     */
    override suspend fun applyFilter(
        path: String?
    ) {
        statusRootPath?.let {
            filterUseCase.saveFilterValue("root/$it", path.createFilterValue())
        }
        filterUseCase.clearSelection()
    }

    /**
     * An item passes only if it matches every non-empty group; for example, with a status and a
     * date selected, a matching status still fails on another day, and with neither group selected
     * it fails.
     */
    private fun ScheduleItem.matchesFilters(): Boolean {
        val dateFormatter = SimpleDateFormat("EEEE dd, MMM", Locale.getDefault())
        val selected = filterUseCase.getSelectedValues()
        val statusFilters = selected.valuesFor(statusRootPath)
        val dateFilters = selected.valuesFor(dateRootPath)

        var matchesStatus =
                statusFilters.isNotEmpty() && isMeeting && statusFilters.mapNotNull { it.value }.hasMatchingStatus(this)

        // A selected status that does not match rejects the item whatever its date.
        if (!matchesStatus && statusFilters.isNotEmpty()) return false
        // Without a selected date the status match alone decides
        if (dateFilters.isEmpty()) return matchesStatus
        // Dates are formatted and capitalized the same way setFilterRoots built the date options,
        // so labels compare by plain equality; an item without dateStart never matches.
        val matchesDate =
                dateFilters.any { filter -> dateStart?.let { date -> filter.value == dateFormatter.format(date).capitalizeFirst() } == true }

        return matchesDate
    }


    /**
     * Maps the item's status to the label that setFilterRoots produced for it, ignoring case:
     * pending becomes awaiting response for the requestor and stays pending otherwise, accepted
     * becomes scheduled, and any other status is compared as it is.
     */
    private fun List<String>.hasMatchingStatus(value: ScheduleItem) = when {
        value.myUserMeetingStatus.equals(
                MeetingStatus.MEETING_PENDING.value,
                ignoreCase = true
        ) -> when (value.isRequestor) {
            true -> any { it.equals(MeetingStatus.AWAITING_RESPONSE.value, ignoreCase = true) }
            else -> any { it.equals(MeetingStatus.MEETING_PENDING.value, ignoreCase = true) }
        }

        value.myUserMeetingStatus.equals(MeetingStatus.MEETING_ACCEPTED.value, ignoreCase = true) ->
            any { it.equals(MeetingStatus.MEETING_SCHEDULED.value, ignoreCase = true) }

        else -> any { it.equals(value.myUserMeetingStatus, ignoreCase = true) }
    }

    /**
     * The hash set keeps the status options in no fixed order, while mutableSetOf keeps the dates
     * in the order they first appear; both drop values equal under FilterValue's equals.
     */
    override fun setFilterRoots(
            schedule: List<ScheduleItem>,
            statusRootPath: String?,
            dateRootPath: String?
    ) {
        val statusOptions = hashSetOf<FilterValue>()
        val dateOptions = mutableSetOf<FilterValue>()
        val dateFormatter = SimpleDateFormat("EEEE dd, MMM", Locale.getDefault())

        this.statusRootPath = statusRootPath
        this.dateRootPath = dateRootPath

        // Null or blank status labels are skipped; a date is added for every item that has
        // dateStart.
        schedule.forEach { item ->
            item.resolveMeetingStatus()
                    .createFilterValue()?.takeIf { it.value?.isNotBlank() ?: false }?.let {
                        statusOptions.add(it)
                    }

            item.dateStart?.let { dateStart ->
                val formattedDate = dateFormatter.format(dateStart)
                dateOptions.add(formattedDate.createFilterValue())
            }
        }



        // The status root comes first and the date root second; each root uses its path as both
        // label and value.
        val rootFilters = arrayListOf<RootFilterValue>(
            statusRootPath.createRootFilterValue(
                statusOptions.toList()
            ),
            dateRootPath.createRootFilterValue(
                dateOptions.toList()
            )
        )
        // The same list goes to the repository that the paging sources query and to the use case
        // that tracks selection.
        scheduleFilterRepository.setRootFilters(rootFilters)
        filterUseCase.setRootFilters(rootFilters)
    }

    /**
     * Only a string that starts with a letter is changed: an accepted status in any case becomes
     * the scheduled status, and the first character is uppercased, so "monday 03, jun" becomes
     * "Monday 03, jun". Null, empty or non-letter input is returned unchanged.
     */
    private fun String?.capitalizeFirst(): String? {
        if (this?.getOrNull(0)?.isLetter() == true) {
            val status = if (equals(
                    MeetingStatus.MEETING_ACCEPTED.value,
                    ignoreCase = true
                )
            ) null else this
            val displayStatus = status ?: MeetingStatus.MEETING_SCHEDULED.value
            return displayStatus.replaceFirstChar { it.uppercase() }
        }
        return this
    }

    /**
     * Unlike hasMatchingStatus, this compares the status with exact case.
     */
    private fun ScheduleItem.resolveMeetingStatus(): String? {
        return when (myUserMeetingStatus) {
            MeetingStatus.MEETING_PENDING.value -> when (isRequestor) {
                true -> MeetingStatus.AWAITING_RESPONSE.value
                else -> MeetingStatus.MEETING_PENDING.value
            }

            else -> myUserMeetingStatus
        }
    }

    private fun String?.createRootFilterValue(
            values: List<FilterValue>? = null
    ): RootFilterValue {
        return RootFilterValue(
                label = this,
                value = this,
                type = "schedule_filters",
                values = values?.toMutableList()
        )
    }

    /**
     * Only value is set, after passing through capitalizeFirst.
     */
    private fun String?.createFilterValue(): FilterValue {
        return FilterValue(value = this.capitalizeFirst())
    }

    companion object {
    }
}
