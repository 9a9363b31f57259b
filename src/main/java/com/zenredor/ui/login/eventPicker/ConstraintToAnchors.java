/*
 * Constraint block that makes an element fill the space from the bottom of one reference down to
 * the bottom of its parent.
 */
package com.zenredor.ui.login.eventPicker;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import androidx.constraintlayout.compose.ConstrainScope;
import androidx.constraintlayout.compose.ConstrainedLayoutReference;
import androidx.constraintlayout.compose.Dimension;

final class ConstraintToAnchors extends Lambda<Unit> implements Function1<ConstrainScope, Unit> {
    final ConstrainedLayoutReference anchor;

    ConstraintToAnchors(ConstrainedLayoutReference anchor) {
        super(1);
        this.anchor = anchor;
    }

    public final void constrainToAnchors(ConstrainScope scope) {
        Intrinsics.checkNotNullParameter(scope, "$this$constrainAs");
        EventPickerBridge.linkTo(scope.getTop(), this.anchor.getBottom(), 0.0f, 0.0f, 6, null);
        EventPickerBridge.linkTo(scope.getBottom(), scope.getParent().getBottom(), 0.0f, 0.0f, 6, null);
        // Fill-to-constraints sizes the height to that span. Example: reference bottom at 200 px
        // in an 800 px tall parent gives a height of 600 px. Without it the element keeps its
        // measured height.
        scope.setHeight(Dimension.Companion.getFillToConstraints());
    }

    @Override
    public Unit invoke(ConstrainScope scope) {
        constrainToAnchors(scope);
        return Unit.INSTANCE;
    }
}
