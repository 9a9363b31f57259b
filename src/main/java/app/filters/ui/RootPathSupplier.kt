/*
 * Supplies a new nullable string state seeded with "root" on every call. No instance is reused.
 */
package app.filters.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

@Suppress("FunctionNaming")
internal object RootPathSupplier : () -> MutableState<String?> {
  override fun invoke(): MutableState<String?> = mutableStateOf("root")
}
