/*
 * Supplies the ViewModel factory lazily to a fragment's view-model delegate, and looks up the host
 * activity only when invoke runs.
 */
package com.zenredor.ui.login.regular;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Returns the default ViewModel factory of the fragment's activity.
 */
public final class FactoryProducer extends Lambda implements Function0 {

    final Fragment fragment;

    public FactoryProducer(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final ViewModelProvider.Factory invoke() {
        // requireActivity throws IllegalStateException if the fragment is not attached when this
        // runs.
        return fragment.requireActivity().getDefaultViewModelProviderFactory();
    }
}
