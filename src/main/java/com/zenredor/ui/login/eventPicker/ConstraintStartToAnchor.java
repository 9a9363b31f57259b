/*
 * Constraint block that puts an element directly below one reference by linking its top to that
 * reference's bottom. It sets nothing else, so height, bottom and horizontal position come from
 * elsewhere.
 */
package com.zenredor.ui.login.eventPicker;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import androidx.constraintlayout.compose.ConstrainScope;
import androidx.constraintlayout.compose.ConstrainedLayoutReference;

final class ConstraintStartToAnchor extends Lambda<Unit> implements Function1<ConstrainScope, Unit> {
    /**
     * Reference whose bottom edge the element hangs from, fixed at construction.
     */
    final ConstrainedLayoutReference anchor;

    ConstraintStartToAnchor(ConstrainedLayoutReference anchor) {
        super(1);
        this.anchor = anchor;
    }

    public final void constrainStartToAnchor(ConstrainScope scope) {
        Intrinsics.checkNotNullParameter(scope, "$this$constrainAs");
        EventPickerBridge.linkTo(scope.getTop(), this.anchor.getBottom(), 0.0f, 0.0f, 6, null);
    }

    @Override
    public Unit invoke(ConstrainScope scope) {
        constrainStartToAnchor(scope);
        return Unit.INSTANCE;
    }
}
