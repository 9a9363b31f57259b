/*
 * Callback for clearing the search text; through the fragment's private clearSearchText it hides
 * the overlay and reloads the program using current network availability.
 */
package com.zenredor.ui.main.menu.schedule.eventProgram;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.AdaptedFunctionReference;

import kotlin.Unit;

final class ClearSearchTextAction extends AdaptedFunctionReference implements Function0 {
   ClearSearchTextAction(Object receiver) {
      super(0, receiver, EventProgramFragment.class, "clearSearchText", "clearSearchText()Lcom/zenredor/ui/main/menu/schedule/eventProgram/EventProgramViewModel;", 8);
   }

   public final void clearSearchText() {
      EventProgramFragment.access$clearSearchText((EventProgramFragment) this.receiver);
   }

   @Override
   public Object invoke() {
      this.clearSearchText();
      return Unit.INSTANCE;
   }
}
