/*
 * Maps a path to the result of the view model's getParentPath, which may be null.
 */
package app.filters.ui

import filter.FilterViewModel

@Suppress("FunctionNaming")
internal class GetPathValueFunction(
  private val viewModel: FilterViewModel,
) : (String) -> String? {
  override fun invoke(path: String): String? = viewModel.getParentPath(path)
}
