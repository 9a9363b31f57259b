/*
 * Resets the filter at the given path through resetFilter and returns nothing.
 */
package app.filters.ui

import filter.FilterViewModel

@Suppress("FunctionNaming")
internal class RemovePathFunction(
  private val viewModel: FilterViewModel,
) : (String) -> Unit {
  override fun invoke(path: String) {
    viewModel.resetFilter(path)
  }
}
