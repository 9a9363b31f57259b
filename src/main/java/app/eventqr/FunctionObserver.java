/*
 * Adapts a Kotlin one-argument function to a LiveData Observer by passing each new value straight
 * to that function. Equality and hash code follow the wrapped function, so two wrappers around the
 * same function compare equal.
 */
package app.eventqr;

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

	@Override
	public final void onChanged(final Object value) {
		function.invoke(value);
	}

	@Override
	public final Function getFunctionDelegate() {
		return function;
	}

	@Override
	public final boolean equals(final Object obj) {
		// Any other Observer that is also a FunctionAdapter matches when its delegate is equal.
		if ((obj instanceof Observer) && (obj instanceof FunctionAdapter)) {
			return Intrinsics.areEqual(getFunctionDelegate(), ((FunctionAdapter) obj).getFunctionDelegate());
		}
        return false;
	}

	@Override
	public final int hashCode() {
		return getFunctionDelegate().hashCode();
	}
}
