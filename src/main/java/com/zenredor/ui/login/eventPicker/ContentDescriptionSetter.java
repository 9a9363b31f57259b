/*
 * Semantics block that tags a UI node with the id of one AdState, turned into text, so tests can
 * find the node that belongs to that ad.
 */
package com.zenredor.ui.login.eventPicker;

import androidx.compose.ui.semantics.SemanticsPropertiesKt;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;

import kotlin.Unit;

import app.ad.AdState;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class ContentDescriptionSetter extends Lambda<Unit> implements Function1<SemanticsPropertyReceiver, Unit> {
    final AdState adState;

    ContentDescriptionSetter(AdState adState) {
        super(1);
        this.adState = adState;
    }

    public final void applyDescription(SemanticsPropertyReceiver semantics) {
        Intrinsics.checkNotNullParameter(semantics, "$this$semantics");
        // Only the test tag is set here; no content description is written. The id is read each
        // time the block runs, not at construction.
        SemanticsPropertiesKt.setTestTag(semantics, String.valueOf(this.adState.getId()));
    }

    @Override
    public Unit invoke(SemanticsPropertyReceiver semantics) {
        applyDescription(semantics);
        return Unit.INSTANCE;
    }
}
