/*
 * EventProgramAdapter's callback for opening a profile by id through the fragment's
 * openThingProfile.
 */
package com.zenredor.ui.main.menu.schedule.eventProgram;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.AdaptedFunctionReference;

import kotlin.Unit;

final class ThingProfileOpener extends AdaptedFunctionReference implements Function1 {
   ThingProfileOpener(Object receiver) {
      super(1, receiver, EventProgramFragment.class, "openThingProfile", "openThingProfile-CmtIpJM(J)Lkotlin/Result;", 8);
   }

   public final void openThingProfile(long thingId) {
      EventProgramFragment.access$openThingProfile((EventProgramFragment) this.receiver, thingId);
   }

   @Override
   public Object invoke(Object thingId) {
      this.openThingProfile(((Number) thingId).longValue());
      return Unit.INSTANCE;
   }
}
