/*
 * Chooses the ViewModelProvider.Factory for the fragment's view-model lazy. It asks the owner held
 * in the shared Lazy for its default factory and falls back to the fragment's own default factory
 * when the owner has none.
 */
package app.session.ui2;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewModelFactoryLambda extends Lambda<ViewModelProvider.Factory> implements Function0<ViewModelProvider.Factory> {
    /**
     * The fragment whose default factory is the fallback.
     */
    final Fragment $this_viewModels;
    /**
     * The same Lazy that the store and extras lambdas read, so all three use one owner.
     */
    final Lazy $ownerProducer$delegate;

    public ViewModelFactoryLambda(Fragment fragment, Lazy lazy) {
        super(0);
        this.$this_viewModels = fragment;
        this.$ownerProducer$delegate = lazy;
    }

    @Override
    public final ViewModelProvider.Factory invoke() {
        ViewModelProvider.Factory factory;
        ViewModelStoreOwner viewModelStoreOwner = ((ViewModelStoreOwner) this.$ownerProducer$delegate.getValue());
        HasDefaultViewModelProviderFactory defaultOwner = viewModelStoreOwner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) viewModelStoreOwner : null;
        // Falls back when the owner does not implement HasDefaultViewModelProviderFactory or
        // returns a null factory. In UserDetailFragment the owner is the fragment itself, so both
        // sources are the same fragment.
        return (defaultOwner == null || (factory = defaultOwner.getDefaultViewModelProviderFactory()) == null) ? this.$this_viewModels.getDefaultViewModelProviderFactory() : factory;
    }
}
