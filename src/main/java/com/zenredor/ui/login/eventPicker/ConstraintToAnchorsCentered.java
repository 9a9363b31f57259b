/*
 * Constraint block that stretches an element vertically from just below one reference to the
 * bottom of its parent, with no horizontal links.
 */
package com.zenredor.ui.login.eventPicker;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import androidx.constraintlayout.compose.ConstrainScope;
import androidx.constraintlayout.compose.ConstrainedLayoutReference;
import androidx.constraintlayout.compose.Dimension;

final class ConstraintToAnchorsCentered extends Lambda<Unit> implements Function1<ConstrainScope, Unit> {
    final ConstrainedLayoutReference anchor;

    ConstraintToAnchorsCentered(ConstrainedLayoutReference anchor) {
        super(1);
        this.anchor = anchor;
    }

    public final void constrainToAnchorsCentered(ConstrainScope scope) {
        Intrinsics.checkNotNullParameter(scope, "$this$constrainAs");
        EventPickerBridge.linkTo(scope.getTop(), this.anchor.getBottom(), 0.0f, 0.0f, 6, null);
        EventPickerBridge.linkTo(scope.getBottom(), scope.getParent().getBottom(), 0.0f, 0.0f, 6, null);
        // Because both vertical edges are linked, fill-to-constraints gives the height as the
        // distance between them, e.g. a 1000 px parent bottom minus a 300 px reference bottom is
        // 700 px; the horizontal position is not set here.
        scope.setHeight(Dimension.Companion.getFillToConstraints());
    }

    @Override
    public Unit invoke(ConstrainScope scope) {
        constrainToAnchorsCentered(scope);
        return Unit.INSTANCE;
    }
}
