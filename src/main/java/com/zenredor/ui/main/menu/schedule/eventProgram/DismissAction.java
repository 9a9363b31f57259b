/*
 * Zero-argument action that dismisses the one MandatoryPopupDialog it was given;
 * showMandatoryPopup hands it to the dialog as its dismiss handler.
 */
package com.zenredor.ui.main.menu.schedule.eventProgram;

import popup.MandatoryPopupDialog;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

final class DismissAction extends Lambda implements Function0 {
   final MandatoryPopupDialog $popup;

   @Override
   public Object invoke() {
      this.dismissPopup();
      return Unit.INSTANCE;
   }

   public final void dismissPopup() {
      this.$popup.dismiss();
   }

   DismissAction(MandatoryPopupDialog popup) {
      super(0);
      this.$popup = popup;
   }
}
