/*
 * Click callback for one ad row: clears focus through the focus manager held in panel, then hands
 * that row's AdState to the selection callback.
 */
package com.zenredor.ui.login.eventPicker;

import androidx.compose.ui.focus.FocusManager;

import kotlin.Unit;

import app.ad.AdState;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

final class DismissThenInvoke extends Lambda<Unit> implements Function0<Unit> {
    final AdState adState;
    final FocusManager panel;
    final Function1<AdState, Unit> onSelect;

    @Override
    public Unit invoke() {
        dismissAndInvoke();
        return Unit.INSTANCE;
    }

    public final void dismissAndInvoke() {
        // Focus is dropped first, so the selection callback runs after the field has lost focus;
        // false asks for a non-forced clear.
        this.panel.clearFocus(false);
        this.onSelect.invoke(this.adState);
    }

    DismissThenInvoke(FocusManager panel, Function1 onSelect, AdState adState) {
        super(0);
        this.panel = panel;
        this.onSelect = onSelect;
        this.adState = adState;
    }
}
