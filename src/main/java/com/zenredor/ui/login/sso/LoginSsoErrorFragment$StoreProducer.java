/*
 * Gives the view model lookup the host activity's ViewModelStore, so the view model lives in the
 * activity's store rather than the fragment's own; requireActivity throws when the fragment is
 * detached.
 */
package com.zenredor.ui.login.sso;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class LoginSsoErrorFragment$StoreProducer
extends Lambda
implements Function0 {
    final Fragment fragment;

    public LoginSsoErrorFragment$StoreProducer(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final ViewModelStore invoke() {
        return this.fragment.requireActivity().getViewModelStore();
    }
}
