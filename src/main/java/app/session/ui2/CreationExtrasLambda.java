/*
 * Produces the CreationExtras that a lazily created ViewModel is built with. It tries the given
 * extras producer first, then the default extras of the resolved store owner, and finally
 * CreationExtras.Empty. The owner comes from a shared Lazy, so asking for extras resolves the same
 * owner instance that the store and factory lambdas use.
 */
package app.session.ui2;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CreationExtrasLambda extends Lambda<CreationExtras> implements Function0<CreationExtras> {
    /**
     * May be null. UserDetailFragment passes null, so there the extras come from the owner's
     * defaults or are Empty.
     */
    final Function0 $extrasProducer;
    final Lazy $owner$delegate;

    public CreationExtrasLambda(Function0 function0, Lazy lazy) {
        super(0);
        this.$extrasProducer = function0;
        this.$owner$delegate = lazy;
    }

    @Override
    public final CreationExtras invoke() {
        Function0 function0 = this.$extrasProducer;
        CreationExtras extras = function0 != null ? (CreationExtras) function0.invoke() : null;
        if (extras != null) {
            return extras;
        }
        // Reading the Lazy resolves the owner on first use and reuses it afterwards.
        ViewModelStoreOwner viewModelStoreOwner = ((ViewModelStoreOwner) this.$owner$delegate.getValue());
        HasDefaultViewModelProviderFactory defaultOwner = viewModelStoreOwner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) viewModelStoreOwner : null;
        if (defaultOwner != null) {
            return defaultOwner.getDefaultViewModelCreationExtras();
        }
        // Reached only when the producer gave nothing and the owner does not implement
        // HasDefaultViewModelProviderFactory.
        CreationExtras.Empty empty = CreationExtras.Empty.INSTANCE;
        return empty;
    }
}
