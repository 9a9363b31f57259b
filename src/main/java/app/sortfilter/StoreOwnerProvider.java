/*
 * Zero-argument function that calls the wrapped producer and casts its result to
 * ViewModelStoreOwner; the fragment wraps it in a lazy, so the owner is produced once.
 */
package app.sortfilter;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class StoreOwnerProvider extends Lambda implements Function0 {
    final Function0 $ownerProducer;

    public StoreOwnerProvider(Function0 function0) {
        super(0);
        this.$ownerProducer = function0;
    }

    @Override
    public final ViewModelStoreOwner invoke() {
        return (ViewModelStoreOwner) this.$ownerProducer.invoke();
    }
}
