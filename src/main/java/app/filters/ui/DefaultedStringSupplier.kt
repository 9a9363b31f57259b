/*
 * Builds a new Compose state on each call. When the hint read from hintState passes isRootPath,
 * the state holds defaultValue, or an empty string if that is null; otherwise it holds
 * fallbackValue.
 */
package app.filters.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

@Suppress("FunctionNaming")
internal class DefaultedStringSupplier(
  private val defaultValue: String?,
  private val fallbackValue: String,
  private val hintState: MutableState<String?>,
) : () -> MutableState<String> {
  override fun invoke(): MutableState<String> =
    mutableStateOf(if (getHint(hintState).isRootPath()) defaultValue ?: "" else fallbackValue)
}
