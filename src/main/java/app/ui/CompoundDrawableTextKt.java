package app.ui;

import R0.D_2;

import X0.m_2;
import X0.v_2;

import kotlin.Unit;

import Z0.G_2;

import j0.i0_2;

import k1.t_2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import l0.F0_2;
import l0.P0_2;
import l0.g1_2;
import l0.l0_2;
import l0.l_2;
import l0.o_2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import p1.w_2;
import p1.y_2;

import app.compose.g_2;

/**
 * Draws an optional start icon followed by text, placed by a constraint layout. Parameters not
 * marked in defaults are taken as given; defaulted modifier becomes g_2.a_5 and defaulted
 * descriptions become null.
 */
public abstract class CompoundDrawableTextKt {
    public static final void CompoundDrawableText(g_2 modifier, Integer startIcon, long textColor, String text, G_2 textStyle, String textDescription, String imageDescription, l_2 parentComposer, final int changed, final int defaults) {
        int dirty;
        String finalImageDescription;
        g_2 finalModifier;
        String finalTextDescription;
        Intrinsics.f(text, "text");
        Intrinsics.f(textStyle, "textStyle");
        // The group key must stay unique and fixed for this function, or restarts and skipping
        // would attach to the wrong slot.
        l_2 composer = parentComposer.o(1747579523);
        // Collect the change flags of every parameter.
        int modifierDefaulted = defaults & 1;
        // Each parameter owns a field in dirty, starting at bit 1 and three bits wide per slot
        // (14, 112, 896, ...). A defaulted parameter is marked static (6, 48, 384 and so on),
        // while a passed one is compared only when the caller left its field empty.
        if (modifierDefaulted != 0) {
            dirty = changed | 6;
        } else if ((changed & 14) == 0) {
            dirty = changed | (composer.R(modifier) ? 4 : 2);
        } else {
            dirty = changed;
        }
        if ((defaults & 2) != 0) {
            dirty |= 48;
        } else if ((changed & 112) == 0) {
            dirty |= composer.R(startIcon) ? 32 : 16;
        }
        if ((defaults & 4) != 0) {
            dirty |= 384;
        } else if ((changed & 896) == 0) {
            dirty |= composer.i(textColor) ? 256 : 128;
        }
        if ((defaults & 8) != 0) {
            dirty |= 3072;
        } else if ((changed & 7168) == 0) {
            dirty |= composer.R(text) ? 2048 : 1024;
        }
        if ((defaults & 16) != 0) {
            dirty |= 24576;
        } else if ((57344 & changed) == 0) {
            dirty |= composer.R(textStyle) ? 16384 : 8192;
        }
        int textDescriptionDefaulted = defaults & 32;
        if (textDescriptionDefaulted != 0) {
            dirty |= 196608;
        } else if ((458752 & changed) == 0) {
            dirty |= composer.R(textDescription) ? 131072 : 65536;
        }
        int imageDescriptionDefaulted = defaults & 64;
        if (imageDescriptionDefaulted != 0) {
            dirty |= 1572864;
        } else if ((changed & 3670016) == 0) {
            dirty |= composer.R(imageDescription) ? 1048576 : 524288;
        }
        // Skip when no input changed.
        if ((2995931 & dirty) == 599186 && composer.r()) {
            composer.z();
            // On skip, the raw arguments are kept so the restart lambda replays exactly what the
            // caller passed.
            finalTextDescription = textDescription;
            finalModifier = modifier;
            finalImageDescription = imageDescription;
        } else {
            final g_2 actualModifier = modifierDefaulted != 0 ? g_2.a_5 : modifier;
            final String actualTextDescription = textDescriptionDefaulted != 0 ? null : textDescription;
            final String actualImageDescription = imageDescriptionDefaulted != 0 ? null : imageDescription;
            if (o_2.G()) {
                o_2.S(1747579523, dirty, -1, "com.zenredor.ui.uicomponents.composables.TextViewCompoundDrawableStart (CompoundDrawableTextView.kt:96)");
            }
            // This is the modifier's field, which is passed as the changed flag for the measure
            // policy.
            int measurePolicyChanged = dirty & 14;
            composer.e(-270267587);
            composer.e(-3687241);
            // Each of these three remembered values is created once per composition slot and then
            // reused. The measurer and scope must survive recompositions so that constraint
            // references stay stable.
            Object measurerValue = composer.f();
            l_2.a_2 composerCompanion = l_2.a;
            if (measurerValue == composerCompanion.a()) {
                measurerValue = new w_2();
                composer.I(measurerValue);
            }
            composer.O();
            final w_2 measurer = (w_2) measurerValue;
            composer.e(-3687241);
            Object scopeValue = composer.f();
            if (scopeValue == composerCompanion.a()) {
                scopeValue = new p1.l_2();
                composer.I(scopeValue);
            }
            composer.O();
            final p1.l_2 scope = (p1.l_2) scopeValue;
            composer.e(-3687241);
            Object remeasureValue = composer.f();
            if (remeasureValue == composerCompanion.a()) {
                // The remembered boolean state starts false. The measure policy watches it, and
                // onRemeasure flips it to force a new layout pass.
                remeasureValue = g1_2.h(Boolean.FALSE, null, 2, null);
                composer.I(remeasureValue);
            }
            composer.O();
            kotlin.o_2 measurePolicyPair = p1.j_2.f(257, scope, (l0_2) remeasureValue, measurePolicyChanged, composer, 4544);
            final D_2 measurePolicy = (D_2) measurePolicyPair.a();
            final Function0 onRemeasure = (Function0) measurePolicyPair.b();
            final int contentDirty = dirty;
            final class LayoutSemantics extends Lambda implements Function1 {
                LayoutSemantics() {
                    super(1);
                }

                public final void applySemantics(v_2 semantics) {
                    Intrinsics.f(semantics, "$this$semantics");
                    y_2.a(semantics, measurer);
                }

                @Override
                public Object invoke(Object obj) {
                    applySemantics((v_2) obj);
                    return Unit.a;
                }
            }
            final class LayoutContent extends Lambda implements Function2 {
                LayoutContent() {
                    super(2);
                }

                @Override
                public Object invoke(Object obj, Object obj2) {
                    content((l_2) obj, ((Number) obj2).intValue());
                    return Unit.a;
                }

                public final void content(l_2 contentComposer, int contentChanged) {
                    if ((contentChanged & 11) == 2 && contentComposer.r()) {
                        contentComposer.z();
                        return;
                    }
                    // The constraint helper hash is captured before the children are declared. If
                    // declaring them changes it, a remeasure is requested at the end.
                    int helpersHashBefore = scope.b();
                    scope.c();
                    p1.l_2.b_2 references = scope.f();
                    final p1.f_2 iconRef = references.a();
                    final p1.f_2 textRef = references.b();
                    contentComposer.e(1948392297);
                    // Without an icon, the image and its reference constraints are never emitted,
                    // but the text still gets its own reference.
                    Integer icon = startIcon;
                    if (icon != null) {
                        H0.c_2 painter = W0.e_2.d(icon.intValue(), contentComposer, 0);
                        Function1 addStartTopConstraints = StartTopConstraints.INSTANCE;
                        g_2 iconModifier = scope.d(g_2.a_5, iconRef, addStartTopConstraints);
                        contentComposer.e(1435244947);
                        // The image semantics lambda is rebuilt only when the imageDescription
                        // field reads "changed" (1048576), or on first use.
                        boolean imageDescriptionChanged = (contentDirty & 3670016) == 1048576;
                        Object iconSemantics = contentComposer.f();
                        if (imageDescriptionChanged || iconSemantics == l_2.a.a()) {
                            iconSemantics = new DescriptionSemantics(actualImageDescription);
                            contentComposer.I(iconSemantics);
                        }
                        Function1 iconSemanticsBlock = (Function1) iconSemantics;
                        contentComposer.O();
                        // Shifting dirty left by 3 moves the textColor field (bits 896) into the
                        // slot 7168 that this Image call reads for its tint argument.
                        j0.v_2.a(painter, null, m_2.d(iconModifier, false, iconSemanticsBlock, 1, null), textColor, contentComposer, (contentDirty << 3) & 7168 | 56, 0);
                    }
                    contentComposer.O();
                    int textAlign = t_2.a.b();
                    // The start padding is 8 dp only when an icon is present and 0 otherwise, so
                    // the text sits flush with the start edge when there is no icon.
                    g_2 textModifier = androidx.compose.foundation.layout.p_2.x(androidx.compose.foundation.layout.m_2.l(g_2.a_5, m1.h_2.m(startIcon != null ? (float) 8 : 0), 0.0f, 0.0f, 0.0f, 14, null), null, false, 3, null);
                    contentComposer.e(1948393093);
                    boolean startIconChanged = (contentDirty & 112) == 32;
                    // The text constraints depend on both startIcon and iconRef, because
                    // ImageConstraints picks its start anchor from them.
                    boolean constraintsChanged = composer.R(iconRef) | startIconChanged;
                    Object textConstraints = contentComposer.f();
                    if (constraintsChanged || textConstraints == l_2.a.a()) {
                        textConstraints = new ImageConstraints(startIcon, iconRef);
                        contentComposer.I(textConstraints);
                    }
                    Function1 textConstraintsBlock = (Function1) textConstraints;
                    contentComposer.O();
                    g_2 constrainedTextModifier = scope.d(textModifier, textRef, textConstraintsBlock);
                    contentComposer.e(1948393367);
                    boolean textDescriptionChanged = (contentDirty & 458752) == 131072;
                    Object textSemantics = contentComposer.f();
                    if (textDescriptionChanged || textSemantics == l_2.a.a()) {
                        textSemantics = new TextDescriptionSemantics(actualTextDescription);
                        contentComposer.I(textSemantics);
                    }
                    Function1 textSemanticsBlock = (Function1) textSemantics;
                    contentComposer.O();
                    // Shifting dirty right by 9 moves the text field (7168) into slot 14. Shifting
                    // left by 6 moves textStyle (57344) into 3670016. The call allows at most 3
                    // lines.
                    i0_2.b(text, m_2.d(constrainedTextModifier, false, textSemanticsBlock, 1, null), 0L, 0L, null, null, null, 0L, null, null, 0L, textAlign, false, 3, 0, null, textStyle, contentComposer, (contentDirty >> 9) & 14, (contentDirty << 6) & 3670016 | 3120, 55292);
                    // A changed helper hash means the constraint set differs from the one used for
                    // measuring, so a remeasure is triggered.
                    if (scope.b() != helpersHashBefore) {
                        onRemeasure.invoke();
                    }
                }
            }
            R0.v_2.a(m_2.d(actualModifier, false, new LayoutSemantics(), 1, null), t0.c_2.b(composer, -819894182, true, new LayoutContent()), measurePolicy, composer, 48, 0);
            composer.O();
            if (o_2.G()) {
                o_2.R();
            }
            finalTextDescription = actualTextDescription;
            finalImageDescription = actualImageDescription;
            finalModifier = actualModifier;
        }
        P0_2 updateScope = composer.x();
        if (updateScope != null) {
            final class Restart extends Lambda implements Function2 {
                Restart() {
                    super(2);
                }

                public final void restart(l_2 restartComposer, int restartChanged) {
                    // Passing changed | 1 forces a recomposition on restart. The resolved defaults
                    // are passed back so they need not be recomputed.
                    CompoundDrawableTextKt.CompoundDrawableText(finalModifier, startIcon, textColor, text, textStyle, finalTextDescription, finalImageDescription, restartComposer, F0_2.a(changed | 1), defaults);
                }

                @Override
                public Object invoke(Object obj, Object obj2) {
                    restart((l_2) obj, ((Number) obj2).intValue());
                    return Unit.a;
                }
            }
            updateScope.a(new Restart());
        }
    }
}
