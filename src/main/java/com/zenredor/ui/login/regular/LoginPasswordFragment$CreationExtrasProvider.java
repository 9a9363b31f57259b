/*
 * Supplies the CreationExtras for creating a view model scoped to the fragment's activity: the
 * given producer's result if it yields one, otherwise the activity's default extras.
 */
package com.zenredor.ui.login.regular;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class LoginPasswordFragment$CreationExtrasProvider extends Lambda implements Function0 {
   final Function0 extrasProducer;
   final Fragment fragment;

   public LoginPasswordFragment$CreationExtrasProvider(Function0 extrasProducer, Fragment fragment) {
      super(0);
      this.extrasProducer = extrasProducer;
      this.fragment = fragment;
   }

   @Override
   public final CreationExtras invoke() {
      Function0 producer = this.extrasProducer;
      CreationExtras extras;
      // A null producer or a null result both fall through to the activity; requireActivity throws
      // if the fragment is not attached.
      if (producer == null || (extras = (CreationExtras)producer.invoke()) == null) {
         extras = this.fragment.requireActivity().getDefaultViewModelCreationExtras();
      }

      return extras;
   }
}
