package com.zenredor.ui.login.eventPicker;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import p1.e_2;
import p1.f_2;
import p1.s_2;
import p1.u_2;
import p1.z_2;

/**
 * Places the element horizontally from the start anchor's a() edge to the end anchor's e() edge
 * and spans it vertically between the parent's two edges.
 */
final class ConstraintBetweenAnchors extends Lambda implements Function1<e_2, Unit> {
    final f_2 end;
    final f_2 start;

    ConstraintBetweenAnchors(f_2 start, f_2 end) {
        super(1);
        this.start = start;
        this.end = end;
    }

    public final void constrainBetweenAnchors(e_2 scope) {
        Intrinsics.checkNotNullParameter(scope, "$this$constrainAs");
        u_2.a_2.a(scope.g(), this.start.a(), 0.0f, 0.0f, 6, null);
        u_2.a_2.a(scope.b(), this.end.e(), 0.0f, 0.0f, 6, null);
        // Both vertical links go to the parent, so the element follows the parent's height, not
        // the anchors'.
        z_2.a_2.a(scope.f(), scope.e().d(), 0.0f, 0.0f, 6, null);
        z_2.a_2.a(scope.c(), scope.e().b(), 0.0f, 0.0f, 6, null);
        scope.h(s_2.a_5.a());
    }

    @Override
    public Unit invoke(e_2 scope) {
        constrainBetweenAnchors(scope);
        return Unit.INSTANCE;
    }
}
