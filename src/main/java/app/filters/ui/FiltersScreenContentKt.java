package app.filters.ui;

import E0.o0_2;

import R0.D_2;
import R0.v_2;

import kotlin.Unit;

import Z0.G_2;

import androidx.compose.foundation.layout.m_2;

import at.intros.api.models.FilterValue;
import at.intros.api.models.RootFilterValue;

import com.zenredor.App;

import j0.i0_2;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.q_2;
import kotlin.jvm.functions.r_2;

import l0.F0_2;
import l0.P0_2;
import l0.R0_2;
import l0.g1_2;
import l0.l0_2;
import l0.v1_2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public abstract class FiltersScreenContentKt {
  /**
   * Chooses one screen state from the inputs and animates between states. Only path, the two
   * lists, the labels, searchText and the callbacks are null-checked here. rootFilters and
   * isSearchTextTooSmall may be null, and a null rootFilters never yields RootList.
   */
  public static final void filtersScreenContent(y0.g_2 modifier, String path, List<RootFilterValue> rootFilters, h2.b_2 filterList, h2.b_2 searchFilterList, int titleStyle, int backgroundColor, int labelStyle, int iconStyle, int textColor, int descriptionStyle, boolean isSelectionEnabled, String searchText, String emptyFilterScreenTitleText, String emptyFilterScreenDescriptionText, String rootFilterEmptyLabel, boolean allowMultipleRootSelections, String loadingLabel, boolean allowMultipleChildSelections, String errorLabel, Boolean isSearchTextTooSmall, String searchTextTooSmallLabel, boolean showCounts, Function1<? super RootFilterValue, String> selectedRootChildrenCount, Function1<? super RootFilterValue, Unit> onRootFilterClicked, Function1<? super FilterValue, Unit> onFilterSelected, Function1<? super FilterValue, Boolean> isFilterChecked, Function1<? super FilterValue, String> selectedChildrenCount, boolean isRootSelectionEnabled, l0.l_2 $composer, final int $changed, final int $changed1, final int $changed2, final int $default) {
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

    l0.l_2 $composer2 = $composer.o(989938376);
    // Bit 0 of $default selects the default modifier in place of the passed one.
    y0.g_2 modifier2 = ($default & 1) != 0 ? y0.g_2.a_5 : modifier;
    if (l0.o_2.G()) {
      l0.o_2.S(989938376, $changed, $changed1, "com.zenredor.ui.uicomponents.screens.FiltersScreenContent (FiltersScreenContent.kt:63)");
    }

    // These six flags mirror, in the same order, the six tests in the state chain below. They
    // serve only as change keys, so a test edited in one place must be edited in the other too.
    final boolean hasRootFilterChips = rootFilters != null && !rootFilters.isEmpty() && isSelectionEnabled;
    final boolean hasFilterList = filterList.g() > 0 && kotlin.text.l_2.W(searchText);
    final boolean hasSearchFilterList = searchFilterList.g() > 0 && !kotlin.text.l_2.W(searchText);
    // A null isSearchTextTooSmall matches neither TRUE here nor FALSE in isEmptySearchResults, so
    // it can fall through to EmptyRootList or Blank.
    final boolean isLoading = Intrinsics.areEqual(isSearchTextTooSmall, Boolean.TRUE);
    final boolean isEmptySearchResults = !kotlin.text.l_2.W(searchText) && searchFilterList.g() <= 0 && Intrinsics.areEqual(isSearchTextTooSmall, Boolean.FALSE);
    final boolean isEmptyRootList = filterList.g() <= 0 && !isSelectionEnabled;

    $composer2.e(1660721212);
    // Non-short-circuit | makes every flag be recorded on each pass, even when an earlier one has
    // already changed.
    boolean invalid = $composer2.c(hasRootFilterChips) | $composer2.c(hasFilterList) | $composer2.c(hasSearchFilterList) | $composer2.c(isLoading) | $composer2.c(isEmptySearchResults) | $composer2.c(isEmptyRootList);
    Object remembered = $composer2.f();

    // The first matching condition decides which screen state is shown
    if (invalid || remembered == l0.l_2.a.a()) {
      // RootList is checked first, so root chips win even when a list or search text is present.
      // Blank is the fallback when no test matches, e.g. an empty filterList while selection is
      // enabled.
      remembered = g1_2.h(
              rootFilters != null && !rootFilters.isEmpty() && isSelectionEnabled
                      ? FiltersScreenState.RootList.INSTANCE
                      : filterList.g() > 0 && kotlin.text.l_2.W(searchText)
                      ? FiltersScreenState.FilterList.INSTANCE
                      : searchFilterList.g() > 0 && !kotlin.text.l_2.W(searchText)
                      ? FiltersScreenState.SearchFilterList.INSTANCE
                      : Intrinsics.areEqual(isSearchTextTooSmall, Boolean.TRUE)
                      ? FiltersScreenState.Loading.INSTANCE
                      : !kotlin.text.l_2.W(searchText) && searchFilterList.g() <= 0 && Intrinsics.areEqual(isSearchTextTooSmall, Boolean.FALSE)
                      ? FiltersScreenState.EmptySearchResults.INSTANCE
                      : filterList.g() <= 0 && !isSelectionEnabled
                      ? FiltersScreenState.EmptyRootList.INSTANCE
                      : FiltersScreenState.Blank.INSTANCE,
              null, 2, null);
      $composer2.I(remembered);
    }

    final l0_2 targetState = (l0_2) remembered;
    $composer2.O();
    final y0.g_2 contentModifier = modifier2;

    // Draws the content for one state. It captures the outer parameters, so each branch reads the
    // values from the current composition.
    final class AnimatedStateContent extends Lambda implements r_2 {
      AnimatedStateContent() {
        super(4);
      }

      public final void invoke(Q.b_2 $this$AnimatedContent, FiltersScreenState state, l0.l_2 $composer3, int $changed3) {
        Intrinsics.checkNotNullParameter($this$AnimatedContent, "$this$AnimatedContent");
        Intrinsics.checkNotNullParameter(state, "targetState");
        if (l0.o_2.G()) {
          l0.o_2.S(396436771, $changed3, -1, "com.zenredor.ui.uicomponents.screens.FiltersScreenContent.<anonymous> (FiltersScreenContent.kt:114)");
        }

        if (state instanceof FiltersScreenState.RootList) {
          $composer3.e(299069664);

          // RootList is only chosen with a non-null rootFilters. The check still guards here, and
          // a null rootFilters draws nothing in this branch.
          if (rootFilters != null) {
            y0.g_2 rootModifier = androidx.compose.foundation.layout.p_2.h(contentModifier, 0.0F, 1, null);
            $composer3.e(299074788);
            // Each wrapper is rebuilt only when its callback changes. Otherwise the stored
            // instance is reused, so the panels get the same function object.
            boolean invalidLabelMapper = $composer3.R(selectedRootChildrenCount);
            Object labelMapper = $composer3.f();
            if (invalidLabelMapper || labelMapper == l0.l_2.a.a()) {
              labelMapper = new RootFilterLabelMapper(selectedRootChildrenCount);
              $composer3.I(labelMapper);
            }
            $composer3.O();
            $composer3.e(299074936);
            boolean invalidClickHandler = $composer3.R(onRootFilterClicked);
            Object clickHandler = $composer3.f();
            if (invalidClickHandler || clickHandler == l0.l_2.a.a()) {
              clickHandler = new RootFilterClickHandler(onRootFilterClicked);
              $composer3.I(clickHandler);
            }
            $composer3.O();
            FilterScreenContentKt.FiltersRootContent(rootModifier, path, titleStyle, backgroundColor, textColor, labelStyle, descriptionStyle, iconStyle, rootFilterEmptyLabel, (Function1) labelMapper, rootFilters, (Function1) clickHandler, isRootSelectionEnabled, $composer3, 0, 8);
          }

          $composer3.O();
        } else if (state instanceof FiltersScreenState.FilterList) {
          $composer3.e(299075141);
          y0.g_2 listModifier = androidx.compose.foundation.layout.p_2.h(contentModifier, 0.0F, 1, null);
          $composer3.e(299075813);
          boolean invalidClickHandler = $composer3.R(onFilterSelected);
          Object clickHandler = $composer3.f();
          if (invalidClickHandler || clickHandler == l0.l_2.a.a()) {
            clickHandler = new FilterClickHandler(onFilterSelected);
            $composer3.I(clickHandler);
          }
          $composer3.O();
          $composer3.e(299075897);
          boolean invalidCheckedMapper = $composer3.R(isFilterChecked);
          Object checkedMapper = $composer3.f();
          if (invalidCheckedMapper || checkedMapper == l0.l_2.a.a()) {
            checkedMapper = new FilterCheckedMapper(isFilterChecked);
            $composer3.I(checkedMapper);
          }
          $composer3.O();
          $composer3.e(299075986);
          boolean invalidLabelMapper = $composer3.R(selectedChildrenCount);
          Object labelMapper = $composer3.f();
          if (invalidLabelMapper || labelMapper == l0.l_2.a.a()) {
            labelMapper = new FilterLabelMapper(selectedChildrenCount);
            $composer3.I(labelMapper);
          }
          $composer3.O();
          IncludedPanelBinding.filterPanel(listModifier, path, backgroundColor, titleStyle, textColor, labelStyle, iconStyle, descriptionStyle, showCounts, allowMultipleChildSelections, allowMultipleRootSelections, errorLabel, loadingLabel, filterList, (Function1) clickHandler, (Function1) checkedMapper, (Function1) labelMapper, isRootSelectionEnabled, $composer3, 0, h2.b_2.f << 9);
          $composer3.O();
        } else if (Intrinsics.areEqual(state, FiltersScreenState.SearchFilterList.INSTANCE)) {
          $composer3.e(299076190);
          y0.g_2 listModifier = androidx.compose.foundation.layout.p_2.h(contentModifier, 0.0F, 1, null);
          $composer3.e(299076868);
          boolean invalidValueHandler = $composer3.R(onFilterSelected);
          Object valueHandler = $composer3.f();
          if (invalidValueHandler || valueHandler == l0.l_2.a.a()) {
            valueHandler = new FilterValueHandler(onFilterSelected);
            $composer3.I(valueHandler);
          }
          $composer3.O();
          $composer3.e(299076940);
          boolean invalidSelectedMapper = $composer3.R(isFilterChecked);
          Object selectedMapper = $composer3.f();
          if (invalidSelectedMapper || selectedMapper == l0.l_2.a.a()) {
            selectedMapper = new FilterSelectedMapper(isFilterChecked);
            $composer3.I(selectedMapper);
          }
          $composer3.O();
          // Search results pass NullFilterLabelMapper, so no child-count label is produced for
          // them, unlike the FilterList branch.
          IncludedPanelBinding.filterPanel(listModifier, path, backgroundColor, titleStyle, textColor, labelStyle, iconStyle, descriptionStyle, showCounts, allowMultipleChildSelections, allowMultipleRootSelections, errorLabel, loadingLabel, searchFilterList, (Function1) valueHandler, (Function1) selectedMapper, NullFilterLabelMapper.INSTANCE, isRootSelectionEnabled, $composer3, 0, h2.b_2.f << 9 | 1572864);
          $composer3.O();
        } else if (Intrinsics.areEqual(state, FiltersScreenState.Loading.INSTANCE)) {
          $composer3.e(299077240);
          // The Loading state shows searchTextTooSmallLabel text, not loadingLabel, with a 16-unit
          // top padding.
          i0_2.b(searchTextTooSmallLabel, m_2.l(androidx.compose.foundation.layout.p_2.h(contentModifier, 0.0F, 1, null), 0.0F, m1.h_2.m(16), 0.0F, 0.0F, 13, null), 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, new G_2(o0_2.b(textColor), m1.w_2.f(15), new e1.r_2(400), null, null, e1.e_2.a(App.Companion.getInstance().getLatoRegular()), null, m1.w_2.d(0.25d), null, null, null, 0L, null, null, null, k1.j_2.b.a(), 0, 0L, null, null, null, 0, 0, null, 16744280, null), $composer3, 0, 0, 65532);
          $composer3.O();
        } else if (Intrinsics.areEqual(state, FiltersScreenState.EmptySearchResults.INSTANCE)) {
          $composer3.e(299077731);
          EmptyFilterScreenKt.EmptySearchFilterScreen(contentModifier, emptyFilterScreenTitleText, emptyFilterScreenDescriptionText, textColor, titleStyle, descriptionStyle, $composer3, 0);
          $composer3.O();
        } else if (Intrinsics.areEqual(state, FiltersScreenState.EmptyRootList.INSTANCE)) {
          $composer3.e(299078142);
          y0.g_2 boxModifier = androidx.compose.foundation.c_2.b(contentModifier, o0_2.b(backgroundColor), null, 2, null);
          $composer3.e(733328855);
          y0.b_2.a_2 alignment = y0.b_2.a;
          D_2 boxMeasurePolicy = androidx.compose.foundation.layout.d_2.g(alignment.k(), false, $composer3, 0);
          $composer3.e(-1323940314);
          int compoundKeyHash = l0.i_2.a($composer3, 0);
          l0.w_2 localMap = $composer3.D();
          T0.g_2.a_2 factory = T0.g_2.b_5;
          Function0 nodeConstructor = factory.a();
          q_2 skippableContent = v_2.b(boxModifier);
          if (!($composer3.t() instanceof l0.e_2)) l0.i_2.c();
          $composer3.q();

          if ($composer3.l()) {
            $composer3.J(nodeConstructor);
          } else {
            $composer3.F();
          }

          l0.l_2 updater = v1_2.a($composer3);
          v1_2.c(updater, boxMeasurePolicy, factory.c());
          v1_2.c(updater, localMap, factory.e());
          Function2 compose = factory.b();

          if (updater.l() || !Intrinsics.areEqual(updater.f(), compoundKeyHash)) {
            updater.I(compoundKeyHash);
            updater.A(compoundKeyHash, compose);
          }

          skippableContent.f(R0_2.a(R0_2.b($composer3)), $composer3, 0);
          $composer3.e(2058660585);
          EmptyFilterScreenKt.EmptyScreenTitle(androidx.compose.foundation.layout.f_2.a.b(androidx.compose.foundation.layout.p_2.h(y0.g_2.a_5, 0.0F, 1, null), alignment.d()), emptyFilterScreenTitleText, textColor, $composer3, 0);
          $composer3.O();
          $composer3.P();
          $composer3.O();
          $composer3.O();
          $composer3.O();
        } else {
          // Every state handled above is caught earlier, so this empty group is reached only by a
          // state outside that set.
          if (!Intrinsics.areEqual(state, FiltersScreenState.Blank.INSTANCE)) {
            $composer3.e(299078689);

            $composer3.O();
          } else {
            $composer3.e(299078541);
            androidx.compose.foundation.layout.d_2.a(androidx.compose.foundation.c_2.b(androidx.compose.foundation.layout.p_2.h(contentModifier, 0.0F, 1, null), o0_2.b(backgroundColor), null, 2, null), $composer3, 0);
            $composer3.O();
          }
        }

        if (l0.o_2.G()) {
          l0.o_2.R();
        }
      }

      @Override
      public Object i(Object o, Object o1, Object o2, Object o3) {
        invoke((Q.b_2) o, (FiltersScreenState) o1, (l0.l_2) o2, ((Number) o3).intValue());
        return Unit.INSTANCE;
      }
    }

    // The animation is keyed on the stored state, so content changes only when the chosen state
    // changes, not on every input change.
    androidx.compose.animation.a_2.b(FiltersScreenContentKt.readTargetState(targetState), modifier2, ContentTransformSpec.INSTANCE, null, "", null, t0.c_2.b($composer2, 396436771, true, new AnimatedStateContent()), $composer2, ($changed << 3 & 112) | 1597824, 40);

    if (l0.o_2.G()) {
      l0.o_2.R();
    }

    // Null when there is nothing to restart. Otherwise the restart lambda reruns this function
    // with the same arguments.
    P0_2 endRestartGroup = $composer2.x();
    if (endRestartGroup != null) {
      // Recomposes this screen with the same arguments
      final class RestartContent extends Lambda implements Function2 {
        RestartContent() {
          super(2);
        }

        public final void invoke(l0.l_2 $composer3, int changed) {
          // It passes contentModifier, the resolved modifier, together with the original $default.
          // So bit 0 may still replace it with the default on restart.
          FiltersScreenContentKt.filtersScreenContent(contentModifier, path, rootFilters, filterList, searchFilterList, titleStyle, backgroundColor, labelStyle, iconStyle, textColor, descriptionStyle, isSelectionEnabled, searchText, emptyFilterScreenTitleText, emptyFilterScreenDescriptionText, rootFilterEmptyLabel, allowMultipleRootSelections, loadingLabel, allowMultipleChildSelections, errorLabel, isSearchTextTooSmall, searchTextTooSmallLabel, showCounts, selectedRootChildrenCount, onRootFilterClicked, onFilterSelected, isFilterChecked, selectedChildrenCount, isRootSelectionEnabled, $composer3, F0_2.a($changed | 1), F0_2.a($changed1), F0_2.a($changed2), $default);
        }

        @Override
        public Object invoke(Object o, Object o1) {
          invoke((l0.l_2) o, ((Number) o1).intValue());
          return Unit.INSTANCE;
        }
      }
      endRestartGroup.a(new RestartContent());
    }

  }

  /**
   * Unchecked cast. The stored value is always one of the FiltersScreenState instances built
   * above.
   */
  private static final FiltersScreenState readTargetState(l0_2 state) {
    return (FiltersScreenState) state.getValue();
  }
}
