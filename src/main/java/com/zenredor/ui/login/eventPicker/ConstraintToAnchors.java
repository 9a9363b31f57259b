package com.zenredor.ui.login.eventPicker;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import p1.e_2;
import p1.f_2;
import p1.s_2;
import p1.u_2;

/**
 * Pins the start to the anchor's edge and the top to the parent's, then applies the size rule from
 * s_2.
 */
final class ConstraintToAnchors extends Lambda implements Function1<e_2, Unit> {
    final f_2 anchor;

    ConstraintToAnchors(f_2 anchor) {
        super(1);
        this.anchor = anchor;
    }

    public final void constrainToAnchors(e_2 scope) {
        Intrinsics.checkNotNullParameter(scope, "$this$constrainAs");
        // The trailing 6 and null fill in the default margins, keeping only the two 0.0f values
        // passed.
        u_2.a_2.a(scope.g(), this.anchor.a(), 0.0f, 0.0f, 6, null);
        u_2.a_2.a(scope.b(), scope.e().a(), 0.0f, 0.0f, 6, null);
        scope.h(s_2.a_5.a());
    }

    @Override
    public Unit invoke(e_2 scope) {
        constrainToAnchors(scope);
        return Unit.INSTANCE;
    }
}
