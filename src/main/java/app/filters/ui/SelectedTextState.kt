package app.filters.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

// Factory for the selected-text state holder; starts with [rootText] (or "" when null)
// when the current path is a root path, or with [text] otherwise.
private class SelectedTextState(
    private val rootText: String?,
    private val text: String?,
    private val path: MutableState<String>
) : () -> MutableState<String?> {
    /**
     * The path is read once, on creation. At the root, a null rootText becomes "". Elsewhere, text
     * may stay null.
     */
    override fun invoke(): MutableState<String?> = mutableStateOf(
        if (path.value.isRootPath()) rootText ?: "" else text
    )
}
