package app.filters.ui

import filter.FilterViewModel

@Suppress("FunctionNaming")
internal class ClearAllAction(
  private val viewModel: FilterViewModel,
) : () -> Unit {
  /**
   * Runs clearAll only; takes no input and returns nothing.
   */
  override fun invoke() {
    viewModel.clearAll()
  }
}
