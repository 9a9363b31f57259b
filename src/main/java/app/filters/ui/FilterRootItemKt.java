/*
 * Draws one row of a root-filter list using low-level composer calls. The row is a horizontal
 * layout node that holds a column with the filter's name (plus the empty label while the row is
 * not selected), an optional children-count text from selectedChildrenCount, and a tinted chevron.
 * Each accessibility tag is a resource string followed by itemPath and the filter key. Each tag's
 * semantics lambda is remembered and rebuilt only when the tag text changes. Every group and node
 * opened here is closed in reverse order near the end, and the restart scope re-runs the whole
 * function with the same arguments when recomposition is needed.
 */
package app.filters.ui;










import androidx.compose.animation.AnimatedContentKt;
import androidx.compose.animation.AnimatedContentScope;
import androidx.compose.animation.core.AnimationSpecKt;
import androidx.compose.animation.core.EasingKt;
import androidx.compose.foundation.ImageKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.runtime.Applier;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.ColorFilter;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.layout.LayoutKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.res.PainterResources_androidKt;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.semantics.SemanticsPropertiesKt;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import androidx.compose.ui.text.font.AndroidTypeface_androidKt;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.text.style.TextOverflow;
import androidx.compose.ui.unit.TextUnitKt;
import androidx.paging.compose.LazyPagingItems;
import app.ui.AppUiBridge;
import com.zenredor.ui.login.eventPicker.EventPickerBridge;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;
import at.intros.api.models.RootFilterValue;

import com.zenredor.App;
import com.zenredor.R;







/**
 * Composable row for one root filter: name and optional empty label on the left, optional children
 * count, then a chevron; tapping an enabled row (isSelected) calls onRootFilterClicked with the filter.
 */
