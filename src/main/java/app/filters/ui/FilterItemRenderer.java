/*
 * Row content for the lazy lists in this package, built in one of two modes. In paged mode it
 * holds a LazyPagingItems and the FilterItem styling; in root mode it holds a plain list of
 * RootFilterValue and the FilterRootItem styling. Each list item calls invoke with the scope,
 * index, composer and change flags. invoke picks the renderer by whether rootFilterList is set.
 * Fields that a mode does not use stay null, zero or false.
 */
package app.filters.ui;

import androidx.compose.foundation.lazy.LazyItemScope;

import androidx.compose.material3.DividerKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import androidx.compose.ui.graphics.ColorKt;

import com.zenredor.ui.login.eventPicker.EventPickerBridge;

import androidx.paging.compose.LazyPagingItems;

import at.intros.api.models.FilterValue;
import at.intros.api.models.RootFilterValue;

import java.util.Collection;
import java.util.List;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Draws one lazy-list row: a filter value row (FiltersListContent), or the root filter item
 * (FiltersRootListContentKt) followed by a divider in dividerColor.
 */
public final class FilterItemRenderer extends Lambda implements Function4 {
    /**
     * The paged source, read by index in paged mode; it is null in root mode.
     */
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
    /**
     * Only the root-mode constructor sets this; a non-null value is what sends invoke to
     * renderItem.
     */
    final List rootFilterList;
    final int selectedBackground;
    final int selectedTextColor;
    final int background;
    final int textColor;
    final String rootFilterEmptyLabel;
    final boolean isSelected;
    final Function1 onRootFilterClicked;

