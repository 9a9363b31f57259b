/*
 * Supplies the ViewModelProvider.Factory for the fragment's view model lazy. It reads the shared
 * owner lazy and uses that owner's default factory when the owner provides one. Otherwise it falls
 * back to the fragment's own default factory.
 */
package app.eventqr;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.Lazy;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FactoryProvider extends Lambda implements Function0 {
    final Fragment $this_viewModels;
    final Lazy $backStackEntry$delegate;

    public FactoryProvider(Fragment fragment, Lazy ownerLazy) {
        super(0);
        this.$this_viewModels = fragment;
        this.$backStackEntry$delegate = ownerLazy;
    }

    @Override
    public final ViewModelProvider.Factory invoke() {
        ViewModelProvider.Factory factory;
        // Reading the lazy creates the owner on first use, and StoreProvider reuses that same
        // instance.
        ViewModelStoreOwner owner = ((ViewModelStoreOwner) this.$backStackEntry$delegate.getValue());
        HasDefaultViewModelProviderFactory factoryOwner = owner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner : null;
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
