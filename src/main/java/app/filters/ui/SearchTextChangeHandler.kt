/*
 * Writes each search change to the field state at once, then reports the path and text to
 * onDelayedSearch 300 ms later in a coroutine on scope.
 */
package app.filters.ui

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

// Updates the search text immediately and calls [onDelayedSearch] after 300 ms.
private class SearchTextChangeHandler(
    private val scope: CoroutineScope,
    private val selectionState: MutableState<String>,
    private val onDelayedSearch: (treePath: String, search: String) -> Unit,
    private val pathState: MutableState<String>
) : (String) -> Unit {
    override fun invoke(text: String) {
        selectionState.value = text
        // Each change launches its own coroutine. Path and text are read after the delay, so quick
        // typing yields several calls that all see the newest text.
        scope.launch {
            delay(300)
            onDelayedSearch(pathState.value, selectionState.value)
        }
    }
}
