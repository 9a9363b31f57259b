/*
 * Search callback for the search bar: each query string goes to the fragment's searchEventProgram,
 * which toggles the calendar strip and asks the view model to search.
 */
package com.zenredor.ui.main.menu.schedule.eventProgram;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionReferenceImpl;

import kotlin.Unit;

final class SearchEventProgramAction extends FunctionReferenceImpl implements Function1 {
   SearchEventProgramAction(Object receiver) {
      super(1, receiver, EventProgramFragment.class, "searchEventProgram", "searchEventProgram(Ljava/lang/String;)V", 0);
   }

   @Override
   public Object invoke(Object query) {
      this.searchEventProgram((String) query);
      return Unit.INSTANCE;
   }

   public final void searchEventProgram(String query) {
      EventProgramFragment.access$searchEventProgram((EventProgramFragment) this.receiver, query);
   }
}
