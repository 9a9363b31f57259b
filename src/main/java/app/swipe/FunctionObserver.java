/*
 * Adapts a Kotlin one-argument function into a LiveData Observer: each change is forwarded
 * unchanged to the function, and two observers are compared by the function they wrap.
 */
package app.swipe;

import androidx.lifecycle.Observer;

import kotlin.Function;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;

final class FunctionObserver implements Observer, FunctionAdapter {
    private final Function1 function;

    FunctionObserver(Function1 function) {
        this.function = function;
    }

    public final void onChanged(Object obj) {
        this.function.invoke(obj);
    }

    public final Function<?> getFunctionDelegate() {
        return this.function;
    }

    /**
     * Equal only when the other object is both an Observer and a FunctionAdapter and both wrap
     * equal functions, so two wrappers around one function count as the same observer.
     */
    public final boolean equals(Object other) {
        return !(other instanceof Observer) || !(other instanceof FunctionAdapter) ? false : Intrinsics.areEqual((Object)this.getFunctionDelegate(), ((FunctionAdapter)other).getFunctionDelegate());
    }

    /**
     * Uses the wrapped function's hash, which keeps hashCode consistent with equals.
     */
    public final int hashCode() {
        return this.getFunctionDelegate().hashCode();
    }
}
