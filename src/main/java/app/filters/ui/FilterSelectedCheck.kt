package app.filters.ui

import androidx.compose.runtime.MutableState
import at.intros.api.models.FilterValue

// Predicate that determines whether a filter value is currently selected under the current path.
private class FilterSelectedCheck(
    private val check: (treePath: String, filterValue: FilterValue) -> Boolean,
    private val path: MutableState<String>
) : (FilterValue) -> Boolean {
    /**
     * The path is read at call time, so the result follows the current level, not the one at
     * construction.
     */
    override fun invoke(filterValue: FilterValue): Boolean = check(path.value, filterValue)
}
