package com.zenredor.ui.login.eventPicker;

import E0.o0_2;

import V.I_2;

import kotlin.Unit;

import Z0.G_2;

import com.zenredor.App;

import e1.e_2;
import e1.i_2;

import j0.i0_2;

import kotlin.jvm.functions.Function3;

import l0.l_2;
import l0.o_2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import m1.w_2;

/**
 * Draws a text button label in a fixed style, with the color given as an int.
 */
final class EventTextLabel extends Lambda implements Function3<I_2, l_2, Integer, Unit> {
    final int color;
    final String text;

    EventTextLabel(String str, int i) {
        super(3);
        this.text = str;
        this.color = i;
    }

    public final void drawLabel(I_2 scope, l_2 composer, int i) {
        Intrinsics.checkNotNullParameter(scope, "$this$TextButton");
        // Nothing changed and the composer can skip: reuse the previous content.
        if ((i & 81) == 16 && composer.r()) {
            composer.z();
            return;
        }
        if (o_2.G()) {
            o_2.S(-589683985, i, -1, "com.zenredor.ui.login.eventPicker.EventItem.<anonymous>.<anonymous>.<anonymous>.<anonymous> (EventPickerFragment.kt:576)");
        }
        String str = this.text;
        // Text size is 15 in the unit of w_2.f, with letter spacing 0.25 set below.
        long textSize = w_2.f(15);
        i_2 fontFamily = e_2.a(App.Companion.getInstance().getLatoBold());
        // The int color is converted once here; its alpha channel is taken as given.
        long textColor = o0_2.b(this.color);
        i0_2.b(str, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, new G_2(textColor, textSize, null, null, null, fontFamily, null, w_2.d(0.25d), null, null, null, 0L, null, null, null, 0, 0, 0L, null, null, null, 0, 0, null, 16777052, null), composer, 0, 0, 65534);
        if (o_2.G()) {
            o_2.R();
        }
    }

    @Override
    public Unit invoke(I_2 scope, l_2 composer, Integer num) {
        drawLabel(scope, composer, num.intValue());
        return Unit.INSTANCE;
    }
}
