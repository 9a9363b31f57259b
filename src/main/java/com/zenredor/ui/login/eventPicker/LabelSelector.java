/*
 * Shared, stateless function that gives the id of an AdState as its key value.
 */
package com.zenredor.ui.login.eventPicker;

import app.ad.AdState;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class LabelSelector extends Lambda<Object> implements Function1<AdState, Object> {
    public static final LabelSelector INSTANCE = new LabelSelector();

    LabelSelector() {
        super(1);
    }

    public final Object keyOf(AdState adState) {
        // A null AdState is rejected with an exception before the id is read; the id is returned
        // as it is.
        Intrinsics.checkNotNullParameter(adState, "it");
        return adState.getId();
    }

    @Override
    public Object invoke(AdState adState) {
        return keyOf(adState);
    }
}
