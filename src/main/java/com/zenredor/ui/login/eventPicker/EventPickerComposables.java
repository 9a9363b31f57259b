/*
 * Builds an event-picking screen from explicit Compose runtime calls. EventPickerScreen observes
 * the view model's LiveData (translations, connection state, events, refreshing and loading flags)
 * and places a connection banner, search field, header, event list or empty-state block, divider,
 * logout button and pull-to-refresh indicator inside a constraint layout. The search text lives in
 * a saveable MutableState that is read through getSearchQuery, and its value decides which
 * empty-state composable appears. EventsList turns the list into lazy items, and EventItem draws a
 * single event row with a logo, name, formatted start date and select button. Each composable
 * opens a restart group and, when the runtime hands back a scope, registers a Restart lambda that
 * calls it again with the same arguments.
 */
package com.zenredor.ui.login.eventPicker;

import androidx.compose.ui.focus.FocusManager;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import androidx.compose.ui.semantics.SemanticsPropertiesKt;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.TextUnitKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.AndroidTypeface_androidKt;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.res.PainterResources_androidKt;
import androidx.compose.foundation.ImageKt;
import androidx.compose.foundation.ScrollKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.foundation.layout.IntrinsicSize;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.lazy.LazyDslKt;
import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.material3.ButtonColors;
import androidx.compose.material3.ButtonKt;
import androidx.compose.material3.InteractiveComponentSizeKt;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.constraintlayout.compose.Measurer;

import androidx.compose.ui.graphics.ColorKt;

import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.layout.LayoutKt;

import ui.tint.ImageOptions;




import kotlin.Pair;
import kotlin.Unit;


import app.ad.AdState;

import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;


import com.zenredor.App;
import com.zenredor.data.model.Translation;


import app.ui.HtmlTextKt;
import app.ui.LogoImageKt;
import app.ui.LogoutButtonKt;
import app.ui.NoConnectionBlockKt;
import app.ui.PulseAnimationKt;
import app.ui.SearchContainerKt;


import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;


import androidx.constraintlayout.compose.ConstrainedLayoutReference;
import androidx.constraintlayout.compose.ToolingUtilsKt;

import common.EventPickerViewModel;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.Modifier;

/**
 * Holds only static composables and helpers; being abstract, it is never instantiated.
 */
