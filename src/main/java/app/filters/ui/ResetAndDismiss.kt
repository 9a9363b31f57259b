package app.filters.ui

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusManager

// Clears the search text, calls [onReset] and clears focus.
private class ResetAndDismiss(
    private val onReset: () -> Unit,
    private val focusManager: FocusManager,
    private val selectionState: MutableState<String>
) : () -> Unit {
    override fun invoke() {
        // The text is cleared before onReset runs, so the callback already observes an empty
        // search.
        selectionState.value = ""
        onReset()
        focusManager.clearFocus()
    }
}
