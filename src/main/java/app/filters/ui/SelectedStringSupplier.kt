/*
 * Creates a string state on each call. For a hint that passes isRootPath it holds defaultValue, or
 * an empty string when that is null; otherwise it holds selection applied to the hint.
 */
package app.filters.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

@Suppress("FunctionNaming")
internal class SelectedStringSupplier(
  private val defaultValue: String?,
  private val selection: (String) -> String,
  private val hintState: MutableState<String?>,
) : () -> MutableState<String> {
  override fun invoke(): MutableState<String> =
    mutableStateOf(
      if (getHint(hintState).isRootPath()) defaultValue ?: "" else selection(getHint(hintState)),
    )
}
