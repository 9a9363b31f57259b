/*
 * Draws one row of a lazy list of AdState items: it looks up the item by index, draws a light
 * divider above it, then composes the event row with the search text, four size values, both
 * callbacks and the focus manager passed in at construction. The composer's change flags decide
 * whether the row can be skipped.
 */
package com.zenredor.ui.login.eventPicker;

import androidx.compose.ui.focus.FocusManager;

import androidx.compose.ui.graphics.ColorKt;

import kotlin.Unit;

import app.ad.AdState;

import android.graphics.Color;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.jvm.internal.Lambda;

import androidx.compose.foundation.lazy.LazyItemScope;

public final class LazyItemContent extends Lambda<Unit> implements Function4<LazyItemScope, Integer, Composer, Integer, Unit> {
    /**
     * Must hold an AdState at every index the list asks for; the index goes straight to List.get.
     */
    final List items;
    final int marginValue;
    final Function1 onAction;
    final Function1 onSelect;
    final int paddingValue;
    final FocusManager panel;
    final String searchQuery;
    final int widthValue;
    final int heightValue;


    public LazyItemContent(List list, String str, int i, int i2, int i3, int i4, Function1 onSelect, Function1 onAction, FocusManager panel) {
        super(4);
        this.items = list;
        this.searchQuery = str;
        this.widthValue = i;
        this.heightValue = i2;
        this.marginValue = i3;
        this.paddingValue = i4;
        this.onSelect = onSelect;
        this.onAction = onAction;
        this.panel = panel;
    }

    public final void drawItem(LazyItemScope itemScope, int i, Composer composer, int i2) {
        // Merge the change flags of the item scope and the index into the caller's flags.
        int i3 = i2;
        // Zero in these bits means the caller did not say whether the scope changed, so the
        // composer is asked: 4 for changed, 2 for unchanged. The index gets 32 or 16 the same way.
        if ((i2 & 14) == 0) {
            i3 = i2 | (composer.changed(itemScope) ? 4 : 2);
        }
        if ((i3 & 112) == 0) {
            i3 |= composer.changed(i) ? 32 : 16;
        }
        // Example: unchanged scope (2) and unchanged index (16) plus bit 128 from the caller give
        // 146 under mask 731, so a skipping composer reuses the previous row.
        if ((i3 & 731) == 146 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-632812321, i3, -1, "androidx.compose.foundation.lazy.items.<anonymous> (LazyDsl.kt:148)");
        }
        AdState adState = (AdState) this.items.get(i);
        EventPickerBridge.divider(null, 0.0f, ColorKt.Color(Color.parseColor("#F4F4F4")), composer, 0, 3);
        EventPickerComposables.EventItem(adState, this.searchQuery, this.widthValue, this.heightValue, this.marginValue, this.paddingValue, this.onSelect, this.onAction, this.panel, composer, 134217736);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }

    @Override
    public Unit invoke(LazyItemScope itemScope, Integer num, Composer composer, Integer num2) {
        drawItem(itemScope, num.intValue(), composer, num2.intValue());
        return Unit.INSTANCE;
    }
}
