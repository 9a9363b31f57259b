package app.filters.ui

import filter.FilterViewModel

@Suppress("FunctionNaming")
internal class ResetThenRunAction(
  private val viewModel: FilterViewModel,
  private val onDone: () -> Unit,
) : () -> Unit {
  /**
   * onDone runs only after clearAll returns, in that order.
   */
  override fun invoke() {
    viewModel.clearAll()
    onDone()
  }
}
