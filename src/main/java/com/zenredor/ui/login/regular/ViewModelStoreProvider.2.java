package com.zenredor.ui.login.regular;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Supplies the activity's ViewModelStore, which makes the view model outlive this fragment and be
 * shared across the activity.
 */
public final class ViewModelStoreProvider extends Lambda implements Function0 {

    final Fragment fragment;

    public ViewModelStoreProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final ViewModelStore invoke() {

        ViewModelStore viewModelStore
                = this.fragment.requireActivity().getViewModelStore();
        return viewModelStore;
    }

}
