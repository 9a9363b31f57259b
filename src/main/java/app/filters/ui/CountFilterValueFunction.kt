/*
 * Adapts the view model's getFilterCount to a (path, value) function and returns its count
 * unchanged, which may be null.
 */
package app.filters.ui

import at.intros.api.models.FilterValue
import filter.FilterViewModel

@Suppress("FunctionNaming")
internal class CountFilterValueFunction(
  private val viewModel: FilterViewModel,
) : (String, FilterValue) -> Int? {
  override fun invoke(
    path: String,
    value: FilterValue,
  ): Int? = viewModel.getFilterCount(path, value)
}
