/*
 * Chooses the ViewModelProvider.Factory for the fragment's view model. The store owner from the
 * shared lazy is asked first. The fragment's own default factory is used when that owner has no
 * default factory or returns null. Reading the lazy here resolves the owner on first use.
 */
package floorplan;

import androidx.fragment.app.FragmentViewModelLazyKt;

import kotlin.Lazy;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class FactorySupplier extends Lambda implements Function0 {
    final Fragment fragment;
    final Lazy ownerLazy;

    public FactorySupplier(Fragment fragment, Lazy lazy) {
        super(0);
        this.fragment = fragment;
        this.ownerLazy = lazy;
    }

    @Override
    public final ViewModelProvider.Factory invoke() {
        ViewModelStoreOwner owner = ((ViewModelStoreOwner) this.ownerLazy.getValue());
        HasDefaultViewModelProviderFactory factoryOwner = owner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner : null;

        if (factoryOwner != null) {
            ViewModelProvider.Factory factory = factoryOwner.getDefaultViewModelProviderFactory();

            if (factory != null) return factory;
        }

        // Reached when the owner is not a HasDefaultViewModelProviderFactory or returned null; the
        // fragment given at construction then supplies the factory.
        return fragment.getDefaultViewModelProviderFactory();
    }
}
