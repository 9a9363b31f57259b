/*
 * Row-tap callback for EventProgramAdapter, the sessions layout, that forwards the tapped item to
 * onSessionClicked; ScheduleSessionClickReference does the same for the agenda layout.
 */
package com.zenredor.ui.main.menu.schedule.eventProgram;

import at.intros.api.models.EventProgramItem;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.AdaptedFunctionReference;

import kotlin.Unit;

final class SessionClickReference extends AdaptedFunctionReference implements Function1 {
   SessionClickReference(Object receiver) {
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
