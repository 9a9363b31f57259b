/*
 * Chooses the ViewModelProvider.Factory for a view model. It uses the lazily resolved store
 * owner's default factory when the owner provides one. Otherwise it falls back to the fragment's
 * own default factory.
 */
package app.notifications2;

import androidx.fragment.app.FragmentViewModelLazyKt;

import kotlin.Lazy;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class ViewModelFactoryProvider extends Lambda implements Function0 {
    final Fragment fragment;
    final Lazy ownerLazy;

    public ViewModelFactoryProvider(Fragment fragment, Lazy lazy) {
        super(0);
        this.fragment = fragment;
        this.ownerLazy = lazy;
    }

    @Override
    public final ViewModelProvider.Factory invoke() {
        HasDefaultViewModelProviderFactory factoryOwner;
        ViewModelProvider.Factory factory;
        ViewModelStoreOwner owner = ((ViewModelStoreOwner) this.ownerLazy.getValue());
        if (owner instanceof HasDefaultViewModelProviderFactory) {
            factoryOwner = (HasDefaultViewModelProviderFactory) owner;
        } else {
            factoryOwner = null;
        }
        // Reading the lazy resolves the owner here if no other provider already has. A null
        // default factory falls back to the fragment, the same as an owner that provides none.
        if (factoryOwner != null && (factory = factoryOwner.getDefaultViewModelProviderFactory()) != null) {
            return factory;
        }
        return this.fragment.getDefaultViewModelProviderFactory();
    }
}
