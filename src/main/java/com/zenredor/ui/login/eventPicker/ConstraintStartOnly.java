package com.zenredor.ui.login.eventPicker;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import p1.e_2;
import p1.u_2;

/**
 * Shared stateless instance that links only the start edge to the parent's e() edge.
 */
final class ConstraintStartOnly extends Lambda implements Function1<e_2, Unit> {
    public static final ConstraintStartOnly INSTANCE = new ConstraintStartOnly();

    ConstraintStartOnly() {
        super(1);
    }

    public final void constrainStartOnly(e_2 scope) {
        Intrinsics.checkNotNullParameter(scope, "$this$constrainAs");
        // Other edges stay unconstrained and fall to the layout's defaults.
        u_2.a_2.a(scope.g(), scope.e().e(), 0.0f, 0.0f, 6, null);
    }

    @Override
    public Unit invoke(e_2 scope) {
        constrainStartOnly(scope);
        return Unit.INSTANCE;
    }
}
