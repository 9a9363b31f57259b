/*
 * Lazily hands out the host activity's ViewModelStore, so a view model created with it is kept by
 * the activity beyond this fragment's view. requireActivity throws when the fragment is detached.
 */
package com.zenredor.ui.login.badge;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreProvider extends Lambda implements Function0 {
    final Fragment fragment;

    public ViewModelStoreProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final ViewModelStore invoke() {
        return this.fragment.requireActivity().getViewModelStore();
    }
}
