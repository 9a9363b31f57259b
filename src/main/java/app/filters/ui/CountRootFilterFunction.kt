/*
 * Exposes getRootFilterCount as a one-argument function that passes the root filter through and
 * returns the nullable count as is.
 */
package app.filters.ui

import at.intros.api.models.RootFilterValue
import filter.FilterViewModel

@Suppress("FunctionNaming")
internal class CountRootFilterFunction(
  private val viewModel: FilterViewModel,
) : (RootFilterValue) -> Int? {
  override fun invoke(rootFilter: RootFilterValue): Int? = viewModel.getRootFilterCount(rootFilter)
}
