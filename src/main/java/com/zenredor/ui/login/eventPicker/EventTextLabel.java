/*
 * Composable content for a text button that draws one line of text in a given ARGB color, at 15
 * sp, in the app's bold typeface, with 0.25 sp letter spacing. The text and color are fixed when
 * the block is built, and each composition either skips or emits a single text element.
 */
package com.zenredor.ui.login.eventPicker;

import androidx.compose.ui.graphics.ColorKt;

import androidx.compose.foundation.layout.RowScope;

import kotlin.Unit;


import com.zenredor.App;

import androidx.compose.ui.text.font.AndroidTypeface_androidKt;
import androidx.compose.ui.text.font.FontFamily;


import kotlin.jvm.functions.Function3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import androidx.compose.ui.unit.TextUnitKt;

final class EventTextLabel extends Lambda<Unit> implements Function3<RowScope, Composer, Integer, Unit> {
    /**
     * Packed ARGB integer, converted to a Compose color at draw time.
     */
    final int color;
    final String text;

    EventTextLabel(String str, int i) {
        super(3);
        this.text = str;
        this.color = i;
    }

    public final void drawLabel(RowScope scope, Composer composer, int i) {
        Intrinsics.checkNotNullParameter(scope, "$this$TextButton");
        // Nothing changed and the composer can skip: reuse the previous content.
        if ((i & 81) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        // Trace markers are emitted only while a trace is being recorded; the start call here and
        // the end call below must stay paired.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-589683985, i, -1, "com.zenredor.ui.login.eventPicker.EventItem.<anonymous>.<anonymous>.<anonymous>.<anonymous> (EventPickerFragment.kt:576)");
        }
        String str = this.text;
        long textSize = TextUnitKt.getSp(15);
        // The typeface is fetched from the application instance on every composition, so that
        // instance must exist before this label draws.
        FontFamily fontFamily = AndroidTypeface_androidKt.FontFamily(App.Companion.getInstance().getLatoBold());
        long textColor = ColorKt.Color(this.color);
        EventPickerBridge.text(str, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, EventPickerBridge.textStyle(textColor, textSize, null, null, null, fontFamily, null, TextUnitKt.getSp(0.25d), null, null, null, 0L, null, null, null, 0, 0, 0L, null, null, null, 0, 0, null, 16777052, null), composer, 0, 0, 65534);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }

    @Override
    public Unit invoke(RowScope scope, Composer composer, Integer num) {
        drawLabel(scope, composer, num.intValue());
        return Unit.INSTANCE;
    }
}
