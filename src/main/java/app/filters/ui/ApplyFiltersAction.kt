package app.filters.ui

import filter.FilterViewModel

@Suppress("FunctionNaming")
internal class ApplyFiltersAction(
  private val viewModel: FilterViewModel,
) : () -> Unit {
  /**
   * Records the applied filters (trackNativeListFilter) and nothing else; no callback runs afterward.
   */
  override fun invoke() {
    viewModel.trackNativeListFilter()
  }
}
