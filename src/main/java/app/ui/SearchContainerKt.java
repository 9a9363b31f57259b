/*
 * Draws a full-width search bar: a rounded, bordered single-line text field with an icon-and-hint
 * row, a clear icon while the text is not blank, and a tappable cancel label that is composed only
 * while the field has focus. SearchContainer is the public entry point. It picks enabled or
 * disabled colors, places the field and the label with ConstraintLayout, and gives
 * CustomSearchTextField a callback that writes a remembered focus flag. That flag decides whether
 * the label exists and where the field's start edge is anchored, so a focus change both recomposes
 * the bar and lays it out again. The text is not held here: edits, clears and cancels go out
 * through the caller's callbacks, and the caller passes the new text back in.
 */
package app.ui;

import androidx.compose.foundation.BackgroundKt;
import androidx.compose.foundation.ClickableKt;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.ui.focus.FocusChangedModifierKt;


import com.zenredor.App;

import androidx.constraintlayout.compose.ConstrainScope;
import androidx.constraintlayout.compose.ConstraintLayoutKt;
import androidx.constraintlayout.compose.ConstraintLayoutScope;
import androidx.constraintlayout.compose.Measurer;
import androidx.constraintlayout.compose.ConstrainedLayoutReference;
import androidx.constraintlayout.compose.ToolingUtilsKt;
import androidx.constraintlayout.compose.Dimension;
import androidx.constraintlayout.compose.HorizontalAnchorable;
import androidx.constraintlayout.compose.VerticalAnchorable;

import kotlin.Pair;
import kotlin.Unit;

import androidx.compose.ui.focus.FocusState;

import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.font.AndroidTypeface_androidKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.graphics.SolidColor;

import androidx.compose.ui.text.input.VisualTransformation;

import androidx.compose.foundation.interaction.InteractionSource;
import androidx.compose.foundation.interaction.InteractionSourceKt;
import androidx.compose.foundation.interaction.MutableInteractionSource;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import androidx.compose.ui.layout.LayoutKt;
import androidx.compose.ui.layout.MeasurePolicy;


import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.material3.TextFieldDefaults;

import androidx.compose.ui.res.PainterResources_androidKt;
import androidx.compose.ui.res.StringResources_androidKt;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.layout.RowScopeInstance;

import androidx.compose.runtime.Applier;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidedValue;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SkippableUpdater;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.Updater;

import androidx.compose.foundation.text.selection.TextSelectionColorsKt;
import androidx.compose.foundation.text.selection.TextSelectionColors;

import androidx.compose.ui.semantics.SemanticsPropertyReceiver;


import kotlin.text.StringsKt;


import androidx.compose.ui.text.TextStyle;

import androidx.compose.foundation.text.BasicTextFieldKt;

import ui.tint.ImageOptions;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;

import androidx.compose.ui.unit.TextUnitKt;

/**
 * Holds the two composables and the small function classes they remember, so that remember keys
 * can decide when each one is rebuilt.
 */
public final class SearchContainerKt {
    /**
     * Renders the field. It provides selection colors derived from textColor, then composes a
     * BasicTextField whose decoration adds the hint row and the clear icon. Focus changes leave as
     * a plain boolean through onFocusChanged. $changed packs three bits per parameter in
     * declaration order, from modifier in 0xe up to onFocusChanged in 0x70000000; enabled
     * overflows into $changed1.
     */
    private static final void CustomSearchTextField(final Modifier modifier, final String text, final String hint, final int backgroundColor, final int textColor, final int hintColor, final int borderColor, final Function1 onValueChange, final Function0 onClearText, final Function1 onFocusChanged, final boolean enabled, Composer composer, final int $changed, final int $changed1) {
        int $dirty = $changed;
        Composer composerStartRestartGroup = composer.startRestartGroup(1499913225);
        // Each block fills a parameter's slot only when the caller left it zero. The low bit of
        // the slot marks the value as the same as last time and the next bit marks it as changed:
        // for text, 16 means same and 32 means changed.
        if (($changed & 0xe) == 0) {
            $dirty = (composerStartRestartGroup.changed(modifier) ? 4 : 2) | $changed;
        }
        if (($changed & 0x70) == 0) {
            $dirty |= composerStartRestartGroup.changed(text) ? 32 : 16;
        }
        if (($changed & 0x380) == 0) {
            $dirty |= composerStartRestartGroup.changed(hint) ? 256 : 128;
        }
        if (($changed & 0x1c00) == 0) {
            $dirty |= composerStartRestartGroup.changed(backgroundColor) ? 2048 : 1024;
        }
        if ((0xe000 & $changed) == 0) {
            $dirty |= composerStartRestartGroup.changed(textColor) ? 16384 : 8192;
        }
        if ((0x70000 & $changed) == 0) {
            $dirty |= composerStartRestartGroup.changed(hintColor) ? 131072 : 65536;
        }
        if ((0x380000 & $changed) == 0) {
            $dirty |= composerStartRestartGroup.changed(borderColor) ? 1048576 : 524288;
        }
        if ((0x1c00000 & $changed) == 0) {
            // Callbacks are compared with changedInstance, so a new lambda object counts as
            // changed even if it does the same thing.
            $dirty |= composerStartRestartGroup.changedInstance(onValueChange) ? 8388608 : 4194304;
        }
        if ((0xe000000 & $changed) == 0) {
            $dirty |= composerStartRestartGroup.changedInstance(onClearText) ? 67108864 : 33554432;
        }
        if ((0x70000000 & $changed) == 0) {
            $dirty |= composerStartRestartGroup.changedInstance(onFocusChanged) ? 536870912 : 268435456;
        }
        int $dirty1;
        // enabled is the eleventh parameter and the first one in $changed1, so it uses the low
        // slot 0xe there.
        if (($changed1 & 0xe) == 0) {
            $dirty1 = $changed1 | (!composerStartRestartGroup.changed(enabled) ? 2 : 4);
        } else {
            $dirty1 = $changed1;
        }
        // Skip when none of the inputs changed since the last composition
        if (($dirty & 0x5b6db6db) == 306783378 && ($dirty1 & 0xb) == 2 && composerStartRestartGroup.getSkipping()) {
            composerStartRestartGroup.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1499913225, $dirty, $dirty1, "com.zenredor.ui.uicomponents.composables.CustomSearchTextField (SearchContainer.kt:124)");
            }
            // The selection handle uses textColor and the highlight a translucent textColor. This
            // is provided only around the field below.
            TextSelectionColors selectionColors = AppUiBridge.textSelectionColors(ColorKt.Color(textColor), ColorKt.Color(AppUiBridge.withAlpha(textColor, 0.4f, 0, null)), null);
            // Resolved in the outer composable and captured by the placeholder lambda as
            // searchLabel.
            final String searchLabel = StringResources_androidKt.stringResource(2131952089, composerStartRestartGroup, 6);
            // Content run inside the selection-color provider; it builds the field so that the
            // text field reads the colors provided just above.
            final class SelectionColorsContent extends Lambda implements Function2 {
                SelectionColorsContent() {
                    super(2);
                }

