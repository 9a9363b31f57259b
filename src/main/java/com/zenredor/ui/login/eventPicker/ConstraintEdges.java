package com.zenredor.ui.login.eventPicker;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import androidx.constraintlayout.compose.ConstrainScope;
import p1.u_2;
import p1.z_2;

/**
 * Single shared instance: links start to the parent's e() edge and both vertical edges to the
 * parent, with no size rule.
 */
final class ConstraintEdges extends Lambda implements Function1<ConstrainScope, Unit> {
    public static final ConstraintEdges INSTANCE = new ConstraintEdges();

    ConstraintEdges() {
        super(1);
    }

    /**
     * Holds no state, so every caller can reuse INSTANCE.
     */
    public final void constrainEdges(ConstrainScope scope) {
        Intrinsics.checkNotNullParameter(scope, "$this$constrainAs");
        u_2.a_2.a(scope.g(), scope.e().e(), 0.0f, 0.0f, 6, null);
        z_2.a_2.a(scope.f(), scope.e().d(), 0.0f, 0.0f, 6, null);
        z_2.a_2.a(scope.c(), scope.e().b(), 0.0f, 0.0f, 6, null);
    }

    @Override
    public Unit invoke(ConstrainScope scope) {
        constrainEdges(scope);
        return Unit.INSTANCE;
    }
}
