/*
 * Adapter that lets a Kotlin function act as a lifecycle Observer: each onChanged value is passed
 * straight to the wrapped function, and equality and hashing follow the wrapped function, not the
 * adapter object.
 */
package com.zenredor.ui.login.eventPicker;

import androidx.lifecycle.Observer;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;

final class FunctionObserver<T> implements Observer<T>, FunctionAdapter {
    private final Function1<? super T, Unit> function;

    FunctionObserver(Function1<? super T, Unit> function) {
        Intrinsics.checkNotNullParameter(function, "function");
        this.function = function;
    }

    @Override
    public final Function<?> getFunctionDelegate() {
        return this.function;
    }

    @Override
    public final void onChanged(T obj) {
        this.function.invoke(obj);
    }

    // Two adapters are equal when they wrap the same function.
    public final boolean equals(Object obj) {
        // Only objects that are both an Observer and a FunctionAdapter can match. Example: two
        // adapters built around one function instance are equal and share a hash code.
        if (obj instanceof Observer) {
            return (obj instanceof FunctionAdapter) && Intrinsics.areEqual(getFunctionDelegate(), ((FunctionAdapter) obj).getFunctionDelegate());
        }
        return false;
    }

    public final int hashCode() {
        return getFunctionDelegate().hashCode();
    }
}
