package app.filters.ui

import filter.FilterViewModel
import j0.U_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@Suppress("FunctionNaming")
internal class ResetAndClearAction(
  private val scope: CoroutineScope,
  private val viewModel: FilterViewModel,
  private val onDone: () -> Unit,
  private val target: U_2,
) : () -> Unit {
  /**
   * target.k() runs in the scope without being awaited, so clearing and onDone may run first.
   */
  override fun invoke() {
    scope.launch { target.k() }
    viewModel.clearSearch()
    onDone()
  }
}
