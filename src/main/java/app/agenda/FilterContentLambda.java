/*
 * Inner composable that renders the event program filters bottom sheet for an EventFilterFragment.
 * It gives the dialog the fragment's extension id and a close action that routes to the main
 * activity's back handling. It also passes a callback that posts the filter result and a network
 * check bound to the ComposeView. FilterScreenLambda creates it inside the app theme.
 */
package app.agenda;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.platform.ComposeView;

import app.filters.ui.EventProgramFiltersBottomSheetDialogKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

final class FilterContentLambda extends Lambda implements Function2 {
    @Override
    public Object invoke(Object obj, Object obj1) {
        Content((Composer) obj, ((Number) obj1).intValue());
        return Unit.INSTANCE;
    }

    public final void Content(Composer composer, int changed) {
        // When the change-flag test passes and the composer is skipping, the body is not run again
        // and the group is skipped below instead.
        if ((changed & 11) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1592559243, changed, -1, "com.zenredor.ui.main.menu.schedule.eventProgram.EventFilterFragment.onCreateView.<anonymous>.<anonymous>.<anonymous>.<anonymous> (EventFilterFragment.kt:36)");
            }
            // Fresh callback objects are built on each run, but each holds the same fragment or
            // view, so their behaviour does not change between runs.
            EventProgramFiltersBottomSheetDialogKt.EventProgramFiltersBottomSheetDialog(EventFilterFragment.getEventFilterExtensionId(fragment), new MainActivityCloseAction(fragment), new SetFilterResultRef(fragment), new NetworkAvailableCheck(view), composer, 0, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
                return;
            }
            return;
        }
        composer.skipToGroupEnd();
    }

    final EventFilterFragment fragment;
    final ComposeView view;

    FilterContentLambda(EventFilterFragment eventFilterFragment, ComposeView composeView) {
        super(2);
        this.fragment = eventFilterFragment;
        this.view = composeView;
    }
}
