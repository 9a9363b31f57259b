/*
 * Casts whatever the wrapped supplier returns to ViewModelStoreOwner, throwing ClassCastException
 * otherwise. FloorPlanFragment wraps it in the shared owner lazy.
 */
package floorplan;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class StoreOwnerSupplier extends Lambda implements Function0 {
    final Function0 supplier;

    public StoreOwnerSupplier(Function0 function0) {
        super(0);
        this.supplier = function0;
    }

    @Override
    public final ViewModelStoreOwner invoke() {
        return (ViewModelStoreOwner) this.supplier.invoke();
    }
}
