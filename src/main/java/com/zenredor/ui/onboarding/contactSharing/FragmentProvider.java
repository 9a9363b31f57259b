/*
 * Zero-argument function returning the fragment it was built with. It is the first link of the
 * owner chain, so the view model is scoped to that fragment.
 */
package com.zenredor.ui.onboarding.contactSharing;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FragmentProvider extends Lambda implements Function0 {
    final Fragment $this_viewModels;

    public FragmentProvider(final Fragment fragment) {
        super(0);
        this.$this_viewModels = fragment;
    }

    @Override // Function0
    public final Fragment invoke() {
        return this.$this_viewModels;
    }
}
