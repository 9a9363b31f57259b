/*
 * Produces the ViewModelStoreOwner by calling the wrapped producer. The fragment wraps this in a
 * lazy value, so the producer runs once, on first access.
 */
package com.zenredor.ui.onboarding.contactSharing;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreOwnerProvider extends Lambda implements Function0 {
    final Function0 $ownerProducer;

    public ViewModelStoreOwnerProvider(final Function0 function0) {
        super(0);
        this.$ownerProducer = function0;
    }

    @Override // Function0
    public final ViewModelStoreOwner invoke() {
        return (ViewModelStoreOwner) this.$ownerProducer.invoke();
    }
}
