/*
 * Hands the view model lookup the host activity's default factory, so the view model is built the
 * same way as one the activity itself requests.
 */
package com.zenredor.ui.login.sso;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class LoginSsoErrorFragment$FactoryProducer
extends Lambda
implements Function0 {
    final Fragment fragment;

    public LoginSsoErrorFragment$FactoryProducer(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final ViewModelProvider.Factory invoke() {
        // requireActivity throws if the fragment is not attached, so this must run only while it
        // is attached.
        return this.fragment.requireActivity().getDefaultViewModelProviderFactory();
    }
}
