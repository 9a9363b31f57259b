/*
 * Supplies the ViewModelStore of a lazily resolved owner. EventQrFragment passes it to
 * createViewModelLazy, so its view model is kept in that owner's store.
 */
package app.eventqr;

import androidx.fragment.app.FragmentViewModelLazyKt;

import kotlin.Lazy;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreProvider extends Lambda implements Function0 {

	final Lazy ownerLazy;

	public ViewModelStoreProvider(final Lazy ownerLazy) {
		super(0);
        this.ownerLazy = ownerLazy;
	}

	@Override
	public final ViewModelStore invoke() {
		final ViewModelStoreOwner owner = ((ViewModelStoreOwner) ownerLazy.getValue());
		return owner.getViewModelStore();
	}
}
