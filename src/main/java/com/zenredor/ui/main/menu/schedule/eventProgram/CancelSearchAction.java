/*
 * Zero-argument callback for the search bar's cancel action, bound to one EventProgramFragment;
 * invoking it hides the overlay and keyboard and reloads the program.
 */
package com.zenredor.ui.main.menu.schedule.eventProgram;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.FunctionReferenceImpl;

import kotlin.Unit;

final class CancelSearchAction extends FunctionReferenceImpl implements Function0 {
   CancelSearchAction(Object receiver) {
      super(0, receiver, EventProgramFragment.class, "cancelSearchAndLoadEventProgram", "cancelSearchAndLoadEventProgram()V", 0);
   }

   @Override
   public Object invoke() {
      this.cancelSearchAndLoadEventProgram();
      return Unit.INSTANCE;
   }

   public final void cancelSearchAndLoadEventProgram() {
      EventProgramFragment.access$cancelSearchAndLoadEventProgram((EventProgramFragment) this.receiver);
   }
}
