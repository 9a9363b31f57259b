/*
 * Applies a filter value at a path through applyFilter. No result or check comes back to the
 * caller.
 */
package app.filters.ui

import at.intros.api.models.FilterValue
import filter.FilterViewModel

@Suppress("FunctionNaming")
internal class SetFilterValueFunction(
  private val viewModel: FilterViewModel,
) : (String, FilterValue) -> Unit {
  override fun invoke(
    path: String,
    value: FilterValue,
  ) {
    viewModel.applyFilter(path, value)
  }
}
