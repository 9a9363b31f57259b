/*
 * Shared, stateless constraint block that pins an element to the top of its parent and links both
 * its start and end to the parent's sides, leaving the bottom free.
 */
package com.zenredor.ui.login.eventPicker;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import androidx.constraintlayout.compose.ConstrainScope;

final class ConstraintEdges extends Lambda<Unit> implements Function1<ConstrainScope, Unit> {
    /**
     * One instance serves every caller because the block holds no state.
     */
    public static final ConstraintEdges INSTANCE = new ConstraintEdges();

    ConstraintEdges() {
        super(1);
    }

    public final void constrainEdges(ConstrainScope scope) {
        Intrinsics.checkNotNullParameter(scope, "$this$constrainAs");
        EventPickerBridge.linkTo(scope.getTop(), scope.getParent().getTop(), 0.0f, 0.0f, 6, null);
        EventPickerBridge.linkTo(scope.getStart(), scope.getParent().getStart(), 0.0f, 0.0f, 6, null);
        EventPickerBridge.linkTo(scope.getEnd(), scope.getParent().getEnd(), 0.0f, 0.0f, 6, null);
    }

    @Override
    public Unit invoke(ConstrainScope scope) {
        constrainEdges(scope);
        return Unit.INSTANCE;
    }
}
