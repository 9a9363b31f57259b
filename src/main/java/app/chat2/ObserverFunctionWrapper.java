/*
 * Adapts a one-argument Kotlin function into a LiveData Observer, forwarding each changed value to
 * it.
 */
package app.chat2;

import kotlin.Function;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;

final class ObserverFunctionWrapper implements Observer, FunctionAdapter {

  private final Function1 function;

  ObserverFunctionWrapper(Function1 function) {
    Intrinsics.checkNotNullParameter(function, "function");
    this.function = function;
  }

  @Override
  public final void onChanged(final Object value) {
    function.invoke(value);
  }

  @Override
  public final Function getFunctionDelegate() {
    return function;
  }

  @Override
  public final boolean equals(Object object) {
    // Any Observer that is also a FunctionAdapter compares by its wrapped function, so two
    // wrappers around one function are equal.
    return object instanceof Observer && object instanceof FunctionAdapter
        ? Intrinsics.areEqual(
            getFunctionDelegate(),
            ((FunctionAdapter) object).getFunctionDelegate())
        : false;
  }

  @Override
  public final int hashCode() {
    // Hashes the wrapped function so equal wrappers hash alike.
    return getFunctionDelegate().hashCode();
  }
}
