/*
 * Shows a 24 dp logo through AppUiBridge.glideImage, falling back to a drawable placeholder when
 * no logo URL is given. LogoImage compares its three arguments with the previous composition and
 * skips when none changed. Otherwise it resolves the placeholder default, sizes and clips the
 * modifier, and picks the image model. A restart lambda re-invokes it with the resolved
 * placeholder id.
 */
package app.ui;

import kotlin.Unit;

import com.zenredor.R;

import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import androidx.compose.ui.Modifier;

public abstract class LogoImageKt {
    /**
     * modifier must be non-null, while logoUrl may be null or blank and both count as absent.
     * placeholderColor holds the change flags, not a colour.
     */
    public static final void LogoImage(Modifier modifier, String logoUrl, int placeHolderId, Composer parentComposer, int changed, int defaults) {
        int placeholderColor;
        Intrinsics.checkNotNullParameter(modifier, "modifier");
        Composer composer = parentComposer.startRestartGroup(386494670);
        // Collect the change flags of every parameter.
        int modifierDefaulted = defaults & 1;
        if (modifierDefaulted != 0) {
            placeholderColor = changed | 6;
        } else if ((changed & 14) == 0) {
            placeholderColor = changed | (composer.changed(modifier) ? 4 : 2);
        } else {
            placeholderColor = changed;
        }
        if ((defaults & 2) != 0) {
            placeholderColor |= 48;
        } else if ((changed & 112) == 0) {
            placeholderColor |= composer.changed(logoUrl) ? 32 : 16;
        }
        // placeHolderId2 holds bit 2 of defaults, set when the caller left the placeholder to its
        // default.
        int placeHolderId2 = defaults & 4;
        if (placeHolderId2 != 0) {
            placeholderColor |= 384;
        } else if ((changed & 896) == 0) {
            placeholderColor |= composer.changed(placeHolderId) ? 256 : 128;
        }
        // 731 keeps bit 0 plus the low and high bit of the three slots, and 146 is 2 + 16 + 128,
        // the unchanged value in each slot. Skipping therefore needs every argument unchanged or
        // static.
        if ((placeholderColor & 731) == 146 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (placeHolderId2 != 0) {
                // The default placeholder is a small logo drawable from the app's resources.
                placeHolderId = R.drawable.ic_logo_zenredor_icon_small;
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(386494670, placeholderColor, -1, "com.zenredor.ui.uicomponents.composables.LogoImage (LogoImage.kt:16)");
            }
            float f = 24;
            // A loaded logo gets rounded corners, the placeholder is clipped to a circle.
            Modifier d = androidx.compose.ui.draw.ClipKt.clip(AppUiBridge.height(AppUiBridge.width(modifier, AppUiBridge.dp(f)), AppUiBridge.dp(f)), logoUrl != null && !kotlin.text.StringsKt.isBlank(logoUrl) ? androidx.compose.foundation.shape.RoundedCornerShapeKt.RoundedCornerShape(5) : androidx.compose.foundation.shape.RoundedCornerShapeKt.getCircleShape());
            // The same blank test picks the model: a URL with any non-whitespace character is
            // passed as a String, otherwise the placeholder id is passed as an Integer. A URL made
            // only of spaces therefore shows the placeholder in a circle.
            Object model = logoUrl != null && !kotlin.text.StringsKt.isBlank(logoUrl) ? logoUrl : Integer.valueOf(placeHolderId);
            AppUiBridge.glideImage(model, null, d, null, null, 0.0f, null, null, null, null, null, composer, 56, 0, 2040);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        ScopeUpdateScope updateScope = composer.endRestartGroup();
        if (updateScope != null) {
            // The resolved id is captured for the restart. Since bit 2 of defaults is also passed
            // back, a defaulted placeholder resolves to the same drawable again.
            final int restartPlaceHolderId = placeHolderId;
            final class Restart extends Lambda implements Function2 {
                Restart() {
                    super(2);
                }

                public final void restart(Composer restartComposer, int restartChanged) {
                    LogoImageKt.LogoImage(modifier, logoUrl, restartPlaceHolderId, restartComposer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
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
