/*
 * Yields the view model factory of the fragment's hosting activity, so a view model created with
 * it is built the same way the activity would build it.
 */
package com.zenredor.ui.login.regular;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class LoginPasswordFragment$ViewModelFactoryProvider extends Lambda implements Function0 {
   final Fragment fragment;

   public LoginPasswordFragment$ViewModelFactoryProvider(Fragment fragment) {
      super(0);
      this.fragment = fragment;
   }

   @Override
   public final ViewModelProvider.Factory invoke() {
      return this.fragment.requireActivity().getDefaultViewModelProviderFactory();
   }
}
