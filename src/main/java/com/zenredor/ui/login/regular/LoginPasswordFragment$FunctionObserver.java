/*
 * Adapts a one-argument function into a LiveData Observer: each onChanged value is handed to the
 * function, which is also exposed as the delegate, so two adapters wrapping the same function
 * compare equal and hash alike.
 */
package com.zenredor.ui.login.regular;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;

final class LoginPasswordFragment$FunctionObserver implements Observer, FunctionAdapter {
   private final Function1 function;

   LoginPasswordFragment$FunctionObserver(Function1 function) {
      Intrinsics.checkNotNullParameter(function, "function");
      this.function = function;
   }

   @Override
   public final void onChanged(Object value) {
      this.function.invoke(value);
   }

   @Override
   public final kotlin.Function<?> getFunctionDelegate() {
      return (kotlin.Function<?>)this.function;
   }

   @Override
   public final boolean equals(Object other) {
      // Only objects that are both an Observer and a FunctionAdapter can match; equality then
      // rests solely on the wrapped functions.
      if (!(other instanceof Observer) || !(other instanceof FunctionAdapter)) {
         return false;
      }
      return Intrinsics.areEqual(this.getFunctionDelegate(), ((FunctionAdapter)other).getFunctionDelegate());
   }

   @Override
   public final int hashCode() {
      return this.getFunctionDelegate().hashCode();
   }
}
