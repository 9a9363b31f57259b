package com.zenredor.ui.login.regular;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Uses the extras from the given function when it returns non-null, otherwise falls back to the
 * activity's default extras.
 */
public final class CreationExtrasProvider extends Lambda implements Function0 {

    final Function0 function;
    final Fragment fragment;

    public CreationExtrasProvider(Function0 function, Fragment fragment) {
        super(0);
        this.function = function;
        this.fragment = fragment;
    }

    @Override
    public final CreationExtras invoke() {

        CreationExtras result;
        if (this.function != null) {

            CreationExtras creationExtras = (CreationExtras) this.function.invoke();
            if (creationExtras != null) {
                result = creationExtras;
            } else {
                result = this.fragment.requireActivity().getDefaultViewModelCreationExtras();
            }
        } else {
            // The fragment passes null here, so this activity default is the path it always takes.
            result = this.fragment.requireActivity().getDefaultViewModelCreationExtras();
        }

        return result;
    }

}
