package com.zenredor.ui.login.eventPicker;

import X0.t_2;
import X0.v_2;

import kotlin.Unit;

import app.ad.AdState;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Sets the semantics of a node from the ad state's u() value.
 */
final class ContentDescriptionSetter extends Lambda implements Function1<v_2, Unit> {
    final AdState adState;

    ContentDescriptionSetter(AdState adState) {
        super(1);
        this.adState = adState;
    }

    public final void applyDescription(v_2 semantics) {
        Intrinsics.checkNotNullParameter(semantics, "$this$semantics");
        // String.valueOf turns a null u() into the text "null" rather than failing.
        t_2.K(semantics, String.valueOf(this.adState.getId()));
    }

    @Override
    public Unit invoke(v_2 semantics) {
        applyDescription(semantics);
        return Unit.INSTANCE;
    }
}
