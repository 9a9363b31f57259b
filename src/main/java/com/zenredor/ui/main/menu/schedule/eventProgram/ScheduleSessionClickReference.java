/*
 * Row-tap callback for EventProgramAdapter2 that forwards the tapped EventProgramItem to the
 * fragment's onSessionClicked, which opens its details and hides the keyboard.
 */
package com.zenredor.ui.main.menu.schedule.eventProgram;

import at.intros.api.models.EventProgramItem;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.AdaptedFunctionReference;

import kotlin.Unit;

final class ScheduleSessionClickReference extends AdaptedFunctionReference implements Function1 {
   ScheduleSessionClickReference(Object receiver) {
      super(1, receiver, EventProgramFragment.class, "onSessionClicked", "onSessionClicked-CmtIpJM(Lat/intros/api/models/EventProgramItem;)Lkotlin/Result;", 8);
   }

   public final void onSessionClicked(EventProgramItem item) {
      EventProgramFragment.access$onSessionClicked((EventProgramFragment) this.receiver, item);
   }

   @Override
   public Object invoke(Object item) {
      this.onSessionClicked((EventProgramItem) item);
      return Unit.INSTANCE;
   }
}