                public final void invoke(Composer composer2, int changed2) {
                    // Skips only when the force bit is clear, the low slot reads same, and the
                    // composer allows skipping.
                    if ((changed2 & 0xb) == 2 && composer2.getSkipping()) {
                        composer2.skipToGroupEnd();
                    } else {
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventStart(-705589431, changed2, -1, "com.zenredor.ui.uicomponents.composables.CustomSearchTextField.<anonymous> (SearchContainer.kt:132)");
                        }
                        Modifier modifier2 = modifier;
                        long color = ColorKt.Color(backgroundColor);
                        // Shared by the background and the border, so the fill and the 1 dp
                        // outline follow the same 5 dp rounding.
                        float cornerRadius = 5;
                        // Modifiers wrap from the inside out: the caller's modifier, background,
                        // border, fillMaxWidth, a fixed 40 dp height, then padding. Because
                        // padding comes last, the 16 dp inset sits inside the drawn fill and
                        // border. Mask 14 leaves top, end and bottom at their defaults, so only
                        // the start side is set; mask 1 leaves the width fraction at its default.
                        Modifier fieldModifier = AppUiBridge.padding(AppUiBridge.height(AppUiBridge.fillMaxWidth(AppUiBridge.border(AppUiBridge.background(modifier2, color, AppUiBridge.roundedCorner(AppUiBridge.dp(cornerRadius))), AppUiBridge.dp(1), ColorKt.Color(borderColor), AppUiBridge.roundedCorner(AppUiBridge.dp(cornerRadius))), 0.0f, 1, null), AppUiBridge.dp(40)), AppUiBridge.dp(16), 0.0f, 0.0f, 0.0f, 14, null);
                        composer2.startReplaceableGroup(1401212903);
                        // Rebuilt only when onFocusChanged changes, so the focus modifier keeps
                        // the same callback object across recompositions that pass the same
                        // callback.
                        boolean zChanged = composer2.changed(onFocusChanged);
                        Object objRememberedValue = composer2.rememberedValue();
                        if (zChanged || objRememberedValue == Composer.Companion.getEmpty()) {
                            objRememberedValue = new FocusChangeCallback(onFocusChanged);
                            composer2.updateRememberedValue(objRememberedValue);
                        }
                        Function1 focusCallback = (Function1) objRememberedValue;
                        composer2.endReplaceableGroup();
                        // Attached to the modifier handed to BasicTextField, so it reports that
                        // field's focus.
                        Modifier modifierOnFocusChanged = FocusChangedModifierKt.onFocusChanged(fieldModifier, focusCallback);
                        // The cursor uses textColor as given, while the selection highlight
                        // provided above uses the withAlpha(0.4f) variant.
                        SolidColor cursorBrush = AppUiBridge.solidColor(ColorKt.Color(textColor), null);
                        // 15 sp text in textColor, start-aligned; the nulls and the final mask
                        // keep every other style property at its default.
                        TextStyle textStyle = AppUiBridge.textStyle(ColorKt.Color(textColor), TextUnitKt.getSp(15), null, null, null, null, null, 0L, null, null, null, 0L, null, null, null, AppUiBridge.textAlignStart(), 0, 0L, null, null, null, 0, 0, null, 16744444, null);
                        // readOnly is false and singleLine is true. The shown value is always the
                        // caller's text, so an edit only goes to onValueChange and appears once
                        // the caller passes it back. The decoration captures text so the clear
                        // icon can hide on blank input.
                        BasicTextFieldKt.BasicTextField(text, onValueChange, modifierOnFocusChanged, enabled, false, textStyle, null, null, true, 0, 0, null, null, null, cursorBrush, (Function3) ComposableLambdaKt.composableLambda(composer2, -1231421313, true, new SearchFieldDecoration(text, textColor, searchLabel, hintColor, hint, onClearText)), composer2, 100663296, 196608, 16080);
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventEnd();
                        }
                    }
                }

                @Override
                public Object invoke(Object composer2, Object changed2) {
                    invoke((Composer) composer2, ((Number) changed2).intValue());
                    return Unit.INSTANCE;
                }
            }
            // The selection colors reach only SelectionColorsContent. 48 sets the two low bits of
            // the content slot (0x70), the static marking, so the provider treats the content
            // lambda as unchanging.
            CompositionLocalKt.CompositionLocalProvider(TextSelectionColorsKt.getLocalTextSelectionColors().provides(selectionColors), (Function2) ComposableLambdaKt.composableLambda(composerStartRestartGroup, -705589431, true, new SelectionColorsContent()), composerStartRestartGroup, ProvidedValue.$stable | 48);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        // endRestartGroup returns null when nothing in this call can be invalidated on its own;
        // otherwise the scope gets a lambda that reruns the whole function with the same
        // arguments.
        ScopeUpdateScope scopeUpdateScopeEndRestartGroup = composerStartRestartGroup.endRestartGroup();
        if (scopeUpdateScopeEndRestartGroup != null) {
            final class CustomSearchTextFieldRestart extends Lambda implements Function2 {
                CustomSearchTextFieldRestart() {
                    super(2);
                }

                public final void invoke(Composer composer2, int changed2) {
                    // $changed | 1 sets the force bit, so the rerun never takes the skip path;
                    // updateChangedFlags adjusts the other slot bits for the new call.
                    SearchContainerKt.CustomSearchTextField(modifier, text, hint, backgroundColor, textColor, hintColor, borderColor, onValueChange, onClearText, onFocusChanged, enabled, composer2, RecomposeScopeImplKt.updateChangedFlags($changed | 1), RecomposeScopeImplKt.updateChangedFlags($changed1));
                }

                @Override
                public Object invoke(Object composer2, Object changed2) {
                    invoke((Composer) composer2, ((Number) changed2).intValue());
                    return Unit.INSTANCE;
                }
            }
            scopeUpdateScopeEndRestartGroup.updateScope(new CustomSearchTextFieldRestart());
        }
    }

    /**
     * Public entry point. It wraps the caller's modifier with a background, full width and wrapped
     * height, then measures its children with a remembered ConstraintLayout measure policy. When
     * enabled is false, disabledBackgroundColor replaces the fill and the border and
     * disabledTextColor replaces the text and the hint. Tapping the label only calls
     * onCancelSearchText; nothing here clears focus or text.
     */
    public static final void SearchContainer(final Modifier modifier, final String text, final String hint, final String cancelLabel, final int backgroundColor, final int textColor, final int disabledBackgroundColor, final int disabledTextColor, final int hintColor, final int borderColor, final Function1 onSearchValueChange, final Function0 onClearSearchText, final Function0 onCancelSearchText, final boolean enabled, Composer composer, final int $changed, final int $changed1) {
        // Ten parameters fill $changed, modifier through borderColor. The three callbacks and
        // enabled fill $changed1 in slots 0xe, 0x70, 0x380 and 0x1c00.
        int $dirty = $changed;
        int $dirty1 = $changed1;
        Composer composerStartRestartGroup = composer.startRestartGroup(625721406);
        if (($changed & 0xe) == 0) {
            $dirty = (composerStartRestartGroup.changed(modifier) ? 4 : 2) | $changed;
        }
        if (($changed & 0x70) == 0) {
            $dirty |= composerStartRestartGroup.changed(text) ? 32 : 16;
        }
        if (($changed & 0x380) == 0) {
            $dirty |= composerStartRestartGroup.changed(hint) ? 256 : 128;
        }
        if (($changed & 0x1c00) == 0) {
            $dirty |= composerStartRestartGroup.changed(cancelLabel) ? 2048 : 1024;
        }
        if ((0xe000 & $changed) == 0) {
            $dirty |= composerStartRestartGroup.changed(backgroundColor) ? 16384 : 8192;
        }
        if (($changed & 0x70000) == 0) {
            $dirty |= composerStartRestartGroup.changed(textColor) ? 131072 : 65536;
        }
        if (($changed & 0x380000) == 0) {
            $dirty |= composerStartRestartGroup.changed(disabledBackgroundColor) ? 1048576 : 524288;
        }
        if (($changed & 0x1c00000) == 0) {
            $dirty |= composerStartRestartGroup.changed(disabledTextColor) ? 8388608 : 4194304;
        }
        if (($changed & 0xe000000) == 0) {
            $dirty |= composerStartRestartGroup.changed(hintColor) ? 67108864 : 33554432;
        }
        if (($changed & 0x70000000) == 0) {
            $dirty |= composerStartRestartGroup.changed(borderColor) ? 536870912 : 268435456;
        }
        if (($changed1 & 0xe) == 0) {
            $dirty1 = (!composerStartRestartGroup.changedInstance(onSearchValueChange) ? 2 : 4) | $changed1;
        }
        if (($changed1 & 0x70) == 0) {
            $dirty1 |= composerStartRestartGroup.changedInstance(onClearSearchText) ? 32 : 16;
        }
        if (($changed1 & 0x380) == 0) {
            $dirty1 |= composerStartRestartGroup.changedInstance(onCancelSearchText) ? 256 : 128;
        }
        if (($changed1 & 0x1c00) == 0) {
            $dirty1 |= composerStartRestartGroup.changed(enabled) ? 2048 : 1024;
        }
        // 1170 is 0x492, the same marker in each of the four $changed1 slots. Together with the
        // first test, this skips only when all fourteen parameters are known to be unchanged and
        // the force bit is clear.
        if (($dirty & 0x5b6db6db) == 306783378 && ($dirty1 & 0x16db) == 1170 && composerStartRestartGroup.getSkipping()) {
            composerStartRestartGroup.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(625721406, $dirty, $dirty1, "com.zenredor.ui.uicomponents.composables.SearchContainer (SearchContainer.kt:63)");
            }
            long color = ColorKt.Color(backgroundColor);
            // Copied into finals so the local content class can forward the caller's change bits
            // to CustomSearchTextField and to the cancel text.
            final int dirtyFlags = $dirty;
            final int dirtyFlags1 = $dirty1;
            // The background is drawn before the width and wrap modifiers, so it covers the
            // full-width container; only the height wraps (a wrapped width leaves the field, which
            // fills its constraints, no width).
            Modifier containerModifier = AppUiBridge.wrapContentHeight(AppUiBridge.fillMaxWidth(AppUiBridge.background(modifier, color, null, 2, null), 0.0f, 1, null), null, false, 3, null);
            // The three objects below are remembered with no keys, so each is created on the first
            // composition and then kept; the Measurer reads LocalDensity only when it is created.
            composerStartRestartGroup.startReplaceableGroup(-270267587);
            composerStartRestartGroup.startReplaceableGroup(-3687241);
            Object objRememberedValue = composerStartRestartGroup.rememberedValue();
            Composer.Companion companion = Composer.Companion;
            if (objRememberedValue == companion.getEmpty()) {
                objRememberedValue = new Measurer((androidx.compose.ui.unit.Density) composerStartRestartGroup.consume(androidx.compose.ui.platform.CompositionLocalsKt.getLocalDensity()));
                composerStartRestartGroup.updateRememberedValue(objRememberedValue);
            }
            composerStartRestartGroup.endReplaceableGroup();
            final Measurer measurer = (Measurer) objRememberedValue;
            composerStartRestartGroup.startReplaceableGroup(-3687241);
            Object objRememberedValue2 = composerStartRestartGroup.rememberedValue();
            if (objRememberedValue2 == companion.getEmpty()) {
                // Holds the references and constraint blocks; ConstraintContent resets and refills
                // it on every pass.
                objRememberedValue2 = new ConstraintLayoutScope();
                composerStartRestartGroup.updateRememberedValue(objRememberedValue2);
            }
            composerStartRestartGroup.endReplaceableGroup();
            final ConstraintLayoutScope constraintLayoutScope = (ConstraintLayoutScope) objRememberedValue2;
            composerStartRestartGroup.startReplaceableGroup(-3687241);
            Object objRememberedValue3 = composerStartRestartGroup.rememberedValue();
            if (objRememberedValue3 == companion.getEmpty()) {
                // Handed to the measure-policy helper together with the scope and the Measurer. It
                // is not the focus flag, which lives inside ConstraintContent.
                objRememberedValue3 = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
                composerStartRestartGroup.updateRememberedValue(objRememberedValue3);
            }
            composerStartRestartGroup.endReplaceableGroup();
            // component1 is the policy used by MultiMeasureLayout. component2 is called by
            // ConstraintContent only when the scope's helpers hash changed during a pass.
            Pair pairConstraintLayout = AppUiBridge.rememberConstraintLayoutMeasurePolicy(257, constraintLayoutScope, (MutableState) objRememberedValue3, measurer, composerStartRestartGroup, 4544);
            MeasurePolicy measurePolicyComponent1 = (MeasurePolicy) pairConstraintLayout.component1();
            final Function0 function0Component2 = (Function0) pairConstraintLayout.component2();
            // Exposes the Measurer in the semantics tree as design info for layout tooling.
            final class MeasurerSemantics extends Lambda implements Function1 {
                public MeasurerSemantics() {
                    super(1);
                }

                public final void invoke(SemanticsPropertyReceiver semantics) {
                    ToolingUtilsKt.setDesignInfoProvider(semantics, measurer);
                }

                @Override
                public Object invoke(Object semantics) {
                    invoke((SemanticsPropertyReceiver) semantics);
                    return Unit.INSTANCE;
                }
            }
            // Runs on each composition of the layout. It records the helpers hash, resets the
            // scope, creates references for the field and the label, composes the field and, when
            // focused, the label, then compares the hash again.
            final class ConstraintContent extends Lambda implements Function2 {
                public ConstraintContent() {
                    super(2);
                }

                public final void invoke(Composer composer2, int changed2) {
                    // XOR with 2 is zero only when the masked bits equal 2, which is the same skip
                    // rule used elsewhere.
                    if (((changed2 & 0xb) ^ 2) == 0 && composer2.getSkipping()) {
                        composer2.skipToGroupEnd();
                    } else {
                        int helpersHashCode = constraintLayoutScope.getHelpersHashCode();
                        // Clears what the previous pass registered, so the two references created
                        // next, in the same order, stand for the same two children each time.
                        constraintLayoutScope.reset();
                        ConstraintLayoutScope scope = constraintLayoutScope;
                        ConstraintLayoutScope.ConstrainedLayoutReferences refs = scope.createRefs();
                        ConstrainedLayoutReference textFieldRef = refs.component1();
                        ConstrainedLayoutReference cancelRef = refs.component2();
                        composer2.startReplaceableGroup(2146316437);
                        Object objRememberedValue4 = composer2.rememberedValue();
                        Composer.Companion composerCompanion = Composer.Companion;
                        // Whether the search field has focus; the cancel label is shown only then
                        if (objRememberedValue4 == composerCompanion.getEmpty()) {
                            objRememberedValue4 = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
                            composer2.updateRememberedValue(objRememberedValue4);
                        }
                        MutableState focusedState = (MutableState) objRememberedValue4;
                        composer2.endReplaceableGroup();
                        Modifier.Companion modifierCompanion = Modifier.Companion;
                        composer2.startReplaceableGroup(2146316559);
                        // Rebuilt when cancelRef changes. The block reads focusedState every time
                        // it runs, so it sees the current focus without being recreated when focus
                        // flips.
                        boolean zChanged = composer2.changed(cancelRef);
                        Object objRememberedValue5 = composer2.rememberedValue();
                        if (zChanged || objRememberedValue5 == composerCompanion.getEmpty()) {
                            objRememberedValue5 = new TextFieldConstraints(cancelRef, focusedState);
                            composer2.updateRememberedValue(objRememberedValue5);
                        }
                        Function1 textFieldConstraints = (Function1) objRememberedValue5;
                        composer2.endReplaceableGroup();
                        Modifier textFieldModifier = scope.constrainAs(modifierCompanion, textFieldRef, textFieldConstraints);
                        // Example: with enabled false, the field gets disabledBackgroundColor for
                        // both fill and border, so the outline matches the fill, and
                        // disabledTextColor for both the typed text and the hint.
                        int fieldBackgroundColor = enabled ? backgroundColor : disabledBackgroundColor;
                        int fieldTextColor = enabled ? textColor : disabledTextColor;
                        int fieldHintColor = enabled ? hintColor : disabledTextColor;
                        int fieldBorderColor = enabled ? borderColor : disabledBackgroundColor;
                        composer2.startReplaceableGroup(2146317306);
                        Object objRememberedValue6 = composer2.rememberedValue();
                        if (objRememberedValue6 == composerCompanion.getEmpty()) {
                            // Created once with no key: it only writes focusedState, which is
                            // itself remembered, so one instance is enough.
                            objRememberedValue6 = new FocusStateSetter(focusedState);
                            composer2.updateRememberedValue(objRememberedValue6);
                        }
                        Function1 focusStateSetter = (Function1) objRememberedValue6;
                        composer2.endReplaceableGroup();
                        // Forwards caller bits where the slots line up. text and hint sit in the
                        // same places (0x70, 0x380). The onSearchValueChange bits (0xe) shift left
                        // 21 into 0x1c00000, and the onClearSearchText bits (0x70) into 0xe000000.
                        // 0x30000000 marks the remembered focus setter as static. The color and
                        // modifier slots stay zero because their values are computed here, so the
                        // callee compares them itself. The second word moves enabled from 0x1c00
                        // down to 0xe.
                        CustomSearchTextField(textFieldModifier, text, hint, fieldBackgroundColor, fieldTextColor, fieldHintColor, fieldBorderColor, onSearchValueChange, onClearSearchText, focusStateSetter, enabled, composer2,
                                dirtyFlags & 0x70 | 0x30000000 | dirtyFlags & 0x380 | dirtyFlags1 << 21 & 0x1c00000 | dirtyFlags1 << 21 & 0xe000000,
                                dirtyFlags1 >> 9 & 0xe);
                        composer2.startReplaceableGroup(-457112771);
                        // Reading focusedState here subscribes this pass to it, so a focus change
                        // recomposes ConstraintContent and adds or removes the cancel label.
                        if (SearchContainer$lambda$1$lambda$0(focusedState)) {
                            composer2.startReplaceableGroup(2146317531);
                            boolean zChanged2 = composer2.changed(textFieldRef);
                            Object objRememberedValue7 = composer2.rememberedValue();
                            if (zChanged2 || objRememberedValue7 == composerCompanion.getEmpty()) {
                                // Keyed on textFieldRef. Together with TextFieldConstraints, which
                                // moves the field's start to the label's end when focused, this
                                // places the label before the field.
                                objRememberedValue7 = new CancelConstraints(textFieldRef);
                                composer2.updateRememberedValue(objRememberedValue7);
                            }
                            Function1 cancelConstraints = (Function1) objRememberedValue7;
                            composer2.endReplaceableGroup();
                            // Same mask-14 padding as the field: 16 dp on the label's start side,
                            // other sides at their defaults.
                            Modifier cancelModifier = AppUiBridge.padding(scope.constrainAs(modifierCompanion, cancelRef, cancelConstraints), AppUiBridge.dp(16), 0.0f, 0.0f, 0.0f, 14, null);
                            composer2.startReplaceableGroup(2146317783);
                            // True when the caller's bits for onCancelSearchText read changed in
                            // slot 0x380 (256); only then is the click wrapper rebuilt, otherwise
                            // the remembered one is reused.
                            boolean cancelChanged = (dirtyFlags1 & 0x380) == 256;
                            Object objRememberedValue8 = composer2.rememberedValue();
                            if (cancelChanged || objRememberedValue8 == composerCompanion.getEmpty()) {
                                objRememberedValue8 = new CancelClick(onCancelSearchText);
                                composer2.updateRememberedValue(objRememberedValue8);
                            }
                            Function0 cancelClick = (Function0) objRememberedValue8;
                            composer2.endReplaceableGroup();
                            // Mask 7 leaves the enabled flag, click label and role at their
                            // defaults, and passes only the click handler.
                            Modifier clickableModifier = AppUiBridge.clickable(cancelModifier, false, null, null, cancelClick, 7, null);
                            // The label always uses textColor, not the enabled/disabled choice
                            // made above.
                            long cancelColor = ColorKt.Color(textColor);
                            long fontSize = TextUnitKt.getSp(14);
                            // The typeface is taken from the application instance each time the
                            // label is composed.
                            FontFamily fontFamily = AndroidTypeface_androidKt.FontFamily(App.Companion.getInstance().getLatoRegular());
                            // Shifting right by 9 moves cancelLabel's bits from 0x1c00 to the
                            // first slot; 0xc00 marks the constant fontSize slot as static.
                            AppUiBridge.text(cancelLabel, clickableModifier, cancelColor, fontSize, null, null, fontFamily, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer2,
                                    dirtyFlags >> 9 & 0xe | 0xc00, 0, 130992);
                        }
                        composer2.endReplaceableGroup();
                        // Compares against the hash taken before reset. If the helpers changed
                        // during this pass, the second function from the measure-policy pair runs
                        // so that the new constraints are applied.
                        if (constraintLayoutScope.getHelpersHashCode() != helpersHashCode) {
                            function0Component2.invoke();
                        }
                    }
                }

                @Override
                public Object invoke(Object composer2, Object changed2) {
                    invoke((Composer) composer2, ((Number) changed2).intValue());
                    return Unit.INSTANCE;
                }
            }
            // Emits the layout node with the tooling semantics, the content lambda and the
            // remembered measure policy; 48 marks the content slot as static.
            LayoutKt.MultiMeasureLayout(AppUiBridge.semantics(containerModifier, false, new MeasurerSemantics(), 1, null), (Function2) ComposableLambdaKt.composableLambda(composerStartRestartGroup, -819894182, true, new ConstraintContent()), measurePolicyComponent1, composerStartRestartGroup, 48, 0);
            composerStartRestartGroup.endReplaceableGroup();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        ScopeUpdateScope scopeUpdateScopeEndRestartGroup = composerStartRestartGroup.endRestartGroup();
        if (scopeUpdateScopeEndRestartGroup != null) {
            final class SearchContainerRestart extends Lambda implements Function2 {
                SearchContainerRestart() {
                    super(2);
                }

                public final void invoke(Composer composer2, int changed2) {
                    // Reruns with the captured arguments and the force bit set, as in
                    // CustomSearchTextField.
                    SearchContainerKt.SearchContainer(modifier, text, hint, cancelLabel, backgroundColor, textColor, disabledBackgroundColor, disabledTextColor, hintColor, borderColor, onSearchValueChange, onClearSearchText, onCancelSearchText, enabled, composer2, RecomposeScopeImplKt.updateChangedFlags($changed | 1), RecomposeScopeImplKt.updateChangedFlags($changed1));
                }

                @Override
                public Object invoke(Object composer2, Object changed2) {
                    invoke((Composer) composer2, ((Number) changed2).intValue());
                    return Unit.INSTANCE;
                }
            }
            scopeUpdateScopeEndRestartGroup.updateScope(new SearchContainerRestart());
        }
    }

    /**
     * Reads the focus flag; it shares its name with the setter below and differs by argument
     * count.
     */
    private static final boolean SearchContainer$lambda$1$lambda$0(MutableState mutableState) {
        return (Boolean) mutableState.getValue();
    }

    /**
     * With the structural-equality policy, writing the value it already holds does not invalidate
     * the flag's readers.
     */
    private static final void SearchContainer$lambda$1$lambda$0(MutableState mutableState, boolean value) {
        mutableState.setValue(value);
    }

    /**
     * Adapts the focus modifier's FocusState to the boolean callback and passes on only isFocused.
     */
    private static final class FocusChangeCallback extends Lambda implements Function1 {
        final Function1 onFocusChanged;

        FocusChangeCallback(Function1 onFocusChanged) {
            super(1);
            this.onFocusChanged = onFocusChanged;
        }

        public final void invoke(FocusState it) {
            onFocusChanged.invoke(it.isFocused());
        }

        @Override
        public Object invoke(Object it) {
            invoke((FocusState) it);
            return Unit.INSTANCE;
        }
    }

    /**
     * Decoration for BasicTextField. It wraps the inner text field through the decoration-box
     * helper with a remembered interaction source, 2 dp content padding, no visual transformation,
     * and HintPlaceholder and ClearIcon as composable slots.
     */
    private static final class SearchFieldDecoration extends Lambda implements Function3 {
        final String text;
        final int textColor;
        final String searchLabel;
        final int hintColor;
        final String hint;
        final Function0 onClearText;

        SearchFieldDecoration(String text, int textColor, String searchLabel, int hintColor, String hint, Function0 onClearText) {
            super(3);
            this.text = text;
            this.textColor = textColor;
            this.searchLabel = searchLabel;
            this.hintColor = hintColor;
            this.hint = hint;
            this.onClearText = onClearText;
        }

        public final void invoke(Function2 innerTextField, Composer composer, int $changed) {
            if (($changed & 0xe) == 0) {
                $changed |= composer.changedInstance(innerTextField) ? 4 : 2;
            }
            // Skips when innerTextField's slot and the next slot both read same, the force bit is
            // clear, and the composer allows skipping.
            if (($changed & 0x5b) == 18 && composer.getSkipping()) {
                composer.skipToGroupEnd();
            } else {
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-1231421313, $changed, -1, "com.zenredor.ui.uicomponents.composables.CustomSearchTextField.<anonymous>.<anonymous> (SearchContainer.kt:151)");
                }
                // Remembered with no key, so the decoration box keeps one interaction source
                // across recompositions.
                composer.startReplaceableGroup(-1599342097);
                Object objRememberedValue = composer.rememberedValue();
                if (objRememberedValue == Composer.Companion.getEmpty()) {
                    objRememberedValue = InteractionSourceKt.MutableInteractionSource();
                    composer.updateRememberedValue(objRememberedValue);
                }
                InteractionSource interactionSource = (InteractionSource) objRememberedValue;
                composer.endReplaceableGroup();
                TextFieldDefaults textFieldDefaults = TextFieldDefaults.INSTANCE;
                PaddingValues contentPadding = AppUiBridge.paddingValues(AppUiBridge.dp(2));
                VisualTransformation visualTransformation = VisualTransformation.Companion.getNone();
                // $changed << 3 & 0x70 moves innerTextField's bits from the first slot into the
                // second, which is where the decoration box takes innerTextField; the other flag
                // words are fixed.
                AppUiBridge.decorationBox(text, innerTextField, true, true, visualTransformation, interactionSource, false, null,
                        (Function2) ComposableLambdaKt.composableLambda(composer, 1796250039, true, new HintPlaceholder(textColor, searchLabel, hintColor, hint)), null,
                        (Function2) ComposableLambdaKt.composableLambda(composer, -1495236346, true, new ClearIcon(text, onClearText, textColor)), null, null, null, null, null,
                        contentPadding, ComposableSingletons.INSTANCE.getSearchLambda1(), composer, $changed << 3 & 0x70 | 0x6036d80, 114819078, 64192);
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
            }
        }

        @Override
        public Object invoke(Object innerTextField, Object composer, Object changed) {
            invoke((Function2) innerTextField, (Composer) composer, ((Number) changed).intValue());
            return Unit.INSTANCE;
        }
    }

    /**
     * A Row with a padded icon and, vertically centered 8 dp after it, the hint text in hintColor.
     * The hint text's semantics carry searchLabel.
     */
    private static final class HintPlaceholder extends Lambda implements Function2 {
        final int textColor;
        final String searchLabel;
        final int hintColor;
        final String hint;

        HintPlaceholder(int textColor, String searchLabel, int hintColor, String hint) {
            super(2);
            this.textColor = textColor;
            this.searchLabel = searchLabel;
            this.hintColor = hintColor;
            this.hint = hint;
        }

        public final void invoke(Composer composer, int $changed) {
            if (($changed & 0xb) == 2 && composer.getSkipping()) {
                composer.skipToGroupEnd();
            } else {
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(1796250039, $changed, -1, "com.zenredor.ui.uicomponents.composables.CustomSearchTextField.<anonymous>.<anonymous>.<anonymous> (SearchContainer.kt:168)");
                }
                int iconColor = textColor;
                String label = searchLabel;
                int labelColor = hintColor;
                String hintText = hint;
                // Row layout written out in full. A layout node is created on first insertion and
                // reused afterwards. The measure policy and composition locals are set on every
                // pass, while the composite key hash is written only on insert or when it differs
                // from the remembered one.
                composer.startReplaceableGroup(693286680);
                Modifier.Companion companion = Modifier.Companion;
                Arrangement.Horizontal horizontalArrangement = Arrangement.INSTANCE.getStart();
                Alignment.Companion alignment = Alignment.Companion;
                MeasurePolicy measurePolicyRowMeasurePolicy = RowKt.rowMeasurePolicy(horizontalArrangement, alignment.getTop(), composer, 0);
                composer.startReplaceableGroup(-1323940314);
                int currentCompositeKeyHash = ComposablesKt.getCurrentCompositeKeyHash(composer, 0);
                CompositionLocalMap currentCompositionLocalMap = composer.getCurrentCompositionLocalMap();
                ComposeUiNode.Companion nodeCompanion = ComposeUiNode.Companion;
                Function0 constructor = nodeCompanion.getConstructor();
                Function3 materializer = LayoutKt.materializerOf(companion);
                if (!(composer.getApplier() instanceof Applier)) {
                    ComposablesKt.invalidApplier();
                }
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(constructor);
                } else {
                    composer.useNode();
                }
                Composer updaterComposer = AppUiBridge.updater(composer);
                AppUiBridge.set(updaterComposer, measurePolicyRowMeasurePolicy, nodeCompanion.getSetMeasurePolicy());
                AppUiBridge.set(updaterComposer, currentCompositionLocalMap, nodeCompanion.getSetResolvedCompositionLocals());
                Function2 setBlock = nodeCompanion.getSetCompositeKeyHash();
                if (updaterComposer.getInserting() || !Intrinsics.areEqual(updaterComposer.rememberedValue(), currentCompositeKeyHash)) {
                    updaterComposer.updateRememberedValue(currentCompositeKeyHash);
                    updaterComposer.apply(currentCompositeKeyHash, setBlock);
                }
                materializer.invoke(AppUiBridge.skippableUpdater(composer), composer, 0);
                // The groups and the node must close in reverse order of opening: this content
                // group, then endNode, then the two outer groups.
                composer.startReplaceableGroup(2058660585);
                RowScope rowScope = RowScopeInstance.INSTANCE;
                // Mask 1 leaves the horizontal padding at its default, so only 4 dp of vertical
                // padding is set around the icon.
                Modifier iconModifier = AppUiBridge.padding(companion, 0.0f, AppUiBridge.dp(4), 1, null);
                AppUiBridge.icon(PainterResources_androidKt.painterResource(2131165558, composer, 6), StringResources_androidKt.stringResource(2131952134, composer, 6), iconModifier, ColorKt.Color(AppUiBridge.withAlpha(iconColor, 0.0f, 1, null)), composer, 392, 0);
                // The text wraps its own size with 8 dp of start padding and is centered
                // vertically, although the row itself aligns to the top.
                Modifier modifierAlign = rowScope.align(AppUiBridge.padding(AppUiBridge.wrapContentSize(companion, null, false, 3, null), AppUiBridge.dp(8), 0.0f, 0.0f, 0.0f, 14, null), alignment.getCenterVertically());
                composer.startReplaceableGroup(1101272054);
                boolean zChanged = composer.changed(label);
                Object objRememberedValue = composer.rememberedValue();
                // Rebuilt only when the label string changes.
                if (zChanged || objRememberedValue == Composer.Companion.getEmpty()) {
                    objRememberedValue = new HintSemantics(label);
                    composer.updateRememberedValue(objRememberedValue);
                }
                Function1 semanticsBlock = (Function1) objRememberedValue;
                composer.endReplaceableGroup();
                Modifier modifierSemantics$default = AppUiBridge.semantics(modifierAlign, false, semanticsBlock, 1, null);
                long color = ColorKt.Color(labelColor);
                TextStyle textStyle = AppUiBridge.textStyle(ColorKt.Color(AppUiBridge.withAlpha(iconColor, 0.0f, 1, null)), TextUnitKt.getSp(15), null, null, null, null, null, 0L, null, null, null, 0L, null, null, null, 0, 0, 0L, null, null, null, 0, 0, null, 16777212, null);
                // The visible string is hint, colored by labelColor and centered. The style passed
                // with it sets 15 sp and a color derived from iconColor.
                AppUiBridge.text(hintText, modifierSemantics$default, color, 0L, null, null, null, 0L, null, AppUiBridge.textAlignCenter(), 0L, 0, false, 0, 0, null, textStyle,
                        composer, 0, 0, 65016);
                composer.endReplaceableGroup();
                composer.endNode();
                composer.endReplaceableGroup();
                composer.endReplaceableGroup();
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
            }
        }

        @Override
        public Object invoke(Object composer, Object changed) {
            invoke((Composer) composer, ((Number) changed).intValue());
            return Unit.INSTANCE;
        }
    }

    /**
     * Hands searchLabel to the semantics receiver through setEditableText, so the hint node
     * carries the label in that property rather than the visible hint string.
     */
    private static final class HintSemantics extends Lambda implements Function1 {
        final String label;

        HintSemantics(String label) {
            super(1);
            this.label = label;
        }

        public final void invoke(SemanticsPropertyReceiver semantics) {
            AppUiBridge.setEditableText(semantics, label);
        }

        @Override
        public Object invoke(Object semantics) {
            invoke((SemanticsPropertyReceiver) semantics);
            return Unit.INSTANCE;
        }
    }

    /**
     * Trailing control, composed only when text is not blank. For "" or "   " nothing appears;
     * otherwise a 4 dp padded icon in textColor calls onClearText when tapped.
     */
    private static final class ClearIcon extends Lambda implements Function2 {
        final String text;
        final Function0 onClearText;
        final int textColor;

        ClearIcon(String text, Function0 onClearText, int textColor) {
            super(2);
            this.text = text;
            this.onClearText = onClearText;
            this.textColor = textColor;
        }

        public final void invoke(Composer composer, int $changed) {
            if (($changed & 0xb) == 2 && composer.getSkipping()) {
                composer.skipToGroupEnd();
            } else {
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventStart(-1495236346, $changed, -1, "com.zenredor.ui.uicomponents.composables.CustomSearchTextField.<anonymous>.<anonymous>.<anonymous> (SearchContainer.kt:156)");
                }
                if (!StringsKt.isBlank(text)) {
                    Modifier paddingModifier = AppUiBridge.padding(Modifier.Companion, AppUiBridge.dp(4));
                    composer.startReplaceableGroup(-1556415919);
                    // The click wrapper is rebuilt only when onClearText changes.
                    boolean zChanged = composer.changed(onClearText);
                    Function0 clearCallback = onClearText;
                    Object objRememberedValue = composer.rememberedValue();
                    if (zChanged || objRememberedValue == Composer.Companion.getEmpty()) {
                        objRememberedValue = new ClearClick(clearCallback);
                        composer.updateRememberedValue(objRememberedValue);
                    }
                    Function0 clearClick = (Function0) objRememberedValue;
                    composer.endReplaceableGroup();
                    Modifier clickableModifier = AppUiBridge.clickable(paddingModifier, false, null, null, clearClick, 7, null);
                    AppUiBridge.icon(PainterResources_androidKt.painterResource(2131165435, composer, 6), StringResources_androidKt.stringResource(2131952136, composer, 6), clickableModifier, ColorKt.Color(textColor), composer, 8, 0);
                }
                if (ComposerKt.isTraceInProgress()) {
                    ComposerKt.traceEventEnd();
                }
            }
        }

        @Override
        public Object invoke(Object composer, Object changed) {
            invoke((Composer) composer, ((Number) changed).intValue());
            return Unit.INSTANCE;
        }
    }

    /**
     * Wraps onClearText so it can be remembered. The tap does not change the text itself; the
     * caller must pass the cleared value back.
     */
    private static final class ClearClick extends Lambda implements Function0 {
        final Function0 onClearText;

        ClearClick(Function0 onClearText) {
            super(0);
            this.onClearText = onClearText;
        }

        @Override
        public Object invoke() {
            performClick();
            return Unit.INSTANCE;
        }

        public final void performClick() {
            onClearText.invoke();
        }
    }

    /**
     * Pins the field's top to the parent's top and its end to the parent's end, with
     * fill-to-constraints width, so the width is whatever lies between the start and end anchors.
     * The start anchor is the parent start when unfocused and the label's end when focused, so
     * focusing narrows the field by the label's width plus its 16 dp padding.
     */
    private static final class TextFieldConstraints extends Lambda implements Function1 {
        final ConstrainedLayoutReference cancelRef;
        final MutableState focusedState;

        TextFieldConstraints(ConstrainedLayoutReference cancelRef, MutableState focusedState) {
            super(1);
            this.cancelRef = cancelRef;
            this.focusedState = focusedState;
        }

        public final void invoke(ConstrainScope constrainAs) {
            // Mask 6 leaves the margin and gone margin at their defaults for each link.
            AppUiBridge.linkTo(constrainAs.getTop(), constrainAs.getParent().getTop(), 0.0f, 0.0f, 6, null);
            AppUiBridge.linkTo(constrainAs.getStart(), SearchContainer$lambda$1$lambda$0(focusedState) ? cancelRef.getEnd() : constrainAs.getParent().getStart(), 0.0f, 0.0f, 6, null);
            AppUiBridge.linkTo(constrainAs.getEnd(), constrainAs.getParent().getEnd(), 0.0f, 0.0f, 6, null);
            constrainAs.setWidth(Dimension.Companion.getFillToConstraints());
        }

        @Override
        public Object invoke(Object constrainAs) {
            invoke((ConstrainScope) constrainAs);
            return Unit.INSTANCE;
        }
    }

    /**
     * Writes the boolean from the field's focus callback into focusedState, which closes the loop
     * from the text field back to the container's layout.
     */
    private static final class FocusStateSetter extends Lambda implements Function1 {
        final MutableState focusedState;

        FocusStateSetter(MutableState focusedState) {
            super(1);
            this.focusedState = focusedState;
        }

        public final void invoke(boolean focused) {
            SearchContainer$lambda$1$lambda$0(focusedState, focused);
        }

        @Override
        public Object invoke(Object focused) {
            invoke(((Boolean) focused).booleanValue());
            return Unit.INSTANCE;
        }
    }

    /**
     * Links the label's top and bottom to the field's, which centers it on the 40 dp field, and
     * pins its start to the parent start. With no end link, its width comes from its own content.
     */
    private static final class CancelConstraints extends Lambda implements Function1 {
        final ConstrainedLayoutReference textFieldRef;

        CancelConstraints(ConstrainedLayoutReference textFieldRef) {
            super(1);
            this.textFieldRef = textFieldRef;
        }

        public final void invoke(ConstrainScope constrainAs) {
            AppUiBridge.linkTo(constrainAs.getTop(), textFieldRef.getTop(), 0.0f, 0.0f, 6, null);
            AppUiBridge.linkTo(constrainAs.getBottom(), textFieldRef.getBottom(), 0.0f, 0.0f, 6, null);
            AppUiBridge.linkTo(constrainAs.getStart(), constrainAs.getParent().getStart(), 0.0f, 0.0f, 6, null);
        }

        @Override
        public Object invoke(Object constrainAs) {
            invoke((ConstrainScope) constrainAs);
            return Unit.INSTANCE;
        }
    }

    /**
     * Wraps onCancelSearchText so it can be remembered. Tapping the label only calls it, leaving
     * focus and text to the caller.
     */
    private static final class CancelClick extends Lambda implements Function0 {
        final Function0 onCancelSearchText;

        CancelClick(Function0 onCancelSearchText) {
            super(0);
            this.onCancelSearchText = onCancelSearchText;
        }

        @Override
        public Object invoke() {
            performClick();
            return Unit.INSTANCE;
        }

        public final void performClick() {
            onCancelSearchText.invoke();
        }
    }
}
