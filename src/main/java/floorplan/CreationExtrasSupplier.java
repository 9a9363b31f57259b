/*
 * Supplies the CreationExtras used when the fragment's view model is created. It asks the optional
 * supplier first. If there is no supplier, or it returns null, it resolves the store owner from
 * the shared lazy and uses that owner's default extras. When the owner offers no default factory,
 * it falls back to the empty extras.
 */
package floorplan;

import androidx.fragment.app.FragmentViewModelLazyKt;

import kotlin.Lazy;

import androidx.lifecycle.viewmodel.CreationExtras;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class CreationExtrasSupplier extends Lambda implements Function0 {
    final Lazy ownerLazy;
    final Function0 supplier;

    public CreationExtrasSupplier(Function0 function0, Lazy lazy) {
        super(0);
        this.supplier = function0;
        this.ownerLazy = lazy;
    }

    @Override
    public final CreationExtras invoke() {
        CreationExtras extras;
        Function0 function0 = this.supplier;
        // The assignment inside the condition invokes the supplier at most once per call, and a
        // null result is handled exactly like a missing supplier.
        if (function0 == null || (extras = (CreationExtras) function0.invoke()) == null) {
            ViewModelStoreOwner owner = ((ViewModelStoreOwner) this.ownerLazy.getValue());
            HasDefaultViewModelProviderFactory factoryOwner = owner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner : null;
            CreationExtras defaultExtras = factoryOwner != null ? factoryOwner.getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
            return defaultExtras;
        }
        return extras;
    }
}