    /**
     * The paged-mode constructor, used by FiltersContent. Every root-mode field is left null, 0 or
     * false.
     */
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
        this.rootFilterList = null;
        this.selectedBackground = 0;
        this.selectedTextColor = 0;
        this.background = 0;
        this.textColor = 0;
        this.rootFilterEmptyLabel = null;
        this.isSelected = false;
        this.onRootFilterClicked = null;
    }

    /**
     * The root-mode constructor. Its filterList argument is the root list and is stored in
     * rootFilterList; all paged-mode fields are left null, 0 or false.
     */
    public FilterItemRenderer(List filterList, String path, int selectedBackground, int selectedTextColor,
                              int subtitleColor, int background, int textColor, String rootFilterEmptyLabel,
                              boolean isSelected, Function1 selectedChildrenCount, Function1 onRootFilterClicked,
                              int dividerColor) {
        super(4);
        this.rootFilterList = filterList;
        this.path = path;
        this.selectedBackground = selectedBackground;
        this.selectedTextColor = selectedTextColor;
        this.subtitleColor = subtitleColor;
        this.background = background;
        this.textColor = textColor;
        this.rootFilterEmptyLabel = rootFilterEmptyLabel;
        this.isSelected = isSelected;
        this.selectedChildrenCount = selectedChildrenCount;
        this.onRootFilterClicked = onRootFilterClicked;
        this.dividerColor = dividerColor;
        this.filterList = null;
        this.iconColor = 0;
        this.titleColor = 0;
        this.itemColor = 0;
        this.itemBackgroundColor = 0;
        this.showClear = false;
        this.onFilterSelected = null;
        this.isFilterChecked = null;
        this.showEmpty = false;
    }

    /**
     * Draws the paged row at index and then a divider below it. Only the index slot of $changed is
     * probed, because the shown code uses itemScope for nothing beyond its null check.
     */
    public final void renderFilterItem(LazyItemScope $this$items, int index, Composer $composer, int $changed) {
        Intrinsics.checkNotNullParameter($this$items, "$this$items");
        // If the caller left the index bits empty, the composer is asked. 32 is set when the index
        // differs from the last pass, and 16 when it is the same.
        if (($changed & 112) == 0) {
            $changed |= $composer.changed(index) ? 32 : 16;
        }
        // Rendering is skipped only when the flags report no change and the composer allows
        // skipping; the previous output is then kept.
        if (($changed & 721) == 144 && $composer.getSkipping()) {
            $composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-365356536, $changed, -1, "com.zenredor.ui.uicomponents.screens.FiltersContent.<anonymous>.<anonymous> (FiltersListContent.kt:60)");
            }
            // LazyPagingItems.get also tells the pager that this index was accessed, and it can
            // return null for an item that has not loaded yet.
            FilterValue filterValue = (FilterValue) filterList.get(index);
            $composer.startReplaceableGroup(-336606257);
            // When the item is null no FilterItem is drawn, but the divider after this group is
            // still emitted.
            if (filterValue != null) {
                $composer.startReplaceableGroup(310013728);
                // The click handler is remembered and rebuilt only when onFilterSelected changes
                // or nothing has been remembered yet, so FilterItem gets the same handler instance
                // across recompositions.
                boolean changed = $composer.changed(onFilterSelected);
                Object handlerTemp = $composer.rememberedValue();
                if (changed || handlerTemp == Composer.Companion.getEmpty()) {
                    handlerTemp = new FilterValueClickHandler(onFilterSelected);
                    $composer.updateRememberedValue(handlerTemp);
                }
                Function1 filterValueClickHandler = (Function1) handlerTemp;
                $composer.endReplaceableGroup();
                // Clicks go through the remembered handler, while the checked state and the child
                // counts come straight from the caller's functions.
                FilterItemKt.FilterItem(filterValue, path, titleColor, dividerColor, subtitleColor, itemColor, iconColor, itemBackgroundColor, itemBackgroundColor, showClear, filterValueClickHandler, isFilterChecked, selectedChildrenCount, showEmpty, $composer, 8, 0);
                Unit unit = Unit.INSTANCE;
            }
            $composer.endReplaceableGroup();
            EventPickerBridge.divider(null, 0.0f, ColorKt.Color(iconColor), $composer, 0, 3);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
    }

    /**
     * Draws the root item at index, followed by a divider in dividerColor. Unlike
     * renderFilterItem, it probes both the scope and the index.
     */
    public final void renderItem(LazyItemScope itemScope, int index, Composer composer, int changed) {
        int dirty = changed;
        // Slot 0 holds itemScope's change state: 4 when it changed, 2 when it is the same. Slot 1
        // holds the index as 32 or 16.
        if ((dirty & 14) == 0) {
            dirty |= composer.changed(itemScope) ? 4 : 2;
        }
        if ((dirty & 112) == 0) {
            dirty |= composer.changed(index) ? 32 : 16;
        }
        // Rendering is skipped only when both parameters are reported unchanged and the composer
        // allows skipping; then composer.skipToGroupEnd() reuses the previous output.
        if ((dirty & 731) != 146 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-632812321, dirty, -1, "androidx.compose.foundation.lazy.items.<anonymous> (LazyDsl.kt:148)");
            }
            // This is plain List access, so an index outside the list throws instead of giving
            // null.
            RootFilterValue rootFilterValue = (RootFilterValue) this.rootFilterList.get(index);
            String path = this.path;
            int selectedBackground = this.selectedBackground;
            int selectedTextColor = this.selectedTextColor;
            int subtitleColor = this.subtitleColor;
            int background = this.background;
            int textColor = this.textColor;
            String rootFilterEmptyLabel = this.rootFilterEmptyLabel;
            // For example, with isSelected true, null or zero values passes false and three values
            // passes true.
            Collection<FilterValue> values = (Collection) rootFilterValue.getValues();
            // Only shown as selected when the filter has child values
            FilterRootItemKt.FilterRootItem(rootFilterValue, path, selectedBackground, selectedTextColor,
                    subtitleColor, background, textColor, rootFilterEmptyLabel,
                    !(values == null || values.isEmpty()) && this.isSelected, this.selectedChildrenCount,
                    this.onRootFilterClicked, composer, 8, 0);
            EventPickerBridge.divider(null, 0.0f, ColorKt.Color(this.dividerColor), composer, 0, 3);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
    }

    /**
     * Unpacks the boxed arguments (item scope, index as a Number, composer, flags as a Number) and
     * dispatches by mode; both paths return Unit.
     */
    @Override
    public Object invoke(Object p1, Object p2, Object p3, Object p4) {
        if (rootFilterList != null) {
            renderItem((LazyItemScope) p1, ((Number) p2).intValue(), (Composer) p3, ((Number) p4).intValue());
            return Unit.INSTANCE;
        }
        renderFilterItem((LazyItemScope) p1, ((Number) p2).intValue(), (Composer) p3, ((Number) p4).intValue());
        return Unit.INSTANCE;
    }
}
