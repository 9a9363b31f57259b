/*
 * Supplies the CreationExtras used to build the fragment's view model. A non-null result from the
 * optional provider wins. Otherwise the lazily resolved owner's default extras are used if the
 * owner offers them, and CreationExtras.Empty if it does not.
 */
package com.zenredor.ui.main.other.webvew;

import kotlin.Lazy;

import androidx.lifecycle.viewmodel.CreationExtras;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class DefaultExtrasProvider extends Lambda implements Function0 {
    final Function0 provider;
    final Lazy owner;

    public DefaultExtrasProvider(Function0 provider, Lazy owner) {
        super(0);
        this.provider = provider;
        this.owner = owner;
    }

    @Override
    public final CreationExtras invoke() {
        Function0 function = provider;
        CreationExtras extras;
        // A null provider, or one that returns null, falls through to the owner; WebViewFragment
        // passes null here, so it always takes the owner path.
        if (function != null) {
            extras = (CreationExtras) function.invoke();
            if (extras != null) {
                return extras;
            }
        }
        // Reading the shared Lazy resolves the owner once, so the store, extras and factory
        // providers all see one instance.
        ViewModelStoreOwner storeOwner = ((ViewModelStoreOwner) owner.getValue());
        HasDefaultViewModelProviderFactory withExtras;
        if (storeOwner instanceof HasDefaultViewModelProviderFactory) {
            withExtras = (HasDefaultViewModelProviderFactory) storeOwner;
        } else {
            withExtras = null;
        }
        if (withExtras != null) {
            extras = withExtras.getDefaultViewModelCreationExtras();
        } else {
            extras = CreationExtras.Empty.INSTANCE;
        }
        return extras;
    }
}
