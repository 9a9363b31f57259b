/*
 * Picks one of seven screen states from the root filters, the two paged lists, the search text and
 * the nullable too-small flag, and keeps that choice in a remembered MutableState. AnimatedContent
 * reads the state and, with ContentTransformSpec as the transition, renders the matching content.
 * The choices are the root list, the paged filter list, the search results list, a message text,
 * an empty-search screen, a centered empty title, or a blank background box. Each caller callback
 * is wrapped in a small Function1 adapter and remembered, keyed on that callback, so children get
 * the same instance until the callback changes.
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
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;
import kotlin.text.StringsKt;
import androidx.compose.ui.text.TextStyle;
import kotlin.Unit;



import at.intros.api.models.FilterValue;
import at.intros.api.models.RootFilterValue;

import com.zenredor.App;


import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;


import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;


/**
 * Holds the screen composable and a private helper that reads its state.
 */
public abstract class FiltersScreenContentKt {
  /**
   * All non-null parameters are checked up front. Only modifier, rootFilters and
   * isSearchTextTooSmall may be null. The $changed words and the $default mask come from the
   * Compose calling convention.
   */
  public static final void filtersScreenContent(Modifier modifier, String path, List<RootFilterValue> rootFilters, LazyPagingItems filterList, LazyPagingItems searchFilterList, int titleStyle, int backgroundColor, int labelStyle, int iconStyle, int textColor, int descriptionStyle, boolean isSelectionEnabled, String searchText, String emptyFilterScreenTitleText, String emptyFilterScreenDescriptionText, String rootFilterEmptyLabel, boolean allowMultipleRootSelections, String loadingLabel, boolean allowMultipleChildSelections, String errorLabel, Boolean isSearchTextTooSmall, String searchTextTooSmallLabel, boolean showCounts, Function1<? super RootFilterValue, String> selectedRootChildrenCount, Function1<? super RootFilterValue, Unit> onRootFilterClicked, Function1<? super FilterValue, Unit> onFilterSelected, Function1<? super FilterValue, Boolean> isFilterChecked, Function1<? super FilterValue, String> selectedChildrenCount, boolean isRootSelectionEnabled, Composer $composer, final int $changed, final int $changed1, final int $changed2, final int $default) {
    Intrinsics.checkNotNullParameter(path, "path");
    Intrinsics.checkNotNullParameter(filterList, "filterList");
    Intrinsics.checkNotNullParameter(searchFilterList, "searchFilterList");
    Intrinsics.checkNotNullParameter(searchText, "searchText");
    Intrinsics.checkNotNullParameter(emptyFilterScreenTitleText, "emptyFilterScreenTitleText");
    Intrinsics.checkNotNullParameter(emptyFilterScreenDescriptionText, "emptyFilterScreenDescriptionText");
    Intrinsics.checkNotNullParameter(rootFilterEmptyLabel, "rootFilterEmptyLabel");
    Intrinsics.checkNotNullParameter(loadingLabel, "loadingLabel");
    Intrinsics.checkNotNullParameter(errorLabel, "errorLabel");
    Intrinsics.checkNotNullParameter(searchTextTooSmallLabel, "searchTextTooSmallLabel");
    Intrinsics.checkNotNullParameter(selectedRootChildrenCount, "selectedRootChildrenCount");
    Intrinsics.checkNotNullParameter(onRootFilterClicked, "onRootFilterClicked");
    Intrinsics.checkNotNullParameter(onFilterSelected, "onFilterSelected");
    Intrinsics.checkNotNullParameter(isFilterChecked, "isFilterChecked");
    Intrinsics.checkNotNullParameter(selectedChildrenCount, "selectedChildrenCount");

    // Opens the restart group that endRestartGroup closes further down. Every early path must
    // still reach that call.
    Composer $composer2 = $composer.startRestartGroup(989938376);
    // Bit 0 of $default marks the modifier as omitted, in which case the empty Modifier is used.
    Modifier modifier2 = ($default & 1) != 0 ? Modifier.Companion : modifier;
    if (ComposerKt.isTraceInProgress()) {
      ComposerKt.traceEventStart(989938376, $changed, $changed1, "com.zenredor.ui.uicomponents.screens.FiltersScreenContent (FiltersScreenContent.kt:63)");
    }

    // These six flags repeat the conditions used to pick the state and serve as the keys for the
    // remembered state. If any flag flips, the state object is rebuilt. Example: searchText "ab"
    // with an empty search list and isSearchTextTooSmall FALSE makes isEmptySearchResults true.
    final boolean hasRootFilterChips = rootFilters != null && !rootFilters.isEmpty() && isSelectionEnabled;
    final boolean hasFilterList = filterList.getItemCount() > 0 && StringsKt.isBlank(searchText);
    final boolean hasSearchFilterList = searchFilterList.getItemCount() > 0 && !StringsKt.isBlank(searchText);
    // Only an exact TRUE counts here. With a null flag, both this flag and the FALSE check in
    // isEmptySearchResults stay false.
    final boolean isLoading = Intrinsics.areEqual(isSearchTextTooSmall, Boolean.TRUE);
    final boolean isEmptySearchResults = !StringsKt.isBlank(searchText) && searchFilterList.getItemCount() <= 0 && Intrinsics.areEqual(isSearchTextTooSmall, Boolean.FALSE);
    // An empty root list is reported only when selection is disabled. With selection enabled and
    // nothing loaded, the state falls through to Blank.
    final boolean isEmptyRootList = filterList.getItemCount() <= 0 && !isSelectionEnabled;

    $composer2.startReplaceableGroup(1660721212);
    // Non-short-circuit | makes sure each changed() call runs and updates its own slot. With || a
    // true value would skip the later calls and shift the slots.
    boolean invalid = $composer2.changed(hasRootFilterChips) | $composer2.changed(hasFilterList) | $composer2.changed(hasSearchFilterList) | $composer2.changed(isLoading) | $composer2.changed(isEmptySearchResults) | $composer2.changed(isEmptyRootList);
    Object remembered = $composer2.rememberedValue();

    // The first matching condition decides which screen state is shown
    if (invalid || remembered == Composer.Companion.getEmpty()) {
      // Priority example: non-empty rootFilters with selection enabled yields RootList even when
      // the search text is non-blank. Blank search text, zero filter items, selection enabled and
      // a null flag yields Blank.
      remembered = FilterComposeBridge.mutableStateOf(
              rootFilters != null && !rootFilters.isEmpty() && isSelectionEnabled
                      ? FiltersScreenState.RootList.INSTANCE
                      : filterList.getItemCount() > 0 && StringsKt.isBlank(searchText)
                      ? FiltersScreenState.FilterList.INSTANCE
                      : searchFilterList.getItemCount() > 0 && !StringsKt.isBlank(searchText)
                      ? FiltersScreenState.SearchFilterList.INSTANCE
                      : Intrinsics.areEqual(isSearchTextTooSmall, Boolean.TRUE)
                      ? FiltersScreenState.Loading.INSTANCE
                      : !StringsKt.isBlank(searchText) && searchFilterList.getItemCount() <= 0 && Intrinsics.areEqual(isSearchTextTooSmall, Boolean.FALSE)
                      ? FiltersScreenState.EmptySearchResults.INSTANCE
                      : filterList.getItemCount() <= 0 && !isSelectionEnabled
                      ? FiltersScreenState.EmptyRootList.INSTANCE
                      : FiltersScreenState.Blank.INSTANCE,
              null, 2, null);
      $composer2.updateRememberedValue(remembered);
    }

    // A key change replaces the whole MutableState instead of setting its value. The new value
    // reaches AnimatedContent through readTargetState.
    final MutableState targetState = (MutableState) remembered;
    $composer2.endReplaceableGroup();
    // Final alias of the resolved modifier, captured by the content lambda and by the restart
    // lambda.
    final Modifier contentModifier = modifier2;

    // Content lambda handed to AnimatedContent. It is invoked with whichever state is being shown,
    // so during a transition it renders both the old and the new state.
    final class AnimatedStateContent extends Lambda implements Function4 {
      AnimatedStateContent() {
        super(4);
      }

      /**
       * Each branch sits in its own replaceable group, so switching states does not reuse slots
       * from another branch.
       */
      public final void invoke(AnimatedContentScope $this$AnimatedContent, FiltersScreenState state, Composer $composer3, int $changed3) {
        Intrinsics.checkNotNullParameter($this$AnimatedContent, "$this$AnimatedContent");
        Intrinsics.checkNotNullParameter(state, "targetState");
        if (ComposerKt.isTraceInProgress()) {
          ComposerKt.traceEventStart(396436771, $changed3, -1, "com.zenredor.ui.uicomponents.screens.FiltersScreenContent.<anonymous> (FiltersScreenContent.kt:114)");
        }

        if (state instanceof FiltersScreenState.RootList) {
          $composer3.startReplaceableGroup(299069664);

          // rootFilters is read again at render time. If it is null here, the group opens and
          // closes with nothing inside.
          if (rootFilters != null) {
            Modifier rootModifier = AppUiBridge.fillMaxWidth(contentModifier, 0.0F, 1, null);
            $composer3.startReplaceableGroup(299074788);
            // The label adapter is rebuilt only when selectedRootChildrenCount changes identity.
            // Otherwise the remembered instance is passed down.
            boolean invalidLabelMapper = $composer3.changed(selectedRootChildrenCount);
            Object labelMapper = $composer3.rememberedValue();
            if (invalidLabelMapper || labelMapper == Composer.Companion.getEmpty()) {
              labelMapper = new RootFilterLabelMapper(selectedRootChildrenCount);
              $composer3.updateRememberedValue(labelMapper);
            }
            $composer3.endReplaceableGroup();
            $composer3.startReplaceableGroup(299074936);
            boolean invalidClickHandler = $composer3.changed(onRootFilterClicked);
            Object clickHandler = $composer3.rememberedValue();
            if (invalidClickHandler || clickHandler == Composer.Companion.getEmpty()) {
              clickHandler = new RootFilterClickHandler(onRootFilterClicked);
              $composer3.updateRememberedValue(clickHandler);
            }
            $composer3.endReplaceableGroup();
            // Root filter content fills the full width and receives the wrapped label mapper and
            // click handler together with the styling integers.
            FiltersRootListContentKt.FiltersRootContent(rootModifier, path, titleStyle, backgroundColor, textColor, labelStyle, descriptionStyle, iconStyle, rootFilterEmptyLabel, (Function1) labelMapper, rootFilters, (Function1) clickHandler, isRootSelectionEnabled, $composer3, 0, 8);
          }

          $composer3.endReplaceableGroup();
        } else if (state instanceof FiltersScreenState.FilterList) {
          $composer3.startReplaceableGroup(299075141);
          Modifier listModifier = AppUiBridge.fillMaxWidth(contentModifier, 0.0F, 1, null);
          $composer3.startReplaceableGroup(299075813);
          // Each of the three adapters sits in its own group, keyed on its own callback, so
          // changing one callback does not rebuild the others.
          boolean invalidClickHandler = $composer3.changed(onFilterSelected);
          Object clickHandler = $composer3.rememberedValue();
          if (invalidClickHandler || clickHandler == Composer.Companion.getEmpty()) {
            clickHandler = new FilterClickHandler(onFilterSelected);
            $composer3.updateRememberedValue(clickHandler);
          }
          $composer3.endReplaceableGroup();
          $composer3.startReplaceableGroup(299075897);
          boolean invalidCheckedMapper = $composer3.changed(isFilterChecked);
          Object checkedMapper = $composer3.rememberedValue();
          if (invalidCheckedMapper || checkedMapper == Composer.Companion.getEmpty()) {
            checkedMapper = new FilterCheckedMapper(isFilterChecked);
            $composer3.updateRememberedValue(checkedMapper);
          }
          $composer3.endReplaceableGroup();
          $composer3.startReplaceableGroup(299075986);
          boolean invalidLabelMapper = $composer3.changed(selectedChildrenCount);
          Object labelMapper = $composer3.rememberedValue();
          if (invalidLabelMapper || labelMapper == Composer.Companion.getEmpty()) {
            labelMapper = new FilterLabelMapper(selectedChildrenCount);
            $composer3.updateRememberedValue(labelMapper);
          }
          $composer3.endReplaceableGroup();
          // The normal list passes filterList and a label mapper built from selectedChildrenCount,
          // so items can show child counts.
          FiltersListContent.FiltersContent(listModifier, path, backgroundColor, titleStyle, textColor, labelStyle, iconStyle, descriptionStyle, showCounts, allowMultipleChildSelections, allowMultipleRootSelections, errorLabel, loadingLabel, filterList, (Function1) clickHandler, (Function1) checkedMapper, (Function1) labelMapper, isRootSelectionEnabled, $composer3, 0, LazyPagingItems.$stable << 9);
          $composer3.endReplaceableGroup();
        } else if (Intrinsics.areEqual(state, FiltersScreenState.SearchFilterList.INSTANCE)) {
          $composer3.startReplaceableGroup(299076190);
          Modifier listModifier = AppUiBridge.fillMaxWidth(contentModifier, 0.0F, 1, null);
          $composer3.startReplaceableGroup(299076868);
          // Search results use the same list composable with separate adapter types and their own
          // remembered slots.
          boolean invalidValueHandler = $composer3.changed(onFilterSelected);
          Object valueHandler = $composer3.rememberedValue();
          if (invalidValueHandler || valueHandler == Composer.Companion.getEmpty()) {
            valueHandler = new FilterValueHandler(onFilterSelected);
            $composer3.updateRememberedValue(valueHandler);
          }
          $composer3.endReplaceableGroup();
          $composer3.startReplaceableGroup(299076940);
          boolean invalidSelectedMapper = $composer3.changed(isFilterChecked);
          Object selectedMapper = $composer3.rememberedValue();
          if (invalidSelectedMapper || selectedMapper == Composer.Companion.getEmpty()) {
            selectedMapper = new FilterSelectedMapper(isFilterChecked);
            $composer3.updateRememberedValue(selectedMapper);
          }
          $composer3.endReplaceableGroup();
          // Passes searchFilterList, and NullFilterLabelMapper in place of a count mapper, so
          // search items get a null label.
          FiltersListContent.FiltersContent(listModifier, path, backgroundColor, titleStyle, textColor, labelStyle, iconStyle, descriptionStyle, showCounts, allowMultipleChildSelections, allowMultipleRootSelections, errorLabel, loadingLabel, searchFilterList, (Function1) valueHandler, (Function1) selectedMapper, NullFilterLabelMapper.INSTANCE, isRootSelectionEnabled, $composer3, 0, LazyPagingItems.$stable << 9 | 1572864);
          $composer3.endReplaceableGroup();
        } else if (Intrinsics.areEqual(state, FiltersScreenState.Loading.INSTANCE)) {
          $composer3.startReplaceableGroup(299077240);
          // The Loading state shows searchTextTooSmallLabel at full width with 16 dp passed as the
          // second padding value. The text uses textColor, 15 sp, weight 400, 0.25 sp letter
          // spacing, start alignment and the font returned by getLatoRegular.
          FilterComposeBridge.Text(searchTextTooSmallLabel, AppUiBridge.padding(AppUiBridge.fillMaxWidth(contentModifier, 0.0F, 1, null), 0.0F, AppUiBridge.dp(16), 0.0F, 0.0F, 13, null), 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, AppUiBridge.textStyle(ColorKt.Color(textColor), TextUnitKt.getSp(15), new FontWeight(400), null, null, AndroidTypeface_androidKt.FontFamily(App.Companion.getInstance().getLatoRegular()), null, TextUnitKt.getSp(0.25d), null, null, null, 0L, null, null, null, AppUiBridge.textAlignStart(), 0, 0L, null, null, null, 0, 0, null, 16744280, null), $composer3, 0, 0, 65532);
          $composer3.endReplaceableGroup();
        } else if (Intrinsics.areEqual(state, FiltersScreenState.EmptySearchResults.INSTANCE)) {
          $composer3.startReplaceableGroup(299077731);
          // Draws the empty-search screen with the given title, description and styles, using the
          // unmodified content modifier.
          EmptyFilterScreenKt.EmptySearchFilterScreen(contentModifier, emptyFilterScreenTitleText, emptyFilterScreenDescriptionText, textColor, titleStyle, descriptionStyle, $composer3, 0);
          $composer3.endReplaceableGroup();
        } else if (Intrinsics.areEqual(state, FiltersScreenState.EmptyRootList.INSTANCE)) {
          $composer3.startReplaceableGroup(299078142);
          // Builds a Box inline with the background colour and top-start alignment, then centers
          // the empty-screen title inside it.
          Modifier boxModifier = AppUiBridge.background(contentModifier, ColorKt.Color(backgroundColor), null, 2, null);
          $composer3.startReplaceableGroup(733328855);
          Alignment.Companion alignment = Alignment.Companion;
          MeasurePolicy boxMeasurePolicy = BoxKt.rememberBoxMeasurePolicy(alignment.getTopStart(), false, $composer3, 0);
          $composer3.startReplaceableGroup(-1323940314);
          int compoundKeyHash = ComposablesKt.getCurrentCompositeKeyHash($composer3, 0);
          CompositionLocalMap localMap = $composer3.getCurrentCompositionLocalMap();
          ComposeUiNode.Companion factory = ComposeUiNode.Companion;
          Function0 nodeConstructor = factory.getConstructor();
          Function3 skippableContent = LayoutKt.materializerOf(boxModifier);
          // Laying out a UI node requires a composer whose applier is set. Otherwise composition
          // stops with invalidApplier.
          if (!($composer3.getApplier() instanceof Applier)) ComposablesKt.invalidApplier();
          $composer3.startReusableNode();

          // A new layout node is created only on first insertion. Later recompositions reuse the
          // existing node.
          if ($composer3.getInserting()) {
            $composer3.createNode(nodeConstructor);
          } else {
            $composer3.useNode();
          }

          Composer updater = AppUiBridge.updater($composer3);
          AppUiBridge.set(updater, boxMeasurePolicy, factory.getSetMeasurePolicy());
          AppUiBridge.set(updater, localMap, factory.getSetResolvedCompositionLocals());
          Function2 compose = factory.getSetCompositeKeyHash();

          // The compound key hash is written again only when inserting or when the stored value
          // differs from the current hash.
          if (updater.getInserting() || !Intrinsics.areEqual(updater.rememberedValue(), compoundKeyHash)) {
            updater.updateRememberedValue(compoundKeyHash);
            updater.apply(compoundKeyHash, compose);
          }

          // Applies the materialized background modifier to the node before its children are
          // composed.
          skippableContent.invoke(AppUiBridge.skippableUpdater(($composer3)), $composer3, 0);
          $composer3.startReplaceableGroup(2058660585);
          // The title fills the width and is aligned to the box center through the box scope.
          EmptyFilterScreenKt.EmptyScreenTitle(BoxScopeInstance.INSTANCE.align(AppUiBridge.fillMaxWidth(Modifier.Companion, 0.0F, 1, null), alignment.getCenter()), emptyFilterScreenTitleText, textColor, $composer3, 0);
          $composer3.endReplaceableGroup();
          // Closes the node and then the groups opened at the title, the node setup, the measure
          // policy and the branch, in reverse order of opening.
          $composer3.endNode();
          $composer3.endReplaceableGroup();
          $composer3.endReplaceableGroup();
          $composer3.endReplaceableGroup();
        } else {
          // Any state other than Blank renders nothing but still opens and closes its own group.
          if (!Intrinsics.areEqual(state, FiltersScreenState.Blank.INSTANCE)) {
            $composer3.startReplaceableGroup(299078689);

            $composer3.endReplaceableGroup();
          } else {
            $composer3.startReplaceableGroup(299078541);
            // Blank shows an empty full-width box painted with backgroundColor.
            BoxKt.Box(AppUiBridge.background(AppUiBridge.fillMaxWidth(contentModifier, 0.0F, 1, null), ColorKt.Color(backgroundColor), null, 2, null), $composer3, 0);
            $composer3.endReplaceableGroup();
          }
        }

        if (ComposerKt.isTraceInProgress()) {
          ComposerKt.traceEventEnd();
        }
      }

      @Override
      public Object invoke(Object o, Object o1, Object o2, Object o3) {
        invoke((AnimatedContentScope) o, (FiltersScreenState) o1, (Composer) o2, ((Number) o3).intValue());
        return Unit.INSTANCE;
      }
    }

    // The AnimatedContent label is empty. The content lambda is wrapped with composableLambda
    // under the same key used in its trace call.
    AnimatedContentKt.AnimatedContent(FiltersScreenContentKt.readTargetState(targetState), modifier2, ContentTransformSpec.INSTANCE, null, "", null, (Function4) ComposableLambdaKt.composableLambda($composer2, 396436771, true, new AnimatedStateContent()), $composer2, ($changed << 3 & 112) | 1597824, 40);

    if (ComposerKt.isTraceInProgress()) {
      ComposerKt.traceEventEnd();
    }

    // endRestartGroup returns null when there is no scope to restart. Otherwise the scope is given
    // a lambda that repeats this call.
    ScopeUpdateScope endRestartGroup = $composer2.endRestartGroup();
    if (endRestartGroup != null) {
      // Recomposes this screen with the same arguments
      final class RestartContent extends Lambda implements Function2 {
        RestartContent() {
          super(2);
        }

        public final void invoke(Composer $composer3, int changed) {
          // Re-invokes the composable with the captured arguments and recalculated changed flags.
          // The resolved modifier is passed back with $default unchanged.
          FiltersScreenContentKt.filtersScreenContent(contentModifier, path, rootFilters, filterList, searchFilterList, titleStyle, backgroundColor, labelStyle, iconStyle, textColor, descriptionStyle, isSelectionEnabled, searchText, emptyFilterScreenTitleText, emptyFilterScreenDescriptionText, rootFilterEmptyLabel, allowMultipleRootSelections, loadingLabel, allowMultipleChildSelections, errorLabel, isSearchTextTooSmall, searchTextTooSmallLabel, showCounts, selectedRootChildrenCount, onRootFilterClicked, onFilterSelected, isFilterChecked, selectedChildrenCount, isRootSelectionEnabled, $composer3, RecomposeScopeImplKt.updateChangedFlags($changed | 1), RecomposeScopeImplKt.updateChangedFlags($changed1), RecomposeScopeImplKt.updateChangedFlags($changed2), $default);
        }

        @Override
        public Object invoke(Object o, Object o1) {
          invoke((Composer) o, ((Number) o1).intValue());
          return Unit.INSTANCE;
        }
      }
      endRestartGroup.updateScope(new RestartContent());
    }

  }

  /**
   * Reading the value inside composition subscribes this scope, so replacing or updating the state
   * triggers recomposition.
   */
  private static final FiltersScreenState readTargetState(MutableState state) {
    return (FiltersScreenState) state.getValue();
  }
}
