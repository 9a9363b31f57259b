package app.filters.ui

import androidx.compose.runtime.MutableState
import at.intros.api.models.FilterValue

// Resolves a count label for a filter value using [count]; null when there is no count.
private class FilterCountLabel(
    private val count: (treePath: String, filterValue: FilterValue) -> Int?,
    private val path: MutableState<String>,
    private val unit: String
) : (FilterValue) -> String? {
    /**
     * The path is read per call. A count of 5 with unit "results" gives "5 results".
     */
    override fun invoke(filter: FilterValue): String? = count(path.value, filter)?.let { "$it $unit" }
}
