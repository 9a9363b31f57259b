/*
 * Compose UI for a paged filter list and its status row. FiltersContent builds a LazyColumn from a
 * LazyPagingItems source. Each row is keyed by FilterValueKeyFunction and drawn by
 * FilterItemRenderer, and one trailing item from FiltersHeaderRenderer shows LoadingState,
 * ErrorState or nothing. LoadingState draws a spinner beside a label; ErrorState draws a bordered,
 * clickable row with an icon and a label, and a click runs the given callback. Each composable
 * records change flags for its arguments, skips when none changed, remembers semantics lambdas
 * keyed on their labels and registers a restart lambda that calls it again with the same
 * arguments.
 */
package app.filters.ui;

import androidx.compose.foundation.BorderKt;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.layout.SizeKt;

import androidx.compose.foundation.lazy.LazyDslKt;
import androidx.compose.foundation.lazy.LazyListScope;

import androidx.compose.foundation.shape.RoundedCornerShapeKt;

import androidx.compose.material3.IconKt;
import androidx.compose.material3.ProgressIndicatorKt;
import androidx.compose.material3.TextKt;

import androidx.compose.runtime.Applier;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SkippableUpdater;
import androidx.compose.runtime.Updater;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;

import androidx.compose.ui.graphics.ColorKt;

import androidx.compose.ui.layout.LayoutKt;
import androidx.compose.ui.layout.MeasurePolicy;

import androidx.compose.ui.node.ComposeUiNode;

import androidx.compose.ui.res.PainterResources_androidKt;
import androidx.compose.ui.res.StringResources_androidKt;

import androidx.compose.ui.semantics.SemanticsModifierKt;
import androidx.compose.ui.semantics.SemanticsPropertiesKt;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;

import androidx.compose.ui.text.font.AndroidTypeface_androidKt;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.font.FontWeight;

import androidx.compose.ui.unit.Dp;
import androidx.compose.ui.unit.TextUnitKt;

import androidx.paging.compose.LazyFoundationExtensionsKt;
import androidx.paging.compose.LazyPagingItems;

import com.zenredor.App;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.ui.AppUiBridge;
import com.zenredor.ui.login.eventPicker.EventPickerBridge;

/**
 * Holds only static composables and keeps no instance state.
 */
