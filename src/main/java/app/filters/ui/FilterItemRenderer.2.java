package app.filters.ui;

import E0.o0_2;

import kotlin.z_2;

import at.intros.api.models.FilterValue;
import at.intros.api.models.RootFilterValue;

import java.util.Collection;
import java.util.List;

import kotlin.jvm.functions.l_2;
import kotlin.jvm.functions.r_2;

import l0.o_2;

import kotlin.jvm.internal.q_2;

/**
 * Draws one lazy-list row: the root filter item followed by a divider in dividerColor.
 */
public final class FilterItemRenderer extends q_2 implements r_2 {
    final List filterList;
    final String path;
    final int selectedBackground;
    final int selectedTextColor;
    final int subtitleColor;
    final int background;
    final int textColor;
    final String rootFilterEmptyLabel;
    final boolean isSelected;
    final l_2 selectedChildrenCount;
    final l_2 onRootFilterClicked;
    final int dividerColor;

    public FilterItemRenderer(List filterList, String path, int selectedBackground, int selectedTextColor,
                              int subtitleColor, int background, int textColor, String rootFilterEmptyLabel,
                              boolean isSelected, l_2 selectedChildrenCount, l_2 onRootFilterClicked,
                              int dividerColor) {
        super(4);
        this.filterList = filterList;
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
    }

    public final void renderItem(W.b_2 itemScope, int index, l0.l_2 composer, int changed) {
        int dirty = changed;
        // Bits 0-3 of changed belong to itemScope and bits 4-7 to index; they are filled in only
        // when the caller left them unset.
        if ((dirty & 14) == 0) {
            dirty |= composer.R(itemScope) ? 4 : 2;
        }
        if ((dirty & 112) == 0) {
            dirty |= composer.h(index) ? 32 : 16;
        }
        // Rendering is skipped only when both parameters are reported unchanged and the composer
        // allows skipping; then composer.z() reuses the previous output.
        if ((dirty & 731) != 146 || !composer.r()) {
            if (o_2.G()) {
                o_2.S(-632812321, dirty, -1, "androidx.compose.foundation.lazy.items.<anonymous> (LazyDsl.kt:148)");
            }
            // Assumes every filterList entry is a RootFilterValue; a different type throws
            // ClassCastException here.
            RootFilterValue rootFilterValue = (RootFilterValue) this.filterList.get(index);
            String path = this.path;
            int selectedBackground = this.selectedBackground;
            int selectedTextColor = this.selectedTextColor;
            int subtitleColor = this.subtitleColor;
            int background = this.background;
            int textColor = this.textColor;
            String rootFilterEmptyLabel = this.rootFilterEmptyLabel;
            Collection<FilterValue> values = (Collection) rootFilterValue.getValues();
            // Only shown as selected when the filter has child values
            FilterRootItemKt.FilterRootItem(rootFilterValue, path, selectedBackground, selectedTextColor,
                    subtitleColor, background, textColor, rootFilterEmptyLabel,
                    !(values == null || values.isEmpty()) && this.isSelected, this.selectedChildrenCount,
                    this.onRootFilterClicked, composer, 8, 0);
            // Divider drawn after each item, including the last one.
            j0.q_2.a(null, 0.0f, o0_2.b(this.dividerColor), composer, 0, 3);
            if (o_2.G()) {
                o_2.R();
            }
        } else {
            composer.z();
        }
    }

    @Override
    public Object i(Object p1, Object p2, Object p3, Object p4) {
        renderItem((W.b_2) p1, ((Number) p2).intValue(), (l0.l_2) p3, ((Number) p4).intValue());
        return z_2.a;
    }
}
