/*
 * Wraps another zero-argument function and casts its result to ViewModelStoreOwner, so a plain
 * fragment supplier can feed the lazily resolved owner; any other result type fails the cast.
 */
package com.zenredor.ui.main.other.webvew;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreOwnerProvider extends Lambda implements Function0 {
    final Function0 provider;

    public ViewModelStoreOwnerProvider(Function0 provider) {
        super(0);
        this.provider = provider;
    }

    @Override
    public final ViewModelStoreOwner invoke() {
        return (ViewModelStoreOwner) provider.invoke();
    }
}
