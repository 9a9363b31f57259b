/*
 * Supplies the CreationExtras for a view model lazy. It returns the producer's result when a
 * producer is given and that result is non-null, and otherwise the host activity's default extras.
 */
package app.login;

import androidx.fragment.app.Fragment;

import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class DefaultFactoryProvider extends Lambda implements Function0 {

    final Function0 extrasProducer;
    final Fragment fragment;

    public DefaultFactoryProvider(Function0 extrasProducer, Fragment fragment) {
        super(0);
        this.extrasProducer = extrasProducer;
        this.fragment = fragment;
    }

    @Override
    public final CreationExtras invoke() {
        CreationExtras extras;
        Function0 function0 = this.extrasProducer;
        // A null producer and a null result both fall through to the activity's extras;
        // requireActivity throws if the fragment is not attached.
        if (function0 != null && (extras = (CreationExtras) function0.invoke()) != null) {
            return extras;
        }
        extras = this.fragment.requireActivity().getDefaultViewModelCreationExtras();
        return extras;
    }
}
