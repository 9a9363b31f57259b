package com.zenredor.ui.login.eventPicker;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import p1.e_2;
import p1.f_2;
import p1.u_2;

/**
 * Links only the start edge g() to the anchor's a() edge; other edges are left to the layout.
 */
final class ConstraintStartToAnchor extends Lambda implements Function1<e_2, Unit> {
    final f_2 anchor;

    ConstraintStartToAnchor(f_2 anchor) {
        super(1);
        this.anchor = anchor;
    }

    public final void constrainStartToAnchor(e_2 scope) {
        Intrinsics.checkNotNullParameter(scope, "$this$constrainAs");
        u_2.a_2.a(scope.g(), this.anchor.a(), 0.0f, 0.0f, 6, null);
    }

    @Override
    public Unit invoke(e_2 scope) {
        constrainStartToAnchor(scope);
        return Unit.INSTANCE;
    }
}
