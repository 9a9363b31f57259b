/*
 * Supplies the CreationExtras used when the fragment's view model is created. Extras from the
 * given producer are used when a producer exists and returns non-null; otherwise the owner's
 * default extras are used. The owner is read from a shared lazy, so it is resolved on the first
 * call and reused after that.
 */
package app.home;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DefaultCreationExtrasProvider extends Lambda<CreationExtras> implements Function0<CreationExtras> {
    final Function0<? extends CreationExtras> $extrasProducer;
    final Lazy $owner$delegate;

    public DefaultCreationExtrasProvider(Function0<? extends CreationExtras> extrasProducer, Lazy ownerDelegate) {
        super(0);
        this.$extrasProducer = extrasProducer;
        this.$owner$delegate = ownerDelegate;
    }

    @Override
    public final CreationExtras invoke() {
        CreationExtras extras;
        Function0<? extends CreationExtras> extrasProducer = this.$extrasProducer;
        if (extrasProducer != null) {
            extras = extrasProducer.invoke();
            if (extras != null) {
                return extras;
            }
        }

        ViewModelStoreOwner owner = ((ViewModelStoreOwner) this.$owner$delegate.getValue());
        // Owners that do not implement HasDefaultViewModelProviderFactory have no default extras,
        // so the result falls through to CreationExtras.Empty.
        HasDefaultViewModelProviderFactory factoryOwner = owner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory)owner : null;
        if (factoryOwner != null) {
            extras = factoryOwner.getDefaultViewModelCreationExtras();
        } else {
            extras = CreationExtras.Empty.INSTANCE;
        }

        return extras;
    }
}
