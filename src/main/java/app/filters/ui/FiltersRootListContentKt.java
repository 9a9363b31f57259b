/*
 * Builds a lazy column over filterList and tags it for accessibility with a resource string. Each
 * entry is keyed through RootFilterKeyMapper, given a null content type through NullRootSelector,
 * and drawn by FilterItemRenderer with the shared colors, labels, callbacks and selection flag.
 * The semantics lambda is remembered and rebuilt only when the resource text changes. The
 * list-content lambda is rebuilt on every composition, so the lazy column always receives the
 * current arguments. The restart scope re-invokes the function with the same arguments when
 * recomposition is needed.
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
import androidx.compose.ui.text.TextStyle;
import com.zenredor.R;

import java.util.List;





public abstract class FiltersRootListContentKt {
    /**
     * isSelected is a single flag for the whole list and reaches every row's renderer unchanged;
     * path, the colors and both callbacks are likewise shared by all rows.
     */
    public static final void FiltersRootContent(Modifier modifier, String path, int subtitleColor, int selectedBackground,
                                                int selectedTextColor, int background, int textColor, int dividerColor,
                                                String rootFilterEmptyLabel, Function1 selectedChildrenCount, List filterList,
                                                Function1 onRootFilterClicked, boolean isSelected, Composer composer,
                                                int changed, int changed1) {
        Intrinsics.checkNotNullParameter(modifier, "modifier");
        Intrinsics.checkNotNullParameter(path, "path");
        Intrinsics.checkNotNullParameter(rootFilterEmptyLabel, "rootFilterEmptyLabel");
        Intrinsics.checkNotNullParameter(selectedChildrenCount, "selectedChildrenCount");
        Intrinsics.checkNotNullParameter(filterList, "filterList");
        Intrinsics.checkNotNullParameter(onRootFilterClicked, "onRootFilterClicked");
        // Opens a restart group; the scope taken from restartComposer.endRestartGroup() at the end re-invokes
        // this whole function with the same arguments when it must recompose.
        Composer restartComposer = composer.startRestartGroup(-986004047);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-986004047, changed, changed1, "com.zenredor.ui.uicomponents.screens.FiltersRootContent (FiltersRootListContent.kt:29)");
        }
        // The list's tag is the resource string alone, with no path or key appended.
        String filterTag = StringResources_androidKt.stringResource(R.string.presentation_setting_filter, restartComposer, 6);
        // A new ListSemantics is stored only when changed(filterTag) reports a different string or
        // the slot is empty on first composition; otherwise the remembered lambda is reused.
        restartComposer.startReplaceableGroup(446364867);
        boolean tagChanged = restartComposer.changed(filterTag);
        Object rememberedSemantics = restartComposer.rememberedValue();
        if (tagChanged || rememberedSemantics == Composer.Companion.getEmpty()) {
            // Tags the list for semantics lookups
            final class ListSemantics extends Lambda implements Function1 {
                ListSemantics() {
                    super(1);
                }

                public final void invoke(SemanticsPropertyReceiver $this$semantics) {
                    Intrinsics.checkNotNullParameter($this$semantics, "$this$semantics");
                    SemanticsPropertiesKt.setContentDescription($this$semantics, filterTag);
                }

                @Override
                public Object invoke(Object o) {
                    invoke((SemanticsPropertyReceiver) o);
                    return Unit.INSTANCE;
                }
            }
            rememberedSemantics = new ListSemantics();
            restartComposer.updateRememberedValue(rememberedSemantics);
        }
        Function1 semanticsBlock = (Function1) rememberedSemantics;
        restartComposer.endReplaceableGroup();
        // One row per root filter, keyed by the filter key
        final class ListContent extends Lambda implements Function1 {
            ListContent() {
                super(1);
            }

            public final void invoke(LazyListScope $this$LazyColumn) {
                Intrinsics.checkNotNullParameter($this$LazyColumn, "$this$LazyColumn");
                // These locals hold this composition's argument values. The key, content-type and
                // item lambdas capture them, and a later composition builds a new ListContent with
                // fresh values.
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
                Function1 childrenCount = selectedChildrenCount;
                Function1 onClick = onRootFilterClicked;
                int itemDividerColor = dividerColor;
                // Every filter maps to a null content type through IndexedItemMapper, so all rows
                // share one type. Keys instead go through IndexedKeyMapper: for keys "a", "b" and
                // null, the third item's key is its identity hash code.
                NullRootSelector contentType = NullRootSelector.INSTANCE;
                // Keys come from RootFilterKeyMapper, so two filters with the same key give duplicate
                // keys in the lazy list.
                $this$LazyColumn.items(items.size(), keyMapper != null ? new IndexedKeyMapper(keyMapper, items) : null,
                        new IndexedItemMapper(contentType, items),
                        (Function4) ComposableLambdaKt.composableLambdaInstance(-632812321, true, new FilterItemRenderer(items, itemPath, itemSelectedBackground,
                                itemSelectedTextColor, itemSubtitleColor, itemBackground, itemTextColor, emptyLabel,
                                selected, childrenCount, onClick, itemDividerColor)));
            }

            @Override
            public Object invoke(Object o) {
                invoke((LazyListScope) o);
                return Unit.INSTANCE;
            }
        }
        // The caller's modifier gets the list semantics appended. A new ListContent is handed to
        // the lazy column as its content on every composition.
        EventPickerBridge.lazyColumn(AppUiBridge.semantics(modifier, false, semanticsBlock, 1, null), null, null, false, null, null, null, false,
                new ListContent(), restartComposer, 0, 254);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        // A null scope means there is nothing to re-run, so no recompose lambda is registered.
        ScopeUpdateScope scope = restartComposer.endRestartGroup();
        if (scope != null) {
            final class Recompose extends Lambda implements Function2 {
                Recompose() {
                    super(2);
                }

                /**
                 * changed | 1 sets bit 0 so the re-run is forced, and updateChangedFlags adjusts
                 * the flags before the same arguments are passed back in.
                 */
                public final void invoke(Composer recomposer, int force) {
                    FiltersRootListContentKt.FiltersRootContent(modifier, path, subtitleColor, selectedBackground,
                            selectedTextColor, background, textColor, dividerColor, rootFilterEmptyLabel,
                            selectedChildrenCount, filterList, onRootFilterClicked, isSelected, recomposer,
                            RecomposeScopeImplKt.updateChangedFlags(changed | 1), RecomposeScopeImplKt.updateChangedFlags(changed1));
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
