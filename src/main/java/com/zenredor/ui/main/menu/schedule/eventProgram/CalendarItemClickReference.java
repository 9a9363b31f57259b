/*
 * Bound callback that CalendarAdapter receives in setupCalendar; a tap on a date position is
 * forwarded to the fragment's onCalendarItemClicked.
 */
package com.zenredor.ui.main.menu.schedule.eventProgram;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.AdaptedFunctionReference;

import kotlin.Unit;

final class CalendarItemClickReference extends AdaptedFunctionReference implements Function1 {
   CalendarItemClickReference(Object receiver) {
      super(1, receiver, EventProgramFragment.class, "onCalendarItemClicked", "onCalendarItemClicked(I)Landroidx/recyclerview/widget/RecyclerView;", 8);
   }

   public final void onCalendarItemClicked(int position) {
      EventProgramFragment.access$onCalendarItemClicked((EventProgramFragment) this.receiver, position);
   }

   @Override
   public Object invoke(Object position) {
      this.onCalendarItemClicked(((Number) position).intValue());
      return Unit.INSTANCE;
   }
}
