/*
 * Constraint block that keeps an element directly above one reference by linking the element's
 * bottom edge, not its top, to that reference's top.
 */
package com.zenredor.ui.login.eventPicker;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import androidx.constraintlayout.compose.ConstrainScope;
import androidx.constraintlayout.compose.ConstrainedLayoutReference;

final class ConstraintTopToAnchor extends Lambda<Unit> implements Function1<ConstrainScope, Unit> {
    final ConstrainedLayoutReference anchor;

    ConstraintTopToAnchor(ConstrainedLayoutReference anchor) {
        super(1);
        this.anchor = anchor;
    }

    public final void constrainTopToAnchor(ConstrainScope scope) {
        Intrinsics.checkNotNullParameter(scope, "$this$constrainAs");
        // Nothing else is linked, so the element keeps its measured height and sits with its
        // bottom on the reference's top.
        EventPickerBridge.linkTo(scope.getBottom(), this.anchor.getTop(), 0.0f, 0.0f, 6, null);
    }

    @Override
    public Unit invoke(ConstrainScope scope) {
        constrainTopToAnchor(scope);
        return Unit.INSTANCE;
    }
}
