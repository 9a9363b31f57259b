/*
 * Supplies the CreationExtras used when a view model is created. A non-null producer with a
 * non-null result wins. Otherwise the extras come from the lazily resolved owner's defaults when
 * it implements HasDefaultViewModelProviderFactory, and from CreationExtras.Empty.INSTANCE when it
 * does not.
 */
package app.eventqr;

import androidx.fragment.app.FragmentViewModelLazyKt;

import kotlin.Lazy;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class CreationExtrasProvider extends Lambda implements Function0 {

	final Function0 producer;

	final Lazy ownerLazy;

	public CreationExtrasProvider(Function0 producer, Lazy lazy) {
		super(0);
        this.producer = producer;
        this.ownerLazy = lazy;
	}

	@Override
	public final CreationExtras invoke() {
		CreationExtras extras;
		Function0 extrasProducer = this.producer;
		// EventQrFragment passes a null producer, so there the owner, a Fragment, supplies its
		// default extras.
		if (extrasProducer == null || (extras = (CreationExtras) extrasProducer.invoke()) == null) {
			ViewModelStoreOwner owner = ((ViewModelStoreOwner) this.ownerLazy.getValue());
			HasDefaultViewModelProviderFactory factoryOwner = null;
			if (owner instanceof HasDefaultViewModelProviderFactory) {
				factoryOwner = (HasDefaultViewModelProviderFactory) owner;
			}
			if (factoryOwner != null) {
				extras = factoryOwner.getDefaultViewModelCreationExtras();
			} else {
				extras = CreationExtras.Empty.INSTANCE;
			}
		}
		return extras;
	}
}
