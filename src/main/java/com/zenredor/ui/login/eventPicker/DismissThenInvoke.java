package com.zenredor.ui.login.eventPicker;

import C0.e_2;

import kotlin.Unit;

import app.ad.AdState;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

/**
 * Click handler that first closes the panel and then passes the chosen ad state on.
 */
final class DismissThenInvoke extends Lambda implements Function0<Unit> {
    final AdState adState;
    final e_2 panel;
    final Function1<AdState, Unit> onSelect;

    @Override
    public Unit invoke() {
        dismissAndInvoke();
        return Unit.INSTANCE;
    }

    public final void dismissAndInvoke() {
        // The panel is dismissed before onSelect runs, so the callback always sees it already
        // closing.
        e_2.k(this.panel, false, 1, null);
        this.onSelect.invoke(this.adState);
    }

    DismissThenInvoke(e_2 panel, Function1 onSelect, AdState adState) {
        super(0);
        this.panel = panel;
        this.onSelect = onSelect;
        this.adState = adState;
    }
}
