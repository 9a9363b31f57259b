/*
 * Supplies the ViewModelStore of the owner held in the lazy. Reading it resolves the owner on
 * first use, and that owner is shared with the extras and factory providers built from the same
 * lazy.
 */
package app.notifications2;

import androidx.fragment.app.FragmentViewModelLazyKt;

import kotlin.Lazy;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreProvider extends Lambda implements Function0 {
    final Lazy storeOwnerLazy;

    public ViewModelStoreProvider(Lazy lazy) {
        super(0);
        this.storeOwnerLazy = lazy;
    }

    @Override
    public final ViewModelStore invoke() {
        return ((ViewModelStoreOwner) this.storeOwnerLazy.getValue()).getViewModelStore();
    }
}