public abstract class FiltersListContent {
    /**
     * Takes eighteen arguments plus two flag words. compositionFlags0 carries 3-bit change slots
     * for modifier through hasError (ten slots), and compositionFlags1 carries them for isLoading
     * through showEmpty (eight slots). path is appended to every row key and is also passed to
     * each row.
     */
    public static final void FiltersContent(
        Modifier modifier,
        String path,
        int titleColor,
        int subtitleColor,
        int dividerColor,
        int itemColor,
        int iconColor,
        int itemBackgroundColor,
        boolean showClear,
        boolean hasError,
        boolean isLoading,
        String errorLabel,
        String loadingLabel,
        LazyPagingItems filterList,
        Function1 onFilterSelected,
        Function1 isFilterChecked,
        Function1 selectedChildrenCount,
        boolean showEmpty,
        Composer composer,
        int compositionFlags0,
        int compositionFlags1
    ) {
        // Working copies collect the probed flags. The original words stay unchanged because the
        // restart lambda passes them on.
        int compositionFlagsReg0 = compositionFlags0;
        int compositionFlagsReg1 = compositionFlags1;
        // Every parameter that must be non-null is checked first, so a null from a caller throws
        // before any group is started.
        Intrinsics.checkNotNullParameter(modifier, "modifier");
        Intrinsics.checkNotNullParameter(path, "path");
        Intrinsics.checkNotNullParameter(errorLabel, "errorLabel");
        Intrinsics.checkNotNullParameter(loadingLabel, "loadingLabel");
        Intrinsics.checkNotNullParameter(filterList, "filterList");
        Intrinsics.checkNotNullParameter(onFilterSelected, "onFilterSelected");
        Intrinsics.checkNotNullParameter(isFilterChecked, "isFilterChecked");
        Intrinsics.checkNotNullParameter(selectedChildrenCount, "selectedChildrenCount");
        // Opens the restart group that endRestartGroup closes below. Both the skip path and the
        // render path reach that call.
        Composer composerVar = composer.startRestartGroup(1314596203);
        // Each parameter owns three bits, and a zero slot means the caller did not know its state,
        // so the composer is asked. For example, modifier gives 4 when changed and 2 when
        // unchanged, path gives 32 or 16, and each later slot sits three bits higher.
        if ((compositionFlags0 & 14) == 0) {
            compositionFlagsReg0 = (composerVar.changed(modifier) ? 4 : 2) | compositionFlags0;
        }
        if ((compositionFlags0 & 112) == 0) {
            compositionFlagsReg0 |= composerVar.changed(path) ? 32 : 16;
        }
        if ((compositionFlags0 & 896) == 0) {
            compositionFlagsReg0 |= composerVar.changed(titleColor) ? 256 : 128;
        }
        if ((compositionFlags0 & 7168) == 0) {
            compositionFlagsReg0 |= composerVar.changed(subtitleColor) ? 2048 : 1024;
        }
        if ((compositionFlags0 & 57344) == 0) {
            compositionFlagsReg0 |= composerVar.changed(dividerColor) ? 16384 : 8192;
        }
        if ((compositionFlags0 & 458752) == 0) {
            compositionFlagsReg0 |= composerVar.changed(itemColor) ? 131072 : 65536;
        }
        if ((compositionFlags0 & 3670016) == 0) {
            compositionFlagsReg0 |= composerVar.changed(iconColor) ? 1048576 : 524288;
        }
        if ((compositionFlags0 & 29360128) == 0) {
            compositionFlagsReg0 |= composerVar.changed(itemBackgroundColor) ? 8388608 : 4194304;
        }
        if ((compositionFlags0 & 234881024) == 0) {
            compositionFlagsReg0 |= composerVar.changed(showClear) ? 67108864 : 33554432;
        }
        if ((compositionFlags0 & 1879048192) == 0) {
            compositionFlagsReg0 |= composerVar.changed(hasError) ? 536870912 : 268435456;
        }
        // The second word starts again at the lowest slot with isLoading, because the first word's
        // ten slots fill its bits.
        if ((compositionFlags1 & 14) == 0) {
            compositionFlagsReg1 = (composerVar.changed(isLoading) ? 4 : 2) | compositionFlags1;
        }
        if ((compositionFlags1 & 112) == 0) {
            compositionFlagsReg1 |= composerVar.changed(errorLabel) ? 32 : 16;
        }
        if ((compositionFlags1 & 896) == 0) {
            compositionFlagsReg1 |= composerVar.changed(loadingLabel) ? 256 : 128;
        }
        if ((compositionFlags1 & 7168) == 0) {
            compositionFlagsReg1 |= composerVar.changed(filterList) ? 2048 : 1024;
        }
        // Function arguments are compared with changedInstance, which checks identity, so a new
        // lambda instance counts as changed even when it behaves the same.
        if ((compositionFlags1 & 57344) == 0) {
            compositionFlagsReg1 |= composerVar.changedInstance(onFilterSelected) ? 16384 : 8192;
        }
        if ((compositionFlags1 & 458752) == 0) {
            compositionFlagsReg1 |= composerVar.changedInstance(isFilterChecked) ? 131072 : 65536;
        }
        if ((compositionFlags1 & 3670016) == 0) {
            compositionFlagsReg1 |= composerVar.changedInstance(selectedChildrenCount) ? 1048576 : 524288;
        }
        if ((compositionFlags1 & 29360128) == 0) {
            compositionFlagsReg1 |= composerVar.changed(showEmpty) ? 8388608 : 4194304;
        }
        // Skips only when every slot in both words reports no change and the composer is skipping;
        // otherwise the whole list is rebuilt.
        if ((compositionFlagsReg0 & 1533916891) == 306783378 && (compositionFlagsReg1 & 23967451) == 4793490 && composerVar.getSkipping()) {
            composerVar.skipToGroupEnd();
        } else {
            // Trace calls run only while a trace is being recorded, and this start is matched by
            // traceEventEnd at the end of the branch.
            if (!(!ComposerKt.isTraceInProgress())) {
                ComposerKt.traceEventStart(1314596203, compositionFlagsReg0, compositionFlagsReg1, "com.zenredor.ui.uicomponents.screens.FiltersContent (FiltersListContent.kt:52)");
            }
            // Reads the list's accessibility description from an Android string resource.
            final String filtersAccessibilityLabel = StringResources_androidKt.stringResource(2131951777, composerVar, 6);
            // The semantics lambda is recreated only when the label text changes or nothing has
            // been remembered yet; otherwise the remembered instance is reused.
            composerVar.startReplaceableGroup(438340613);
            boolean z = composerVar.changed(filtersAccessibilityLabel);
            Object objectTemp = composerVar.rememberedValue();
            if (z || objectTemp == Composer.Companion.getEmpty()) {
                // Captures the resolved label and sets it as the content description of the node
                // it is applied to.
                final class FiltersSemantics extends Lambda implements Function1 {
                    FiltersSemantics() {
                        super(1);
                    }

                    public final void invoke(SemanticsPropertyReceiver thatRecipient) {
                        Intrinsics.checkNotNullParameter(thatRecipient, "$this$semantics");
                        SemanticsPropertiesKt.setContentDescription(thatRecipient, filtersAccessibilityLabel);
                    }

                    @Override
                    public Object invoke(Object object) {
                        invoke((SemanticsPropertyReceiver) object);
                        return Unit.INSTANCE;
                    }
                }
                objectTemp = new FiltersSemantics();
                composerVar.updateRememberedValue(objectTemp);
            }
            Function1 initFact = (Function1) objectTemp;
            composerVar.endReplaceableGroup();
            // Filter rows first, then a single trailing item for the loading or error state.
            final class FiltersListBuilder extends Lambda implements Function1 {
                FiltersListBuilder() {
                    super(1);
                }

                /**
                 * The row count is read from the paged list when the builder runs. With zero rows,
                 * only the trailing status item remains.
                 */
                public final void invoke(LazyListScope thatRecipient) {
                    Intrinsics.checkNotNullParameter(thatRecipient, "$this$LazyColumn");
                    int size = filterList.getItemCount();
                    // Each row key is the item's value, or its hash code when the value is null,
                    // with path appended. Rows render through FilterItemRenderer in paged mode.
                    FilterComposeBridge.items(thatRecipient, size, LazyFoundationExtensionsKt.itemKey(filterList, new FilterValueKeyFunction(path)), null, ComposableLambdaKt.composableLambdaInstance(-365356536, true, new FilterItemRenderer(filterList, iconColor, path, titleColor, dividerColor, subtitleColor, itemColor, itemBackgroundColor, showClear, onFilterSelected, isFilterChecked, selectedChildrenCount, showEmpty)), 4, null);
                    // The trailing item is always appended, even when isLoading and hasError are
                    // both false and it draws nothing.
                    FilterComposeBridge.item(thatRecipient, null, null, ComposableLambdaKt.composableLambdaInstance(-521949441, true, new FiltersHeaderRenderer(isLoading, subtitleColor, loadingLabel, hasError, errorLabel, filterList)), 3, null);
                }

                @Override
                public Object invoke(Object object) {
                    invoke((LazyListScope) object);
                    return Unit.INSTANCE;
                }
            }
            // The list description is attached to the caller's modifier, so it describes the whole
            // column.
            Modifier semanticModifier = AppUiBridge.semantics(modifier, false, initFact, 1, null);
            // The builder runs inside the column's list scope to declare the rows and then the
            // trailing item.
            EventPickerBridge.lazyColumn(semanticModifier, null, null, false, null, null, null, false, new FiltersListBuilder(), composerVar, 0, 254);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        // endRestartGroup can return null, and a restart lambda is registered only when it does
        // not.
        ScopeUpdateScope scopeUpdateScope = composerVar.endRestartGroup();
        if (scopeUpdateScope != null) {
            // Runs this composable again with the same arguments when its scope restarts.
            final class FiltersContentRestart extends Lambda implements Function2 {
                FiltersContentRestart() {
                    super(2);
                }

                public final void invoke(Composer composer, int flags) {
                    // Re-runs with the original arguments, with bit 0 set in the first word. The
                    // skip test's mask includes bit 0 while its expected value does not, so a set
                    // bit 0 alone keeps that test from matching.
                    FiltersListContent.FiltersContent(modifier, path, titleColor, subtitleColor, dividerColor, itemColor, iconColor, itemBackgroundColor, showClear, hasError, isLoading, errorLabel, loadingLabel, filterList, onFilterSelected, isFilterChecked, selectedChildrenCount, showEmpty, composer, RecomposeScopeImplKt.updateChangedFlags(compositionFlags0 | 1), RecomposeScopeImplKt.updateChangedFlags(compositionFlags1));
                }

                @Override
                public Object invoke(Object object, Object object2) {
                    invoke((Composer) object, ((Number) object2).intValue());
                    return Unit.INSTANCE;
                }
            }
            scopeUpdateScope.updateScope(new FiltersContentRestart());
        }
    }

    /**
     * Draws a full-width, padded row holding a progress spinner and loadingLabel, both tinted
     * subtitleColor and centered. The row and the label each carry an accessibility description
     * read from string resources.
     */
    public static final void LoadingState(
        int subtitleColor,
        String loadingLabel,
        Composer composer,
        int compositionFlags0
    ) {
        // Two slots are used: subtitleColor (4 or 2) and loadingLabel (32 or 16).
        int compositionFlagsReg0 = compositionFlags0;
        Intrinsics.checkNotNullParameter(loadingLabel, "loadingLabel");
        Composer composerVar = composer.startRestartGroup(-395679841);
        if ((compositionFlags0 & 14) == 0) {
            compositionFlagsReg0 = (composerVar.changed(subtitleColor) ? 4 : 2) | compositionFlags0;
        }
        int compositionFlagsReg1 = (compositionFlags0 & 112) == 0 ? compositionFlagsReg0 | (composerVar.changed(loadingLabel) ? 32 : 16) : compositionFlagsReg0;
        // Skips only when both slots report no change and the composer is skipping.
        if ((compositionFlagsReg1 & 91) == 18 && composerVar.getSkipping()) {
            composerVar.skipToGroupEnd();
        } else {
            if (!(!ComposerKt.isTraceInProgress())) {
                ComposerKt.traceEventStart(-395679841, compositionFlagsReg1, -1, "com.zenredor.ui.uicomponents.screens.LoadingState (FiltersListContent.kt:135)");
            }
            // The first resource describes the whole row, and the second describes the visible
            // label text.
            final String filtersAccessibilityLabel = StringResources_androidKt.stringResource(2131951769, composerVar, 6);
            final String loadingAccessibilityLabel = StringResources_androidKt.stringResource(2131951770, composerVar, 6);
            Modifier.Companion modifierCompanion = Modifier.Companion;
            Modifier fullWidthModifier = AppUiBridge.fillMaxWidth(modifierCompanion, 0.0f, 1, null);
            // The value 8 serves both as one padding value and as the gap between the spinner and
            // the label; 16 is the other padding value.
            float smallPadding = 8;
            Modifier paddedModifier = FilterComposeBridge.padding(fullWidthModifier, AppUiBridge.dp(smallPadding), AppUiBridge.dp(16));
            composerVar.startReplaceableGroup(959873907);
            boolean labelChanged = composerVar.changed(filtersAccessibilityLabel);
            Object labelTemp = composerVar.rememberedValue();
            if (labelChanged || labelTemp == Composer.Companion.getEmpty()) {
                final class LoadingSemantics extends Lambda implements Function1 {
                    LoadingSemantics() {
                        super(1);
                    }

                    public final void invoke(SemanticsPropertyReceiver thatRecipient) {
                        Intrinsics.checkNotNullParameter(thatRecipient, "$this$semantics");
                        SemanticsPropertiesKt.setContentDescription(thatRecipient, filtersAccessibilityLabel);
                    }

                    @Override
                    public Object invoke(Object object) {
                        invoke((SemanticsPropertyReceiver) object);
                        return Unit.INSTANCE;
                    }
                }
                labelTemp = new LoadingSemantics();
                composerVar.updateRememberedValue(labelTemp);
            }
            Function1 labelSemantics = (Function1) labelTemp;
            composerVar.endReplaceableGroup();
            // Semantics are applied after the padding, on the modifier that the row node uses.
            Modifier semanticModifier = AppUiBridge.semantics(paddedModifier, false, labelSemantics, 1, null);
            Arrangement arrangement = Arrangement.INSTANCE;
            float spacing = AppUiBridge.dp(smallPadding);
            Alignment.Companion alignmentCompanion = Alignment.Companion;
            // The children sit 8 apart, and the pair is centered horizontally and vertically.
            Arrangement.Horizontal horizontalArrangement = FilterComposeBridge.spacedBy(arrangement, spacing, alignmentCompanion.getCenterHorizontally());
            Alignment.Vertical verticalAlignment = alignmentCompanion.getCenterVertically();
            // This is an inline Row layout. The groups and the node opened from here on are closed
            // in reverse order at the end of the branch, and every start needs its matching end.
            composerVar.startReplaceableGroup(693286680);
            MeasurePolicy measurePolicy = RowKt.rowMeasurePolicy(horizontalArrangement, verticalAlignment, composerVar, 54);
            composerVar.startReplaceableGroup(-1323940314);
            int realCurrentCompositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composerVar, 0);
            CompositionLocalMap compositionLocalMap = composerVar.getCurrentCompositionLocalMap();
            ComposeUiNode.Companion companion = ComposeUiNode.Companion;
            Function0 factory = companion.getConstructor();
            Function3 materializerOf = LayoutKt.materializerOf(semanticModifier);
            // Fails if the composer's applier is not an Applier, before any node is emitted.
            if (!(composerVar.getApplier() instanceof Applier)) {
                ComposablesKt.invalidApplier();
            }
            composerVar.startNode();
            // On first composition a layout node is created from the factory; on later passes the
            // existing node is reused.
            if (composerVar.getInserting()) {
                composerVar.createNode(factory);
            } else {
                composerVar.useNode();
            }
            Composer updater = AppUiBridge.updater(composerVar);
            // The measure policy and the composition locals are written through the updater on
            // every pass.
            AppUiBridge.set(updater, measurePolicy, companion.getSetMeasurePolicy());
            AppUiBridge.set(updater, compositionLocalMap, companion.getSetResolvedCompositionLocals());
            Function2 setCompositeKeyHash = companion.getSetCompositeKeyHash();
            // The composite key hash is applied only on insert or when it differs from the
            // remembered value.
            if (updater.getInserting() || !Intrinsics.areEqual(updater.rememberedValue(), Integer.valueOf(realCurrentCompositeKeyHash))) {
                updater.updateRememberedValue(Integer.valueOf(realCurrentCompositeKeyHash));
                updater.apply(Integer.valueOf(realCurrentCompositeKeyHash), setCompositeKeyHash);
            }
            // Applies the padded modifier, which carries the semantics, to the node.
            materializerOf.invoke(AppUiBridge.skippableUpdater(composerVar), composerVar, 0);
            composerVar.startReplaceableGroup(2058660585);
            RowScopeInstance rowScope = RowScopeInstance.INSTANCE;
            long progressColor = ColorKt.Color(subtitleColor);
            final String str = loadingAccessibilityLabel;
            // The spinner uses the library defaults for everything except its color.
            FilterComposeBridge.CircularProgressIndicator(null, progressColor, 0.0f, 0L, 0, composerVar, 0, 29);
            // Remembered in the same way as the row semantics, keyed on the loading description.
            composerVar.startReplaceableGroup(1683194741);
            boolean z = composerVar.changed(str);
            Object objectTemp = composerVar.rememberedValue();
            if (z || objectTemp == Composer.Companion.getEmpty()) {
                final class LoadingLabelSemantics extends Lambda implements Function1 {
                    LoadingLabelSemantics() {
                        super(1);
                    }

                    public final void invoke(SemanticsPropertyReceiver thatRecipient) {
                        Intrinsics.checkNotNullParameter(thatRecipient, "$this$semantics");
                        SemanticsPropertiesKt.setContentDescription(thatRecipient, str);
                    }

                    @Override
                    public Object invoke(Object object) {
                        invoke((SemanticsPropertyReceiver) object);
                        return Unit.INSTANCE;
                    }
                }
                objectTemp = new LoadingLabelSemantics();
                composerVar.updateRememberedValue(objectTemp);
            }
            Function1 initFact = (Function1) objectTemp;
            composerVar.endReplaceableGroup();
            Modifier semanticModifier2 = AppUiBridge.semantics(modifierCompanion, false, initFact, 1, null);
            // The text uses 15sp, weight 700, the app's regular typeface and 0.25sp letter
            // spacing.
            long sp = TextUnitKt.getSp(15);
            FontFamily fontFamily = AndroidTypeface_androidKt.FontFamily(App.Companion.getInstance().getLatoRegular());
            FontWeight fontWeight = new FontWeight(700);
            // The flags shift loadingLabel's slot down to Text's first slot: 112 >> 3 = 14. For
            // example, an unchanged label's 16 becomes 2, so Text reuses the known change state of
            // its text.
            FilterComposeBridge.Text(loadingLabel, semanticModifier2, ColorKt.Color(subtitleColor), sp, null, fontWeight, fontFamily, TextUnitKt.getSp(0.25), null, null, 0L, 0, false, 0, 0, null, null, composerVar, compositionFlagsReg1 >> 3 & 14 | 12782592, 0, 130832);
            // Closes the content group, then the node, then the two outer groups, in reverse order
            // of opening.
            composerVar.endReplaceableGroup();
            composerVar.endNode();
            composerVar.endReplaceableGroup();
            composerVar.endReplaceableGroup();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        ScopeUpdateScope scopeUpdateScope = composerVar.endRestartGroup();
        if (scopeUpdateScope != null) {
            // Runs this composable again with the same arguments when its scope restarts.
            final class LoadingStateRestart extends Lambda implements Function2 {
                LoadingStateRestart() {
                    super(2);
                }

                public final void invoke(Composer composer, int flags) {
                    // Re-runs with the original arguments and bit 0 set, which the skip test's
                    // mask of 91 includes and its expected value of 18 lacks.
                    FiltersListContent.LoadingState(subtitleColor, loadingLabel, composer, RecomposeScopeImplKt.updateChangedFlags(compositionFlags0 | 1));
                }

                @Override
                public Object invoke(Object object, Object object2) {
                    invoke((Composer) object, ((Number) object2).intValue());
                    return Unit.INSTANCE;
                }
            }
            scopeUpdateScope.updateScope(new LoadingStateRestart());
        }
    }

    /**
     * Draws a bordered, clickable row with an icon and errorLabel, both tinted subtitleColor;
     * tapping the row calls loadFilters. Three slots are probed: subtitleColor, errorLabel and
     * loadFilters.
     */
    public static final void ErrorState(
        int subtitleColor,
        String errorLabel,
        Function0 loadFilters,
        Composer composer,
        int compositionFlags0
    ) {
        int compositionFlagsReg0 = compositionFlags0;
        Intrinsics.checkNotNullParameter(errorLabel, "errorLabel");
        Intrinsics.checkNotNullParameter(loadFilters, "loadFilters");
        Composer composerVar = composer.startRestartGroup(-886767737);
        if ((compositionFlags0 & 14) == 0) {
            compositionFlagsReg0 = (composerVar.changed(subtitleColor) ? 4 : 2) | compositionFlags0;
        }
        if ((compositionFlags0 & 112) == 0) {
            compositionFlagsReg0 |= composerVar.changed(errorLabel) ? 32 : 16;
        }
        // loadFilters is compared by identity. Its slot becomes 256 when the instance differs and
        // 128 when it is the same.
        int compositionFlagsReg1 = (compositionFlags0 & 896) == 0 ? compositionFlagsReg0 | (composerVar.changedInstance(loadFilters) ? 256 : 128) : compositionFlagsReg0;
        // Skips only when all three slots report no change and the composer is skipping.
        if ((compositionFlagsReg1 & 731) == 146 && composerVar.getSkipping()) {
            composerVar.skipToGroupEnd();
        } else {
            if (!(!ComposerKt.isTraceInProgress())) {
                ComposerKt.traceEventStart(-886767737, compositionFlagsReg1, -1, "com.zenredor.ui.uicomponents.screens.ErrorState (FiltersListContent.kt:94)");
            }
            // Reads the same two resources as LoadingState: one for the row and one for the label
            // text.
            final String filtersAccessibilityLabel = StringResources_androidKt.stringResource(2131951769, composerVar, 6);
            final String filterAccessibilityErrorLabel1 = StringResources_androidKt.stringResource(2131951770, composerVar, 6);
            Modifier.Companion modifierCompanion = Modifier.Companion;
            Modifier fullWidthModifier = AppUiBridge.fillMaxWidth(modifierCompanion, 0.0f, 1, null);
            float largePadding = 16;
            float largePaddingDp = AppUiBridge.dp(largePadding);
            float smallPadding = 8;
            // The order is outer padding, then a 1dp border in subtitleColor, then inner padding,
            // so the border sits inside the outer padding and the content sits inside the border.
            // RoundedCornerShape's int overload takes a percentage, so the corners are rounded by
            // 8 percent.
            Modifier borderedModifier = FilterComposeBridge.padding(AppUiBridge.border(FilterComposeBridge.padding(fullWidthModifier, largePaddingDp, AppUiBridge.dp(smallPadding)), AppUiBridge.dp(1), ColorKt.Color(subtitleColor), RoundedCornerShapeKt.RoundedCornerShape(8)), AppUiBridge.dp(smallPadding), AppUiBridge.dp(largePadding));
            composerVar.startReplaceableGroup(2003184408);
            // Reuses the probed slot instead of asking the composer again. When the slot bits
            // equal 256, loadFilters changed and a new click lambda is remembered; 128 keeps the
            // old one.
            boolean loadFiltersChanged = (compositionFlagsReg1 & 896) == 256;
            Object clickTemp = composerVar.rememberedValue();
            if (loadFiltersChanged || clickTemp == Composer.Companion.getEmpty()) {
                // Forwards each click to the loadFilters captured when this lambda was created.
                final class LoadFiltersClick extends Lambda implements Function0 {
                    @Override
                    public Object invoke() {
                        onClick();
                        return Unit.INSTANCE;
                    }

                    public final void onClick() {
                        loadFilters.invoke();
                    }

                    LoadFiltersClick() {
                        super(0);
                    }
                }
                clickTemp = new LoadFiltersClick();
                composerVar.updateRememberedValue(clickTemp);
            }
            Function0 onClick = (Function0) clickTemp;
            composerVar.endReplaceableGroup();
            // The click handling is applied to the bordered modifier, and the row's semantics are
            // added after it.
            Modifier clickableModifier = AppUiBridge.clickable(borderedModifier, false, null, null, onClick, 7, null);
            // The row description lambda is recreated only when its text changes or nothing has
            // been remembered yet.
            composerVar.startReplaceableGroup(2003184449);
            boolean labelChanged = composerVar.changed(filtersAccessibilityLabel);
            Object labelTemp = composerVar.rememberedValue();
            if (labelChanged || labelTemp == Composer.Companion.getEmpty()) {
                final class ErrorSemantics extends Lambda implements Function1 {
                    ErrorSemantics() {
                        super(1);
                    }

                    public final void invoke(SemanticsPropertyReceiver thatRecipient) {
                        Intrinsics.checkNotNullParameter(thatRecipient, "$this$semantics");
                        SemanticsPropertiesKt.setContentDescription(thatRecipient, filtersAccessibilityLabel);
                    }

                    @Override
                    public Object invoke(Object object) {
                        invoke((SemanticsPropertyReceiver) object);
                        return Unit.INSTANCE;
                    }
                }
                labelTemp = new ErrorSemantics();
                composerVar.updateRememberedValue(labelTemp);
            }
            Function1 labelSemantics = (Function1) labelTemp;
            composerVar.endReplaceableGroup();
            Modifier semanticModifier = AppUiBridge.semantics(clickableModifier, false, labelSemantics, 1, null);
            Arrangement arrangement = Arrangement.INSTANCE;
            float spacing = AppUiBridge.dp(smallPadding);
            Alignment.Companion alignmentCompanion = Alignment.Companion;
            Arrangement.Horizontal horizontalArrangement = FilterComposeBridge.spacedBy(arrangement, spacing, alignmentCompanion.getCenterHorizontally());
            Alignment.Vertical verticalAlignment = alignmentCompanion.getCenterVertically();
            composerVar.startReplaceableGroup(693286680);
            MeasurePolicy measurePolicy = RowKt.rowMeasurePolicy(horizontalArrangement, verticalAlignment, composerVar, 54);
            composerVar.startReplaceableGroup(-1323940314);
            int realCurrentCompositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composerVar, 0);
            CompositionLocalMap compositionLocalMap = composerVar.getCurrentCompositionLocalMap();
            ComposeUiNode.Companion companion = ComposeUiNode.Companion;
            Function0 factory = companion.getConstructor();
            Function3 materializerOf = LayoutKt.materializerOf(semanticModifier);
            if (!(composerVar.getApplier() instanceof Applier)) {
                ComposablesKt.invalidApplier();
            }
            composerVar.startNode();
            if (composerVar.getInserting()) {
                composerVar.createNode(factory);
            } else {
                composerVar.useNode();
            }
            Composer updater = AppUiBridge.updater(composerVar);
            AppUiBridge.set(updater, measurePolicy, companion.getSetMeasurePolicy());
            AppUiBridge.set(updater, compositionLocalMap, companion.getSetResolvedCompositionLocals());
            Function2 setCompositeKeyHash = companion.getSetCompositeKeyHash();
            if (updater.getInserting() || !Intrinsics.areEqual(updater.rememberedValue(), Integer.valueOf(realCurrentCompositeKeyHash))) {
                updater.updateRememberedValue(Integer.valueOf(realCurrentCompositeKeyHash));
                updater.apply(Integer.valueOf(realCurrentCompositeKeyHash), setCompositeKeyHash);
            }
            materializerOf.invoke(AppUiBridge.skippableUpdater(composerVar), composerVar, 0);
            composerVar.startReplaceableGroup(2058660585);
            RowScopeInstance rowScope = RowScopeInstance.INSTANCE;
            // The icon is tinted subtitleColor and given an empty content description.
            AppUiBridge.icon(PainterResources_androidKt.painterResource(2131165554, composerVar, 6), "", null, ColorKt.Color(subtitleColor), composerVar, 56, 4);
            composerVar.startReplaceableGroup(-1421403716);
            // The resolved label description is held in a final local so the remembered semantics
            // lambda can capture it.
            final String str = filterAccessibilityErrorLabel1;
            boolean z = composerVar.changed(str);
            Object objectTemp = composerVar.rememberedValue();
            if (z || objectTemp == Composer.Companion.getEmpty()) {
                final class ErrorLabelSemantics extends Lambda implements Function1 {
                    ErrorLabelSemantics() {
                        super(1);
                    }

                    public final void invoke(SemanticsPropertyReceiver thatRecipient) {
                        Intrinsics.checkNotNullParameter(thatRecipient, "$this$semantics");
                        SemanticsPropertiesKt.setContentDescription(thatRecipient, str);
                    }

                    @Override
                    public Object invoke(Object object) {
                        invoke((SemanticsPropertyReceiver) object);
                        return Unit.INSTANCE;
                    }
                }
                objectTemp = new ErrorLabelSemantics();
                composerVar.updateRememberedValue(objectTemp);
            }
            Function1 initFact = (Function1) objectTemp;
            composerVar.endReplaceableGroup();
            Modifier modifier2 = AppUiBridge.semantics(modifierCompanion, false, initFact, 1, null);
            long sp = TextUnitKt.getSp(15);
            FontFamily fontFamily = AndroidTypeface_androidKt.FontFamily(App.Companion.getInstance().getLatoRegular());
            FontWeight fontWeight = new FontWeight(700);
            // Uses the same shift as LoadingState: errorLabel's slot (bits 4 to 6) moves to Text's
            // first slot, so an unchanged label's 16 becomes 2.
            FilterComposeBridge.Text(errorLabel, modifier2, ColorKt.Color(subtitleColor), sp, null, fontWeight, fontFamily, TextUnitKt.getSp(0.25), null, null, 0L, 0, false, 0, 0, null, null, composerVar, compositionFlagsReg1 >> 3 & 14 | 12782592, 0, 130832);
            // Closes the groups and the node in reverse order of opening, matching the Row layout
            // above.
            composerVar.endReplaceableGroup();
            composerVar.endNode();
            composerVar.endReplaceableGroup();
            composerVar.endReplaceableGroup();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        ScopeUpdateScope scopeUpdateScope = composerVar.endRestartGroup();
        if (scopeUpdateScope != null) {
            // Runs this composable again with the same arguments when its scope restarts.
            final class ErrorStateRestart extends Lambda implements Function2 {
                ErrorStateRestart() {
                    super(2);
                }

                public final void invoke(Composer composer, int flags) {
                    // Re-runs with the original arguments and bit 0 set, which the skip test's
                    // mask of 731 includes and its expected value of 146 lacks.
                    FiltersListContent.ErrorState(subtitleColor, errorLabel, loadFilters, composer, RecomposeScopeImplKt.updateChangedFlags(compositionFlags0 | 1));
                }

                @Override
                public Object invoke(Object object, Object object2) {
                    invoke((Composer) object, ((Number) object2).intValue());
                    return Unit.INSTANCE;
                }
            }
            scopeUpdateScope.updateScope(new ErrorStateRestart());
        }
    }
}
