/*
 * Zero-argument reference bound to an EventPickerFragment that opens the logout dialog through the
 * fragment's static bridge. It discards the dialog builder the fragment returns, so invoke always
 * yields Unit.
 */
package com.zenredor.ui.login.eventPicker;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.AdaptedFunctionReference;

final class LogoutClickedRef extends AdaptedFunctionReference implements Function0 {
   LogoutClickedRef(Object receiver) {
      super(0, receiver, EventPickerFragment.class, "onLogoutClicked", "onLogoutClicked()Lcom/zenredor/ui/dialog/DefaultDialog$Builder;", 8);
   }

   public final void invokeOnLogoutClicked() {
      EventPickerFragment.getLogoutDialogBuilder((EventPickerFragment)this.receiver);
   }

   @Override
   public Object invoke() {
      this.invokeOnLogoutClicked();
      return Unit.INSTANCE;
   }
}
