package com.zenredor.ui.login.eventPicker;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import p1.e_2;
import p1.f_2;
import p1.u_2;

/**
 * Applies exactly one of two links, chosen by useStart.
 */
final class ConditionalBarrierConstraint extends Lambda implements Function1<e_2, Unit> {
    final f_2 anchor;
    final boolean useStart;

    ConditionalBarrierConstraint(boolean useStart, f_2 anchor) {
        super(1);
        this.useStart = useStart;
        this.anchor = anchor;
    }

    public final void constrainConditionally(e_2 scope) {
        Intrinsics.checkNotNullParameter(scope, "$this$constrainAs");
        if (this.useStart) {
            // True: the start edge follows the given anchor.
            u_2.a_2.a(scope.g(), this.anchor.a(), 0.0f, 0.0f, 6, null);
        } else {
            // False: the anchor is ignored and the top follows the parent.
            u_2.a_2.a(scope.b(), scope.e().a(), 0.0f, 0.0f, 6, null);
        }
    }

    @Override
    public Unit invoke(e_2 scope) {
        constrainConditionally(scope);
        return Unit.INSTANCE;
    }
}
