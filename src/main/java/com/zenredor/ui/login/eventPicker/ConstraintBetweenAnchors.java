/*
 * Constraint block that stretches an element across the vertical gap between two references and
 * across the full width of its parent.
 */
package com.zenredor.ui.login.eventPicker;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import androidx.constraintlayout.compose.ConstrainScope;
import androidx.constraintlayout.compose.ConstrainedLayoutReference;
import androidx.constraintlayout.compose.Dimension;

final class ConstraintBetweenAnchors extends Lambda<Unit> implements Function1<ConstrainScope, Unit> {
    final ConstrainedLayoutReference end;
    final ConstrainedLayoutReference start;

    ConstraintBetweenAnchors(ConstrainedLayoutReference start, ConstrainedLayoutReference end) {
        super(1);
        this.start = start;
        this.end = end;
    }

    public final void constrainBetweenAnchors(ConstrainScope scope) {
        Intrinsics.checkNotNullParameter(scope, "$this$constrainAs");
        // Top follows start's bottom and bottom follows end's top, so the gap is the space from
        // start's bottom down to end's top.
        EventPickerBridge.linkTo(scope.getTop(), this.start.getBottom(), 0.0f, 0.0f, 6, null);
        EventPickerBridge.linkTo(scope.getBottom(), this.end.getTop(), 0.0f, 0.0f, 6, null);
        EventPickerBridge.linkTo(scope.getStart(), scope.getParent().getStart(), 0.0f, 0.0f, 6, null);
        EventPickerBridge.linkTo(scope.getEnd(), scope.getParent().getEnd(), 0.0f, 0.0f, 6, null);
        // Fill-to-constraints makes the height equal that gap instead of the content's own height;
        // without it the element would keep its measured height and sit centred between the two
        // vertical links.
        scope.setHeight(Dimension.Companion.getFillToConstraints());
    }

    @Override
    public Unit invoke(ConstrainScope scope) {
        constrainBetweenAnchors(scope);
        return Unit.INSTANCE;
    }
}
