package app.filters.ui

import filter.FilterViewModel

@Suppress("FunctionNaming")
internal class ApplyFiltersAction(
  private val viewModel: FilterViewModel,
) : () -> Unit {
  /**
   * Calls clearAll and nothing else; no callback runs afterward.
   */
  override fun invoke() {
    viewModel.clearAll()
  }
}
