/*
 * Applies a root filter value by handing it to applyRootFilter, and returns nothing to the caller.
 */
package app.filters.ui

import at.intros.api.models.RootFilterValue
import filter.FilterViewModel

@Suppress("FunctionNaming")
internal class SetRootFilterFunction(
  private val viewModel: FilterViewModel,
) : (RootFilterValue) -> Unit {
  override fun invoke(value: RootFilterValue) {
    viewModel.applyRootFilter(value)
  }
}