public abstract class EventPickerComposables {
   /**
    * The top-level screen takes five callbacks and passes them down: onSearchValueChange goes to
    * the search field handlers, onSelectEvent and formatEventDate go to EventsList, and
    * onLogoutClicked goes to LogoutButton. changed packs a three-bit slot per parameter starting
    * at bit 1, so viewModel uses bits 1 to 3 and onLogoutClicked, the fifth parameter, uses bits
    * 13 to 15; children receive these slots by shifting. No dirty bits are computed and no skip
    * check is made, so the body runs every time this function is called.
    */
   public static final void EventPickerScreen(final EventPickerViewModel viewModel, final Function1 onSearchValueChange, final Function1 onSelectEvent, final Function1 formatEventDate, final Function0 onLogoutClicked, Composer composer, final int changed) {
      // Null arguments fail here, before any group is opened, so a rejected call leaves no
      // unbalanced group in the composer.
      Intrinsics.checkNotNullParameter(viewModel, "viewModel");
      Intrinsics.checkNotNullParameter(onSearchValueChange, "onSearchValueChange");
      Intrinsics.checkNotNullParameter(onSelectEvent, "onSelectEvent");
      Intrinsics.checkNotNullParameter(formatEventDate, "formatEventDate");
      Intrinsics.checkNotNullParameter(onLogoutClicked, "onLogoutClicked");
      // This restart group must be closed by endRestartGroup at the end. Every replaceable group
      // opened in between is closed before that call.
      final Composer startedComposer = composer.startRestartGroup(1690553907);
      if (ComposerKt.isTraceInProgress()) {
         ComposerKt.traceEventStart(1690553907, changed, -1, "com.zenredor.ui.login.eventPicker.EventPickerScreen (EventPickerFragment.kt:189)");
      }

      // Read from the composition locals once per run. The same FocusManager is captured by the
      // refresh action, by the search field's dismiss handler and, through EventsList, by each
      // row.
      final FocusManager focusManager = (FocusManager) startedComposer.consume(androidx.compose.ui.platform.CompositionLocalsKt.getLocalFocusManager());
      // The palette is parsed from fixed hex strings. whiteColorAlt is the only colour taken from
      // the view model; it tints the empty-state icons and the pulse animation and is passed to
      // EventsList.
      final int whiteColor = Color.parseColor("#FFFFFF");
      final int darkColor = Color.parseColor("#282D30");
      final int accentColor = Color.parseColor("#282D30");
      final int whiteColorAlt = viewModel.getPrimaryColor();
      final int darkColorAlt = Color.parseColor("#FFFFFF");
      // The empty inputs array means no key can reset the saved state. The state is restored only
      // from saved instance state, and the factory object passed as the initial-value argument
      // supplies it the first time.
      Object[] inputs = new Object[0];
      EmptyTextStateFactory initialQuery = EmptyTextStateFactory.INSTANCE;
      // search text survives configuration changes
      final MutableState searchQuery = (MutableState) androidx.compose.runtime.saveable.RememberSaveableKt.<MutableState<String>>rememberSaveable(inputs, (androidx.compose.runtime.saveable.Saver) null, null, initialQuery, startedComposer, 3080, 6);
      // Each translation lookup observes the same LiveData separately. A null Translation, or a
      // null field inside it, falls back to an empty string, so labels are blank rather than
      // failing before translations arrive.
      Translation searchTranslation = (Translation) androidx.compose.runtime.livedata.LiveDataAdapterKt.observeAsState(viewModel.getTranslation(), startedComposer, 8).getValue();
      String eventPickSearch;
      if (searchTranslation == null || (eventPickSearch = searchTranslation.getEventPickSearch()) == null) {
         eventPickSearch = "";
      }
      Translation cancelTranslation = (Translation) androidx.compose.runtime.livedata.LiveDataAdapterKt.observeAsState(viewModel.getTranslation(), startedComposer, 8).getValue();
      String utilCancel;
      if (cancelTranslation == null || (utilCancel = cancelTranslation.utilCancel) == null) {
         utilCancel = "";
      }
      // A null value, as before the LiveData first emits, counts as not refreshing.
      Boolean refreshingValue = (Boolean) androidx.compose.runtime.livedata.LiveDataAdapterKt.observeAsState(viewModel.getRefreshing(), startedComposer, 8).getValue();
      boolean refreshing;
      if (refreshingValue != null) {
         refreshing = refreshingValue;
      } else {
         refreshing = false;
      }
      // Callback for the pull-to-refresh gesture. It clears focus without forcing it (argument
      // false) and only then asks the view model to refresh.
      final class RefreshAction extends Lambda implements Function0 {
         @Override
         public Object invoke() {
            invoke_2();
            return Unit.INSTANCE;
         }

         public final void invoke_2() {
            focusManager.clearFocus(false);
            viewModel.refresh();
         }

         RefreshAction() {
            super(0);
         }
      }
      // The pull state is remembered and driven by refreshing. The default mask 12 sets bits 2 and
      // 3, which marks the two float arguments as defaulted.
      final Object pullRefreshState = EventPickerBridge.rememberPullRefreshState(refreshing, new RefreshAction(), 0.0F, 0.0F, startedComposer, 0, 12);
      // This string resource becomes a test tag for the whole screen; it is never displayed.
      final String accessibilityLabel = androidx.compose.ui.res.StringResources_androidKt.stringResource(2131951751, startedComposer, 6);
      Modifier.Companion companion = Modifier.Companion;
      // The background is applied first, then full size, then pull-refresh handling, so the whole
      // filled area responds to a pull. Mask 2 defaults the shape argument of background, and mask
      // 1 defaults the fraction argument of fillMaxSize.
      Modifier screenModifier = EventPickerBridge.pullRefresh(EventPickerBridge.fillMaxSize(EventPickerBridge.background(companion, ColorKt.Color(whiteColor),
            null, 2, null), 0.0F, 1, null), pullRefreshState, false, 2, null);
      // The semantics lambda is remembered. It is rebuilt only when changed() reports a different
      // tag string, or on first composition while the slot still holds the empty marker.
      startedComposer.startReplaceableGroup(-594147586);
      boolean labelChanged = startedComposer.changed(accessibilityLabel);
      Object labelSemantics = startedComposer.rememberedValue();
      if (labelChanged || labelSemantics == Composer.Companion.getEmpty()) {
         final class ScreenSemantics extends Lambda implements Function1 {
            ScreenSemantics() {
               super(1);
            }

            public final void apply(SemanticsPropertyReceiver $this$semantics) {
               Intrinsics.checkNotNullParameter($this$semantics, "$this$semantics");
               SemanticsPropertiesKt.setTestTag($this$semantics, accessibilityLabel);
            }

            @Override
            public Object invoke(Object value) {
               apply((SemanticsPropertyReceiver) value);
               return Unit.INSTANCE;
            }
         }
         labelSemantics = new ScreenSemantics();
         startedComposer.updateRememberedValue(labelSemantics);
      }
      Function1 semanticsBlock = (Function1) labelSemantics;
      startedComposer.endReplaceableGroup();
      // The test-tag semantics comes after the pull-refresh modifier in the chain.
      Modifier semanticsModifier = screenModifier.then(EventPickerBridge.semantics(companion, false, semanticsBlock, 1, null));
      // constraint layout: measurer, scope and remeasure flag are remembered across recompositions
      startedComposer.startReplaceableGroup(-270267587);
      startedComposer.startReplaceableGroup(-3687241);
      Object measurerValue = startedComposer.rememberedValue();
      Composer.Companion composerCompanion = Composer.Companion;
      if (measurerValue == composerCompanion.getEmpty()) {
         // The Measurer is built with the density from first composition and then kept across
         // recompositions.
         measurerValue = new Measurer((Density) startedComposer.consume(androidx.compose.ui.platform.CompositionLocalsKt.getLocalDensity()));
         startedComposer.updateRememberedValue(measurerValue);
      }
      startedComposer.endReplaceableGroup();
      final Measurer measurer = (Measurer) measurerValue;
      startedComposer.startReplaceableGroup(-3687241);
      Object scopeValue = startedComposer.rememberedValue();
      if (scopeValue == composerCompanion.getEmpty()) {
         scopeValue = new androidx.constraintlayout.compose.ConstraintLayoutScope();
         startedComposer.updateRememberedValue(scopeValue);
      }
      startedComposer.endReplaceableGroup();
      final androidx.constraintlayout.compose.ConstraintLayoutScope constraintScope = (androidx.constraintlayout.compose.ConstraintLayoutScope) scopeValue;
      startedComposer.startReplaceableGroup(-3687241);
      Object remeasureValue = startedComposer.rememberedValue();
      if (remeasureValue == composerCompanion.getEmpty()) {
         // The remeasure flag starts as false. Because of structural equality, writing the same
         // boolean again does not invalidate readers.
         remeasureValue = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
         startedComposer.updateRememberedValue(remeasureValue);
      }
      startedComposer.endReplaceableGroup();
      // The first part of the pair measures the layout's children. The second is a callback that
      // ScreenContent invokes at its end when the helpers hash has changed.
      Pair policyPair = EventPickerBridge.rememberConstraintLayoutMeasurePolicy(257, constraintScope, (MutableState) remeasureValue, measurer, startedComposer, 4544);
      MeasurePolicy measurePolicy = (MeasurePolicy) policyPair.getFirst();
      final Function0 onHelpersChanged = (Function0) policyPair.getSecond();
      // Attaches the measurer to semantics as design info for tooling. A new instance is made on
      // every run, because nothing remembers it.
      final class MeasurerSemantics extends Lambda implements Function1 {
         public MeasurerSemantics() {
            super(1);
         }

         public final void apply(SemanticsPropertyReceiver $this$semantics) {
            Intrinsics.checkNotNullParameter($this$semantics, "$this$semantics");
            ToolingUtilsKt.setDesignInfoProvider($this$semantics, measurer);
         }

         @Override
         public Object invoke(Object value) {
            apply((SemanticsPropertyReceiver) value);
            return Unit.INSTANCE;
         }
      }
      // semanticsModifier already carries background, size, pull-refresh and test tag; the tooling
      // semantics is added last.
      Modifier layoutModifier = EventPickerBridge.semantics(semanticsModifier, false, new MeasurerSemantics(), 1, null);
      // These final copies let the local ScreenContent class capture the strings and the flag.
      final String searchPlaceholder = eventPickSearch;
      final String cancelLabel = utilCancel;
      final boolean isRefreshing = refreshing;
      // Body of the constraint layout. It resets the shared scope, creates nine references, and
      // emits each child through constrainAs with a constraint lambda. The LiveData observed here
      // (connection state, events and several translations) subscribes within this lambda's own
      // scope, so their changes recompose only this body and not the outer screen.
      final class ScreenContent extends Lambda implements Function2 {
         public ScreenContent() {
            super(2);
         }

         public final void apply(Composer innerComposer, int innerChanged) {
            // (innerChanged & 0xb) equal to 2 means the force bit is clear and the composer slot
            // is reported as unchanged. Only then, and if the composer allows skipping, is the
            // body skipped.
            if ((innerChanged & 0xb ^ 2) == 0 && innerComposer.getSkipping()) {
               innerComposer.skipToGroupEnd();
            } else {
               // The helpers hash is read before reset() so it can be compared after every child
               // has been constrained; a different value at the end triggers onHelpersChanged.
               int helpersHash = constraintScope.getHelpersHashCode();
               constraintScope.reset();
               androidx.constraintlayout.compose.ConstraintLayoutScope layoutScope = constraintScope;
               // component1 through component9 are taken in order, and the local names decide
               // which child each reference is bound to.
               androidx.constraintlayout.compose.ConstraintLayoutScope.ConstrainedLayoutReferences refs = layoutScope.createRefs();
               ConstrainedLayoutReference errorRef = refs.component1();
               ConstrainedLayoutReference restoredRef = refs.component2();
               ConstrainedLayoutReference searchRef = refs.component3();
               ConstrainedLayoutReference headerRef = refs.component4();
               ConstrainedLayoutReference logoutRef = refs.component5();
               ConstrainedLayoutReference dividerRef = refs.component6();
               ConstrainedLayoutReference listRef = refs.component7();
               ConstrainedLayoutReference emptyRef = refs.component8();
               ConstrainedLayoutReference indicatorRef = refs.component9();
               // connected is a tri-state Boolean: FALSE shows the no-connection banner, TRUE
               // shows the restored banner, and null (no emission yet) shows neither.
               Boolean connected = (Boolean) androidx.compose.runtime.livedata.LiveDataAdapterKt.observeAsState(viewModel.getConnectionState(), innerComposer, 8).getValue();
               Translation errorTranslation = (Translation) androidx.compose.runtime.livedata.LiveDataAdapterKt.observeAsState(viewModel.getTranslation(), innerComposer, 8).getValue();
               String connectionError;
               if (errorTranslation == null || (connectionError = errorTranslation.connectionError) == null) {
                  connectionError = "";
               }
               Translation restoredTranslation = (Translation) androidx.compose.runtime.livedata.LiveDataAdapterKt.observeAsState(viewModel.getTranslation(), innerComposer, 8).getValue();
               String connectionRestored;
               if (restoredTranslation == null || (connectionRestored = restoredTranslation.connectionRestored) == null) {
                  connectionRestored = "";
               }
               // Each branch uses its own group key, so switching between FALSE, TRUE and null
               // replaces the banner instead of reusing the other branch's slots. The null branch
               // opens and closes an empty group.
               if (Intrinsics.areEqual(connected, Boolean.FALSE)) {
                  innerComposer.startReplaceableGroup(-808538640);
                  NoConnectionBlockKt.NoConnectionBlock(layoutScope.constrainAs(Modifier.Companion, errorRef, ConstraintStartOnly.INSTANCE), connectionError, innerComposer, 0);
                  innerComposer.endReplaceableGroup();
               } else if (Intrinsics.areEqual(connected, Boolean.TRUE)) {
                  innerComposer.startReplaceableGroup(-808538428);
                  NoConnectionBlockKt.ConnectionBackBlock(layoutScope.constrainAs(Modifier.Companion, restoredRef, ConstraintEndOnly.INSTANCE), connectionRestored, innerComposer, 0);
                  innerComposer.endReplaceableGroup();
               } else {
                  innerComposer.startReplaceableGroup(-808538207);
                  innerComposer.endReplaceableGroup();
               }
               Modifier.Companion innerCompanion = Modifier.Companion;
               innerComposer.startReplaceableGroup(-808538102);
               // The search field's position depends on which banner is shown. Its remembered
               // constraint lambda is therefore rebuilt when the connection value or either banner
               // reference changes.
               boolean searchConstraintsChanged = innerComposer.changed(connected) | innerComposer.changed(errorRef) | innerComposer.changed(restoredRef);
               Object searchConstraintsValue = innerComposer.rememberedValue();
               if (searchConstraintsChanged || searchConstraintsValue == Composer.Companion.getEmpty()) {
                  searchConstraintsValue = new ConditionalStartConstraint(connected, errorRef, restoredRef);
                  innerComposer.updateRememberedValue(searchConstraintsValue);
               }
               Function1 searchConstraints = (Function1) searchConstraintsValue;
               innerComposer.endReplaceableGroup();
               Modifier searchBase = layoutScope.constrainAs(innerCompanion, searchRef, searchConstraints);
               // The padding is 16 dp at the start, 18 dp at the end, and 7 dp at the top and
               // bottom.
               float searchStart = EventPickerBridge.dp(16);
               float searchEnd = EventPickerBridge.dp(18);
               float searchVertical = 7;
               Modifier searchModifier = EventPickerBridge.padding(searchBase, searchStart, EventPickerBridge.dp(searchVertical), searchEnd, EventPickerBridge.dp(searchVertical));
               // Reading the state during composition subscribes this scope to it, so each write
               // to the query recomposes ScreenContent.
               String query = getSearchQuery(searchQuery);
               innerComposer.startReplaceableGroup(-808537491);
               // The change handler is rebuilt when the state object changes or when
               // onSearchValueChange might have changed. That callback's slot is bits 4 to 6 of
               // changed. With slot 0 (unknown), 0 ^ 0x30 = 48, which is greater than 32, so
               // changed() is consulted. With 0x10, the XOR gives 32, which is not greater, so no
               // rebuild happens. With 0x20, the clause (changed & 0x30) == 32 forces a rebuild.
               boolean valueChangeChanged = startedComposer.changed(searchQuery) | ((changed & 0x70 ^ 0x30) > 32 && startedComposer.changed(onSearchValueChange) || (changed & 0x30) == 32);
               Object valueChangeValue = innerComposer.rememberedValue();
               if (valueChangeChanged || valueChangeValue == Composer.Companion.getEmpty()) {
                  valueChangeValue = new TextChangeHandler(onSearchValueChange, searchQuery);
                  innerComposer.updateRememberedValue(valueChangeValue);
               }
               Function1 onValueChange = (Function1) valueChangeValue;
               innerComposer.endReplaceableGroup();
               innerComposer.startReplaceableGroup(-808537370);
               // This uses the same test as the change handler, so the clear action is rebuilt in
               // step with it.
               boolean clearChanged = startedComposer.changed(searchQuery) | ((changed & 0x70 ^ 0x30) > 32 && startedComposer.changed(onSearchValueChange) || (changed & 0x30) == 32);
               Object clearValue = innerComposer.rememberedValue();
               if (clearChanged || clearValue == Composer.Companion.getEmpty()) {
                  clearValue = new ClearTextAction(onSearchValueChange, searchQuery);
                  innerComposer.updateRememberedValue(clearValue);
               }
               Function0 onClear = (Function0) clearValue;
               innerComposer.endReplaceableGroup();
               // After the query, placeholder and cancel label come the colours: whiteColor and
               // darkColor alternate twice, then darkColor and accentColor follow. The callbacks
               // are the change handler, onClear, and a third handler built from focusManager and
               // onClear.
               SearchContainerKt.SearchContainer(searchModifier, query, searchPlaceholder, cancelLabel, whiteColor, darkColor, whiteColor, darkColor, darkColor, accentColor, onValueChange, onClear,
                     new ClearTextAndDismiss(focusManager, onClear), true, innerComposer, 0, 3072);
               // The header and body strings are read whether or not events exist, because these
               // reads come before the hasEvents test.
               Translation headerTranslation = (Translation) androidx.compose.runtime.livedata.LiveDataAdapterKt.observeAsState(viewModel.getTranslation(), innerComposer, 8).getValue();
               String eventPickSelectAnEventHeader;
               if (headerTranslation == null
                     || (eventPickSelectAnEventHeader = headerTranslation.getEventPickSelectAnEventHeader()) == null) {
                  eventPickSelectAnEventHeader = "";
               }
               Translation bodyTranslation = (Translation) androidx.compose.runtime.livedata.LiveDataAdapterKt.observeAsState(viewModel.getTranslation(), innerComposer, 8).getValue();
               String eventPickSelectAnEventBody;
               if (bodyTranslation == null || (eventPickSelectAnEventBody = bodyTranslation.getEventPickSelectAnEventBody()) == null) {
                  eventPickSelectAnEventBody = "";
               }
               // events may be null until the LiveData emits. Both null and an empty list set
               // noEvents.
               List events = (List) androidx.compose.runtime.livedata.LiveDataAdapterKt.observeAsState(viewModel.getEvents(), innerComposer, 8).getValue();
               Collection eventCollection = (Collection) events;
               boolean noEvents;
               if (eventCollection != null && !eventCollection.isEmpty()) {
                  noEvents = false;
               } else {
                  noEvents = true;
               }
               boolean hasEvents = !noEvents;
               // This group is opened and closed whether or not the header is drawn, so the slots
               // after it stay in the same place.
               innerComposer.startReplaceableGroup(-808536755);
               if (hasEvents) {
                  innerComposer.startReplaceableGroup(-808536645);
                  boolean headerChanged = innerComposer.changed(searchRef);
                  Object headerValue = innerComposer.rememberedValue();
                  if (headerChanged || headerValue == Composer.Companion.getEmpty()) {
                     headerValue = new ConstraintStartToAnchor(searchRef);
                     innerComposer.updateRememberedValue(headerValue);
                  }
                  Function1 headerConstraints = (Function1) headerValue;
                  innerComposer.endReplaceableGroup();
                  // TitleAndDescription uses its fourth argument, whiteColor, as the background
                  // and its fifth, darkColor, for the text.
                  TitleAndDescription(layoutScope.constrainAs(innerCompanion, headerRef, headerConstraints), eventPickSelectAnEventHeader, eventPickSelectAnEventBody, whiteColor, darkColor,
                        innerComposer, 0);
               }
               innerComposer.endReplaceableGroup();
               innerComposer.startReplaceableGroup(-808536412);
               // The divider is placed relative to the logout button, and its constraint lambda is
               // rebuilt only when logoutRef changes.
               boolean dividerChanged = innerComposer.changed(logoutRef);
               Object dividerValue = innerComposer.rememberedValue();
               if (dividerChanged || dividerValue == Composer.Companion.getEmpty()) {
                  dividerValue = new ConstraintTopToAnchor(logoutRef);
                  innerComposer.updateRememberedValue(dividerValue);
               }
               Function1 dividerConstraints = (Function1) dividerValue;
               innerComposer.endReplaceableGroup();
               // The thickness argument 0.0F is flagged as defaulted by mask 2, and the divider
               // colour comes from a fixed hex string.
               EventPickerBridge.divider(layoutScope.constrainAs(innerCompanion, dividerRef, dividerConstraints), 0.0F, ColorKt.Color(Color.parseColor("#F4F4F4")), innerComposer, 0, 2);
               innerComposer.startReplaceableGroup(-808536121);
               // The logout button's placement depends on whether events exist and on the search
               // field; a change in either rebuilds its constraint lambda.
               boolean logoutChanged = innerComposer.changed(noEvents) | innerComposer.changed(searchRef);
               Object logoutValue = innerComposer.rememberedValue();
               if (logoutChanged || logoutValue == Composer.Companion.getEmpty()) {
                  logoutValue = new ConditionalBarrierConstraint(noEvents, searchRef);
                  innerComposer.updateRememberedValue(logoutValue);
               }
               Function1 logoutConstraints = (Function1) logoutValue;
               innerComposer.endReplaceableGroup();
               Modifier logoutModifier = layoutScope.constrainAs(innerCompanion, logoutRef, logoutConstraints);
               Translation logoutTranslation = (Translation) androidx.compose.runtime.livedata.LiveDataAdapterKt.observeAsState(viewModel.getTranslation(), innerComposer, 8).getValue();
               String settingsLogout;
               if (logoutTranslation == null || (settingsLogout = logoutTranslation.getSettingsLogout()) == null) {
                  settingsLogout = "";
               }
               // onLogoutClicked's slot is bits 13 to 15 of changed. Shifting right by 6 and
               // masking with 0x380 moves it to bits 7 to 9, the third slot, which matches
               // LogoutButton's third argument.
               LogoutButtonKt.LogoutButton(logoutModifier, settingsLogout, onLogoutClicked, innerComposer, changed >> 6 & 0x380);
               Translation selectTranslation = (Translation) androidx.compose.runtime.livedata.LiveDataAdapterKt.observeAsState(viewModel.getTranslation(), innerComposer, 8).getValue();
               String eventPickSelectButton;
               if (selectTranslation == null || (eventPickSelectButton = selectTranslation.getEventPickSelectButton()) == null) {
                  eventPickSelectButton = "";
               }
               Translation emptyTitleTranslation = (Translation) androidx.compose.runtime.livedata.LiveDataAdapterKt.observeAsState(viewModel.getTranslation(), innerComposer, 8).getValue();
               String searchResultEmptyTitle;
               if (emptyTitleTranslation == null || (searchResultEmptyTitle = emptyTitleTranslation.getSearchResultEmptyTitle()) == null) {
                  searchResultEmptyTitle = "";
               }
               // These two fixed colours are used only by the empty states below.
               int descriptionGray = Color.parseColor("#4E4B66");
               int titleDark = Color.parseColor("#262338");
               // The empty states split on the raw query length. An empty string shows the general
               // empty block, and any other text, even a single space, shows the no-results block.
               // The list branch instead uses isBlank, so there a one-space query counts as blank.
               if (noEvents) {
                  innerComposer.startReplaceableGroup(-808535372);
                  if (getSearchQuery(searchQuery).length() == 0) {
                     innerComposer.startReplaceableGroup(-808535330);
                     // Each empty block has its own remembered scroll state inside its own group,
                     // so switching branches drops the other branch's scroll position.
                     Modifier scrollModifier = EventPickerBridge.verticalScroll(innerCompanion, ScrollKt.rememberScrollState(0, innerComposer, 0, 1), false, null, false, 14, null);
                     innerComposer.startReplaceableGroup(-808535149);
                     boolean emptyChanged = innerComposer.changed(logoutRef);
                     Object emptyValue = innerComposer.rememberedValue();
                     if (emptyChanged || emptyValue == Composer.Companion.getEmpty()) {
                        // Anchored to the logout button; the lambda is rebuilt only when logoutRef
                        // changes.
                        emptyValue = new ConstraintToAnchors(logoutRef);
                        innerComposer.updateRememberedValue(emptyValue);
                     }
                     Function1 emptyConstraints = (Function1) emptyValue;
                     innerComposer.endReplaceableGroup();
                     Modifier emptyModifier = layoutScope.constrainAs(scrollModifier, emptyRef, emptyConstraints);
                     Translation emptyHeaderTranslation = (Translation) androidx.compose.runtime.livedata.LiveDataAdapterKt.observeAsState(viewModel.getTranslation(), innerComposer, 8).getValue();
                     String eventPickEmptyHeader;
                     if (emptyHeaderTranslation == null || (eventPickEmptyHeader = emptyHeaderTranslation.getEventPickEmptyHeader()) == null) {
                        eventPickEmptyHeader = "";
                     }
                     Translation emptyBodyTranslation = (Translation) androidx.compose.runtime.livedata.LiveDataAdapterKt.observeAsState(viewModel.getTranslation(), innerComposer, 8).getValue();
                     String eventPickEmptyBody;
                     if (emptyBodyTranslation == null || (eventPickEmptyBody = emptyBodyTranslation.getEventPickEmptyBody()) == null) {
                        eventPickEmptyBody = "";
                     }
                     // NoAvailableContainersScreen uses titleDark for its title, descriptionGray
                     // as the HtmlText colour, and whiteColorAlt for the icon tint, which is also
                     // passed to HtmlText.
                     NoAvailableContainersScreen(emptyModifier, eventPickEmptyHeader, eventPickEmptyBody, titleDark, descriptionGray, whiteColorAlt, innerComposer, 0);
                     innerComposer.endReplaceableGroup();
                  } else {
                     innerComposer.startReplaceableGroup(-808534587);
                     Modifier scrollModifier = EventPickerBridge.verticalScroll(innerCompanion, ScrollKt.rememberScrollState(0, innerComposer, 0, 1), false, null, false, 14, null);
                     innerComposer.startReplaceableGroup(-808534398);
                     boolean emptyChanged = innerComposer.changed(logoutRef);
                     Object emptyValue = innerComposer.rememberedValue();
                     if (emptyChanged || emptyValue == Composer.Companion.getEmpty()) {
                        // Same anchoring rule as the other empty block, but built from a different
                        // constraint class.
                        emptyValue = new ConstraintToAnchorsCentered(logoutRef);
                        innerComposer.updateRememberedValue(emptyValue);
                     }
                     Function1 emptyConstraints = (Function1) emptyValue;
                     innerComposer.endReplaceableGroup();
                     Modifier emptyModifier = layoutScope.constrainAs(scrollModifier, emptyRef, emptyConstraints);
                     Translation noneFoundTranslation = (Translation) androidx.compose.runtime.livedata.LiveDataAdapterKt.observeAsState(viewModel.getTranslation(), innerComposer, 8).getValue();
                     String communitiesSearchNoneFound;
                     if (noneFoundTranslation == null
                           || (communitiesSearchNoneFound = noneFoundTranslation.getCommunitiesSearchNoneFound()) == null) {
                        communitiesSearchNoneFound = "";
                     }
                     // The searched variant uses descriptionGray for its body text and
                     // whiteColorAlt for the icon tint.
                     NoAvailableSearchedContainersScreen(emptyModifier, communitiesSearchNoneFound, descriptionGray, whiteColorAlt, innerComposer, 0);
                     innerComposer.endReplaceableGroup();
                  }
                  innerComposer.endReplaceableGroup();
               } else {
                  innerComposer.startReplaceableGroup(-808533934);
                  innerComposer.startReplaceableGroup(-808533901);
                  // The list is constrained between the header and the divider. Its lambda is
                  // rebuilt when either reference changes.
                  boolean listChanged = innerComposer.changed(headerRef) | innerComposer.changed(dividerRef);
                  Object listValue = innerComposer.rememberedValue();
                  if (listChanged || listValue == Composer.Companion.getEmpty()) {
                     listValue = new ConstraintBetweenAnchors(headerRef, dividerRef);
                     innerComposer.updateRememberedValue(listValue);
                  }
                  Function1 listConstraints = (Function1) listValue;
                  innerComposer.endReplaceableGroup();
                  Modifier listModifier = layoutScope.constrainAs(innerCompanion, listRef, listConstraints);
                  // EventsList rejects a null list, so null is replaced by a new empty list.
                  List eventList = events == null ? new ArrayList<>() : events;
                  // filtered is true for an empty or whitespace-only query such as "" or "  ", and
                  // false for "abc". EventsList shows its lazy list when this is true or the list
                  // has items.
                  boolean filtered = kotlin.text.StringsKt.isBlank(getSearchQuery(searchQuery));
                  // The first mask shifts onSelectEvent's slot (bits 7 to 9) left by 21 into bits
                  // 28 to 30, EventsList's tenth slot, and adds 0x40 in the events slot. The
                  // second mask shifts formatEventDate's slot (bits 10 to 12) right by 9 into bits
                  // 1 to 3 of the second word, and adds 0x40 in the focusManager slot.
                  EventsList(listModifier, eventList, eventPickSelectButton, searchResultEmptyTitle, whiteColor, darkColor, whiteColorAlt, darkColorAlt, filtered, onSelectEvent, formatEventDate,
                        focusManager, innerComposer, changed << 21 & 0x70000000 | 0x40, changed >> 9 & 0xe | 0x40);
                  innerComposer.endReplaceableGroup();
               }
               // The indicator is emitted last, with its constraints taken from the
               // ConstraintEdges singleton. Mask 56 (bits 3 to 5) marks the two longs and the
               // boolean as defaulted.
               EventPickerBridge.pullRefreshIndicator(isRefreshing, pullRefreshState, layoutScope.constrainAs(innerCompanion, indicatorRef, ConstraintEdges.INSTANCE), 0L, 0L, false, innerComposer, 0 << 3, 56);
               // onHelpersChanged is invoked only when the helpers hash moved during this run, so
               // the measure policy picks up changed helpers without being notified on every run.
               if (constraintScope.getHelpersHashCode() != helpersHash) {
                  onHelpersChanged.invoke();
               }
            }
         }

         @Override
         public Object invoke(Object first, Object second) {
            apply((Composer) first, ((Number) second).intValue());
            return Unit.INSTANCE;
         }
      }
      ScreenContent content = new ScreenContent();
      // The composableLambda is keyed and remembered in this composer, which keeps one lambda
      // instance across runs so the layout content can be skipped.
      LayoutKt.MultiMeasureLayout(layoutModifier, (Function2) androidx.compose.runtime.internal.ComposableLambdaKt.composableLambda(startedComposer, -819894182, true, content), measurePolicy, startedComposer, 48, 0);
      startedComposer.endReplaceableGroup();
      // The loading animation is emitted after the constraint layout and outside it, only when
      // loading is exactly TRUE. Both null and FALSE hide it.
      if (Intrinsics.areEqual((Boolean) androidx.compose.runtime.livedata.LiveDataAdapterKt.observeAsState(viewModel.getLoading(), startedComposer, 8).getValue(), Boolean.TRUE)) {
         PulseAnimationKt.PulseAnimation(whiteColorAlt, startedComposer, 0);
      }
      if (ComposerKt.isTraceInProgress()) {
         ComposerKt.traceEventEnd();
      }
      // endRestartGroup returns null when nothing read during this run can invalidate it.
      // Otherwise the Restart lambda is stored so the runtime can run this function again on its
      // own.
      ScopeUpdateScope restartScope = startedComposer.endRestartGroup();
      if (restartScope != null) {
         // Calls the screen again with the captured arguments. changed | 1 sets the force bit
         // before the flags pass through updateChangedFlags.
         final class Restart extends Lambda implements Function2 {
            Restart() {
               super(2);
            }

            public final void apply(Composer innerComposer, int ignored) {
               EventPickerComposables.EventPickerScreen(viewModel, onSearchValueChange, onSelectEvent, formatEventDate, onLogoutClicked, innerComposer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
            }

            @Override
            public Object invoke(Object first, Object second) {
               apply((Composer) first, ((Number) second).intValue());
               return Unit.INSTANCE;
            }
         }
         restartScope.updateScope(new Restart());
      }
   }

   /**
    * Casts the state's value to String. A value of another type throws ClassCastException, and
    * null is returned as null.
    */
   private static final String readSearchQuery(MutableState state) {
      return (String) state.getValue();
   }

   /**
    * Writes into snapshot state, which invalidates every scope that read it, such as
    * ScreenContent.
    */
   private static final void writeSearchQuery(MutableState state, String value) {
      state.setValue(value);
   }

   /**
    * Draws a full-width scrollable column holding a title and a description. descriptionColor
    * fills the background, and accentColor colours the title and, through withAlpha, the
    * description. Unlike the screen, it computes dirty bits and skips its whole body when all five
    * arguments are unchanged.
    */
   public static final void TitleAndDescription(final Modifier modifier, final String title, final String description, final int descriptionColor, final int accentColor, Composer composer, final int changed) {
      int dirty = changed;
      Intrinsics.checkNotNullParameter(modifier, "modifier");
      Intrinsics.checkNotNullParameter(title, "title");
      Intrinsics.checkNotNullParameter(description, "description");
      Composer startedComposer = composer.startRestartGroup(-2037290738);
      // For each parameter whose slot in changed is 0 (unknown), changed() compares the argument
      // with the stored value; 4 means different and 2 means same, shifted into that slot. The
      // slots are modifier at bits 1 to 3, title at 4 to 6, description at 7 to 9,
      // descriptionColor at 10 to 12 and accentColor at 13 to 15.
      if ((changed & 0xe) == 0) {
         dirty = (startedComposer.changed(modifier) ? 4 : 2) | changed;
      }
      if ((changed & 0x70) == 0) {
         dirty |= startedComposer.changed(title) ? 32 : 16;
      }
      if ((changed & 0x380) == 0) {
         dirty |= startedComposer.changed(description) ? 256 : 128;
      }
      if ((changed & 0x1c00) == 0) {
         dirty |= startedComposer.changed(descriptionColor) ? 2048 : 1024;
      }
      int dirtyAll = (0xe000 & changed) == 0 ? dirty | (startedComposer.changed(accentColor) ? 16384 : 8192) : dirty;
      // Mask 0xb6db keeps the force bit and two bits of each slot. 9362 equals 2 + 16 + 128 + 1024
      // + 8192, which means every slot reports same and the force bit is clear.
      if ((0xb6db & dirtyAll) == 9362 && startedComposer.getSkipping()) {
         startedComposer.skipToGroupEnd();
      } else {
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-2037290738, dirtyAll, -1, "com.zenredor.ui.login.eventPicker.TitleAndDescription (EventPickerFragment.kt:394)");
         }
         // Both resource strings are test tags for the two texts and are never displayed.
         final String titleLabel = androidx.compose.ui.res.StringResources_androidKt.stringResource(2131951750, startedComposer, 6);
         String descriptionLabel = androidx.compose.ui.res.StringResources_androidKt.stringResource(2131951749, startedComposer, 6);
         // The chain applies fillMaxWidth, then background, then verticalScroll with a scroll
         // state remembered at this call site.
         Modifier columnModifier = EventPickerBridge.verticalScroll(EventPickerBridge.background(EventPickerBridge.fillMaxWidth(modifier, 0.0F, 1,
               null), ColorKt.Color(descriptionColor), null, 2, null), ScrollKt.rememberScrollState(0, startedComposer, 0, 1), false, null, false, 14, null);
         Alignment.Horizontal alignment = Alignment.Companion.getStart();
         Arrangement.Vertical verticalArrangement = Arrangement.INSTANCE.getTop();
         // Node emission opens the column group, the layout group, the node itself and the content
         // group in that order. They are closed in reverse at the end, and the counts must stay
         // balanced.
         startedComposer.startReplaceableGroup(-483455358);
         MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(verticalArrangement, alignment, startedComposer, 54);
         startedComposer.startReplaceableGroup(-1323940314);
         int compositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(startedComposer, 0);
         CompositionLocalMap localMap = startedComposer.getCurrentCompositionLocalMap();
         androidx.compose.ui.node.ComposeUiNode.Companion nodeCompanion = androidx.compose.ui.node.ComposeUiNode.Companion;
         Function0 factory = nodeCompanion.getConstructor();
         Function3 materializer = LayoutKt.modifierMaterializerOf(columnModifier);
         // If the composer is not driving a UI node applier, invalidApplier reports an error.
         if (!(startedComposer.getApplier() instanceof androidx.compose.runtime.Applier)) {
            ComposablesKt.invalidApplier();
         }
         startedComposer.startReusableNode();
         // On first composition a new layout node is created. On later runs the existing node is
         // reused.
         if (startedComposer.getInserting()) {
            startedComposer.createNode(factory);
         } else {
            startedComposer.useNode();
         }
         Composer updater = EventPickerBridge.updater(startedComposer);
         EventPickerBridge.set(updater, columnPolicy, nodeCompanion.getSetMeasurePolicy());
         EventPickerBridge.set(updater, localMap, nodeCompanion.getSetResolvedCompositionLocals());
         Function2 updateHashCode = nodeCompanion.getSetCompositeKeyHash();
         // The composite key hash is written only on insert or when it differs from the remembered
         // one, so an unchanged node gets no update.
         if (updater.getInserting() || !Intrinsics.areEqual(updater.rememberedValue(), compositeKeyHash)) {
            updater.updateRememberedValue(compositeKeyHash);
            updater.apply(compositeKeyHash, updateHashCode);
         }
         // Applies the modifier chain to the node. This has to come after the node exists and its
         // measure policy is set.
         materializer.invoke(EventPickerBridge.skippableUpdater((startedComposer)), startedComposer, 0);
         startedComposer.startReplaceableGroup(2058660585);
         ColumnScopeInstance columnScope = ColumnScopeInstance.INSTANCE;
         Modifier.Companion companion = Modifier.Companion;
         float padding = 16;
         float titleTop = EventPickerBridge.dp(padding);
         // The title has 16 dp at the start, top and end. Mask 8 marks the bottom as defaulted.
         Modifier titlePadding = EventPickerBridge.padding(companion, EventPickerBridge.dp(padding), titleTop, EventPickerBridge.dp(padding), 0.0F, 8, null);
         startedComposer.startReplaceableGroup(991405322);
         // Each tag lambda is remembered per tag string and rebuilt only when the resource yields
         // a different string.
         boolean titleLabelChanged = startedComposer.changed(titleLabel);
         Object titleSemanticsValue = startedComposer.rememberedValue();
         if (titleLabelChanged || titleSemanticsValue == Composer.Companion.getEmpty()) {
            final class TitleSemantics extends Lambda implements Function1 {
               TitleSemantics() {
                  super(1);
               }

               public final void apply(SemanticsPropertyReceiver $this$semantics) {
                  Intrinsics.checkNotNullParameter($this$semantics, "$this$semantics");
                  SemanticsPropertiesKt.setTestTag($this$semantics, titleLabel);
               }

               @Override
               public Object invoke(Object value) {
                  apply((SemanticsPropertyReceiver) value);
                  return Unit.INSTANCE;
               }
            }
            titleSemanticsValue = new TitleSemantics();
            startedComposer.updateRememberedValue(titleSemanticsValue);
         }
         Function1 titleSemantics = (Function1) titleSemanticsValue;
         startedComposer.endReplaceableGroup();
         Modifier titleModifier = EventPickerBridge.semantics(titlePadding, false, titleSemantics, 1, null);
         long titleColorValue = ColorKt.Color(accentColor);
         App.Companion appCompanion = App.Companion;
         // The title uses the bold typeface from the App instance at 15 sp, coloured with
         // accentColor.
         FontFamily titleFont = AndroidTypeface_androidKt.FontFamily(appCompanion.getInstance().getLatoBold());
         long titleSize = TextUnitKt.getSp(15);
         // 16777180 is 0xFFFFDC, which leaves bits 0, 1 and 5 clear. So only colour, size and font
         // family are used, and every other style field is defaulted.
         TextStyle titleStyle = EventPickerBridge.textStyle(titleColorValue, titleSize, null, null, null, titleFont, null, 0L, null, null, null, 0L, null, null, null, 0, 0, 0L,
               null, null, null, 0, 0, null, 16777180, null);
         // dirtyAll >> 3 & 0xe moves the title's slot (bits 4 to 6) into bits 1 to 3, the slot for
         // text's first argument. Mask 65532 clears only bits 0 and 1, so just the string and the
         // modifier are supplied.
         EventPickerBridge.text(title, titleModifier, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, titleStyle, startedComposer, dirtyAll >> 3 & 0xe,
               0, 65532);
         // The description has 16 dp at the start, end and bottom, with 4 dp at the top to sit
         // close under the title.
         float descriptionTop = EventPickerBridge.dp(4);
         float descriptionBottom = EventPickerBridge.dp(padding);
         Modifier descriptionPadding = EventPickerBridge.padding(companion, EventPickerBridge.dp(padding), descriptionTop, EventPickerBridge.dp(padding), descriptionBottom);
         startedComposer.startReplaceableGroup(991405748);
         final String descriptionSemanticsLabel = descriptionLabel;
         boolean descriptionLabelChanged = startedComposer.changed(descriptionSemanticsLabel);
         Object descriptionSemanticsValue = startedComposer.rememberedValue();
         if (descriptionLabelChanged || descriptionSemanticsValue == Composer.Companion.getEmpty()) {
            final class DescriptionSemantics extends Lambda implements Function1 {
               DescriptionSemantics() {
                  super(1);
               }

               public final void apply(SemanticsPropertyReceiver $this$semantics) {
                  Intrinsics.checkNotNullParameter($this$semantics, "$this$semantics");
                  SemanticsPropertiesKt.setTestTag($this$semantics, descriptionSemanticsLabel);
               }

               @Override
               public Object invoke(Object value) {
                  apply((SemanticsPropertyReceiver) value);
                  return Unit.INSTANCE;
               }
            }
            descriptionSemanticsValue = new DescriptionSemantics();
            startedComposer.updateRememberedValue(descriptionSemanticsValue);
         }
         Function1 descriptionSemantics = (Function1) descriptionSemanticsValue;
         startedComposer.endReplaceableGroup();
         Modifier descriptionModifier = EventPickerBridge.semantics(descriptionPadding, false, descriptionSemantics, 1, null);
         // The description colour is accentColor passed through withAlpha, with no alpha argument
         // supplied here.
         long descriptionColorValue = ColorKt.Color(EventPickerBridge.withAlpha(accentColor, 0.0F, 1, null));
         FontFamily descriptionFont = AndroidTypeface_androidKt.FontFamily(appCompanion.getInstance().getLatoRegular());
         long descriptionSize = TextUnitKt.getSp(13);
         // dirtyAll >> 6 & 0xe moves the description's slot (bits 7 to 9) into text's first slot.
         EventPickerBridge.text(description, descriptionModifier, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
               EventPickerBridge.textStyle(descriptionColorValue, descriptionSize, null, null, null, descriptionFont, null, 0L, null, null, null, 0L, null, null, null, 0, 0, 0L,
               null, null, null, 0, 0, null, 16777180, null), startedComposer, dirtyAll >> 6 & 0xe, 0, 65532);
         // Closes the content group, the node, the layout group and the column group, mirroring
         // the order they were opened.
         startedComposer.endReplaceableGroup();
         startedComposer.endNode();
         startedComposer.endReplaceableGroup();
         startedComposer.endReplaceableGroup();
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
         }
      }
      // Registered on each run so that a state read inside can run just this composable again with
      // its last arguments.
      ScopeUpdateScope restartScope = startedComposer.endRestartGroup();
      if (restartScope != null) {
         final class Restart extends Lambda implements Function2 {
            Restart() {
               super(2);
            }

            public final void apply(Composer innerComposer, int ignored) {
               EventPickerComposables.TitleAndDescription(modifier, title, description, descriptionColor, accentColor, innerComposer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
            }

            @Override
            public Object invoke(Object first, Object second) {
               apply((Composer) first, ((Number) second).intValue());
               return Unit.INSTANCE;
            }
         }
         restartScope.updateScope(new Restart());
      }
   }

   public static final String getSearchQuery(MutableState state) {
      return readSearchQuery(state);
   }

   public static final void setSearchQuery(MutableState state, String value) {
      writeSearchQuery(state, value);
   }

   /**
    * Draws an empty-state column on a fixed background. It contains an icon centred 100 dp from
    * the top and tinted with accentColor, a centred bold 24 sp title coloured with
    * descriptionColor, and an HTML body drawn by HtmlText with titleColor and accentColor. Its six
    * parameter slots fill bits 1 to 18 of changed.
    */
   public static final void NoAvailableContainersScreen(final Modifier modifier, final String noAvailableContainersTitle, final String noAvailableContainersDescription, final int descriptionColor, final int titleColor, final int accentColor, Composer composer, final int changed) {
      int dirty = changed;
      Intrinsics.checkNotNullParameter(modifier, "modifier");
      Intrinsics.checkNotNullParameter(noAvailableContainersTitle, "noAvailableContainersTitle");
      Intrinsics.checkNotNullParameter(noAvailableContainersDescription, "noAvailableContainersDescription");
      Composer startedComposer = composer.startRestartGroup(1428880500);
      if ((changed & 0xe) == 0) {
         dirty = (startedComposer.changed(modifier) ? 4 : 2) | changed;
      }
      if ((changed & 0x70) == 0) {
         dirty |= startedComposer.changed(noAvailableContainersTitle) ? 32 : 16;
      }
      if ((changed & 0x380) == 0) {
         dirty |= startedComposer.changed(noAvailableContainersDescription) ? 256 : 128;
      }
      if ((changed & 0x1c00) == 0) {
         dirty |= startedComposer.changed(descriptionColor) ? 2048 : 1024;
      }
      if ((changed & 0xe000) == 0) {
         dirty |= startedComposer.changed(titleColor) ? 16384 : 8192;
      }
      // accentColor, the sixth parameter, uses bits 16 to 18 (0x70000), so the comparison
      // contributes 131072 or 65536.
      int dirtyAll = (0x70000 & changed) == 0 ? dirty | (startedComposer.changed(accentColor) ? 131072 : 65536) : dirty;
      // 74898 equals 9362 + 65536, which is the same bit in all six slots with the force bit
      // clear.
      if ((0x5b6db & dirtyAll) == 74898 && startedComposer.getSkipping()) {
         startedComposer.skipToGroupEnd();
      } else {
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1428880500, dirtyAll, -1, "com.zenredor.ui.login.eventPicker.NoAvailableContainersScreen (EventPickerFragment.kt:599)");
         }
         // Three resource strings: the icon's content description, the title's test tag, and a
         // string given to HtmlText as its last text argument.
         String iconDescription = androidx.compose.ui.res.StringResources_androidKt.stringResource(2131951782, startedComposer, 6);
         String titleLabel = androidx.compose.ui.res.StringResources_androidKt.stringResource(2131951783, startedComposer, 6);
         String linkText = androidx.compose.ui.res.StringResources_androidKt.stringResource(2131951781, startedComposer, 6);
         Modifier background = EventPickerBridge.background(modifier, ColorKt.Color(Color.parseColor("#F7F7FC")), null, 2, null);
         startedComposer.startReplaceableGroup(-483455358);
         Arrangement.Vertical verticalArrangement = Arrangement.INSTANCE.getTop();
         Alignment.Companion alignment = Alignment.Companion;
         MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(verticalArrangement, alignment.getStart(), startedComposer, 0);
         startedComposer.startReplaceableGroup(-1323940314);
         int compositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(startedComposer, 0);
         CompositionLocalMap localMap = startedComposer.getCurrentCompositionLocalMap();
         androidx.compose.ui.node.ComposeUiNode.Companion nodeCompanion = androidx.compose.ui.node.ComposeUiNode.Companion;
         Function0 factory = nodeCompanion.getConstructor();
         Function3 materializer = LayoutKt.modifierMaterializerOf(background);
         if (!(startedComposer.getApplier() instanceof androidx.compose.runtime.Applier)) {
            ComposablesKt.invalidApplier();
         }
         startedComposer.startReusableNode();
         if (startedComposer.getInserting()) {
            startedComposer.createNode(factory);
         } else {
            startedComposer.useNode();
         }
         Composer updater = EventPickerBridge.updater(startedComposer);
         EventPickerBridge.set(updater, columnPolicy, nodeCompanion.getSetMeasurePolicy());
         EventPickerBridge.set(updater, localMap, nodeCompanion.getSetResolvedCompositionLocals());
         Function2 updateHashCode = nodeCompanion.getSetCompositeKeyHash();
         if (updater.getInserting() || !Intrinsics.areEqual(updater.rememberedValue(), compositeKeyHash)) {
            updater.updateRememberedValue(compositeKeyHash);
            updater.apply(compositeKeyHash, updateHashCode);
         }
         materializer.invoke(EventPickerBridge.skippableUpdater((startedComposer)), startedComposer, 0);
         startedComposer.startReplaceableGroup(2058660585);
         ColumnScope columnScope = ColumnScopeInstance.INSTANCE;
         Modifier.Companion companion = Modifier.Companion;
         // align centres the icon within the column. Padding mask 13 (bits 0, 2 and 3) defaults
         // start, end and bottom, so only the 100 dp top applies.
         Modifier iconModifier = EventPickerBridge.padding(columnScope.align(companion, alignment.getCenterHorizontally()), 0.0F, EventPickerBridge.dp(100), 0.0F, 0.0F, 13, null);
         // The image is tinted with accentColor through EventPickerBridge.tint. Mask 56 (bits 3 to
         // 5) defaults alignment, contentScale and alpha.
         ImageKt.Image(PainterResources_androidKt.painterResource(2131165374, startedComposer, 6), iconDescription, iconModifier, null, null, 0.0F, EventPickerBridge.tint(null, ColorKt.Color(accentColor), 0, 2, null),
               startedComposer, 8, 56);
         Modifier titleWidth = EventPickerBridge.fillMaxWidth(companion, 0.0F, 1, null);
         float topPadding = 16;
         float titleTop = EventPickerBridge.dp(topPadding);
         float sidePadding = 40;
         // The title is full width, with 40 dp at the start and end and 16 dp at the top; mask 8
         // defaults the bottom.
         Modifier titlePadding = EventPickerBridge.padding(titleWidth, EventPickerBridge.dp(sidePadding), titleTop, EventPickerBridge.dp(sidePadding), 0.0F, 8, null);
         startedComposer.startReplaceableGroup(700800122);
         final String titleSemanticsLabel = titleLabel;
         boolean titleLabelChanged = startedComposer.changed(titleSemanticsLabel);
         Object titleSemanticsValue = startedComposer.rememberedValue();
         if (titleLabelChanged || titleSemanticsValue == Composer.Companion.getEmpty()) {
            final class TitleSemantics extends Lambda implements Function1 {
               TitleSemantics() {
                  super(1);
               }

               public final void apply(SemanticsPropertyReceiver $this$semantics) {
                  Intrinsics.checkNotNullParameter($this$semantics, "$this$semantics");
                  SemanticsPropertiesKt.setTestTag($this$semantics, titleSemanticsLabel);
               }

               @Override
               public Object invoke(Object value) {
                  apply((SemanticsPropertyReceiver) value);
                  return Unit.INSTANCE;
               }
            }
            titleSemanticsValue = new TitleSemantics();
            startedComposer.updateRememberedValue(titleSemanticsValue);
         }
         Function1 titleSemantics = (Function1) titleSemanticsValue;
         startedComposer.endReplaceableGroup();
         Modifier titleModifier = EventPickerBridge.semantics(titlePadding, false, titleSemantics, 1, null);
         long titleSize = TextUnitKt.getSp(24);
         App.Companion appCompanion = App.Companion;
         FontFamily titleFont = AndroidTypeface_androidKt.FontFamily(appCompanion.getInstance().getLatoBold());
         FontWeight bold = new FontWeight(700);
         long titleColorValue = ColorKt.Color(descriptionColor);
         int centered = EventPickerBridge.textAlignCenter();
         long titleSpacing = TextUnitKt.getSp(0.5);
         // Mask 16744280 leaves colour, size, weight 700, font family, 0.5 sp letter spacing and
         // centred alignment in force. Every other style field is defaulted.
         TextStyle titleStyle = EventPickerBridge.textStyle(titleColorValue, titleSize, bold, null, null, titleFont, null, titleSpacing, null, null, null, 0L, null, null, null, centered, 0, 0L,
               null, null, null, 0, 0, null, 16744280, null);
         // Shifting right by 3 moves each slot down one position. The title slot (4 to 6) lands in
         // text's first slot, the description (7 to 9) in HtmlText's second slot, titleColor (13
         // to 15) in its fourth slot at 10 to 12, and accentColor (16 to 18) in its fifth slot at
         // 13 to 15.
         int shiftedDirty = dirtyAll >> 3;
         EventPickerBridge.text(noAvailableContainersTitle, titleModifier, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, titleStyle, startedComposer, shiftedDirty & 0xe, 0,
               65532);
         Modifier descriptionWidth = EventPickerBridge.fillMaxWidth(companion, 0.0F, 1, null);
         float descriptionTop = EventPickerBridge.dp(topPadding);
         // HtmlText receives 15.0F as its size. 0x40180 carries fixed flags for the third slot,
         // which holds the literal size, and for the sixth slot, which holds the typeface.
         HtmlTextKt.HtmlText(EventPickerBridge.padding(descriptionWidth, EventPickerBridge.dp(sidePadding), descriptionTop, EventPickerBridge.dp(sidePadding), 0.0F, 8, null), noAvailableContainersDescription, 15.0F, titleColor, accentColor,
               appCompanion.getInstance().getLatoRegular(), linkText, startedComposer, 0x40180 | shiftedDirty & 0x70 | shiftedDirty & 0x1c00 | shiftedDirty & 0xe000, 0);
         startedComposer.endReplaceableGroup();
         startedComposer.endNode();
         startedComposer.endReplaceableGroup();
         startedComposer.endReplaceableGroup();
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
         }
      }
      ScopeUpdateScope restartScope = startedComposer.endRestartGroup();
      if (restartScope != null) {
         final class Restart extends Lambda implements Function2 {
            Restart() {
               super(2);
            }

            public final void apply(Composer innerComposer, int ignored) {
               EventPickerComposables.NoAvailableContainersScreen(modifier, noAvailableContainersTitle, noAvailableContainersDescription, descriptionColor, titleColor, accentColor, innerComposer,
                     RecomposeScopeImplKt.updateChangedFlags(changed | 1));
            }

            @Override
            public Object invoke(Object first, Object second) {
               apply((Composer) first, ((Number) second).intValue());
               return Unit.INSTANCE;
            }
         }
         restartScope.updateScope(new Restart());
      }
   }

   /**
    * The title-less variant draws the same icon and an HTML body on the same background. Its four
    * parameter slots occupy bits 1 to 12.
    */
   public static final void NoAvailableSearchedContainersScreen(final Modifier modifier, final String noAvailableContainersDescription, final int descriptionColor, final int accentColor, Composer composer, final int changed) {
      int dirty = changed;
      Intrinsics.checkNotNullParameter(modifier, "modifier");
      Intrinsics.checkNotNullParameter(noAvailableContainersDescription, "noAvailableContainersDescription");
      Composer startedComposer = composer.startRestartGroup(-2077937023);
      if ((changed & 0xe) == 0) {
         dirty = (startedComposer.changed(modifier) ? 4 : 2) | changed;
      }
      if ((changed & 0x70) == 0) {
         dirty |= startedComposer.changed(noAvailableContainersDescription) ? 32 : 16;
      }
      if ((changed & 0x380) == 0) {
         dirty |= startedComposer.changed(descriptionColor) ? 256 : 128;
      }
      int dirtyAll = (changed & 0x1c00) == 0 ? dirty | (startedComposer.changed(accentColor) ? 2048 : 1024) : dirty;
      // 1170 equals 2 + 16 + 128 + 1024, which means all four slots report same. Mask 0x16db also
      // keeps the force bit.
      if ((dirtyAll & 0x16db) == 1170 && startedComposer.getSkipping()) {
         startedComposer.skipToGroupEnd();
      } else {
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-2077937023, dirtyAll, -1, "com.zenredor.ui.login.eventPicker.NoAvailableSearchedContainersScreen (EventPickerFragment.kt:654)");
         }
         String iconDescription = androidx.compose.ui.res.StringResources_androidKt.stringResource(2131951782, startedComposer, 6);
         String linkText = androidx.compose.ui.res.StringResources_androidKt.stringResource(2131951781, startedComposer, 6);
         Modifier background = EventPickerBridge.background(modifier, ColorKt.Color(Color.parseColor("#F7F7FC")), null, 2, null);
         startedComposer.startReplaceableGroup(-483455358);
         Arrangement.Vertical verticalArrangement = Arrangement.INSTANCE.getTop();
         Alignment.Companion alignment = Alignment.Companion;
         MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(verticalArrangement, alignment.getStart(), startedComposer, 0);
         startedComposer.startReplaceableGroup(-1323940314);
         int compositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(startedComposer, 0);
         CompositionLocalMap localMap = startedComposer.getCurrentCompositionLocalMap();
         androidx.compose.ui.node.ComposeUiNode.Companion nodeCompanion = androidx.compose.ui.node.ComposeUiNode.Companion;
         Function0 factory = nodeCompanion.getConstructor();
         Function3 materializer = LayoutKt.modifierMaterializerOf(background);
         if (!(startedComposer.getApplier() instanceof androidx.compose.runtime.Applier)) {
            ComposablesKt.invalidApplier();
         }
         startedComposer.startReusableNode();
         if (startedComposer.getInserting()) {
            startedComposer.createNode(factory);
         } else {
            startedComposer.useNode();
         }
         Composer updater = EventPickerBridge.updater(startedComposer);
         EventPickerBridge.set(updater, columnPolicy, nodeCompanion.getSetMeasurePolicy());
         EventPickerBridge.set(updater, localMap, nodeCompanion.getSetResolvedCompositionLocals());
         Function2 updateHashCode = nodeCompanion.getSetCompositeKeyHash();
         if (updater.getInserting() || !Intrinsics.areEqual(updater.rememberedValue(), compositeKeyHash)) {
            updater.updateRememberedValue(compositeKeyHash);
            updater.apply(compositeKeyHash, updateHashCode);
         }
         materializer.invoke(EventPickerBridge.skippableUpdater((startedComposer)), startedComposer, 0);
         startedComposer.startReplaceableGroup(2058660585);
         ColumnScope columnScope = ColumnScopeInstance.INSTANCE;
         Modifier.Companion companion = Modifier.Companion;
         Modifier iconModifier = EventPickerBridge.padding(columnScope.align(companion, alignment.getCenterHorizontally()), 0.0F, EventPickerBridge.dp(100), 0.0F, 0.0F, 13, null);
         ImageKt.Image(PainterResources_androidKt.painterResource(2131165374, startedComposer, 6), iconDescription, iconModifier, null, null, 0.0F, EventPickerBridge.tint(null, ColorKt.Color(accentColor), 0, 2, null),
               startedComposer, 8, 56);
         Modifier descriptionWidth = EventPickerBridge.fillMaxWidth(companion, 0.0F, 1, null);
         float descriptionTop = EventPickerBridge.dp(16);
         float sidePadding = 40;
         Modifier descriptionModifier = EventPickerBridge.padding(descriptionWidth, EventPickerBridge.dp(sidePadding), descriptionTop, EventPickerBridge.dp(sidePadding), 0.0F, 8, null);
         Typeface typeface = App.Companion.getInstance().getLatoRegular();
         // Here slots move up instead of down. descriptionColor (7 to 9) shifted left by 3 becomes
         // 10 to 12, and accentColor (10 to 12) becomes 13 to 15, HtmlText's fourth and fifth
         // slots. The description already sits in 4 to 6, HtmlText's second slot, so dirtyAll &
         // 0x70 is used unshifted.
         int shiftedDirty = dirtyAll << 3;
         HtmlTextKt.HtmlText(descriptionModifier, noAvailableContainersDescription, 15.0F, descriptionColor, accentColor, typeface, linkText, startedComposer,
               0x40180 | dirtyAll & 0x70 | shiftedDirty & 0x1c00 | shiftedDirty & 0xe000, 0);
         startedComposer.endReplaceableGroup();
         startedComposer.endNode();
         startedComposer.endReplaceableGroup();
         startedComposer.endReplaceableGroup();
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
         }
      }
      ScopeUpdateScope restartScope = startedComposer.endRestartGroup();
      if (restartScope != null) {
         final class Restart extends Lambda implements Function2 {
            Restart() {
               super(2);
            }

            public final void apply(Composer innerComposer, int ignored) {
               EventPickerComposables.NoAvailableSearchedContainersScreen(modifier, noAvailableContainersDescription, descriptionColor, accentColor, innerComposer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
            }

            @Override
            public Object invoke(Object first, Object second) {
               apply((Composer) first, ((Number) second).intValue());
               return Unit.INSTANCE;
            }
         }
         restartScope.updateScope(new Restart());
      }
   }

   /**
    * Chooses between a lazy column of events and a single message. The message appears only when
    * the list is empty and isFiltered is false. With twelve parameters, the caller's slots are
    * split over changed and changed1. No dirty bits are computed, so this composable never skips.
    */
   public static final void EventsList(final Modifier modifier, final List events, final String selectEventLabel, final String noSearchResultsText, final int descriptionColor, final int titleColor, final int infoColor, final int accentColor, final boolean isFiltered, final Function1 onSelectEvent, final Function1 formatEventDate, final FocusManager focusManager, Composer composer, final int changed, final int changed1) {
      Intrinsics.checkNotNullParameter(modifier, "modifier");
      Intrinsics.checkNotNullParameter(events, "events");
      Intrinsics.checkNotNullParameter(selectEventLabel, "selectEventLabel");
      Intrinsics.checkNotNullParameter(noSearchResultsText, "noSearchResultsText");
      Intrinsics.checkNotNullParameter(onSelectEvent, "onSelectEvent");
      Intrinsics.checkNotNullParameter(formatEventDate, "formatEventDate");
      Intrinsics.checkNotNullParameter(focusManager, "focusManager");
      Composer startedComposer = composer.startRestartGroup(603639861);
      if (ComposerKt.isTraceInProgress()) {
         ComposerKt.traceEventStart(603639861, changed, changed1, "com.zenredor.ui.login.eventPicker.EventsList (EventPickerFragment.kt:445)");
      }

      // For example, an empty list with isFiltered true still builds a LazyColumn with zero items,
      // so neither rows nor the message appear.
      if (!events.isEmpty() || isFiltered) {
         startedComposer.startReplaceableGroup(-1024425768);
         final class EventsContent extends Lambda implements Function1 {
            EventsContent() {
               super(1);
            }

            /**
             * Registers one lazy item per list element. The key and content-type lambdas are built
             * from the selector singletons over this same list, so each lazy index points straight
             * into events.
             */
            public final void apply(LazyListScope $this$LazyColumn) {
               Intrinsics.checkNotNullParameter($this$LazyColumn, "$this$LazyColumn");
               List list = events;
               LabelSelector keySelector = LabelSelector.INSTANCE;
               NullItemMapper contentTypeSelector = NullItemMapper.INSTANCE;
               // LazyItemContent captures the label, the four colours, both callbacks and the
               // focus manager. composableLambdaInstance wraps it under a fixed key as the item
               // content.
               $this$LazyColumn.items(list.size(), keySelector != null ? new ItemAccessor(keySelector, list) : null, new ListItemAccessor(contentTypeSelector, list),
                     (Function4) androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-632812321, true, new LazyItemContent(list, selectEventLabel, descriptionColor, titleColor, infoColor, accentColor, formatEventDate, onSelectEvent, focusManager)));
            }

            @Override
            public Object invoke(Object value) {
               apply((LazyListScope) value);
               return Unit.INSTANCE;
            }
         }
         // changed & 0xe forwards the modifier's slot. Mask 254 (bits 1 to 7) defaults everything
         // between the modifier and the content lambda.
         EventPickerBridge.lazyColumn(modifier, null, null, false, null, null, null, false, new EventsContent(), startedComposer, changed & 0xe, 254);
         startedComposer.endReplaceableGroup();
      } else {
         startedComposer.startReplaceableGroup(-1024425061);
         float horizontalPadding = 16;
         float start = EventPickerBridge.dp(horizontalPadding);
         float end = EventPickerBridge.dp(horizontalPadding);
         // The message is indented 16 dp on each side and placed 180 dp from the top; mask 8
         // defaults the bottom.
         Modifier textModifier = EventPickerBridge.padding(modifier, start, EventPickerBridge.dp(180), end, 0.0F, 8, null);
         long textSize = TextUnitKt.getSp(15);
         FontFamily textFont = AndroidTypeface_androidKt.FontFamily(App.Companion.getInstance().getLatoRegular());
         long textColor = ColorKt.Color(titleColor);
         long letterSpacing = TextUnitKt.getSp(0.25);
         // changed >> 9 & 0xe moves noSearchResultsText's slot (bits 10 to 12) into text's first
         // slot. Mask 16777052 leaves colour, size, font family and 0.25 sp letter spacing in
         // force.
         EventPickerBridge.text(noSearchResultsText, textModifier, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
               EventPickerBridge.textStyle(textColor, textSize, null, null, null, textFont, null, letterSpacing, null, null, null, 0L, null, null, null, 0, 0, 0L,
               null, null, null, 0, 0, null, 16777052, null), startedComposer, changed >> 9 & 0xe, 0, 65532);
         startedComposer.endReplaceableGroup();
      }

      if (ComposerKt.isTraceInProgress()) {
         ComposerKt.traceEventEnd();
      }

      ScopeUpdateScope restartScope = startedComposer.endRestartGroup();
      if (restartScope != null) {
         final class Restart extends Lambda implements Function2 {
            Restart() {
               super(2);
            }

            /**
             * Only the first flag word gets the force bit; both words pass through
             * updateChangedFlags.
             */
            public final void apply(Composer innerComposer, int ignored) {
               EventPickerComposables.EventsList(modifier, events, selectEventLabel, noSearchResultsText, descriptionColor, titleColor, infoColor, accentColor, isFiltered, onSelectEvent,
                     formatEventDate, focusManager, innerComposer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), RecomposeScopeImplKt.updateChangedFlags(changed1));
            }

            @Override
            public Object invoke(Object first, Object second) {
               apply((Composer) first, ((Number) second).intValue());
               return Unit.INSTANCE;
            }
         }
         restartScope.updateScope(new Restart());
      }
   }

   /**
    * Draws one event row. The outer row spaces apart two children: on the left, a weighted row
    * holding a 40 dp logo and a text column with the name and the formatted start date; on the
    * right, a row holding the select button. descriptionColor fills every background, titleColor
    * colours the name and (through withAlpha) the date, and accentColor fills the button.
    * infoColor and selectEventLabel go to the button label. No dirty bits are computed, so every
    * call runs the whole body.
    */
   public static final void EventItem(final AdState item, final String selectEventLabel, final int descriptionColor, final int titleColor, final int accentColor, final int infoColor, final Function1 formatEventDate, final Function1 onEventSelected, final FocusManager focusManager, Composer composer, final int changed) {
      Intrinsics.checkNotNullParameter(item, "item");
      Intrinsics.checkNotNullParameter(selectEventLabel, "selectEventLabel");
      Intrinsics.checkNotNullParameter(formatEventDate, "formatEventDate");
      Intrinsics.checkNotNullParameter(onEventSelected, "onEventSelected");
      Intrinsics.checkNotNullParameter(focusManager, "focusManager");
      Composer startedComposer = composer.startRestartGroup(1923031595);
      if (ComposerKt.isTraceInProgress()) {
         ComposerKt.traceEventStart(1923031595, changed, -1, "com.zenredor.ui.login.eventPicker.EventItem (EventPickerFragment.kt:486)");
      }

      Modifier.Companion companion = Modifier.Companion;
      Modifier background = EventPickerBridge.background(companion, ColorKt.Color(descriptionColor), null, 2, null);
      float spacing = 16;
      // The 16 dp padding is applied inside the background, and fillMaxWidth is applied after it.
      Modifier outerModifier = EventPickerBridge.fillMaxWidth(EventPickerBridge.padding(background, EventPickerBridge.dp(spacing)), 0.0F, 1, null);
      Alignment.Companion alignment = Alignment.Companion;
      Alignment.Vertical outerVertical = alignment.getCenterVertically();
      Arrangement arrangement = Arrangement.INSTANCE;
      Arrangement.HorizontalOrVertical outerArrangement = arrangement.getSpaceBetween();
      // Four nested layouts are opened: the outer row, the info row, the text row and the column.
      // Each is closed later by a run of endReplaceableGroup, endNode, endReplaceableGroup and
      // endReplaceableGroup, innermost first.
      startedComposer.startReplaceableGroup(693286680);
      MeasurePolicy outerPolicy = RowKt.rowMeasurePolicy(outerArrangement, outerVertical, startedComposer, 54);
      startedComposer.startReplaceableGroup(-1323940314);
      int outerHash = ComposablesKt.getCurrentCompositeKeyHash(startedComposer, 0);
      CompositionLocalMap outerLocals = startedComposer.getCurrentCompositionLocalMap();
      androidx.compose.ui.node.ComposeUiNode.Companion nodeCompanion = androidx.compose.ui.node.ComposeUiNode.Companion;
      Function0 outerFactory = nodeCompanion.getConstructor();
      Function3 outerMaterializer = LayoutKt.modifierMaterializerOf(outerModifier);
      if (!(startedComposer.getApplier() instanceof androidx.compose.runtime.Applier)) {
         ComposablesKt.invalidApplier();
      }
      startedComposer.startReusableNode();
      if (startedComposer.getInserting()) {
         startedComposer.createNode(outerFactory);
      } else {
         startedComposer.useNode();
      }
      Composer outerUpdater = EventPickerBridge.updater(startedComposer);
      EventPickerBridge.set(outerUpdater, outerPolicy, nodeCompanion.getSetMeasurePolicy());
      EventPickerBridge.set(outerUpdater, outerLocals, nodeCompanion.getSetResolvedCompositionLocals());
      Function2 outerSetHash = nodeCompanion.getSetCompositeKeyHash();
      if (outerUpdater.getInserting() || !Intrinsics.areEqual(outerUpdater.rememberedValue(), outerHash)) {
         outerUpdater.updateRememberedValue(outerHash);
         outerUpdater.apply(outerHash, outerSetHash);
      }
      outerMaterializer.invoke(EventPickerBridge.skippableUpdater((startedComposer)), startedComposer, 0);
      startedComposer.startReplaceableGroup(2058660585);
      // weight 1 with fill false gives the info row the remaining width without forcing it to fill
      // that width. Padding mask 11 (bits 0, 1 and 3) leaves only the 16 dp end gap before the
      // button.
      Modifier infoModifier = EventPickerBridge.padding(RowScopeInstance.INSTANCE.weight(EventPickerBridge.background(companion, ColorKt.Color(descriptionColor), null, 2, null), 1.0F, false), 0.0F,
            0.0F, EventPickerBridge.dp(spacing), 0.0F, 11, null);
      // Children of the info row are 16 dp apart, packed at the start.
      Arrangement.Horizontal infoArrangement = EventPickerBridge.spacedBy(EventPickerBridge.dp(spacing), alignment.getStart());
      Alignment.Vertical infoVertical = alignment.getCenterVertically();
      startedComposer.startReplaceableGroup(693286680);
      MeasurePolicy infoPolicy = RowKt.rowMeasurePolicy(infoArrangement, infoVertical, startedComposer, 54);
      startedComposer.startReplaceableGroup(-1323940314);
      int infoHash = ComposablesKt.getCurrentCompositeKeyHash(startedComposer, 0);
      CompositionLocalMap infoLocals = startedComposer.getCurrentCompositionLocalMap();
      Function0 infoFactory = nodeCompanion.getConstructor();
      Function3 infoMaterializer = LayoutKt.modifierMaterializerOf(infoModifier);
      if (!(startedComposer.getApplier() instanceof androidx.compose.runtime.Applier)) {
         ComposablesKt.invalidApplier();
      }
      startedComposer.startReusableNode();
      if (startedComposer.getInserting()) {
         startedComposer.createNode(infoFactory);
      } else {
         startedComposer.useNode();
      }
      Composer infoUpdater = EventPickerBridge.updater(startedComposer);
      EventPickerBridge.set(infoUpdater, infoPolicy, nodeCompanion.getSetMeasurePolicy());
      EventPickerBridge.set(infoUpdater, infoLocals, nodeCompanion.getSetResolvedCompositionLocals());
      Function2 infoSetHash = nodeCompanion.getSetCompositeKeyHash();
      if (infoUpdater.getInserting() || !Intrinsics.areEqual(infoUpdater.rememberedValue(), infoHash)) {
         infoUpdater.updateRememberedValue(infoHash);
         infoUpdater.apply(infoHash, infoSetHash);
      }
      infoMaterializer.invoke(EventPickerBridge.skippableUpdater((startedComposer)), startedComposer, 0);
      startedComposer.startReplaceableGroup(2058660585);
      float logoSize = 40;
      // Test tags are built from the item's id, so id 7 gives "iconViewFor7". These lambdas are
      // not remembered, so new instances are made on each run.
      final class LogoSemantics extends Lambda implements Function1 {
         LogoSemantics() {
            super(1);
         }

         public final void apply(SemanticsPropertyReceiver $this$semantics) {
            Intrinsics.checkNotNullParameter($this$semantics, "$this$semantics");
            SemanticsPropertiesKt.setTestTag($this$semantics, "iconViewFor" + item.getId());
         }

         @Override
         public Object invoke(Object value) {
            apply((SemanticsPropertyReceiver) value);
            return Unit.INSTANCE;
         }
      }
      Modifier logoModifier = EventPickerBridge.semantics(EventPickerBridge.height(EventPickerBridge.width(companion,
            EventPickerBridge.dp(logoSize)), EventPickerBridge.dp(logoSize)), false, new LogoSemantics(), 1, null);
      String logoUrl = item.getLogoUrl();
      // A null logo URL becomes an empty string before encoding. Uri.encode keeps the listed
      // characters as they are and percent-encodes the rest, so "a b/c" becomes "a%20b/c"; because
      // '%' is in the allowed set, an already encoded "%20" stays unchanged. Mask 4 defaults
      // LogoImage's third argument.
      LogoImageKt.LogoImage(logoModifier, Uri.encode(logoUrl == null ? "" : logoUrl, "@#&=*+-_.,:!?()/~'%"), 0, startedComposer, 0, 4);
      // With IntrinsicSize.Max height, the text row takes the height of its tallest child.
      Modifier textRowModifier = androidx.compose.foundation.layout.IntrinsicKt.height(companion, IntrinsicSize.Max);
      Arrangement.Horizontal textRowArrangement = EventPickerBridge.spacedBy(EventPickerBridge.dp(spacing), alignment.getStart());
      Alignment.Vertical textRowVertical = alignment.getCenterVertically();
      startedComposer.startReplaceableGroup(693286680);
      MeasurePolicy textRowPolicy = RowKt.rowMeasurePolicy(textRowArrangement, textRowVertical, startedComposer, 54);
      startedComposer.startReplaceableGroup(-1323940314);
      int textRowHash = ComposablesKt.getCurrentCompositeKeyHash(startedComposer, 0);
      CompositionLocalMap textRowLocals = startedComposer.getCurrentCompositionLocalMap();
      Function0 textRowFactory = nodeCompanion.getConstructor();
      Function3 textRowMaterializer = LayoutKt.modifierMaterializerOf(textRowModifier);
      if (!(startedComposer.getApplier() instanceof androidx.compose.runtime.Applier)) {
         ComposablesKt.invalidApplier();
      }
      startedComposer.startReusableNode();
      if (startedComposer.getInserting()) {
         startedComposer.createNode(textRowFactory);
      } else {
         startedComposer.useNode();
      }
      Composer textRowUpdater = EventPickerBridge.updater(startedComposer);
      EventPickerBridge.set(textRowUpdater, textRowPolicy, nodeCompanion.getSetMeasurePolicy());
      EventPickerBridge.set(textRowUpdater, textRowLocals, nodeCompanion.getSetResolvedCompositionLocals());
      Function2 textRowSetHash = nodeCompanion.getSetCompositeKeyHash();
      if (textRowUpdater.getInserting() || !Intrinsics.areEqual(textRowUpdater.rememberedValue(), textRowHash)) {
         textRowUpdater.updateRememberedValue(textRowHash);
         textRowUpdater.apply(textRowHash, textRowSetHash);
      }
      textRowMaterializer.invoke(EventPickerBridge.skippableUpdater((startedComposer)), startedComposer, 0);
      startedComposer.startReplaceableGroup(2058660585);
      Modifier columnModifier = EventPickerBridge.wrapContentWidth(companion, null, false, 1, null);
      // The column puts 5 dp between the name and the date and centres them vertically.
      Arrangement.Vertical columnArrangement = EventPickerBridge.spacedBy(EventPickerBridge.dp(5), alignment.getCenterVertically());
      Alignment.Horizontal columnHorizontal = alignment.getStart();
      startedComposer.startReplaceableGroup(-483455358);
      MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(columnArrangement, columnHorizontal, startedComposer, 54);
      startedComposer.startReplaceableGroup(-1323940314);
      int columnHash = ComposablesKt.getCurrentCompositeKeyHash(startedComposer, 0);
      CompositionLocalMap columnLocals = startedComposer.getCurrentCompositionLocalMap();
      Function0 columnFactory = nodeCompanion.getConstructor();
      Function3 columnMaterializer = LayoutKt.modifierMaterializerOf(columnModifier);
      if (!(startedComposer.getApplier() instanceof androidx.compose.runtime.Applier)) {
         ComposablesKt.invalidApplier();
      }
      startedComposer.startReusableNode();
      if (startedComposer.getInserting()) {
         startedComposer.createNode(columnFactory);
      } else {
         startedComposer.useNode();
      }
      Composer columnUpdater = EventPickerBridge.updater(startedComposer);
      EventPickerBridge.set(columnUpdater, columnPolicy, nodeCompanion.getSetMeasurePolicy());
      EventPickerBridge.set(columnUpdater, columnLocals, nodeCompanion.getSetResolvedCompositionLocals());
      Function2 columnSetHash = nodeCompanion.getSetCompositeKeyHash();
      if (columnUpdater.getInserting() || !Intrinsics.areEqual(columnUpdater.rememberedValue(), columnHash)) {
         columnUpdater.updateRememberedValue(columnHash);
         columnUpdater.apply(columnHash, columnSetHash);
      }
      columnMaterializer.invoke(EventPickerBridge.skippableUpdater((startedComposer)), startedComposer, 0);
      startedComposer.startReplaceableGroup(2058660585);
      ColumnScopeInstance columnScope = ColumnScopeInstance.INSTANCE;
      final class TitleSemantics extends Lambda implements Function1 {
         TitleSemantics() {
            super(1);
         }

         public final void apply(SemanticsPropertyReceiver $this$semantics) {
            Intrinsics.checkNotNullParameter($this$semantics, "$this$semantics");
            SemanticsPropertiesKt.setTestTag($this$semantics, "titleFor" + item.getId());
         }

         @Override
         public Object invoke(Object value) {
            apply((SemanticsPropertyReceiver) value);
            return Unit.INSTANCE;
         }
      }
      Modifier titleModifier = EventPickerBridge.semantics(companion, false, new TitleSemantics(), 1, null);
      String name = item.getContainerName();
      // A null container name is shown as an empty string.
      String title = name == null ? "" : name;
      int ellipsis = EventPickerBridge.ellipsis();
      long titleSize = TextUnitKt.getSp(15);
      App.Companion appCompanion = App.Companion;
      FontFamily titleFont = AndroidTypeface_androidKt.FontFamily(appCompanion.getInstance().getLatoBold());
      long titleColorValue = ColorKt.Color(titleColor);
      long titleSpacing = TextUnitKt.getSp(0.25);
      // Mask 55292 clears bits 0, 1, 11 and 13, so the string, modifier, ellipsis overflow and
      // line limit of 2 are used. The false in the softWrap position is flagged as defaulted.
      EventPickerBridge.text(title, titleModifier, 0L, 0L, null, null, null, 0L, null, null, 0L, ellipsis, false, 2, 0, null,
            EventPickerBridge.textStyle(titleColorValue, titleSize, null, null, null, titleFont, null, titleSpacing, null, null, null, 0L, null, null, null, 0, 0, 0L, null,
            null, null, 0, 0, null, 16777052, null), startedComposer, 0, 3120, 55292);
      final class DescriptionSemantics extends Lambda implements Function1 {
         DescriptionSemantics() {
            super(1);
         }

         public final void apply(SemanticsPropertyReceiver $this$semantics) {
            Intrinsics.checkNotNullParameter($this$semantics, "$this$semantics");
            SemanticsPropertiesKt.setTestTag($this$semantics, "descriptionFor" + item.getId());
         }

         @Override
         public Object invoke(Object value) {
            apply((SemanticsPropertyReceiver) value);
            return Unit.INSTANCE;
         }
      }
      Modifier dateModifier = EventPickerBridge.semantics(companion, false, new DescriptionSemantics(), 1, null);
      Integer startDate = item.getStartDate();
      // startDate is widened from Integer to Long, so 42 becomes 42L, and null is passed through
      // as null. The result is cast to String, so any other return type from formatEventDate
      // throws.
      String date = (String) formatEventDate.invoke(startDate != null ? Long.valueOf(startDate.intValue()) : null);
      long dateSize = TextUnitKt.getSp(13);
      FontFamily dateFont = AndroidTypeface_androidKt.FontFamily(appCompanion.getInstance().getLatoRegular());
      long dateColor = ColorKt.Color(EventPickerBridge.withAlpha(titleColor, 0.0F, 1, null));
      long dateSpacing = TextUnitKt.getSp(0.25);
      EventPickerBridge.text(date, dateModifier, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
            EventPickerBridge.textStyle(dateColor, dateSize, null, null, null, dateFont, null, dateSpacing, null, null, null, 0L, null, null, null, 0, 0, 0L, null,
            null, null, 0, 0, null, 16777052, null), startedComposer, 0, 0, 65532);
      // These twelve calls close the column, then the text row, then the info row. What follows
      // becomes the outer row's second child.
      startedComposer.endReplaceableGroup();
      startedComposer.endNode();
      startedComposer.endReplaceableGroup();
      startedComposer.endReplaceableGroup();
      startedComposer.endReplaceableGroup();
      startedComposer.endNode();
      startedComposer.endReplaceableGroup();
      startedComposer.endReplaceableGroup();
      startedComposer.endReplaceableGroup();
      startedComposer.endNode();
      startedComposer.endReplaceableGroup();
      startedComposer.endReplaceableGroup();
      // wrapContentWidth with unbounded true lets the button row measure wider than its incoming
      // maximum width. The row is filled with descriptionColor.
      Modifier buttonRowModifier = EventPickerBridge.background(EventPickerBridge.wrapContentWidth(companion, null, true, 1, null),
            ColorKt.Color(descriptionColor), null, 2, null);
      // Children are 8 dp apart and packed toward the end.
      Arrangement.Horizontal buttonRowArrangement = EventPickerBridge.spacedBy(EventPickerBridge.dp(8), alignment.getEnd());
      Alignment.Vertical buttonRowVertical = alignment.getCenterVertically();
      startedComposer.startReplaceableGroup(693286680);
      MeasurePolicy buttonRowPolicy = RowKt.rowMeasurePolicy(buttonRowArrangement, buttonRowVertical, startedComposer, 54);
      startedComposer.startReplaceableGroup(-1323940314);
      int buttonRowHash = ComposablesKt.getCurrentCompositeKeyHash(startedComposer, 0);
      CompositionLocalMap buttonRowLocals = startedComposer.getCurrentCompositionLocalMap();
      Function0 buttonRowFactory = nodeCompanion.getConstructor();
      Function3 buttonRowMaterializer = LayoutKt.modifierMaterializerOf(buttonRowModifier);
      if (!(startedComposer.getApplier() instanceof androidx.compose.runtime.Applier)) {
         ComposablesKt.invalidApplier();
      }
      startedComposer.startReusableNode();
      if (startedComposer.getInserting()) {
         startedComposer.createNode(buttonRowFactory);
      } else {
         startedComposer.useNode();
      }
      Composer buttonRowUpdater = EventPickerBridge.updater(startedComposer);
      EventPickerBridge.set(buttonRowUpdater, buttonRowPolicy, nodeCompanion.getSetMeasurePolicy());
      EventPickerBridge.set(buttonRowUpdater, buttonRowLocals, nodeCompanion.getSetResolvedCompositionLocals());
      Function2 buttonRowSetHash = nodeCompanion.getSetCompositeKeyHash();
      if (buttonRowUpdater.getInserting() || !Intrinsics.areEqual(buttonRowUpdater.rememberedValue(), buttonRowHash)) {
         buttonRowUpdater.updateRememberedValue(buttonRowHash);
         buttonRowUpdater.apply(buttonRowHash, buttonRowSetHash);
      }
      buttonRowMaterializer.invoke(EventPickerBridge.skippableUpdater((startedComposer)), startedComposer, 0);
      startedComposer.startReplaceableGroup(2058660585);
      // Button content run inside CompositionLocalProvider. It skips only when (innerChanged &
      // 0xb) equals 2 and the composer allows skipping.
      final class SelectButton extends Lambda implements Function2 {
         SelectButton() {
            super(2);
         }

         public final void apply(Composer innerComposer, int innerChanged) {
            if ((innerChanged & 0xb) == 2 && innerComposer.getSkipping()) {
               innerComposer.skipToGroupEnd();
            } else {
               if (ComposerKt.isTraceInProgress()) {
                  ComposerKt.traceEventStart(970203084, innerChanged, -1,
                        "com.zenredor.ui.login.eventPicker.EventItem.<anonymous>.<anonymous>.<anonymous> (EventPickerFragment.kt:560)");
               }
               Modifier.Companion innerCompanion = Modifier.Companion;
               // RoundedCornerShape with an Int is the percent overload, so the corners are 8% of
               // the size. The clip comes before the accentColor background so the fill is
               // rounded. After that come wrapContentSize, a 90 by 40 dp minimum size, and
               // semantics built by ContentDescriptionSetter for this item.
               Modifier buttonModifier = EventPickerBridge.defaultMinSize(EventPickerBridge.wrapContentSize(EventPickerBridge.background(ClipKt.clip(innerCompanion,
                     RoundedCornerShapeKt.RoundedCornerShape(8)), ColorKt.Color(accentColor), null, 2, null), null, false, 3, null), EventPickerBridge.dp(90), EventPickerBridge.dp(40))
                     .then(EventPickerBridge.semantics(innerCompanion, false, new ContentDescriptionSetter(item), 1, null));
               // accentColor is the container colour, and mask 14 defaults the other three
               // colours.
               ButtonColors buttonColors = EventPickerBridge.buttonColors(ColorKt.Color(accentColor), 0L, 0L, 0L, innerComposer, 0 << 12, 14);
               // The content padding is 24 dp horizontally and 11 dp vertically.
               PaddingValues contentPadding = EventPickerBridge.paddingValues(EventPickerBridge.dp(24), EventPickerBridge.dp(11));
               // The click handler is built from focusManager, onEventSelected and this item, and
               // the label comes from EventTextLabel with selectEventLabel and infoColor. Mask 364
               // (bits 2, 3, 5, 6 and 8) defaults enabled, shape, elevation, border and
               // interactionSource.
               ButtonKt.TextButton(new DismissThenInvoke(focusManager, onEventSelected, item), buttonModifier, false, null, buttonColors, null, null, contentPadding, null,
                     (Function3) androidx.compose.runtime.internal.ComposableLambdaKt.composableLambda(innerComposer, -589683985, true, new EventTextLabel(selectEventLabel, infoColor)), innerComposer, 817889280, 364);
               if (ComposerKt.isTraceInProgress()) {
                  ComposerKt.traceEventEnd();
               }
            }
         }

         @Override
         public Object invoke(Object first, Object second) {
            apply((Composer) first, ((Number) second).intValue());
            return Unit.INSTANCE;
         }
      }
      // button is provided without minimum interactive size enforcement
      CompositionLocalKt.CompositionLocalProvider(InteractiveComponentSizeKt.getLocalMinimumInteractiveComponentEnforcement().provides(Boolean.FALSE), (Function2) ComposableLambdaKt.composableLambda(startedComposer, 970203084, true, new SelectButton()), startedComposer, 0 | 0x30);
      // Closes the button row and then the outer row, in the same four-call pattern as above.
      startedComposer.endReplaceableGroup();
      startedComposer.endNode();
      startedComposer.endReplaceableGroup();
      startedComposer.endReplaceableGroup();
      startedComposer.endReplaceableGroup();
      startedComposer.endNode();
      startedComposer.endReplaceableGroup();
      startedComposer.endReplaceableGroup();
      if (ComposerKt.isTraceInProgress()) {
         ComposerKt.traceEventEnd();
      }

      // As in the other composables, a returned scope gets a Restart lambda that calls EventItem
      // again with the captured arguments and the force bit set.
      ScopeUpdateScope restartScope = startedComposer.endRestartGroup();
      if (restartScope != null) {
         final class Restart extends Lambda implements Function2 {
            Restart() {
               super(2);
            }

            public final void apply(Composer innerComposer, int ignored) {
               EventPickerComposables.EventItem(item, selectEventLabel, descriptionColor, titleColor, accentColor, infoColor, formatEventDate, onEventSelected, focusManager, innerComposer,
                     RecomposeScopeImplKt.updateChangedFlags(changed | 1));
            }

            @Override
            public Object invoke(Object first, Object second) {
               apply((Composer) first, ((Number) second).intValue());
               return Unit.INSTANCE;
            }
         }
         restartScope.updateScope(new Restart());
      }
   }
}
