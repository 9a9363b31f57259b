/*
 * Adapts a one-argument function to a LiveData Observer and forwards each emitted value to that
 * function. Equality and the hash code follow the wrapped function, so two wrappers around the
 * same function are equal and hash alike.
 */
package app.ui.tabs;

import androidx.lifecycle.Observer;

import kotlin.Function;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;

final class FunctionObserver implements Observer, FunctionAdapter {

    private final Function1 function;

    FunctionObserver(final Function1 function) {
        super();
        // A null function fails here, at construction, rather than later in onChanged.
        Intrinsics.checkNotNullParameter(function, "function");
        this.function = function;
    }

    @Override
    public final void onChanged(final Object value) {
        // The function's return value is dropped; only its side effects matter.
        this.function.invoke(value);
    }

    @Override
    public final Function getFunctionDelegate() {
        return this.function;
    }

    @Override
    public final boolean equals(final Object other) {
        // Only another Observer that is also a FunctionAdapter can be equal, and then only if both
        // delegates are equal; anything else gives false.
        return other instanceof Observer && other instanceof FunctionAdapter
                ? Intrinsics.areEqual(this.getFunctionDelegate(), ((FunctionAdapter) other).getFunctionDelegate())
                : false;
    }

    @Override
    public final int hashCode() {
        return getFunctionDelegate().hashCode();
    }
}
