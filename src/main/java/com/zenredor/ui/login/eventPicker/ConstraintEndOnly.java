/*
 * Shared, stateless constraint block that links only an element's top to its parent's top; no
 * horizontal or bottom link is made, so those positions come from the layout's defaults.
 */
package com.zenredor.ui.login.eventPicker;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import androidx.constraintlayout.compose.ConstrainScope;

final class ConstraintEndOnly extends Lambda<Unit> implements Function1<ConstrainScope, Unit> {
    /**
     * Single shared instance; the block keeps no fields.
     */
    public static final ConstraintEndOnly INSTANCE = new ConstraintEndOnly();

    ConstraintEndOnly() {
        super(1);
    }

    public final void constrainEndOnly(ConstrainScope scope) {
        Intrinsics.checkNotNullParameter(scope, "$this$constrainAs");
        EventPickerBridge.linkTo(scope.getTop(), scope.getParent().getTop(), 0.0f, 0.0f, 6, null);
    }

    @Override
    public Unit invoke(ConstrainScope scope) {
        constrainEndOnly(scope);
        return Unit.INSTANCE;
    }
}
