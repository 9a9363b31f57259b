/*
 * Passes a path to the view model's clearFilterPath and returns the Job it gets back, so callers
 * can join or cancel it.
 */
package app.filters.ui

import filter.FilterViewModel
import kotlinx.coroutines.Job

@Suppress("FunctionNaming")
internal class GetPathFlowFunction(
  private val viewModel: FilterViewModel,
) : (String) -> Job {
  override fun invoke(path: String): Job = viewModel.clearFilterPath(path)
}
