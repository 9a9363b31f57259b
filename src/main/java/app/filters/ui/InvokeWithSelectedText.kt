package app.filters.ui

import androidx.compose.runtime.MutableState

// Calls [onText] with the current path held in [state].
private class InvokeWithSelectedText(
    private val onText: (String) -> Unit,
    private val state: MutableState<String>
) : () -> Unit {
    /**
     * The state is read when invoked, not when constructed.
     */
    override fun invoke() { onText(state.value) }
}
