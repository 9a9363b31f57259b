package app.filters.ui

import androidx.compose.runtime.MutableState
import at.intros.api.models.RootFilterValue

// Click handler for root filter rows.
// Appends the selected key to the navigation path and query, then delegates to [onSelected].
// [expanded] becomes true only for filters that are neither tree, date-start nor schedule filters.
private class RootFilterSelectHandler(
    private val onSelected: (RootFilterValue) -> Unit,
    private val path: MutableState<String>,
    private val query: MutableState<String>,
    private val expanded: MutableState<Boolean>
) : (RootFilterValue) -> Unit {
    override fun invoke(value: RootFilterValue) {
        // Path and query both gain "/key". From "root" with key "a", both become "root/a".
        path.value = path.value + "/" + value.key
        query.value = query.value + "/" + value.key
        // Tree, date-start and schedule filters leave [expanded] false; every other kind sets it
        // true.
        val isLeaf = !value.isFilterTypeTree && !value.isKeyDateStart && !value.isScheduleFilterType
        expanded.value = isLeaf
        onSelected(value)
    }
}
