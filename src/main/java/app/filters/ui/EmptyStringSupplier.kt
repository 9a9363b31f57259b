/*
 * Each call returns a new, separate Compose state that starts as an empty string. Its type still
 * lets null be set later.
 */
package app.filters.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

@Suppress("FunctionNaming")
internal object EmptyStringSupplier : () -> MutableState<String?> {
  override fun invoke(): MutableState<String?> = mutableStateOf("")
}
