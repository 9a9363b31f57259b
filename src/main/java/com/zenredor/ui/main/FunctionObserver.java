/*
 * Wraps a Kotlin one-argument function as an androidx Observer: each onChanged value is passed
 * straight to the function, and equality and hash code follow the wrapped function, so two
 * wrappers around the same function count as the same observer.
 */
package com.zenredor.ui.main;

import kotlin.Function;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;

final class FunctionObserver implements Observer, FunctionAdapter {

    private final Function1 function;

    FunctionObserver(Function1 function) {
        Intrinsics.checkNotNullParameter(function, "function");
        this.function = function;
    }

    @Override
    public final void onChanged(Object it) {
        this.function.invoke(it);
    }

    @Override
    public final Function getFunctionDelegate() {
        return this.function;
    }

    @Override
    public final boolean equals(Object otherObservers) {
        // Another object is equal only if it is both an Observer and a FunctionAdapter whose
        // delegate equals this one's; null and anything else are unequal.
        return otherObservers instanceof Observer && otherObservers instanceof FunctionAdapter ? Intrinsics.areEqual(this.getFunctionDelegate(), ((FunctionAdapter)otherObservers).getFunctionDelegate()) : false;
    }

    @Override
    public final int hashCode() {
        return this.getFunctionDelegate().hashCode();
    }

}
