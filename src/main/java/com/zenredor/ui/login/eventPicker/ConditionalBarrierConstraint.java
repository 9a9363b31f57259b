/*
 * Constraint block that places an element in one of two ways, chosen once at construction:
 * directly under a given reference, or pinned to the bottom of its parent.
 */
package com.zenredor.ui.login.eventPicker;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import androidx.constraintlayout.compose.ConstrainScope;
import androidx.constraintlayout.compose.ConstrainedLayoutReference;

final class ConditionalBarrierConstraint extends Lambda<Unit> implements Function1<ConstrainScope, Unit> {
    final ConstrainedLayoutReference anchor;
    final boolean useStart;

    ConditionalBarrierConstraint(boolean useStart, ConstrainedLayoutReference anchor) {
        super(1);
        this.useStart = useStart;
        this.anchor = anchor;
    }

    public final void constrainConditionally(ConstrainScope scope) {
        Intrinsics.checkNotNullParameter(scope, "$this$constrainAs");
        // True ties this element's top to the anchor's bottom and leaves its bottom free; false
        // ignores the anchor and ties this element's bottom to the parent's bottom instead.
        if (this.useStart) {
            EventPickerBridge.linkTo(scope.getTop(), this.anchor.getBottom(), 0.0f, 0.0f, 6, null);
        } else {
            EventPickerBridge.linkTo(scope.getBottom(), scope.getParent().getBottom(), 0.0f, 0.0f, 6, null);
        }
    }

    @Override
    public Unit invoke(ConstrainScope scope) {
        constrainConditionally(scope);
        return Unit.INSTANCE;
    }
}
