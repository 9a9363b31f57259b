/*
 * Adapts a Kotlin one-argument function into a LiveData Observer: each value delivered to
 * onChanged is passed straight to the wrapped function, and that function's return value is
 * ignored.
 */
package com.zenredor.ui.login.sso;

import kotlin.Function;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;

final class LoginSsoErrorFragment$ObserverAdapter
implements Observer,
FunctionAdapter {
    private final Function1 function;

    LoginSsoErrorFragment$ObserverAdapter(Function1 function) {
        this.function = function;
    }

    @Override
    public final void onChanged(Object object) {
        this.function.invoke(object);
    }

    @Override
    public final Function getFunctionDelegate() {
        return this.function;
    }

    /**
     * Equality and hash code come from the wrapped function, so two adapters around the same
     * function count as the same observer; any Observer that is also a FunctionAdapter with an
     * equal delegate compares equal too.
     */
    @Override
    public final boolean equals(Object object) {
        if (!(object instanceof Observer) || !(object instanceof FunctionAdapter)) {
            return false;
        }
        return Intrinsics.areEqual(this.getFunctionDelegate(), ((FunctionAdapter)object).getFunctionDelegate());
    }

    @Override
    public final int hashCode() {
        return this.getFunctionDelegate().hashCode();
    }
}
