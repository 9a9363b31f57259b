/*
 * Shared, stateless constraint block that attaches an element's top to its parent's top and
 * nothing else, leaving its horizontal position and bottom to the layout's defaults.
 */
package com.zenredor.ui.login.eventPicker;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import androidx.constraintlayout.compose.ConstrainScope;

final class ConstraintStartOnly extends Lambda<Unit> implements Function1<ConstrainScope, Unit> {
    /**
     * Single shared instance; the block keeps no fields.
     */
    public static final ConstraintStartOnly INSTANCE = new ConstraintStartOnly();

    ConstraintStartOnly() {
        super(1);
    }

    public final void constrainStartOnly(ConstrainScope scope) {
        Intrinsics.checkNotNullParameter(scope, "$this$constrainAs");
        EventPickerBridge.linkTo(scope.getTop(), scope.getParent().getTop(), 0.0f, 0.0f, 6, null);
    }

    @Override
    public Unit invoke(ConstrainScope scope) {
        constrainStartOnly(scope);
        return Unit.INSTANCE;
    }
}
