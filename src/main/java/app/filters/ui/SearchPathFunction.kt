/*
 * Forwards a path and search text to searchFilters and returns nothing. The text is passed on
 * exactly as given.
 */
package app.filters.ui

import filter.FilterViewModel

@Suppress("FunctionNaming")
internal class SearchPathFunction(
  private val viewModel: FilterViewModel,
) : (String, String) -> Unit {
  override fun invoke(
    path: String,
    searchText: String,
  ) {
    viewModel.searchFilters(path, searchText)
  }
}
