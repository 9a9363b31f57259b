/*
 * Supplies the CreationExtras used when the fragment's view model is created, as a no-argument
 * Kotlin function. It takes extras from an optional producer first. If there are none, it uses the
 * default extras of the lazily resolved store owner. If that owner offers no defaults, it returns
 * CreationExtras.Empty.
 */
package com.zenredor.ui.onboarding.contactSharing;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CreationExtrasProvider extends Lambda implements Function0 {
    /**
     * Optional producer of extras. The fragment passes null here, so invoke goes straight to the
     * owner.
     */
    final Function0 $extrasProducer;
    /**
     * Lazy owner shared with the store and factory providers, so all three resolve the same
     * instance.
     */
    final Lazy $owner$delegate;

    public CreationExtrasProvider(final Function0 function0, final Lazy lazy) {
        super(0);
        this.$extrasProducer = function0;
        this.$owner$delegate = lazy;
    }

    @Override // Function0
    public final CreationExtras invoke() {
        Function0 function0 = this.$extrasProducer;
        CreationExtras extras;
        if (function0 != null) {
            extras = (CreationExtras) function0.invoke();
            // A producer that returns null falls through to the owner, the same as having no
            // producer.
            if (extras != null) {
                return extras;
            }
        }
        ViewModelStoreOwner owner = ((ViewModelStoreOwner) this.$owner$delegate.getValue());
        // Only owners that implement HasDefaultViewModelProviderFactory carry default extras. Any
        // other owner gets CreationExtras.Empty.
        HasDefaultViewModelProviderFactory factoryOwner = owner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner : null;
        if (factoryOwner != null) {
            extras = factoryOwner.getDefaultViewModelCreationExtras();
        } else {
            extras = CreationExtras.Empty.INSTANCE;
        }
        return extras;
    }
}
