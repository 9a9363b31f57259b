package app.filters.ui;

import E0.n0_2;
import E0.o0_2;

import R0.D_2;

import S.s_2;

import V.H_2;
import V.I_2;
import V.J_2;

import X0.t_2;
import X0.v_2;

import kotlin.z_2;

import Z0.G_2;

import androidx.compose.foundation.layout.m_2;

import app.modifiers.ModifierExtensionsKt;

import at.intros.api.models.RootFilterValue;

import com.zenredor.App;
import com.zenredor.R;

import e1.r_2;

import j0.i0_2;

import kotlin.jvm.functions.l_2;

import l0.F0_2;
import l0.P0_2;
import l0.R0_2;
import l0.o_2;
import l0.v1_2;
import l0.w_2;

import kotlin.jvm.internal.p_2;
import kotlin.jvm.internal.q_2;

/**
 * Composable row for one root filter: name and optional empty label on the left, optional children
 * count, then a chevron; tapping calls onRootFilterClicked with the filter.
 */
public abstract class FilterRootItemKt {
    public static final void FilterRootItem(RootFilterValue filter, String itemPath, int selectedBackground,
                                            int selectedTextColor, int subtitleColor, int background, int textColor,
                                            String rootFilterEmptyLabel, boolean isSelected,
                                            l_2 selectedChildrenCount, l_2 onRootFilterClicked, l0.l_2 composer,
                                            int changed, int changed1) {
        p_2.f(filter, "filter");
        p_2.f(itemPath, "itemPath");
        p_2.f(rootFilterEmptyLabel, "rootFilterEmptyLabel");
        p_2.f(selectedChildrenCount, "selectedChildrenCount");
        p_2.f(onRootFilterClicked, "onRootFilterClicked");
        l0.l_2 restartComposer = composer.o(1100143615);
        if (o_2.G()) {
            o_2.S(1100143615, changed, changed1, "com.zenredor.ui.uicomponents.screens.FilterRootItem (FiltersRootListItem.kt:45)");
        }
        // Each accessibility tag is a resource string plus itemPath plus the filter key, e.g. path
        // "a/" and key "k" append "a/k"; a null key is appended as "null".
        String itemTag = W0.h_2.a(R.string.presentation_setting_accessibility_filterRootItem, restartComposer, 6) + itemPath + filter.getKey();
        String arrowTag = W0.h_2.a(R.string.presentation_setting_accessibility_filterRootItem_arrow, restartComposer, 6) + itemPath + filter.getKey();
        String childrenCountTag = W0.h_2.a(R.string.presentation_setting_accessibility_filterRootItem_childrenCount, restartComposer, 6) + itemPath + filter.getKey();
        String emptyTag = W0.h_2.a(R.string.presentation_generic_empty, restartComposer, 6) + itemPath + filter.getKey();
        y0.g_2.a_2 modifierCompanion = y0.g_2.a_5;
        y0.g_2 backgroundModifier = androidx.compose.foundation.c_2.b(
                androidx.compose.foundation.layout.p_2.h(modifierCompanion, 0.0F, 1, null),
                o0_2.b(isSelected ? selectedBackground : background), null, 2, null);
        float spacing = 16;
        // 16 dp horizontal and 24 dp vertical padding inside the background, so the padded area
        // still gets the background colour.
        y0.g_2 paddedModifier = m_2.i(backgroundModifier, m1.h_2.m(spacing), m1.h_2.m(24));
        final class ClickHandler extends q_2 implements kotlin.jvm.functions.a_2 {
            @Override
            public Object invoke() {
                invoke_2();
                return z_2.a;
            }

            public final void invoke_2() {
                onRootFilterClicked.invoke(filter);
            }

            ClickHandler() {
                super(0);
            }
        }
        ClickHandler onClick = new ClickHandler();
        // The name text gets the arrow tag, not a separate name tag.
        String nameTag = arrowTag;
        // isSelected is passed as the second clickable argument, so the row's click behaviour
        // depends on selection.
        y0.g_2 clickableModifier = ModifierExtensionsKt.clickable(paddedModifier, isSelected, null, null, onClick, 6, null);
        restartComposer.e(-538458892);
        boolean itemTagChanged = restartComposer.R(itemTag);
        Object rememberedItemSemantics = restartComposer.f();
        if (itemTagChanged || rememberedItemSemantics == l0.l_2.a.a()) {
            final class ItemSemantics extends q_2 implements l_2 {
                ItemSemantics() {
                    super(1);
                }

                public final void invoke(v_2 $this$semantics) {
                    p_2.f($this$semantics, "$this$semantics");
                    t_2.K($this$semantics, itemTag);
                }

                @Override
                public Object invoke(Object o) {
                    invoke((v_2) o);
                    return z_2.a;
                }
            }
            rememberedItemSemantics = new ItemSemantics();
            restartComposer.I(rememberedItemSemantics);
        }
        l_2 itemSemantics = (l_2) rememberedItemSemantics;
        restartComposer.O();
        // Semantics go on after clickable, so the item tag applies to the whole clickable row.
        y0.g_2 rowModifier = X0.m_2.d(clickableModifier, false, itemSemantics, 1, null);
        V.b_2 arrangement = V.b_2.a;
        V.b_2.d_2 horizontalArrangement = arrangement.e();
        y0.b_2.a_2 alignment = y0.b_2.a;
        y0.b_2.c_2 verticalAlignment = alignment.f();
        // Row: text column, children count, chevron
        restartComposer.e(693286680);
        D_2 rowMeasurePolicy = H_2.a(horizontalArrangement, verticalAlignment, restartComposer, 54);
        restartComposer.e(-1323940314);
        int rowHash = l0.i_2.a(restartComposer, 0);
        w_2 rowLocals = restartComposer.D();
        T0.g_2.a_2 nodeFactory = T0.g_2.b_5;
        kotlin.jvm.functions.a_2 rowConstructor = nodeFactory.a();
        kotlin.jvm.functions.q_2 rowContent = R0.v_2.b(rowModifier);
        // Layout nodes need an applier of type l0.e_2; otherwise l0.i_2.c() is called before the
        // node is inserted.
        if (!(restartComposer.t() instanceof l0.e_2)) {
            l0.i_2.c();
        }
        restartComposer.q();
        // While inserting, the composer creates a new row node; otherwise it reuses the existing
        // one.
        if (restartComposer.l()) {
            restartComposer.J(rowConstructor);
        } else {
            restartComposer.F();
        }
        l0.l_2 rowUpdater = v1_2.a(restartComposer);
        v1_2.c(rowUpdater, rowMeasurePolicy, nodeFactory.c());
        v1_2.c(rowUpdater, rowLocals, nodeFactory.e());
        kotlin.jvm.functions.p_2 setRowHash = nodeFactory.b();
        // The composite hash is written again only for a new node or when it differs from the
        // stored one.
        if (rowUpdater.l() || !p_2.a(rowUpdater.f(), rowHash)) {
            rowUpdater.I(rowHash);
            rowUpdater.A(rowHash, setRowHash);
        }
        rowContent.f(R0_2.a(R0_2.b(restartComposer)), restartComposer, 0);
        restartComposer.e(2058660585);
        J_2 rowScope = J_2.a;
        // Weights 280, 62 and 16 split the row; the count weight is dropped when there is no
        // count, so the remaining children take the space.
        y0.g_2 columnModifier = I_2.a(rowScope, modifierCompanion, 280.0F, false, 2, null);
        V.b_2.l_2 verticalArrangement = arrangement.n(m1.h_2.m(8), alignment.f());
        y0.b_2.b_3 horizontalAlignment = alignment.h();
        // Column: filter name and, when not selected, the empty label
        restartComposer.e(-483455358);
        D_2 columnMeasurePolicy = V.g_2.a(verticalArrangement, horizontalAlignment, restartComposer, 54);
        restartComposer.e(-1323940314);
        int columnHash = l0.i_2.a(restartComposer, 0);
        w_2 columnLocals = restartComposer.D();
        kotlin.jvm.functions.a_2 columnConstructor = nodeFactory.a();
        kotlin.jvm.functions.q_2 columnContent = R0.v_2.b(columnModifier);
        if (!(restartComposer.t() instanceof l0.e_2)) {
            l0.i_2.c();
        }
        restartComposer.q();
        if (restartComposer.l()) {
            restartComposer.J(columnConstructor);
        } else {
            restartComposer.F();
        }
        l0.l_2 columnUpdater = v1_2.a(restartComposer);
        v1_2.c(columnUpdater, columnMeasurePolicy, nodeFactory.c());
        v1_2.c(columnUpdater, columnLocals, nodeFactory.e());
        kotlin.jvm.functions.p_2 setColumnHash = nodeFactory.b();
        if (columnUpdater.l() || !p_2.a(columnUpdater.f(), columnHash)) {
            columnUpdater.I(columnHash);
            columnUpdater.A(columnHash, setColumnHash);
        }
        columnContent.f(R0_2.a(R0_2.b(restartComposer)), restartComposer, 0);
        restartComposer.e(2058660585);
        V.i_2 columnScope = V.i_2.a;
        restartComposer.e(981516900);
        boolean nameTagChanged = restartComposer.R(nameTag);
        Object rememberedNameSemantics = restartComposer.f();
        if (nameTagChanged || rememberedNameSemantics == l0.l_2.a.a()) {
            final class NameSemantics extends q_2 implements l_2 {
                NameSemantics() {
                    super(1);
                }

                public final void invoke(v_2 $this$semantics) {
                    p_2.f($this$semantics, "$this$semantics");
                    t_2.K($this$semantics, nameTag);
                }

                @Override
                public Object invoke(Object o) {
                    invoke((v_2) o);
                    return z_2.a;
                }
            }
            rememberedNameSemantics = new NameSemantics();
            restartComposer.I(rememberedNameSemantics);
        }
        l_2 nameSemantics = (l_2) rememberedNameSemantics;
        restartComposer.O();
        y0.g_2 nameModifier = X0.m_2.d(modifierCompanion, false, nameSemantics, 1, null);
        String name = filter.getName();
        // A null name is shown as an empty string.
        String displayName = name == null ? "" : name;
        k1.t_2.a_2 textOverflow = k1.t_2.a;
        int nameOverflow = textOverflow.b();
        long nameFontSize = m1.w_2.f(15);
        App.Companion appCompanion = App.Companion;
        e1.i_2 boldFontFamily = e1.e_2.a(appCompanion.getInstance().getLatoBold());
        r_2 boldWeight = new r_2(700);
        long nameColor = o0_2.b(isSelected ? selectedTextColor : textColor);
        long nameLetterSpacing = m1.w_2.d(0.25);
        // Name text is limited to 3 lines, with the overflow mode from textOverflow.b().
        i0_2.b(displayName, nameModifier, 0L, 0L, null, null, null, 0L, null, null, 0L, nameOverflow, false, 3, 0, null,
                new G_2(nameColor, nameFontSize, boldWeight, null, null, boldFontFamily, null, nameLetterSpacing, null,
                        null, null, 0L, null, null, null, 0, 0, 0L, null, null, null, 0, 0, null, 16777048, null),
                restartComposer, 0, 3120, 55292);
        restartComposer.e(621689684);
        // The empty label shows only when the item is not selected; FilterItemRenderer passes
        // false for filters with no child values, so those always show it.
        if (!isSelected) {
            restartComposer.e(981517517);
            String emptyLabelTag = emptyTag;
            boolean emptyTagChanged = restartComposer.R(emptyLabelTag);
            Object rememberedEmptySemantics = restartComposer.f();
            if (emptyTagChanged || rememberedEmptySemantics == l0.l_2.a.a()) {
                final class EmptyLabelSemantics extends q_2 implements l_2 {
                    EmptyLabelSemantics() {
                        super(1);
                    }

                    public final void invoke(v_2 $this$semantics) {
                        p_2.f($this$semantics, "$this$semantics");
                        t_2.K($this$semantics, emptyLabelTag);
                    }

                    @Override
                    public Object invoke(Object o) {
                        invoke((v_2) o);
                        return z_2.a;
                    }
                }
                rememberedEmptySemantics = new EmptyLabelSemantics();
                restartComposer.I(rememberedEmptySemantics);
            }
            l_2 emptyLabelSemantics = (l_2) rememberedEmptySemantics;
            restartComposer.O();
            y0.g_2 emptyLabelModifier = X0.m_2.d(modifierCompanion, false, emptyLabelSemantics, 1, null);
            long emptyLabelFontSize = m1.w_2.f(15);
            e1.i_2 regularFontFamily = e1.e_2.a(appCompanion.getInstance().getLatoRegular());
            r_2 regularWeight = new r_2(400);
            long emptyLabelColor = o0_2.b(textColor);
            long emptyLabelLetterSpacing = m1.w_2.d(0.25);
            i0_2.b(rootFilterEmptyLabel, emptyLabelModifier, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    new G_2(emptyLabelColor, emptyLabelFontSize, regularWeight, null, null, regularFontFamily, null,
                            emptyLabelLetterSpacing, null, null, null, 0L, null, null, null, 0, 0, 0L, null, null, null,
                            0, 0, null, 16777048, null),
                    restartComposer, changed >> 21 & 0xe, 0, 65532);
        }
        // These end calls close the column groups in reverse order of opening; P() ends the column
        // node.
        restartComposer.O();
        restartComposer.O();
        restartComposer.P();
        restartComposer.O();
        restartComposer.O();
        // A null result hides the count text and its weight slot.
        String childrenCount = (String) selectedChildrenCount.invoke(filter);
        restartComposer.e(621690324);
        if (childrenCount != null) {
            y0.g_2 countWeightModifier = I_2.a(rowScope, modifierCompanion, 62.0F, false, 2, null);
            restartComposer.e(981518193);
            String countTag = childrenCountTag;
            boolean countTagChanged = restartComposer.R(countTag);
            Object rememberedCountSemantics = restartComposer.f();
            if (countTagChanged || rememberedCountSemantics == l0.l_2.a.a()) {
                final class CountSemantics extends q_2 implements l_2 {
                    CountSemantics() {
                        super(1);
                    }

                    public final void invoke(v_2 $this$semantics) {
                        p_2.f($this$semantics, "$this$semantics");
                        t_2.K($this$semantics, countTag);
                    }

                    @Override
                    public Object invoke(Object o) {
                        invoke((v_2) o);
                        return z_2.a;
                    }
                }
                rememberedCountSemantics = new CountSemantics();
                restartComposer.I(rememberedCountSemantics);
            }
            l_2 countSemantics = (l_2) rememberedCountSemantics;
            restartComposer.O();
            y0.g_2 countModifier = X0.m_2.d(countWeightModifier, false, countSemantics, 1, null);
            int countOverflow = textOverflow.b();
            long countFontSize = m1.w_2.f(13);
            e1.i_2 countFontFamily = e1.e_2.a(appCompanion.getInstance().getLatoRegular());
            r_2 countWeight = new r_2(400);
            long countColor = o0_2.b(subtitleColor);
            long countLetterSpacing = m1.w_2.d(0.25);
            // Count text is limited to one line.
            i0_2.b(childrenCount, countModifier, 0L, 0L, null, null, null, 0L, null, null, 0L, countOverflow, false, 1, 0, null,
                    new G_2(countColor, countFontSize, countWeight, null, null, countFontFamily, null,
                            countLetterSpacing, null, null, null, 0L, null, null, null, 0, 0, 0L, null, null, null,
                            0, 0, null, 16777048, null),
                    restartComposer, 0, 3120, 55292);
            z_2 unit = z_2.a;
        }
        restartComposer.O();
        y0.g_2 iconModifier = androidx.compose.foundation.layout.p_2.i(
                androidx.compose.foundation.layout.p_2.p(I_2.a(rowScope, modifierCompanion, 16.0F, false, 2, null),
                        m1.h_2.m(spacing)), m1.h_2.m(spacing));
        // Chevron is a fixed 16 dp square with an empty content description and tinted to match
        // the name colour.
        s_2.a(W0.e_2.d(R.drawable.ic_chevron_right, restartComposer, 6), "", iconModifier, null, null, 0.0F,
                n0_2.a_2.b(n0_2.b, o0_2.b(isSelected ? selectedTextColor : textColor), 0, 2, null),
                restartComposer, 56, 56);
        // Closes the row groups and node in reverse order of opening.
        restartComposer.O();
        restartComposer.P();
        restartComposer.O();
        restartComposer.O();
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
                    FilterRootItemKt.FilterRootItem(filter, itemPath, selectedBackground, selectedTextColor,
                            subtitleColor, background, textColor, rootFilterEmptyLabel, isSelected,
                            selectedChildrenCount, onRootFilterClicked, recomposer, F0_2.a(changed | 1),
                            F0_2.a(changed1));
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
