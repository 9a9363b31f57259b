/*
 * Yields the hosting activity's ViewModelStore, so a view model created through it is scoped to
 * the activity and shared with other fragments using that store.
 */
package com.zenredor.ui.login.regular;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class LoginPasswordFragment$ViewModelStoreProvider extends Lambda implements Function0 {
   final Fragment fragment;

   public LoginPasswordFragment$ViewModelStoreProvider(Fragment fragment) {
      super(0);
      this.fragment = fragment;
   }

   @Override
   public final ViewModelStore invoke() {
      return this.fragment.requireActivity().getViewModelStore();
   }
}
