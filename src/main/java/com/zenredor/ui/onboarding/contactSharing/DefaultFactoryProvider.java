/*
 * Chooses the ViewModelProvider.Factory for the fragment's view model when invoked. It asks the
 * lazily resolved store owner for its default factory. When the owner has no such factory, or
 * returns null, it uses the fragment's own default factory.
 */
package com.zenredor.ui.onboarding.contactSharing;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DefaultFactoryProvider extends Lambda implements Function0 {
    /**
     * Fragment whose default factory is the fallback.
     */
    final Fragment $this_viewModels;
    final Lazy $owner$delegate;

    public DefaultFactoryProvider(final Fragment fragment, final Lazy lazy) {
        super(0);
        this.$this_viewModels = fragment;
        this.$owner$delegate = lazy;
    }

    @Override // Function0
    public final ViewModelProvider.Factory invoke() {
        // Reading the lazy value forces the owner on first use. With the fragment as owner, both
        // branches reach the same fragment's factory.
        ViewModelStoreOwner owner = ((ViewModelStoreOwner) this.$owner$delegate.getValue());
        HasDefaultViewModelProviderFactory factoryOwner;
        if (owner instanceof HasDefaultViewModelProviderFactory) {
            factoryOwner = (HasDefaultViewModelProviderFactory) owner;
        } else {
            factoryOwner = null;
        }
        ViewModelProvider.Factory factory;
        if (factoryOwner != null) {
            factory = factoryOwner.getDefaultViewModelProviderFactory();
            if (factory != null) {
                return factory;
            }
        }
        factory = this.$this_viewModels.getDefaultViewModelProviderFactory();
        return factory;
    }
}
