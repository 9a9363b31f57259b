package com.zenredor.ui.login.regular;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Returns the extras from the given producer or, when there are none, the default creation extras of the fragment's activity.
 */
public final class ExtrasProducer extends Lambda implements Function0 {

    final Function0 producer;

    final Fragment fragment;

    public ExtrasProducer(Function0 producer, Fragment fragment) {
        super(0);
        this.producer = producer;
        this.fragment = fragment;
    }

    /**
     * Falls back to the activity's defaults both when no producer is given and when the producer
     * returns null.
     */
    @Override
    public final CreationExtras invoke() {
        CreationExtras extras;
        Function0 function0 = this.producer;
        // The fragment is required to be attached when the fallback is used.
        if (function0 == null || (extras = (CreationExtras) function0.invoke()) == null) {
            extras = fragment.requireActivity().getDefaultViewModelCreationExtras();
        }

        return extras;
    }
}
