/*
 * Search-bar callback that makes the fragment's search overlay visible; hiding it is left to the
 * fragment's other actions.
 */
package com.zenredor.ui.main.menu.schedule.eventProgram;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.AdaptedFunctionReference;

import kotlin.Unit;

final class ShowSearchOverlayAction extends AdaptedFunctionReference implements Function0 {
   ShowSearchOverlayAction(Object receiver) {
      super(0, receiver, EventProgramFragment.class, "showSearchOverlay", "showSearchOverlay()Landroid/view/View;", 8);
   }

   public final void showSearchOverlay() {
      EventProgramFragment.access$showSearchOverlay((EventProgramFragment) this.receiver);
   }

   @Override
   public Object invoke() {
      this.showSearchOverlay();
      return Unit.INSTANCE;
   }
}
