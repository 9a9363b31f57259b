/*
 * Closes the bottom sheet and clears the search, then runs the caller's callback.
 */
package app.filters.ui

import filter.FilterViewModel
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@Suppress("FunctionNaming")
@OptIn(ExperimentalMaterial3Api::class)
internal class ResetAndClearAction(
  private val scope: CoroutineScope,
  private val viewModel: FilterViewModel,
  private val onDone: () -> Unit,
  private val target: SheetState,
) : () -> Unit {
  override fun invoke() {
    // launch starts hide in scope and returns without waiting, so clearSearch and onDone run while
    // the sheet may still be closing.
    scope.launch { target.hide() }
    viewModel.clearSearch()
    onDone()
  }
}
