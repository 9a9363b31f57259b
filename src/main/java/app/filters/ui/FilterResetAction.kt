package app.filters.ui

import androidx.compose.runtime.MutableState

// When not at the root path, resets path and query to "root", sets [expanded] to false,
// clears the search text and calls [resetToRoot]; otherwise runs the other three callbacks.
private class FilterResetAction(
    private val resetToRoot: () -> Unit,
    private val clearSelections: () -> Unit,
    private val collapseAll: () -> Unit,
    private val clearSearch: () -> Unit,
    private val path: MutableState<String>,
    private val query: MutableState<String>,
    private val expanded: MutableState<Boolean>,
    private val selection: MutableState<String>
) : () -> Unit {
    override fun invoke() {
        // Anything off the root collapses back to the root in one step; only a reset while already
        // at the root clears selections, expansion and search.
        if (!path.value.isRootPath()) {
            path.value = "root"
            query.value = "root"
            expanded.value = false
            selection.value = ""
            // The state fields are written before the callback, so resetToRoot already sees path
            // and query as "root".
            resetToRoot()
        } else {
            clearSelections()
            collapseAll()
            clearSearch()
        }
    }
}
