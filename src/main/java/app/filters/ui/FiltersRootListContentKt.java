package app.filters.ui;

import W.w_2;

import X0.m_2;
import X0.t_2;
import X0.v_2;

import kotlin.z_2;

import com.zenredor.R;

import java.util.List;

import kotlin.jvm.functions.l_2;

import l0.F0_2;
import l0.P0_2;
import l0.o_2;

import kotlin.jvm.internal.p_2;
import kotlin.jvm.internal.q_2;

/**
 * Composable list of root filters; each entry in filterList must be a RootFilterValue, since the
 * key and item mappers and the row renderer cast to it.
 */
public abstract class FiltersRootListContentKt {
    public static final void FiltersRootContent(y0.g_2 modifier, String path, int subtitleColor, int selectedBackground,
                                                int selectedTextColor, int background, int textColor, int dividerColor,
                                                String rootFilterEmptyLabel, l_2 selectedChildrenCount, List filterList,
                                                l_2 onRootFilterClicked, boolean isSelected, l0.l_2 composer,
                                                int changed, int changed1) {
        p_2.f(modifier, "modifier");
        p_2.f(path, "path");
        p_2.f(rootFilterEmptyLabel, "rootFilterEmptyLabel");
        p_2.f(selectedChildrenCount, "selectedChildrenCount");
        p_2.f(filterList, "filterList");
        p_2.f(onRootFilterClicked, "onRootFilterClicked");
        // Opens a restart group; the scope taken from restartComposer.x() at the end re-invokes
        // this whole function with the same arguments when it must recompose.
        l0.l_2 restartComposer = composer.o(-986004047);
        if (o_2.G()) {
            o_2.S(-986004047, changed, changed1, "com.zenredor.ui.uicomponents.screens.FiltersRootContent (FiltersRootListContent.kt:29)");
        }
        String filterTag = W0.h_2.a(R.string.presentation_setting_filter, restartComposer, 6);
        restartComposer.e(446364867);
        // The semantics lambda is rebuilt only when the tag string changes or nothing is
        // remembered yet, so the list modifier keeps the same lambda across recompositions.
        boolean tagChanged = restartComposer.R(filterTag);
        Object rememberedSemantics = restartComposer.f();
        if (tagChanged || rememberedSemantics == l0.l_2.a.a()) {
            // Tags the list for semantics lookups
            final class ListSemantics extends q_2 implements l_2 {
                ListSemantics() {
                    super(1);
                }

                public final void invoke(v_2 $this$semantics) {
                    p_2.f($this$semantics, "$this$semantics");
                    t_2.K($this$semantics, filterTag);
                }

                @Override
                public Object invoke(Object o) {
                    invoke((v_2) o);
                    return z_2.a;
                }
            }
            rememberedSemantics = new ListSemantics();
            restartComposer.I(rememberedSemantics);
        }
        l_2 semanticsBlock = (l_2) rememberedSemantics;
        // Closes the group opened with e(446364867); start and end calls must stay paired or the
        // composer's slot table goes out of step.
        restartComposer.O();
        // One row per root filter, keyed by the filter key
        final class ListContent extends q_2 implements l_2 {
            ListContent() {
                super(1);
            }

            public final void invoke(w_2 $this$LazyColumn) {
                p_2.f($this$LazyColumn, "$this$LazyColumn");
                List items = filterList;
                RootFilterKeyMapper keyMapper = RootFilterKeyMapper.INSTANCE;
                String itemPath = path;
                int itemSelectedBackground = selectedBackground;
                int itemSelectedTextColor = selectedTextColor;
                int itemSubtitleColor = subtitleColor;
                int itemBackground = background;
                int itemTextColor = textColor;
                String emptyLabel = rootFilterEmptyLabel;
                boolean selected = isSelected;
                l_2 childrenCount = selectedChildrenCount;
                l_2 onClick = onRootFilterClicked;
                int itemDividerColor = dividerColor;
                NullRootSelector contentType = NullRootSelector.INSTANCE;
                // Keys come from RootFilterKeyMapper, so two filters with the same key, or two
                // null keys (both mapped to ""), give duplicate keys in the lazy list.
                $this$LazyColumn.d(items.size(), keyMapper != null ? new IndexedKeyMapper(keyMapper, items) : null,
                        new IndexedItemMapper(contentType, items),
                        t0.c_2.c(-632812321, true, new FilterItemRenderer(items, itemPath, itemSelectedBackground,
                                itemSelectedTextColor, itemSubtitleColor, itemBackground, itemTextColor, emptyLabel,
                                selected, childrenCount, onClick, itemDividerColor)));
            }

            @Override
            public Object invoke(Object o) {
                invoke((w_2) o);
                return z_2.a;
            }
        }
        // The list modifier carries the filter tag so the whole list can be found by that tag.
        W.a_2.a(m_2.d(modifier, false, semanticsBlock, 1, null), null, null, false, null, null, null, false,
                new ListContent(), restartComposer, 0, 254);
        if (o_2.G()) {
            o_2.R();
        }
        P0_2 scope = restartComposer.x();
        if (scope != null) {
            final class Recompose extends q_2 implements kotlin.jvm.functions.p_2 {
                Recompose() {
                    super(2);
                }

                public final void invoke(l0.l_2 recomposer, int force) {
                    FiltersRootListContentKt.FiltersRootContent(modifier, path, subtitleColor, selectedBackground,
                            selectedTextColor, background, textColor, dividerColor, rootFilterEmptyLabel,
                            selectedChildrenCount, filterList, onRootFilterClicked, isSelected, recomposer,
                            F0_2.a(changed | 1), F0_2.a(changed1));
                }

                @Override
                public Object invoke(Object o, Object o1) {
                    invoke((l0.l_2) o, ((Number) o1).intValue());
                    return z_2.a;
                }
            }
            scope.a(new Recompose());
        }
    }
}
