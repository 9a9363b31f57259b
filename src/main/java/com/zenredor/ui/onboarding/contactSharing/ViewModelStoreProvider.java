/*
 * Returns the ViewModelStore of the lazily resolved owner, so the view model lives in that owner's
 * store. The owner lazy is shared with the extras and factory providers.
 */
package com.zenredor.ui.onboarding.contactSharing;

import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.ViewModelStore;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreProvider extends Lambda implements Function0 {
    final Lazy $owner$delegate;

    public ViewModelStoreProvider(final Lazy lazy) {
        super(0);
        this.$owner$delegate = lazy;
    }

    @Override // Function0
    public final ViewModelStore invoke() {
        // Reading the lazy value here may be the first access, which runs the owner producer.
        return ((ViewModelStoreOwner) this.$owner$delegate.getValue()).getViewModelStore();
    }
}
