/*
 * Callback the search bar uses to open the filter screen. It runs the fragment's
 * openEventFilterFragment, which opens nothing and yields null unless the host is
 * MainFragmentActivity.
 */
package com.zenredor.ui.main.menu.schedule.eventProgram;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.AdaptedFunctionReference;

import kotlin.Unit;

final class OpenFilterAction extends AdaptedFunctionReference implements Function0 {
   OpenFilterAction(Object receiver) {
      super(0, receiver, EventProgramFragment.class, "openEventFilterFragment", "openEventFilterFragment-xLWZpok()Lkotlin/Result;", 8);
   }

   public final void openEventFilterFragment() {
      EventProgramFragment.access$openEventFilterFragment((EventProgramFragment) this.receiver);
   }

   @Override
   public Object invoke() {
      this.openEventFilterFragment();
      return Unit.INSTANCE;
   }
}
