/*
 * Returns the fragment it was built with, unchanged; EventPickerFragment passes itself, which
 * makes it the owner of its own view model store.
 */
package com.zenredor.ui.login.eventPicker;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ParentFragmentProvider extends Lambda implements Function0 {
   final Fragment $this_viewModels;

   public ParentFragmentProvider(Fragment fragment) {
      super(0);
      this.$this_viewModels = fragment;
   }

   @Override
   public final Fragment invoke() {
      return this.$this_viewModels;
   }
}
