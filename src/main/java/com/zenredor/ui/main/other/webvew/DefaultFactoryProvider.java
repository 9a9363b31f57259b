/*
 * Supplies the ViewModelProvider.Factory for the fragment's view model. It prefers the owner's
 * default factory and falls back to the fragment's own default factory when the owner offers none
 * or returns null.
 */
package com.zenredor.ui.main.other.webvew;

import kotlin.Lazy;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class DefaultFactoryProvider extends Lambda implements Function0 {
    final Fragment fragment;
    final Lazy owner;

    public DefaultFactoryProvider(Fragment fragment, Lazy owner) {
        super(0);
        this.fragment = fragment;
        this.owner = owner;
    }

    @Override
    public final ViewModelProvider.Factory invoke() {
        ViewModelStoreOwner storeOwner = ((ViewModelStoreOwner) owner.getValue());
        HasDefaultViewModelProviderFactory withFactory;
        ViewModelProvider.Factory factory;
        if (storeOwner instanceof HasDefaultViewModelProviderFactory) {
            withFactory = (HasDefaultViewModelProviderFactory) storeOwner;
            factory = withFactory.getDefaultViewModelProviderFactory();
            if (factory != null) {
                return factory;
            }
        }
        // In WebViewFragment the owner is the fragment itself, so both paths reach the same
        // getDefaultViewModelProviderFactory.
        factory = fragment.getDefaultViewModelProviderFactory();
        return factory;
    }

}
