/*
 * Shows HTML-formatted text in a platform TextView embedded in Compose through AndroidView.
 * HtmlText compares its arguments with the previous composition and resolves the typeface default.
 * It then builds a factory that configures a new TextView with colours, size, typeface, centring
 * and a link movement method. A remembered update block sets the text from ColorParser.parseHtml
 * and is rebuilt only when the text argument changes. A restart lambda re-invokes the function
 * with the resolved typeface.
 */
package app.ui;

import ui.tint.ColorParser;

import kotlin.Unit;

import android.content.Context;
import android.graphics.Typeface;
import android.text.method.LinkMovementMethod;
import android.widget.TextView;

import com.zenredor.App;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import androidx.compose.ui.Modifier;

public abstract class HtmlTextKt {
    /**
     * modifier, text and description must be non-null. textColor and linkColor are colour ints
     * passed straight to the TextView, and textSize is applied in scaled pixels.
     */
    public static final void HtmlText(Modifier modifier, final String text, final float textSize, final int textColor, final int linkColor, Typeface typeface, final String description, Composer parentComposer, final int changed, final int defaults) {
        int dirty = changed;
        Typeface resolvedTypeface;
        Intrinsics.checkNotNullParameter(modifier, "modifier");
        Intrinsics.checkNotNullParameter(text, "text");
        Intrinsics.checkNotNullParameter(description, "description");
        Composer composer = parentComposer.startRestartGroup(1597646599);
        // Collect the change flags of every parameter.
        if ((defaults & 1) != 0) {
            // The slot layout is three bits per argument from bit 1: 2 unchanged, 4 changed, 6
            // static in slot 0, with each later slot's mask eight times the previous.
            dirty = changed | 6;
        } else if ((changed & 14) == 0) {
            dirty = changed | (composer.changed(modifier) ? 4 : 2);
        }
        if ((defaults & 2) != 0) {
            dirty |= 48;
        } else if ((changed & 112) == 0) {
            dirty |= composer.changed(text) ? 32 : 16;
        }
        if ((defaults & 4) != 0) {
            dirty |= 384;
        } else if ((changed & 896) == 0) {
            dirty |= composer.changed(textSize) ? 256 : 128;
        }
        if ((defaults & 8) != 0) {
            dirty |= 3072;
        } else if ((changed & 7168) == 0) {
            dirty |= composer.changed(textColor) ? 2048 : 1024;
        }
        if ((defaults & 16) != 0) {
            dirty |= 24576;
        } else if ((changed & 57344) == 0) {
            dirty |= composer.changed(linkColor) ? 16384 : 8192;
        }
        int typefaceDefaulted = defaults & 32;
        if (typefaceDefaulted != 0) {
            // A defaulted typeface is marked unchanged (1 in its slot, bits 16-18) rather than
            // static. A passed typeface is never compared, so its slot stays 0 and blocks
            // skipping.
            dirty |= 65536;
        }
        if ((defaults & 64) != 0) {
            dirty |= 1572864;
        } else if ((changed & 3670016) == 0) {
            dirty |= composer.changed(description) ? 1048576 : 524288;
        }
        // Skipping is only possible when the default typeface is used.
        if (typefaceDefaulted == 32 && (2995931 & dirty) == 599186 && composer.getSkipping()) {
            // On this path the incoming typeface is kept; on a restart it is the one resolved in
            // the earlier pass.
            composer.skipToGroupEnd();
            resolvedTypeface = typeface;
        } else {
            // Defaults are resolved between startDefaults and endDefaults so the runtime can tell
            // whether a restart may reuse them.
            composer.startDefaults();
            // A restart sets bit 0 of changed. With defaults still valid, evaluation is skipped
            // and the already-resolved typeface passed in is used.
            if ((changed & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
                if (typefaceDefaulted != 0) {
                    // -458753 is the complement of 458752, so this clears the typeface's three
                    // flag bits.
                    dirty &= -458753;
                }
                resolvedTypeface = typeface;
            } else if (typefaceDefaulted != 0) {
                // The default typeface is read from the application instance at composition time.
                resolvedTypeface = App.Companion.getInstance().getLatoRegular();
                dirty &= -458753;
            } else {
                resolvedTypeface = typeface;
            }
            composer.endDefaults();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1597646599, dirty, -1, "com.zenredor.ui.uicomponents.composables.HtmlText (HtmlText.kt:23)");
            }
            final Typeface fontFamily = resolvedTypeface;
            final class ViewFactory extends Lambda implements Function1 {
                ViewFactory() {
                    super(1);
                }

                /**
                 * The factory runs when AndroidView creates the view, so colours, size, typeface
                 * and description are set at that point. Only the text is reapplied by the update
                 * block.
                 */
                public final TextView create(Context context) {
                    Intrinsics.checkNotNullParameter(context, "context");
                    TextView textView = new TextView(context);
                    textView.setTextColor(textColor);
                    // LinkMovementMethod lets links in the parsed HTML respond to taps.
                    textView.setMovementMethod(LinkMovementMethod.getInstance());
                    textView.setLinkTextColor(linkColor);
                    // Unit 2 is scaled pixels, so the size follows the user's font scale.
                    textView.setTextSize(2, textSize);
                    textView.setTypeface(fontFamily);
                    // Gravity 17 centres the content both ways, and text alignment 4 centres each
                    // line.
                    textView.setGravity(17);
                    textView.setTextAlignment(4);
                    textView.setContentDescription(description);
                    return textView;
                }

                @Override
                public Object invoke(Object obj) {
                    return create((Context) obj);
                }
            }
            ViewFactory factory = new ViewFactory();
            composer.startReplaceableGroup(68337226);
            // 32 is the changed value in the text slot. Only then is a new updater built,
            // capturing the current text; otherwise the remembered one is reused.
            boolean textChanged = (dirty & 112) == 32;
            Object updateValue = composer.rememberedValue();
            if (textChanged || updateValue == Composer.Companion.getEmpty()) {
                final class TextUpdater extends Lambda implements Function1 {
                    TextUpdater() {
                        super(1);
                    }

                    public final void update(TextView it) {
                        Intrinsics.checkNotNullParameter(it, "it");
                        it.setText(ColorParser.parseHtml(text));
                    }

                    @Override
                    public Object invoke(Object obj) {
                        update((TextView) obj);
                        return Unit.INSTANCE;
                    }
                }
                updateValue = new TextUpdater();
                composer.updateRememberedValue(updateValue);
            }
            Function1 updateBlock = (Function1) updateValue;
            composer.endReplaceableGroup();
            // dirty << 3 & 112 moves modifier's slot into the second slot, matching its position
            // as AndroidView's second argument.
            androidx.compose.ui.viewinterop.AndroidView_androidKt.AndroidView(factory, modifier, updateBlock, composer, dirty << 3 & 112, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        ScopeUpdateScope updateScope = composer.endRestartGroup();
        if (updateScope != null) {
            final Typeface typeFace2 = resolvedTypeface;
            final class Restart extends Lambda implements Function2 {
                Restart() {
                    super(2);
                }

                public final void restart(Composer restartComposer, int restartChanged) {
                    // The resolved typeface is passed back, so the restart path can skip default
                    // evaluation and reuse it.
                    HtmlTextKt.HtmlText(modifier, text, textSize, textColor, linkColor, typeFace2, description, restartComposer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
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
