package com.zenredor.ui.login.eventPicker;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import androidx.constraintlayout.compose.ConstrainScope;
import androidx.constraintlayout.compose.ConstrainedLayoutReference;
import androidx.constraintlayout.compose.Dimension;
import p1.u_2;

/**
 * Pins the start to the anchor's edge and the top to the parent's, then applies the size rule from
 * s_2.
 */
final class ConstraintToAnchors extends Lambda implements Function1<ConstrainScope, Unit> {
    final ConstrainedLayoutReference anchor;

    ConstraintToAnchors(ConstrainedLayoutReference anchor) {
        super(1);
        this.anchor = anchor;
    }

    public final void constrainToAnchors(ConstrainScope scope) {
        Intrinsics.checkNotNullParameter(scope, "$this$constrainAs");
        // The trailing 6 and null fill in the default margins, keeping only the two 0.0f values
        // passed.
        u_2.a_2.a(scope.g(), this.anchor.a(), 0.0f, 0.0f, 6, null);
        u_2.a_2.a(scope.b(), scope.e().a(), 0.0f, 0.0f, 6, null);
        scope.setHeight(Dimension.Companion.getFillToConstraints());
    }

    @Override
    public Unit invoke(ConstrainScope scope) {
        constrainToAnchors(scope);
        return Unit.INSTANCE;
    }
}
