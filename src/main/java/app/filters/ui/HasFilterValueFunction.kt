/*
 * Answers whether a filter value is selected at a path by asking isFilterSelected. It keeps no
 * state of its own.
 */
package app.filters.ui

import at.intros.api.models.FilterValue
import filter.FilterViewModel

@Suppress("FunctionNaming")
internal class HasFilterValueFunction(
  private val viewModel: FilterViewModel,
) : (String, FilterValue) -> Boolean {
  override fun invoke(
    path: String,
    filterValue: FilterValue,
  ): Boolean = viewModel.isFilterSelected(path, filterValue)
}
