/*
 * Supplies the creation extras for the fragment's view model lookup. A given producer's result is
 * used first, and the host activity's default extras fill in when there is no producer or it
 * returns null.
 */
package com.zenredor.ui.login.sso;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import androidx.lifecycle.viewmodel.CreationExtras;

public final class LoginSsoErrorFragment$ExtrasProducer
extends Lambda
implements Function0 {
    final Function0 extrasProducer;
    final Fragment fragment;

    public LoginSsoErrorFragment$ExtrasProducer(Function0 extrasProducer, Fragment fragment) {
        super(0);
        this.extrasProducer = extrasProducer;
        this.fragment = fragment;
    }

    @Override
    public final CreationExtras invoke() {
        CreationExtras extras;
        Function0 producer = this.extrasProducer;
        // The producer is invoked only when it is non-null, and a null result from it falls
        // through to the activity's extras just as a missing producer does.
        if (producer == null || (extras = (CreationExtras) producer.invoke()) == null) {
            extras = this.fragment.requireActivity().getDefaultViewModelCreationExtras();
        }
        return extras;
    }
}
