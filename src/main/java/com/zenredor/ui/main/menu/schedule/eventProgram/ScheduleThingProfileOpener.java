/*
 * Lets EventProgramAdapter2 open a profile by numeric id through the fragment's openThingProfile.
 */
package com.zenredor.ui.main.menu.schedule.eventProgram;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.AdaptedFunctionReference;

import kotlin.Unit;

final class ScheduleThingProfileOpener extends AdaptedFunctionReference implements Function1 {
   ScheduleThingProfileOpener(Object receiver) {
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
