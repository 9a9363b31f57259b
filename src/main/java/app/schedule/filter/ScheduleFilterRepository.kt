/*
 * Keeps the last root filters given to setRootFilters and serves their values in pages. The cursor
 * is the value that ended the previous page, not an index.
 */
package app.schedule.filter

import at.intros.api.models.FilterValue
import at.intros.api.models.RootFilterValue

/** Holds the schedule's filter options, built from the schedule itself, for paging. */
interface ScheduleFilterRepository {
    /**
     * Up to [pageSize] values of the root filter [name], those after the value [lastValue] (from the
     * first when null). An unknown root gives an empty list.
     */
    suspend fun getFilterValues(
        name: String,
        pageSize: Int,
        lastValue: String?,
        onError: (String?) -> Unit
    ): List<FilterValue>?

    fun setRootFilters(rootFilters: List<RootFilterValue>)
}

class ScheduleFilterRepositoryImpl : ScheduleFilterRepository {
    /**
     * Volatile so that a list set on one thread is seen by paging calls on another. The list is
     * only ever replaced as a whole, with a copy of the caller's list.
     */
    @Volatile
    private var rootFilters: List<RootFilterValue> = emptyList()

    override suspend fun getFilterValues(
        name: String,
        pageSize: Int,
        lastValue: String?,
        onError: (String?) -> Unit
    ): List<FilterValue>? {
        val values = rootFilters.firstOrNull { it.key == name }?.values?.toList() ?: return emptyList()
        if (lastValue == null) return values.take(pageSize)
        // a cursor that is no longer among the values ends the paging
        val last = values.indexOfFirst { it.value == lastValue }
        // With values a, b, c, d and pageSize 2, a null cursor gives a, b and cursor b gives c, d.
        // Cursor d gives an empty page, which ends the paging.
        return if (last < 0) emptyList() else values.drop(last + 1).take(pageSize)
    }

    override fun setRootFilters(rootFilters: List<RootFilterValue>) {
        this.rootFilters = rootFilters.toList()
    }
}
