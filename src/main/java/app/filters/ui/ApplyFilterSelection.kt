package app.filters.ui

import androidx.compose.runtime.MutableState

// Moves path and query one level up (drops the last "/" segment), sets [expanded] to false
// when back at the root, clears the search text, then delegates to [onApply].
private class ApplyFilterSelection(
    private val onApply: (treePath: String, rootPath: String) -> Unit,
    private val path: MutableState<String>,
    private val query: MutableState<String>,
    private val expanded: MutableState<Boolean>,
    private val selection: MutableState<String>
) : () -> Unit {
    override fun invoke() {
        // "root/a/b" becomes "root/a". A value with no "/" is returned unchanged.
        path.value = path.value.substringBeforeLast("/")
        query.value = query.value.substringBeforeLast("/")
        if (path.value.isRootPath()) expanded.value = false
        selection.value = ""
        // The callback gets the trimmed path and the root name taken from the trimmed query.
        onApply(path.value, query.value.extractRootPathName())
    }
}
