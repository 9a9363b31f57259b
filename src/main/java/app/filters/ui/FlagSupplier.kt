/*
 * Creates a new Boolean state whose start value is isRootPath of the current hint. It reads
 * hintState only once and does not follow later changes.
 */
package app.filters.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

@Suppress("FunctionNaming")
internal class FlagSupplier(
  private val hintState: MutableState<String?>,
) : () -> MutableState<Boolean> {
  override fun invoke(): MutableState<Boolean> = mutableStateOf(getHint(hintState).isRootPath())
}
