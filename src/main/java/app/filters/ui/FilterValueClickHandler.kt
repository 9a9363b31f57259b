package app.filters.ui

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusManager
import at.intros.api.models.FilterValue

// Click handler for filter value rows.
// Non-leaf values push deeper into the hierarchy and notify [onTreeSelected];
// leaf values notify [onLeafSelected] and clear focus via [focusManager].
private class FilterValuePathClickHandler(
    private val onTreeSelected: (treePath: String, valueId: String) -> Unit,
    private val onLeafSelected: (treePath: String, filterValue: FilterValue) -> Unit,
    private val focusManager: FocusManager,
    private val path: MutableState<String>,
    private val query: MutableState<String>
) : (FilterValue) -> Unit {
    override fun invoke(value: FilterValue) {
        // A null isLeaf counts as a leaf, because only an explicit false goes deeper.
        if (value.isLeaf == false) {
            path.value = path.value + "/" + value.value
            query.value = query.value + "/" + value.valueId
            // The path gets the display value and the query gets valueId, so the two can differ.
            // The callback receives the already extended path.
            onTreeSelected(path.value, value.valueId)
        } else {
            onLeafSelected(path.value, value)
            // Focus is cleared only on leaf picks; going deeper keeps focus as it is.
            focusManager.clearFocus()
        }
    }
}
