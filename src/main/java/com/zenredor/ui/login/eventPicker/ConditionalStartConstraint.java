/*
 * Constraint block that ties an element's top to the bottom of one of two references, choosing
 * between them by a nullable flag set at construction.
 */
package com.zenredor.ui.login.eventPicker;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import androidx.constraintlayout.compose.ConstrainScope;
import androidx.constraintlayout.compose.ConstrainedLayoutReference;

final class ConditionalStartConstraint extends Lambda<Unit> implements Function1<ConstrainScope, Unit> {
    final Boolean condition;
    final ConstrainedLayoutReference falseAnchor;
    final ConstrainedLayoutReference trueAnchor;

    ConditionalStartConstraint(Boolean bool, ConstrainedLayoutReference falseAnchor, ConstrainedLayoutReference trueAnchor) {
        super(1);
        this.condition = bool;
        this.falseAnchor = falseAnchor;
        this.trueAnchor = trueAnchor;
    }

    public final void constrainConditionalStart(ConstrainScope scope) {
        Intrinsics.checkNotNullParameter(scope, "$this$constrainAs");
        // Only an explicit Boolean.FALSE selects falseAnchor; TRUE and null both select
        // trueAnchor, because areEqual is null-safe and compares by value. Example: condition null
        // places the element under trueAnchor.
        EventPickerBridge.linkTo(scope.getTop(), (Intrinsics.areEqual(this.condition, Boolean.FALSE) ? this.falseAnchor : this.trueAnchor).getBottom(), 0.0f, 0.0f, 6, null);
    }

    @Override
    public Unit invoke(ConstrainScope scope) {
        constrainConditionalStart(scope);
        return Unit.INSTANCE;
    }
}
