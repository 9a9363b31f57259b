/*
 * Invokes the wrapped function and casts its result to ViewModelStoreOwner. A result of any other
 * type fails there with ClassCastException.
 */
package app.eventqr;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreSupplier extends Lambda implements Function0 {

	final Function0 provider;

	public ViewModelStoreSupplier(final Function0 provider) {
		super(0);
        this.provider = provider;
	}

	@Override
	public final ViewModelStoreOwner invoke() {
		return (ViewModelStoreOwner) provider.invoke();
	}
}
