/*
 * Adapts a Kotlin one-argument function into a LiveData Observer, passing each new value straight
 * to the function. Equality and hash code follow the wrapped function, so two adapters around one
 * function count as the same observer.
 */
package com.zenredor.ui.onboarding.contactSharing;

import androidx.lifecycle.Observer;

import kotlin.Function;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;

final class FunctionObserver implements Observer, FunctionAdapter {
    private final Function1 function;

    FunctionObserver(final Function1 function) {
        Intrinsics.checkNotNullParameter(function, "function");
        this.function = function;
    }

    @Override // FunctionAdapter
    public final Function getFunctionDelegate() {
        return this.function;
    }

    public final boolean equals(Object obj) {
        // Matches any Observer that is also a FunctionAdapter with an equal delegate, whatever its
        // class.
        return (obj instanceof Observer) && (obj instanceof FunctionAdapter) && Intrinsics.areEqual(getFunctionDelegate(), ((FunctionAdapter) obj).getFunctionDelegate());
    }

    public final int hashCode() {
        return getFunctionDelegate().hashCode();
    }

    @Override // Observer
    public final void onChanged(Object obj) {
        this.function.invoke(obj);
    }
}
