/*
 * EventProgramAdapter's callback for opening session details by id. It forwards to the fragment's
 * openSessionDetails, which opens nothing and returns null without a MainFragmentActivity host.
 */
package com.zenredor.ui.main.menu.schedule.eventProgram;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.AdaptedFunctionReference;

import kotlin.Unit;

final class SessionDetailsOpener extends AdaptedFunctionReference implements Function1 {
   SessionDetailsOpener(Object receiver) {
      super(1, receiver, EventProgramFragment.class, "openSessionDetails", "openSessionDetails-CmtIpJM(Ljava/lang/String;)Lkotlin/Result;", 8);
   }

   public final void openSessionDetails(String sessionId) {
      EventProgramFragment.access$openSessionDetails((EventProgramFragment) this.receiver, sessionId);
   }

   @Override
   public Object invoke(Object sessionId) {
      this.openSessionDetails((String) sessionId);
      return Unit.INSTANCE;
   }
}
