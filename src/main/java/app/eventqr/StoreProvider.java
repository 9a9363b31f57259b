/*
 * Supplies the ViewModelStore for the fragment's view model lazy. It resolves the shared owner
 * lazy and returns that owner's store, so the view model is kept in whichever store that owner
 * holds.
 */
package app.eventqr;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.Lazy;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class StoreProvider extends Lambda implements Function0 {
    final Lazy $backStackEntry$delegate;

    public StoreProvider(Lazy ownerLazy) {
        super(0);
        this.$backStackEntry$delegate = ownerLazy;
    }

    @Override
    public final ViewModelStore invoke() {
        return ((ViewModelStoreOwner) this.$backStackEntry$delegate.getValue()).getViewModelStore();
    }
}
