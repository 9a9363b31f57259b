package com.zenredor.ui.login.eventPicker;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import androidx.constraintlayout.compose.ConstrainScope;
import androidx.constraintlayout.compose.ConstrainedLayoutReference;
import p1.u_2;

/**
 * Applies exactly one of two links, chosen by useStart.
 */
final class ConditionalBarrierConstraint extends Lambda implements Function1<ConstrainScope, Unit> {
    final ConstrainedLayoutReference anchor;
    final boolean useStart;

    ConditionalBarrierConstraint(boolean useStart, ConstrainedLayoutReference anchor) {
        super(1);
        this.useStart = useStart;
        this.anchor = anchor;
    }

    public final void constrainConditionally(ConstrainScope scope) {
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
    public Unit invoke(ConstrainScope scope) {
        constrainConditionally(scope);
        return Unit.INSTANCE;
    }
}
