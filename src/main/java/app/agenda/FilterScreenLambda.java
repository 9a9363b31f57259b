/*
 * Outer composable that EventFilterFragment.onCreateView sets as the ComposeView's content. It
 * keeps the fragment and view so that it can build a FilterContentLambda around them on each
 * composition.
 */
package app.agenda;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.platform.ComposeView;

import app.ui.theme.ThemeKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

final class FilterScreenLambda extends Lambda implements Function2 {
    @Override
    public Object invoke(Object obj, Object obj1) {
        Screen((Composer) obj, ((Number) obj1).intValue());
        return Unit.INSTANCE;
    }

    // Wraps the filter content in the theme composable.
    public final void Screen(Composer composer, int changed) {
        // On a skippable pass with no relevant change, skipToGroupEnd keeps the previous output
        // instead of building the theme and content again.
        if ((changed & 11) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1749890743, changed, -1, "com.zenredor.ui.main.menu.schedule.eventProgram.EventFilterFragment.onCreateView.<anonymous>.<anonymous>.<anonymous> (EventFilterFragment.kt:35)");
            }
            // composableLambda with this key lets the composer keep the inner lambda across
            // recompositions. The same key appears in FilterContentLambda's trace call.
            ThemeKt.AppTheme(null, null, null, (Function2) ComposableLambdaKt.composableLambda(composer, 1592559243, true, new FilterContentLambda(fragment, view)), composer, 3072, 7);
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

    FilterScreenLambda(EventFilterFragment fragment, ComposeView view) {
        super(2);
        this.fragment = fragment;
        this.view = view;
    }
}
