package com.zenredor.ui.login.eventPicker;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import androidx.constraintlayout.compose.ConstrainScope;
import androidx.constraintlayout.compose.ConstrainedLayoutReference;
import androidx.constraintlayout.compose.Dimension;
import p1.u_2;
import p1.z_2;

/**
 * Places the element horizontally from the start anchor's a() edge to the end anchor's e() edge
 * and spans it vertically between the parent's two edges.
 */
final class ConstraintBetweenAnchors extends Lambda implements Function1<ConstrainScope, Unit> {
    final ConstrainedLayoutReference end;
    final ConstrainedLayoutReference start;

    ConstraintBetweenAnchors(ConstrainedLayoutReference start, ConstrainedLayoutReference end) {
        super(1);
        this.start = start;
        this.end = end;
    }

    public final void constrainBetweenAnchors(ConstrainScope scope) {
        Intrinsics.checkNotNullParameter(scope, "$this$constrainAs");
        u_2.a_2.a(scope.g(), this.start.a(), 0.0f, 0.0f, 6, null);
        u_2.a_2.a(scope.b(), this.end.e(), 0.0f, 0.0f, 6, null);
        // Both vertical links go to the parent, so the element follows the parent's height, not
        // the anchors'.
        z_2.a_2.a(scope.f(), scope.e().d(), 0.0f, 0.0f, 6, null);
        z_2.a_2.a(scope.c(), scope.e().b(), 0.0f, 0.0f, 6, null);
        scope.setHeight(Dimension.Companion.getFillToConstraints());
    }

    @Override
    public Unit invoke(ConstrainScope scope) {
        constrainBetweenAnchors(scope);
        return Unit.INSTANCE;
    }
}
