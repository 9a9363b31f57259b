/*
 * Calling it asks the view model to reload its filters through reloadFilters.
 */
package app.filters.ui

import filter.FilterViewModel

@Suppress("FunctionNaming")
internal class StoreCallAction(
  private val viewModel: FilterViewModel,
) : () -> Unit {
  override fun invoke() {
    viewModel.reloadFilters()
  }
}
