package com.zenredor.ui.login.eventPicker;

import C0.e_2;

import E0.o0_2;

import kotlin.Unit;

import app.ad.AdState;

import android.graphics.Color;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;

import l0.l_2;
import l0.o_2;

import kotlin.jvm.internal.Lambda;

import W.b_2;

/**
 * Draws one row of the event list: a divider followed by the EventItem for the ad state at that
 * index.
 */
public final class LazyItemContent extends Lambda implements Function4<b_2, Integer, l_2, Integer, Unit> {
    final List items;
    final int marginValue;
    final Function1 onAction;
    final Function1 onSelect;
    final int paddingValue;
    final e_2 panel;
    final String searchQuery;
    final int widthValue;
    final int heightValue;


    public LazyItemContent(List list, String str, int i, int i2, int i3, int i4, Function1 onSelect, Function1 onAction, e_2 panel) {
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

    public final void drawItem(b_2 itemScope, int i, l_2 composer, int i2) {
        // Merge the change flags of the item scope and the index into the caller's flags.
        int i3 = i2;
        if ((i2 & 14) == 0) {
            i3 = i2 | (composer.R(itemScope) ? 4 : 2);
        }
        if ((i3 & 112) == 0) {
            i3 |= composer.h(i) ? 32 : 16;
        }
        // Mask 731 covers these bits; 146 means both are unchanged, so when skipping is allowed
        // the row is not rebuilt.
        if ((i3 & 731) == 146 && composer.r()) {
            composer.z();
            return;
        }
        if (o_2.G()) {
            o_2.S(-632812321, i3, -1, "androidx.compose.foundation.lazy.items.<anonymous> (LazyDsl.kt:148)");
        }
        // Reads the item by index; the list must still hold this index when the row is drawn.
        AdState adState = (AdState) this.items.get(i);
        // The divider above each row is drawn in a fixed light grey, parsed from a hex string on
        // every draw.
        j0.q_2.a(null, 0.0f, o0_2.b(Color.parseColor("#F4F4F4")), composer, 0, 3);
        // The trailing flag value is passed as given and describes the arguments to the composer.
        EventPickerComposables.EventItem(adState, this.searchQuery, this.widthValue, this.heightValue, this.marginValue, this.paddingValue, this.onSelect, this.onAction, this.panel, composer, 134217736);
        if (o_2.G()) {
            o_2.R();
        }
    }

    @Override
    public Unit invoke(b_2 itemScope, Integer num, l_2 composer, Integer num2) {
        drawItem(itemScope, num.intValue(), composer, num2.intValue());
        return Unit.INSTANCE;
    }
}
