package app.filters.ui;

import androidx.compose.foundation.lazy.LazyItemScope;

import androidx.compose.material3.DividerKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import androidx.compose.ui.graphics.ColorKt;

import androidx.paging.compose.LazyPagingItems;

import at.intros.api.models.FilterValue;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class FilterItemRenderer extends Lambda implements Function4 {
    final LazyPagingItems filterList;
    final int iconColor;
    final String path;
    final int titleColor;
    final int dividerColor;
    final int subtitleColor;
    final int itemColor;
    final int itemBackgroundColor;
    final boolean showClear;
    final Function1 onFilterSelected;
    final Function1 isFilterChecked;
    final Function1 selectedChildrenCount;
    final boolean showEmpty;

    FilterItemRenderer(LazyPagingItems filterList, int iconColor, String path, int titleColor, int dividerColor, int subtitleColor, int itemColor, int itemBackgroundColor, boolean showClear, Function1 onFilterSelected, Function1 isFilterChecked, Function1 selectedChildrenCount, boolean showEmpty) {
        super(4);
        this.filterList = filterList;
        this.iconColor = iconColor;
        this.path = path;
        this.titleColor = titleColor;
        this.dividerColor = dividerColor;
        this.subtitleColor = subtitleColor;
        this.itemColor = itemColor;
        this.itemBackgroundColor = itemBackgroundColor;
        this.showClear = showClear;
        this.onFilterSelected = onFilterSelected;
        this.isFilterChecked = isFilterChecked;
        this.selectedChildrenCount = selectedChildrenCount;
        this.showEmpty = showEmpty;
    }

    public final void renderFilterItem(LazyItemScope $this$items, int index, Composer $composer, int $changed) {
        Intrinsics.checkNotNullParameter($this$items, "$this$items");
        // Only the index slot (bits 4 to 6) is filled here; the item scope slot is left as the
        // caller passed it.
        if (($changed & 112) == 0) {
            $changed |= $composer.changed(index) ? 32 : 16;
        }
        // Mask 721 covers the force bit, the index slot and the fourth slot's "changed" bit. 144
        // means the index reads "same" and the fourth slot reads "same".
        if (($changed & 721) == 144 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-365356536, $changed, -1, "com.zenredor.ui.uicomponents.screens.FiltersContent.<anonymous>.<anonymous> (FiltersListContent.kt:60)");
            }
            // The item at this index may be null while its page is still loading.
            FilterValue filterValue = (FilterValue) filterList.f(index);
            $composer.startReplaceableGroup(-336606257);
            // A null item renders no row, only the divider below, so the list keeps a placeholder
            // height per index.
            if (filterValue != null) {
                $composer.startReplaceableGroup(310013728);
                // The click wrapper is rebuilt only when onFilterSelected changes, so the row's
                // click argument stays the same instance between passes.
                boolean changed = $composer.changed(onFilterSelected);
                Object handlerTemp = $composer.rememberedValue();
                if (changed || handlerTemp == Composer.Companion.getEmpty()) {
                    handlerTemp = new FilterValueClickHandler(onFilterSelected);
                    $composer.updateRememberedValue(handlerTemp);
                }
                Function1 filterValueClickHandler = (Function1) handlerTemp;
                $composer.endReplaceableGroup();
                FilterItemKt.filterItem(filterValue, path, titleColor, dividerColor, subtitleColor, itemColor, iconColor, itemBackgroundColor, itemBackgroundColor, showClear, filterValueClickHandler, isFilterChecked, selectedChildrenCount, showEmpty, $composer, 8, 0);
                Unit unit = Unit.INSTANCE;
            }
            $composer.endReplaceableGroup();
            // The divider is drawn for every index, including empty placeholders, and it uses
            // iconColor as its colour.
            DividerKt.a(null, 0.0f, ColorKt.Color(iconColor), $composer, 0, 3);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
    }

    @Override
    public Object invoke(Object p1, Object p2, Object p3, Object p4) {
        renderFilterItem((LazyItemScope) p1, ((Number) p2).intValue(), (Composer) p3, ((Number) p4).intValue());
        return Unit.INSTANCE;
    }
}
