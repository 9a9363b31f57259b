/*
 * Supplies the ViewModelStore lazily to a fragment's view-model delegate. View models resolved
 * through it belong to the host activity and are shared by its fragments.
 */
package com.zenredor.ui.login.regular;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Returns the ViewModelStore of the fragment's activity.
 */
public final class StoreProvider extends Lambda implements Function0 {

    final Fragment fragment;

    public StoreProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final ViewModelStore invoke() {
        // requireActivity throws IllegalStateException if this runs while the fragment is
        // detached.
        return fragment.requireActivity().getViewModelStore();
    }
}
