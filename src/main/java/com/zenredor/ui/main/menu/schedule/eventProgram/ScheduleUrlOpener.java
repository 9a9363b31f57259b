/*
 * Two-argument callback for EventProgramAdapter2 that opens a URL with a title through the
 * fragment, which passes both on to MainFragmentActivity.openUrl.
 */
package com.zenredor.ui.main.menu.schedule.eventProgram;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.AdaptedFunctionReference;

import kotlin.Unit;

final class ScheduleUrlOpener extends AdaptedFunctionReference implements Function2 {
   ScheduleUrlOpener(Object receiver) {
      super(2, receiver, EventProgramFragment.class, "openUrl", "openUrl(Ljava/lang/String;Ljava/lang/String;)Ljava/lang/Object;", 8);
   }

   public final void openUrl(String url, String title) {
      EventProgramFragment.access$openUrl((EventProgramFragment) this.receiver, url, title);
   }

   @Override
   public Object invoke(Object url, Object title) {
      this.openUrl((String) url, (String) title);
      return Unit.INSTANCE;
   }
}
