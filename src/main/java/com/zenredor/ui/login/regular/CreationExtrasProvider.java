/*
 * Supplies the CreationExtras for creating the login view model. It returns the producer's extras
 * when a producer is given and it returns non-null, and otherwise the hosting activity's default
 * extras.
 */
package com.zenredor.ui.login.regular;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CreationExtrasProvider extends Lambda implements Function0 {
    final Fragment fragment;
    final Function0 extrasProducer;

    public CreationExtrasProvider(Function0 extrasProducer, Fragment fragment) {
        super(0);
        this.extrasProducer = extrasProducer;
        this.fragment = fragment;
    }

    @Override
    public final CreationExtras invoke() {
        CreationExtras extras;
        Function0 producer = this.extrasProducer;
        // LoginFragment passes a null producer, so there this always yields the activity's
        // defaults; requireActivity throws if the fragment is not attached.
        return (producer == null || (extras = (CreationExtras) producer.invoke()) == null) ? this.fragment.requireActivity().getDefaultViewModelCreationExtras() : extras;
    }
}
