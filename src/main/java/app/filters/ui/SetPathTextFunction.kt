/*
 * Forwards a path and an optional text to selectFilter. A null text is passed through unchanged.
 */
package app.filters.ui

import filter.FilterViewModel

@Suppress("FunctionNaming")
internal class SetPathTextFunction(
  private val viewModel: FilterViewModel,
) : (String, String?) -> Unit {
  override fun invoke(
    path: String,
    text: String?,
  ) {
    viewModel.selectFilter(path, text)
  }
}