public abstract class FilterRootItemKt {
    /**
     * Colors arrive as ARGB ints and become Compose colors through ColorKt.Color, with isSelected
     * choosing the selected or plain value for background, name and chevron. changed and changed1
     * hold the caller's per-argument change flags and are only passed on: to traceEventStart, to
     * the empty-label Text and to the recompose lambda.
     */
    public static final void FilterRootItem(RootFilterValue filter, String itemPath, int selectedBackground,
                                            int selectedTextColor, int subtitleColor, int background, int textColor,
                                            String rootFilterEmptyLabel, boolean isSelected,
                                            Function1 selectedChildrenCount, Function1 onRootFilterClicked, Composer composer,
                                            int changed, int changed1) {
        // Each reference argument except the composer is checked for null before any group is
        // opened, so a null argument throws with the parameter's name instead of failing midway
        // through the layout.
        Intrinsics.checkNotNullParameter(filter, "filter");
        Intrinsics.checkNotNullParameter(itemPath, "itemPath");
        Intrinsics.checkNotNullParameter(rootFilterEmptyLabel, "rootFilterEmptyLabel");
        Intrinsics.checkNotNullParameter(selectedChildrenCount, "selectedChildrenCount");
        Intrinsics.checkNotNullParameter(onRootFilterClicked, "onRootFilterClicked");
        // Opens the restart group that endRestartGroup closes at the end; every group and node
        // opened in between must be closed before that call.
        Composer restartComposer = composer.startRestartGroup(1100143615);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1100143615, changed, changed1, "com.zenredor.ui.uicomponents.screens.FilterRootItem (FiltersRootListItem.kt:45)");
        }
        // Each tag is a resource string followed directly by itemPath and the key, with no
        // separator: with itemPath "a/" and key "k", every tag ends in "a/k". A null key is
        // appended as the text "null" by Java string concatenation, so keyless filters on the same
        // path get equal tags.
        String itemTag = StringResources_androidKt.stringResource(R.string.presentation_setting_accessibility_filterRootItem, restartComposer, 6) + itemPath + filter.getKey();
        String arrowTag = StringResources_androidKt.stringResource(R.string.presentation_setting_accessibility_filterRootItem_arrow, restartComposer, 6) + itemPath + filter.getKey();
        String childrenCountTag = StringResources_androidKt.stringResource(R.string.presentation_setting_accessibility_filterRootItem_childrenCount, restartComposer, 6) + itemPath + filter.getKey();
        String emptyTag = StringResources_androidKt.stringResource(R.string.presentation_generic_empty, restartComposer, 6) + itemPath + filter.getKey();
        Modifier.Companion modifierCompanion = Modifier.Companion;
        // The modifier chain runs full width, then background, then padding, then click handling,
        // then semantics, each wrapping the previous one. The background is selectedBackground
        // when selected and background otherwise.
        Modifier backgroundModifier = AppUiBridge.background(
                AppUiBridge.fillMaxWidth(modifierCompanion, 0.0F, 1, null),
                ColorKt.Color(isSelected ? selectedBackground : background), null, 2, null);
        // The value 16 serves as the first padding value and as the chevron's width and height, so
        // changing it resizes both.
        float spacing = 16;
        Modifier paddedModifier = FilterComposeBridge.padding(backgroundModifier, AppUiBridge.dp(spacing), AppUiBridge.dp(24));
        // A new instance is built on each composition, capturing the current filter and
        // onRootFilterClicked, so a tap reports the filter this row was last composed with.
        final class ClickHandler extends Lambda implements Function0 {
            @Override
            public Object invoke() {
                invoke_2();
                return Unit.INSTANCE;
            }

            public final void invoke_2() {
                onRootFilterClicked.invoke(filter);
            }

            ClickHandler() {
                super(0);
            }
        }
        ClickHandler onClick = new ClickHandler();
        // The name text's content description comes from nameTag, which holds the arrow tag
        // string. The chevron image itself is given an empty description.
        String nameTag = arrowTag;
        // onClick is not remembered, so the clickable modifier receives a fresh lambda on every
        // composition.
        Modifier clickableModifier = AppUiBridge.clickable(paddedModifier, isSelected, null, null, onClick, 6, null);
        // A replaceable group holds the row's semantics lambda. changed(itemTag) compares the tag
        // with the stored one. A new ItemSemantics is stored only when the tag differs or the slot
        // is empty on first composition; otherwise the instance from the last pass is reused.
        restartComposer.startReplaceableGroup(-538458892);
        boolean itemTagChanged = restartComposer.changed(itemTag);
        Object rememberedItemSemantics = restartComposer.rememberedValue();
        if (itemTagChanged || rememberedItemSemantics == Composer.Companion.getEmpty()) {
            final class ItemSemantics extends Lambda implements Function1 {
                ItemSemantics() {
                    super(1);
                }

                public final void invoke(SemanticsPropertyReceiver $this$semantics) {
                    Intrinsics.checkNotNullParameter($this$semantics, "$this$semantics");
                    SemanticsPropertiesKt.setContentDescription($this$semantics, itemTag);
                }

                @Override
                public Object invoke(Object o) {
                    invoke((SemanticsPropertyReceiver) o);
                    return Unit.INSTANCE;
                }
            }
            rememberedItemSemantics = new ItemSemantics();
            restartComposer.updateRememberedValue(rememberedItemSemantics);
        }
        Function1 itemSemantics = (Function1) rememberedItemSemantics;
        restartComposer.endReplaceableGroup();
        // The row's own description is itemTag. The name, the empty label and the count set their
        // descriptions on separate semantics modifiers of their own.
        Modifier rowModifier = AppUiBridge.semantics(clickableModifier, false, itemSemantics, 1, null);
        Arrangement arrangement = Arrangement.INSTANCE;
        Arrangement.Horizontal horizontalArrangement = arrangement.getStart();
        Alignment.Companion alignment = Alignment.Companion;
        Alignment.Vertical verticalAlignment = alignment.getCenterVertically();
        // Row: text column, children count, chevron
        restartComposer.startReplaceableGroup(693286680);
        // Children start at the leading edge and are centered vertically, so the one-line count
        // and the chevron line up with the middle of a name that wraps onto several lines.
        MeasurePolicy rowMeasurePolicy = RowKt.rowMeasurePolicy(horizontalArrangement, verticalAlignment, restartComposer, 54);
        restartComposer.startReplaceableGroup(-1323940314);
        // The composite key hash and the current composition locals are read before the node is
        // created or reused, so the updater below can write them onto it.
        int rowHash = ComposablesKt.getCurrentCompositeKeyHash(restartComposer, 0);
        CompositionLocalMap rowLocals = restartComposer.getCurrentCompositionLocalMap();
        ComposeUiNode.Companion nodeFactory = ComposeUiNode.Companion;
        Function0 rowConstructor = nodeFactory.getConstructor();
        Function3 rowContent = LayoutKt.materializerOf(rowModifier);
        // Layout nodes need an applier of type Applier; otherwise ComposablesKt.invalidApplier() is called before the
        // node is inserted.
        if (!(restartComposer.getApplier() instanceof Applier)) {
            ComposablesKt.invalidApplier();
        }
        // On first composition (getInserting true), a new layout node is built from the factory's
        // constructor; on recomposition, the node already at this position is reused.
        restartComposer.startReusableNode();
        if (restartComposer.getInserting()) {
            restartComposer.createNode(rowConstructor);
        } else {
            restartComposer.useNode();
        }
        // The measure policy and locals are written through the updater on each pass. The key hash
        // is stored in the slot table and applied to the node only when inserting or when it
        // differs from the remembered value.
        Composer rowUpdater = AppUiBridge.updater(restartComposer);
        AppUiBridge.set(rowUpdater, rowMeasurePolicy, nodeFactory.getSetMeasurePolicy());
        AppUiBridge.set(rowUpdater, rowLocals, nodeFactory.getSetResolvedCompositionLocals());
        Function2 setRowHash = nodeFactory.getSetCompositeKeyHash();
        if (rowUpdater.getInserting() || !Intrinsics.areEqual(rowUpdater.rememberedValue(), rowHash)) {
            rowUpdater.updateRememberedValue(rowHash);
            rowUpdater.apply(rowHash, setRowHash);
        }
        // Applies rowModifier to the node. This must run after the node is created or reused and
        // before any of the row's children are emitted.
        rowContent.invoke(AppUiBridge.skippableUpdater((restartComposer)), restartComposer, 0);
        restartComposer.startReplaceableGroup(2058660585);
        RowScopeInstance rowScope = RowScopeInstance.INSTANCE;
        // Weights 280 (text column), 62 (count) and 16 (chevron) share the row. With a count
        // present the column gets 280/358, about 78% of the weighted width; without one it gets
        // 280/296, about 95%.
        Modifier columnModifier = FilterComposeBridge.weight(rowScope, modifierCompanion, 280.0F, false, 2, null);
        // The name and empty label are placed 8 dp apart and aligned to the start edge of the
        // column.
        Arrangement.Vertical verticalArrangement = FilterComposeBridge.spacedBy(arrangement, AppUiBridge.dp(8), alignment.getCenterVertically());
        Alignment.Horizontal horizontalAlignment = alignment.getStart();
        // Column: filter name and, when not selected, the empty label
        restartComposer.startReplaceableGroup(-483455358);
        MeasurePolicy columnMeasurePolicy = ColumnKt.columnMeasurePolicy(verticalArrangement, horizontalAlignment, restartComposer, 54);
        restartComposer.startReplaceableGroup(-1323940314);
        int columnHash = ComposablesKt.getCurrentCompositeKeyHash(restartComposer, 0);
        CompositionLocalMap columnLocals = restartComposer.getCurrentCompositionLocalMap();
        Function0 columnConstructor = nodeFactory.getConstructor();
        Function3 columnContent = LayoutKt.materializerOf(columnModifier);
        if (!(restartComposer.getApplier() instanceof Applier)) {
            ComposablesKt.invalidApplier();
        }
        // Repeats the row's create-or-reuse and update steps for the column node, with its own
        // measure policy, hash and locals.
        restartComposer.startReusableNode();
        if (restartComposer.getInserting()) {
            restartComposer.createNode(columnConstructor);
        } else {
            restartComposer.useNode();
        }
        Composer columnUpdater = AppUiBridge.updater(restartComposer);
        AppUiBridge.set(columnUpdater, columnMeasurePolicy, nodeFactory.getSetMeasurePolicy());
        AppUiBridge.set(columnUpdater, columnLocals, nodeFactory.getSetResolvedCompositionLocals());
        Function2 setColumnHash = nodeFactory.getSetCompositeKeyHash();
        if (columnUpdater.getInserting() || !Intrinsics.areEqual(columnUpdater.rememberedValue(), columnHash)) {
            columnUpdater.updateRememberedValue(columnHash);
            columnUpdater.apply(columnHash, setColumnHash);
        }
        columnContent.invoke(AppUiBridge.skippableUpdater((restartComposer)), restartComposer, 0);
        restartComposer.startReplaceableGroup(2058660585);
        ColumnScopeInstance columnScope = ColumnScopeInstance.INSTANCE;
        restartComposer.startReplaceableGroup(981516900);
        // Follows the same remember pattern as the row, keyed on nameTag in its own replaceable
        // group, so the row's and the name's lambdas occupy separate slots.
        boolean nameTagChanged = restartComposer.changed(nameTag);
        Object rememberedNameSemantics = restartComposer.rememberedValue();
        if (nameTagChanged || rememberedNameSemantics == Composer.Companion.getEmpty()) {
            final class NameSemantics extends Lambda implements Function1 {
                NameSemantics() {
                    super(1);
                }

                public final void invoke(SemanticsPropertyReceiver $this$semantics) {
                    Intrinsics.checkNotNullParameter($this$semantics, "$this$semantics");
                    SemanticsPropertiesKt.setContentDescription($this$semantics, nameTag);
                }

                @Override
                public Object invoke(Object o) {
                    invoke((SemanticsPropertyReceiver) o);
                    return Unit.INSTANCE;
                }
            }
            rememberedNameSemantics = new NameSemantics();
            restartComposer.updateRememberedValue(rememberedNameSemantics);
        }
        Function1 nameSemantics = (Function1) rememberedNameSemantics;
        restartComposer.endReplaceableGroup();
        Modifier nameModifier = AppUiBridge.semantics(modifierCompanion, false, nameSemantics, 1, null);
        String name = filter.getName();
        // A null name renders as empty text rather than throwing.
        String displayName = name == null ? "" : name;
        TextOverflow.Companion textOverflow = TextOverflow.Companion;
        int nameOverflow = AppUiBridge.ellipsis();
        long nameFontSize = TextUnitKt.getSp(15);
        App.Companion appCompanion = App.Companion;
        // Fonts come from the Lato typefaces on the App singleton and are looked up again on each
        // composition.
        FontFamily boldFontFamily = AndroidTypeface_androidKt.FontFamily(appCompanion.getInstance().getLatoBold());
        // The name is weight 700 at 15 sp with 0.25 sp letter spacing, colored selectedTextColor
        // when selected and textColor otherwise.
        FontWeight boldWeight = new FontWeight(700);
        long nameColor = ColorKt.Color(isSelected ? selectedTextColor : textColor);
        long nameLetterSpacing = TextUnitKt.getSp(0.25);
        // Name text is limited to 3 lines, with the overflow mode from AppUiBridge.ellipsis().
        FilterComposeBridge.Text(displayName, nameModifier, 0L, 0L, null, null, null, 0L, null, null, 0L, nameOverflow, false, 3, 0, null,
                AppUiBridge.textStyle(nameColor, nameFontSize, boldWeight, null, null, boldFontFamily, null, nameLetterSpacing, null,
                        null, null, 0L, null, null, null, 0, 0, 0L, null, null, null, 0, 0, null, 16777048, null),
                restartComposer, 0, 3120, 55292);
        // The conditional empty label sits in its own replaceable group, opened and closed on both
        // paths, so the slot table keeps the same shape whether or not the branch runs.
        restartComposer.startReplaceableGroup(621689684);
        if (!isSelected) {
            restartComposer.startReplaceableGroup(981517517);
            String emptyLabelTag = emptyTag;
            boolean emptyTagChanged = restartComposer.changed(emptyLabelTag);
            Object rememberedEmptySemantics = restartComposer.rememberedValue();
            if (emptyTagChanged || rememberedEmptySemantics == Composer.Companion.getEmpty()) {
                final class EmptyLabelSemantics extends Lambda implements Function1 {
                    EmptyLabelSemantics() {
                        super(1);
                    }

                    public final void invoke(SemanticsPropertyReceiver $this$semantics) {
                        Intrinsics.checkNotNullParameter($this$semantics, "$this$semantics");
                        SemanticsPropertiesKt.setContentDescription($this$semantics, emptyLabelTag);
                    }

                    @Override
                    public Object invoke(Object o) {
                        invoke((SemanticsPropertyReceiver) o);
                        return Unit.INSTANCE;
                    }
                }
                rememberedEmptySemantics = new EmptyLabelSemantics();
                restartComposer.updateRememberedValue(rememberedEmptySemantics);
            }
            Function1 emptyLabelSemantics = (Function1) rememberedEmptySemantics;
            restartComposer.endReplaceableGroup();
            Modifier emptyLabelModifier = AppUiBridge.semantics(modifierCompanion, false, emptyLabelSemantics, 1, null);
            long emptyLabelFontSize = TextUnitKt.getSp(15);
            FontFamily regularFontFamily = AndroidTypeface_androidKt.FontFamily(appCompanion.getInstance().getLatoRegular());
            FontWeight regularWeight = new FontWeight(400);
            // Always textColor, because this branch only runs while the row is not selected. The
            // text is regular weight 400 at 15 sp.
            long emptyLabelColor = ColorKt.Color(textColor);
            long emptyLabelLetterSpacing = TextUnitKt.getSp(0.25);
            // The shifted flags pass on rootFilterEmptyLabel's change state. As the eighth
            // argument, its three bits sit at positions 22 to 24 of changed, and >> 21 & 0xe moves
            // them to bits 1 to 3, which is Text's first-argument slot.
            FilterComposeBridge.Text(rootFilterEmptyLabel, emptyLabelModifier, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    AppUiBridge.textStyle(emptyLabelColor, emptyLabelFontSize, regularWeight, null, null, regularFontFamily, null,
                            emptyLabelLetterSpacing, null, null, null, 0L, null, null, null, 0, 0, 0L, null, null, null,
                            0, 0, null, 16777048, null),
                    restartComposer, changed >> 21 & 0xe, 0, 65532);
        }
        // Closes, in reverse order of opening, the empty-label group, the column content group,
        // the column node and the two column setup groups. The sequence must mirror the starts
        // exactly.
        restartComposer.endReplaceableGroup();
        restartComposer.endReplaceableGroup();
        restartComposer.endNode();
        restartComposer.endReplaceableGroup();
        restartComposer.endReplaceableGroup();
        // selectedChildrenCount is called with this filter on every composition. A null result
        // leaves out the count text; any string is shown as given.
        String childrenCount = (String) selectedChildrenCount.invoke(filter);
        restartComposer.startReplaceableGroup(621690324);
        if (childrenCount != null) {
            // The count takes weight 62 and is drawn on one line at 13 sp in subtitleColor, with
            // the ellipsis overflow from AppUiBridge.
            Modifier countWeightModifier = FilterComposeBridge.weight(rowScope, modifierCompanion, 62.0F, false, 2, null);
            restartComposer.startReplaceableGroup(981518193);
            String countTag = childrenCountTag;
            boolean countTagChanged = restartComposer.changed(countTag);
            Object rememberedCountSemantics = restartComposer.rememberedValue();
            if (countTagChanged || rememberedCountSemantics == Composer.Companion.getEmpty()) {
                final class CountSemantics extends Lambda implements Function1 {
                    CountSemantics() {
                        super(1);
                    }

                    public final void invoke(SemanticsPropertyReceiver $this$semantics) {
                        Intrinsics.checkNotNullParameter($this$semantics, "$this$semantics");
                        SemanticsPropertiesKt.setContentDescription($this$semantics, countTag);
                    }

                    @Override
                    public Object invoke(Object o) {
                        invoke((SemanticsPropertyReceiver) o);
                        return Unit.INSTANCE;
                    }
                }
                rememberedCountSemantics = new CountSemantics();
                restartComposer.updateRememberedValue(rememberedCountSemantics);
            }
            Function1 countSemantics = (Function1) rememberedCountSemantics;
            restartComposer.endReplaceableGroup();
            Modifier countModifier = AppUiBridge.semantics(countWeightModifier, false, countSemantics, 1, null);
            int countOverflow = AppUiBridge.ellipsis();
            long countFontSize = TextUnitKt.getSp(13);
            FontFamily countFontFamily = AndroidTypeface_androidKt.FontFamily(appCompanion.getInstance().getLatoRegular());
            FontWeight countWeight = new FontWeight(400);
            long countColor = ColorKt.Color(subtitleColor);
            long countLetterSpacing = TextUnitKt.getSp(0.25);
            FilterComposeBridge.Text(childrenCount, countModifier, 0L, 0L, null, null, null, 0L, null, null, 0L, countOverflow, false, 1, 0, null,
                    AppUiBridge.textStyle(countColor, countFontSize, countWeight, null, null, countFontFamily, null,
                            countLetterSpacing, null, null, null, 0L, null, null, null, 0, 0, 0L, null, null, null,
                            0, 0, null, 16777048, null),
                    restartComposer, 0, 3120, 55292);
            Unit unit = Unit.INSTANCE;
        }
        restartComposer.endReplaceableGroup();
        // The chevron takes weight 16 and is also sized to spacing, 16 dp wide and tall.
        Modifier iconModifier = AppUiBridge.height(
                AppUiBridge.width(FilterComposeBridge.weight(rowScope, modifierCompanion, 16.0F, false, 2, null),
                        AppUiBridge.dp(spacing)), AppUiBridge.dp(spacing));
        // The chevron's content description is empty, and its tint follows the same selected or
        // plain choice as the name color.
        ImageKt.Image(PainterResources_androidKt.painterResource(R.drawable.ic_chevron_right, restartComposer, 6), "", iconModifier, null, null, 0.0F,
                EventPickerBridge.tint(ColorFilter.Companion, ColorKt.Color(isSelected ? selectedTextColor : textColor), 0, 2, null),
                restartComposer, 56, 56);
        // Closes the row content group, the row node and the two row setup groups, mirroring their
        // starts.
        restartComposer.endReplaceableGroup();
        restartComposer.endNode();
        restartComposer.endReplaceableGroup();
        restartComposer.endReplaceableGroup();
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        // endRestartGroup returns null when no restart scope is needed, and then no recompose
        // lambda is registered.
        ScopeUpdateScope scope = restartComposer.endRestartGroup();
        if (scope != null) {
            final class Recompose extends Lambda implements Function2 {
                Recompose() {
                    super(2);
                }

                /**
                 * Re-runs the row with the captured arguments. changed | 1 sets bit 0 so the
                 * re-run is forced, and updateChangedFlags adjusts both flag words for the new
                 * call.
                 */
                public final void invoke(Composer recomposer, int force) {
                    FilterRootItemKt.FilterRootItem(filter, itemPath, selectedBackground, selectedTextColor,
                            subtitleColor, background, textColor, rootFilterEmptyLabel, isSelected,
                            selectedChildrenCount, onRootFilterClicked, recomposer, RecomposeScopeImplKt.updateChangedFlags(changed | 1),
                            RecomposeScopeImplKt.updateChangedFlags(changed1));
                }

                @Override
                public Object invoke(Object o, Object o1) {
                    invoke((Composer) o, ((Number) o1).intValue());
                    return Unit.INSTANCE;
                }
            }
            scope.updateScope(new Recompose());
        }
    }
}
