/*
 * Gives the view-model lazy its ViewModelStore by resolving the shared owner lazy and asking that
 * owner for its store. The view model is kept in, and cleared with, the owner's store.
 */
package floorplan;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.Lazy;

import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class StoreSupplier extends Lambda implements Function0 {
    final Lazy ownerLazy;

    public StoreSupplier(Lazy lazy) {
        super(0);
        this.ownerLazy = lazy;
    }

    @Override
    public final ViewModelStore invoke() {
        return ((ViewModelStoreOwner) this.ownerLazy.getValue()).getViewModelStore();
    }
}
