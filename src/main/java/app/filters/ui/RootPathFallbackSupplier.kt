/*
 * Each call returns a new nullable string state whose start value is the literal "root".
 */
package app.filters.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

@Suppress("FunctionNaming")
internal object RootPathFallbackSupplier : () -> MutableState<String?> {
  override fun invoke(): MutableState<String?> = mutableStateOf("root")
}
