/*
 * Adapts a list adapter's three-argument calendar-icon callback to EventProgramFragment's private
 * onCalendarIconClicked. It is bound to the one fragment instance passed in as receiver.
 */
package com.zenredor.ui.main.menu.schedule.eventProgram;

import at.intros.api.models.EventProgramItem;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.FunctionReferenceImpl;

import kotlin.Unit;

final class CalendarIconClickReference extends FunctionReferenceImpl implements Function3 {
   CalendarIconClickReference(Object receiver) {
      super(3, receiver, EventProgramFragment.class, "onCalendarIconClicked", "onCalendarIconClicked(ZLat/intros/api/models/EventProgramItem;I)V", 0);
   }

   @Override
   public Object invoke(Object checked, Object item, Object position) {
      this.onCalendarIconClicked((Boolean) checked, (EventProgramItem) item, ((Number) position).intValue());
      return Unit.INSTANCE;
   }

   public final void onCalendarIconClicked(boolean checked, EventProgramItem item, int position) {
      EventProgramFragment.access$onCalendarIconClicked((EventProgramFragment) this.receiver, checked, item, position);
   }
}
