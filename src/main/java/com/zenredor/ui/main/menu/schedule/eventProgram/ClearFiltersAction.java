/*
 * Zero-argument callback the search bar uses to clear filters. It runs the fragment's
 * clearFilters, which clears sessions, hides the overlay, refreshes the filter count and reloads.
 */
package com.zenredor.ui.main.menu.schedule.eventProgram;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.AdaptedFunctionReference;

import kotlin.Unit;

final class ClearFiltersAction extends AdaptedFunctionReference implements Function0 {
   ClearFiltersAction(Object receiver) {
      super(0, receiver, EventProgramFragment.class, "clearFilters", "clearFilters()Lcom/zenredor/ui/main/menu/schedule/eventProgram/EventProgramViewModel;", 8);
   }

   public final void clearFilters() {
      EventProgramFragment.access$clearFilters((EventProgramFragment) this.receiver);
   }

   @Override
   public Object invoke() {
      this.clearFilters();
      return Unit.INSTANCE;
   }
}
