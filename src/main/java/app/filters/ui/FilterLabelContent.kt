/*
 * Shows a text label inside an animated-visibility block by passing it to NoConnectionBlock. The
 * call is wrapped in start and end trace events whenever a trace is being recorded.
 */
package app.filters.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import app.filters.ui.FilterComposeCalls.NoConnectionBlock

// Content of an animated-visibility block; renders [label] with NoConnectionBlock.
private class FilterLabelContent(
    private val label: String
) : (AnimatedVisibilityScope, Composer, Int) -> Unit {
    override fun invoke(scope: AnimatedVisibilityScope, composer: Composer, changingKey: Int) {
        // Trace events are sent only while tracing is active, so rendering without a trace skips
        // them; changingKey is passed through unchanged.
        if (isTraceInProgress()) {
            traceEventStart(
                953995971,
                changingKey,
                -1,
                "com.zenredor.ui.uicomponents.screens.FiltersBottomSheetDialogContent.<anonymous>.<anonymous> (FiltersBottomSheetDialog.kt:379)"
            )
        }
        // The composer given to this invocation is handed on, so the block is drawn in the same
        // composition.
        NoConnectionBlock(Modifier, label, composer, 6)
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }
}
