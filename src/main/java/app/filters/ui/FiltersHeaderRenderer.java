/*
 * The composable body of the single trailing item in the filters list. FiltersContent creates it
 * with the loading flag, the error flag and the labels captured when the list is built. invoke
 * unboxes the item scope, composer and flags and delegates to renderHeader, which calls
 * FiltersListContent.LoadingState or ErrorState.
 */
package app.filters.ui;

import androidx.compose.foundation.lazy.LazyItemScope;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import androidx.paging.compose.LazyPagingItems;

import kotlin.Unit;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

// Shows the loading state, else the error state, else nothing.
final class FiltersHeaderRenderer extends Lambda implements Function3 {
    final boolean isLoading;
    final int subtitleColor;
    final String loadingLabel;
    final boolean hasError;
    final String errorLabel;
    final LazyPagingItems filterList;

    FiltersHeaderRenderer(boolean isLoading, int subtitleColor, String loadingLabel, boolean hasError, String errorLabel, LazyPagingItems filterList) {
        super(3);
        this.isLoading = isLoading;
        this.subtitleColor = subtitleColor;
        this.loadingLabel = loadingLabel;
        this.hasError = hasError;
        this.errorLabel = errorLabel;
        this.filterList = filterList;
    }

    /**
     * No argument is probed with the composer here. Skipping depends only on the caller's flags
     * and on whether the composer is skipping.
     */
    public final void renderHeader(LazyItemScope $this$item, Composer $composer, int $changed) {
        Intrinsics.checkNotNullParameter($this$item, "$this$item");
        if (($changed & 81) == 16 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-521949441, $changed, -1, "com.zenredor.ui.uicomponents.screens.FiltersContent.<anonymous>.<anonymous> (FiltersListContent.kt:84)");
            }
            // Loading takes priority: when isLoading and hasError are both true, only the loading
            // state shows.
            if (isLoading) {
                $composer.startReplaceableGroup(-336605268);
                FiltersListContent.LoadingState(subtitleColor, loadingLabel, $composer, 0);
                $composer.endReplaceableGroup();
            } else if (hasError) {
                $composer.startReplaceableGroup(-336605190);
                // A click on the error row retries the paged list through a new ClearFiltersAction
                // built on each pass.
                FiltersListContent.ErrorState(subtitleColor, errorLabel, new ClearFiltersAction(filterList), $composer, 0);
                $composer.endReplaceableGroup();
            } else {
                // An empty group still marks the idle branch, so the composer can tell all three
                // branches apart when the state switches.
                $composer.startReplaceableGroup(-336605081);
                $composer.endReplaceableGroup();
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
    }

    @Override
    public Object invoke(Object p1, Object p2, Object p3) {
        renderHeader((LazyItemScope) p1, (Composer) p2, ((Number) p3).intValue());
        return Unit.INSTANCE;
    }
}
