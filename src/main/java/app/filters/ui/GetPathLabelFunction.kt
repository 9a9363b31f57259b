/*
 * Maps a path to its display name through getFilterName and returns that string directly.
 */
package app.filters.ui

import filter.FilterViewModel

@Suppress("FunctionNaming")
internal class GetPathLabelFunction(
  private val viewModel: FilterViewModel,
) : (String) -> String {
  override fun invoke(path: String): String = viewModel.getFilterName(path)
}
