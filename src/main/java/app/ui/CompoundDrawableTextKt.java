/*
 * Draws an optional drawable icon at the start of a line of text, placing both with a Compose
 * ConstraintLayout assembled from its lower-level parts. CompoundDrawableText compares each
 * argument with the previous composition and skips when nothing changed. Otherwise it remembers a
 * Measurer, a ConstraintLayoutScope and a Boolean state, and AppUiBridge turns these into a
 * measure policy and a remeasure callback. The nested content lambda rebuilds the two layout
 * references on every run, constrains the icon with StartTopConstraints and the text with
 * ImageConstraints, and attaches DescriptionSemantics and TextDescriptionSemantics. A restart
 * lambda lets the runtime call it again with the resolved arguments.
 */
package app.ui;

import androidx.compose.ui.layout.MeasurePolicy;

import androidx.compose.ui.semantics.SemanticsPropertyReceiver;

import kotlin.Unit;

import androidx.compose.ui.text.TextStyle;



import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import androidx.constraintlayout.compose.Measurer;
import androidx.constraintlayout.compose.ToolingUtilsKt;

import androidx.compose.ui.Modifier;

public abstract class CompoundDrawableTextKt {
    /**
     * changed carries the caller's per-argument change flags, and defaults has bit n set when the
     * n-th argument should take its default. The body substitutes a value only for bits 0, 5 and 6
     * (modifier and the two descriptions). text and textStyle must be non-null; a null startIcon
     * means no icon and no start padding.
     */
    public static final void CompoundDrawableText(Modifier modifier, Integer startIcon, long textColor, String text, TextStyle textStyle, String textDescription, String imageDescription, Composer parentComposer, final int changed, final int defaults) {
        int dirty;
        String finalImageDescription;
        Modifier finalModifier;
        String finalTextDescription;
        Intrinsics.checkNotNullParameter(text, "text");
        Intrinsics.checkNotNullParameter(textStyle, "textStyle");
        Composer composer = parentComposer.startRestartGroup(1747579523);
        // Collect the change flags of every parameter.
        int modifierDefaulted = defaults & 1;
        // Each argument owns three flag bits starting at bit 1 (mask 14 for modifier, 112 for
        // startIcon, each mask eight times the previous). Within slot 0, 2 means unchanged, 4
        // changed and 6 static. A defaulted argument is marked static without a comparison, and a
        // slot the caller already filled is kept without calling composer.changed.
        if (modifierDefaulted != 0) {
            dirty = changed | 6;
        } else if ((changed & 14) == 0) {
            dirty = changed | (composer.changed(modifier) ? 4 : 2);
        } else {
            dirty = changed;
        }
        if ((defaults & 2) != 0) {
            dirty |= 48;
        } else if ((changed & 112) == 0) {
            dirty |= composer.changed(startIcon) ? 32 : 16;
        }
        if ((defaults & 4) != 0) {
            dirty |= 384;
        } else if ((changed & 896) == 0) {
            dirty |= composer.changed(textColor) ? 256 : 128;
        }
        if ((defaults & 8) != 0) {
            dirty |= 3072;
        } else if ((changed & 7168) == 0) {
            dirty |= composer.changed(text) ? 2048 : 1024;
        }
        if ((defaults & 16) != 0) {
            dirty |= 24576;
        } else if ((57344 & changed) == 0) {
            dirty |= composer.changed(textStyle) ? 16384 : 8192;
        }
        int textDescriptionDefaulted = defaults & 32;
        if (textDescriptionDefaulted != 0) {
            dirty |= 196608;
        } else if ((458752 & changed) == 0) {
            dirty |= composer.changed(textDescription) ? 131072 : 65536;
        }
        int imageDescriptionDefaulted = defaults & 64;
        if (imageDescriptionDefaulted != 0) {
            dirty |= 1572864;
        } else if ((changed & 3670016) == 0) {
            dirty |= composer.changed(imageDescription) ? 1048576 : 524288;
        }
        // Skip when no input changed.
        if ((2995931 & dirty) == 599186 && composer.getSkipping()) {
            // 2995931 keeps bit 0 plus the low and high bit of all seven slots, and 599186 is the
            // unchanged value in every slot (2 + 16 + 128 + ... + 524288). The group is therefore
            // skipped only when every argument reads unchanged or static and bit 0 is clear.
            composer.skipToGroupEnd();
            // The skipped branch keeps the raw arguments, so the restart lambda passes back
            // exactly what it received.
            finalTextDescription = textDescription;
            finalModifier = modifier;
            finalImageDescription = imageDescription;
        } else {
            // An unset modifier becomes Modifier.Companion and unset descriptions become null; the
            // two semantics blocks later turn a null description into an empty one.
            final Modifier actualModifier = modifierDefaulted != 0 ? Modifier.Companion : modifier;
            final String actualTextDescription = textDescriptionDefaulted != 0 ? null : textDescription;
            final String actualImageDescription = imageDescriptionDefaulted != 0 ? null : imageDescription;
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1747579523, dirty, -1, "com.zenredor.ui.uicomponents.composables.TextViewCompoundDrawableStart (CompoundDrawableTextView.kt:96)");
            }
            int measurePolicyChanged = dirty & 14;
            composer.startReplaceableGroup(-270267587);
            composer.startReplaceableGroup(-3687241);
            // Remembered slots are matched by position, so the Measurer, the scope and the
            // remeasure state must keep this order and these group keys. Each value is created
            // only when its slot still holds the Empty marker, that is, on first composition.
            Object measurerValue = composer.rememberedValue();
            Composer.Companion composerCompanion = Composer.Companion;
            if (measurerValue == composerCompanion.getEmpty()) {
                // The Measurer takes the density current at first composition; once its slot is
                // filled, it is reused as is.
                measurerValue = new Measurer((androidx.compose.ui.unit.Density) composer.consume(androidx.compose.ui.platform.CompositionLocalsKt.getLocalDensity()));
                composer.updateRememberedValue(measurerValue);
            }
            composer.endReplaceableGroup();
            final Measurer measurer = (Measurer) measurerValue;
            composer.startReplaceableGroup(-3687241);
            Object scopeValue = composer.rememberedValue();
            if (scopeValue == composerCompanion.getEmpty()) {
                scopeValue = new androidx.constraintlayout.compose.ConstraintLayoutScope();
                composer.updateRememberedValue(scopeValue);
            }
            composer.endReplaceableGroup();
            final androidx.constraintlayout.compose.ConstraintLayoutScope scope = (androidx.constraintlayout.compose.ConstraintLayoutScope) scopeValue;
            composer.startReplaceableGroup(-3687241);
            Object remeasureValue = composer.rememberedValue();
            if (remeasureValue == composerCompanion.getEmpty()) {
                // Boolean state with structural equality, starting false, handed to the
                // measure-policy helper together with the scope and the measurer.
                remeasureValue = androidx.compose.runtime.SnapshotStateKt.mutableStateOf(Boolean.FALSE, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
                composer.updateRememberedValue(remeasureValue);
            }
            composer.endReplaceableGroup();
            // The pair supplies the measure policy for the layout node and a callback that the
            // content invokes when the scope's helpers change.
            kotlin.Pair measurePolicyPair = AppUiBridge.rememberConstraintLayoutMeasurePolicy(257, scope, (androidx.compose.runtime.MutableState) remeasureValue, measurer, composer, 4544);
            final MeasurePolicy measurePolicy = (MeasurePolicy) measurePolicyPair.getFirst();
            final Function0 onRemeasure = (Function0) measurePolicyPair.getSecond();
            // Copy of the flags that the content lambda reads for the icon, colour, text, style
            // and description slots.
            final int contentDirty = dirty;
            // Semantics block for the layout node that registers the shared Measurer as the
            // design-info provider read by ConstraintLayout tooling.
            final class LayoutSemantics extends Lambda implements Function1 {
                LayoutSemantics() {
                    super(1);
                }

                public final void applySemantics(SemanticsPropertyReceiver semantics) {
                    Intrinsics.checkNotNullParameter(semantics, "$this$semantics");
                    ToolingUtilsKt.setDesignInfoProvider(semantics, measurer);
                }

                @Override
                public Object invoke(Object obj) {
                    applySemantics((SemanticsPropertyReceiver) obj);
                    return Unit.INSTANCE;
                }
            }
            // Content run by the layout. It resets the shared scope first, so it must recreate the
            // references and all constraints each time it composes.
            final class LayoutContent extends Lambda implements Function2 {
                LayoutContent() {
                    super(2);
                }

                @Override
                public Object invoke(Object obj, Object obj2) {
                    content((Composer) obj, ((Number) obj2).intValue());
                    return Unit.INSTANCE;
                }

                public final void content(Composer contentComposer, int contentChanged) {
                    // Mask 11 keeps bit 0 and both bits of the first slot that can signal change.
                    // A value of 2 with a skipping composer means nothing changed, so the block is
                    // skipped.
                    if ((contentChanged & 11) == 2 && contentComposer.getSkipping()) {
                        contentComposer.skipToGroupEnd();
                        return;
                    }
                    // The helpers hash is sampled before reset so that the end of the block can
                    // tell whether the scope's helper definitions changed.
                    int helpersHashBefore = scope.getHelpersHashCode();
                    scope.reset();
                    // The first destructured reference is the icon's and the second is the text's.
                    androidx.constraintlayout.compose.ConstraintLayoutScope.ConstrainedLayoutReferences references = scope.createRefs();
                    final androidx.constraintlayout.compose.ConstrainedLayoutReference iconRef = references.component1();
                    final androidx.constraintlayout.compose.ConstrainedLayoutReference textRef = references.component2();
                    contentComposer.startReplaceableGroup(1948392297);
                    // The icon is composed only for a non-null startIcon. The replaceable group
                    // keeps later slot positions stable when the icon appears or disappears.
                    Integer icon = startIcon;
                    if (icon != null) {
                        androidx.compose.ui.graphics.painter.Painter painter = androidx.compose.ui.res.PainterResources_androidKt.painterResource(icon.intValue(), contentComposer, 0);
                        Function1 addStartTopConstraints = StartTopConstraints.INSTANCE;
                        Modifier iconModifier = scope.constrainAs(Modifier.Companion, iconRef, addStartTopConstraints);
                        contentComposer.startReplaceableGroup(1435244947);
                        // 1048576 is the changed value in the image-description slot (bits 19-21).
                        // The semantics block is rebuilt only then; otherwise the remembered
                        // instance is reused.
                        boolean imageDescriptionChanged = (contentDirty & 3670016) == 1048576;
                        Object iconSemantics = contentComposer.rememberedValue();
                        if (imageDescriptionChanged || iconSemantics == Composer.Companion.getEmpty()) {
                            iconSemantics = new DescriptionSemantics(actualImageDescription);
                            contentComposer.updateRememberedValue(iconSemantics);
                        }
                        Function1 iconSemanticsBlock = (Function1) iconSemantics;
                        contentComposer.endReplaceableGroup();
                        // The icon is tinted with textColor. Shifting the flags left by 3 moves
                        // textColor's slot (bits 7-9) to bits 10-12, the slot of the callee's
                        // fourth argument, where textColor is passed.
                        AppUiBridge.icon(painter, null, AppUiBridge.semantics(iconModifier, false, iconSemanticsBlock, 1, null), textColor, contentComposer, (contentDirty << 3) & 7168 | 56, 0);
                    }
                    contentComposer.endReplaceableGroup();
                    int textAlign = AppUiBridge.ellipsis();
                    // The text gets 8 dp start padding when an icon is present and none otherwise,
                    // and its height wraps its content.
                    Modifier textModifier = AppUiBridge.wrapContentHeight(AppUiBridge.padding(Modifier.Companion, AppUiBridge.dp(startIcon != null ? (float) 8 : 0), 0.0f, 0.0f, 0.0f, 14, null), null, false, 3, null);
                    contentComposer.startReplaceableGroup(1948393093);
                    // 32 is the changed value in startIcon's slot. ImageConstraints captures both
                    // startIcon and iconRef, so it is rebuilt when either changes.
                    boolean startIconChanged = (contentDirty & 112) == 32;
                    boolean constraintsChanged = composer.changed(iconRef) | startIconChanged;
                    Object textConstraints = contentComposer.rememberedValue();
                    if (constraintsChanged || textConstraints == Composer.Companion.getEmpty()) {
                        textConstraints = new ImageConstraints(startIcon, iconRef);
                        contentComposer.updateRememberedValue(textConstraints);
                    }
                    Function1 textConstraintsBlock = (Function1) textConstraints;
                    contentComposer.endReplaceableGroup();
                    Modifier constrainedTextModifier = scope.constrainAs(textModifier, textRef, textConstraintsBlock);
                    contentComposer.startReplaceableGroup(1948393367);
                    // 131072 is the changed value in the text-description slot (bits 16-18).
                    boolean textDescriptionChanged = (contentDirty & 458752) == 131072;
                    Object textSemantics = contentComposer.rememberedValue();
                    if (textDescriptionChanged || textSemantics == Composer.Companion.getEmpty()) {
                        textSemantics = new TextDescriptionSemantics(actualTextDescription);
                        contentComposer.updateRememberedValue(textSemantics);
                    }
                    Function1 textSemanticsBlock = (Function1) textSemantics;
                    contentComposer.endReplaceableGroup();
                    // >> 9 & 14 moves text's slot (bits 10-12) to bits 1-3 for the first argument.
                    // << 6 & 3670016 moves textStyle's slot (bits 13-15) to bits 19-21 of the
                    // callee's second flag word.
                    AppUiBridge.text(text, AppUiBridge.semantics(constrainedTextModifier, false, textSemanticsBlock, 1, null), 0L, 0L, null, null, null, 0L, null, null, 0L, textAlign, false, 3, 0, null, textStyle, contentComposer, (contentDirty >> 9) & 14, (contentDirty << 6) & 3670016 | 3120, 55292);
                    // If the helpers hash moved during this pass, the remeasure callback returned
                    // with the measure policy is invoked.
                    if (scope.getHelpersHashCode() != helpersHashBefore) {
                        onRemeasure.invoke();
                    }
                }
            }
            // The outer semantics carry the design-info provider, the content is wrapped in a
            // restartable composable lambda, and the remembered policy measures the two children.
            androidx.compose.ui.layout.LayoutKt.MultiMeasureLayout(AppUiBridge.semantics(actualModifier, false, new LayoutSemantics(), 1, null), (Function2) androidx.compose.runtime.internal.ComposableLambdaKt.composableLambda(composer, -819894182, true, new LayoutContent()), measurePolicy, composer, 48, 0);
            composer.endReplaceableGroup();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            finalTextDescription = actualTextDescription;
            finalImageDescription = actualImageDescription;
            finalModifier = actualModifier;
        }
        // A restart lambda is registered only when the runtime returns a scope for this group.
        ScopeUpdateScope updateScope = composer.endRestartGroup();
        if (updateScope != null) {
            final class Restart extends Lambda implements Function2 {
                Restart() {
                    super(2);
                }

                public final void restart(Composer restartComposer, int restartChanged) {
                    // The restart passes the resolved arguments, and changed | 1 sets bit 0, which
                    // the skip check above requires to be clear.
                    CompoundDrawableTextKt.CompoundDrawableText(finalModifier, startIcon, textColor, text, textStyle, finalTextDescription, finalImageDescription, restartComposer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
                }

                @Override
                public Object invoke(Object obj, Object obj2) {
                    restart((Composer) obj, ((Number) obj2).intValue());
                    return Unit.INSTANCE;
                }
            }
            updateScope.updateScope(new Restart());
        }
    }
}
