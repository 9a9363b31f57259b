/*
 * Resolves the shared owner Lazy and returns that owner's ViewModelStore, so the view model is
 * kept in that owner's store and lives as long as it does.
 */
package app.ui.tabs;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class OwnerStoreProvider extends Lambda implements Function0 {

    final Lazy $owner$delegate;

    public OwnerStoreProvider(final Lazy ownerLazy) {
        super(0);
        this.$owner$delegate = ownerLazy;
    }

    @Override
    public final ViewModelStore invoke() {
        // A non-owner value would fail this cast with a ClassCastException.
        return ((ViewModelStoreOwner) this.$owner$delegate.getValue()).getViewModelStore();
    }
}
