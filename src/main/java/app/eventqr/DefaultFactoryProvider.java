/*
 * Picks the ViewModelProvider.Factory for a lazily created view model. The owner's default factory
 * is used when the owner implements HasDefaultViewModelProviderFactory and returns a non-null
 * factory. Otherwise the fragment's own default factory is returned.
 */
package app.eventqr;

import androidx.fragment.app.FragmentViewModelLazyKt;

import kotlin.Lazy;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class DefaultFactoryProvider extends Lambda implements Function0 {

    final Fragment fragment;

    final Lazy ownerLazy;


    public DefaultFactoryProvider(Fragment fragment, Lazy lazy) {
        super(0);
        this.fragment = fragment;
        this.ownerLazy = lazy;
    }

    @Override
    public final ViewModelProvider.Factory invoke() {
        ViewModelProvider.Factory factory;
        ViewModelStoreOwner owner = ((ViewModelStoreOwner) this.ownerLazy.getValue());
        HasDefaultViewModelProviderFactory factoryOwner = null;
        if (owner instanceof HasDefaultViewModelProviderFactory) {
            factoryOwner = (HasDefaultViewModelProviderFactory) owner;
        }

        if (factoryOwner != null) {
            factory = factoryOwner.getDefaultViewModelProviderFactory();
            if (factory != null) {
                return factory;
            }
        }

        // In EventQrFragment the owner and the fragment are the same object, so both paths reach
        // the Hilt factory from ScanFragmentBase.getDefaultViewModelProviderFactory.
        factory = this.fragment.getDefaultViewModelProviderFactory();
        return factory;
    }
}
