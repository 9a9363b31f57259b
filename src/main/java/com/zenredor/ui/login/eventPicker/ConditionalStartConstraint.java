package com.zenredor.ui.login.eventPicker;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import p1.e_2;
import p1.f_2;
import p1.u_2;

/**
 * Picks the start anchor from a nullable Boolean condition.
 */
final class ConditionalStartConstraint extends Lambda implements Function1<e_2, Unit> {
    final Boolean condition;
    final f_2 falseAnchor;
    final f_2 trueAnchor;

    ConditionalStartConstraint(Boolean bool, f_2 falseAnchor, f_2 trueAnchor) {
        super(1);
        this.condition = bool;
        this.falseAnchor = falseAnchor;
        this.trueAnchor = trueAnchor;
    }

    public final void constrainConditionalStart(e_2 scope) {
        Intrinsics.checkNotNullParameter(scope, "$this$constrainAs");
        // Only an explicit FALSE selects falseAnchor; both TRUE and null select trueAnchor.
        u_2.a_2.a(scope.g(), (Intrinsics.areEqual(this.condition, Boolean.FALSE) ? this.falseAnchor : this.trueAnchor).a(), 0.0f, 0.0f, 6, null);
    }

    @Override
    public Unit invoke(e_2 scope) {
        constrainConditionalStart(scope);
        return Unit.INSTANCE;
    }
}
