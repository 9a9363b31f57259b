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
 * Same constraints as ConstraintToAnchors: start to the anchor, top to the parent, then the s_2
 * size rule.
 */
final class ConstraintToAnchorsCentered extends Lambda implements Function1<e_2, Unit> {
    final f_2 anchor;

    ConstraintToAnchorsCentered(f_2 anchor) {
        super(1);
        this.anchor = anchor;
    }

    public final void constrainToAnchorsCentered(e_2 scope) {
        Intrinsics.checkNotNullParameter(scope, "$this$constrainAs");
        // The anchor edge is read through a(), the same call ConstraintToAnchors uses.
        u_2.a_2.a(scope.g(), this.anchor.a(), 0.0f, 0.0f, 6, null);
        u_2.a_2.a(scope.b(), scope.e().a(), 0.0f, 0.0f, 6, null);
        scope.h(s_2.a_5.a());
    }

    @Override
    public Unit invoke(e_2 scope) {
        constrainToAnchorsCentered(scope);
        return Unit.INSTANCE;
    }
}
