/*
 * Composable body that renders the event picker screen inside the fragment's Material theme. On
 * each run it reads the fragment's view model and passes it to EventPickerScreen. It also passes
 * newly made references to the fragment's search, selection and logout handlers and to the view
 * model's date formatter.
 */
package com.zenredor.ui.login.eventPicker;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import common.EventPickerViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

final class ContentComposable extends Lambda implements Function2 {
   final EventPickerFragment this$0;

   ContentComposable(EventPickerFragment fragment) {
      super(2);
      this.this$0 = fragment;
   }

   public final void invoke(Composer $composer, int $changed) {
      // Skips only when the changed bits masked with 11 equal 2 and the composer allows skipping;
      // for example $changed 2 can skip, while 3 gives 3 & 11 = 3 and always recomposes.
      if (($changed & 11) != 2 || !$composer.getSkipping()) {
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1005484103, $changed, -1, "com.zenredor.ui.login.eventPicker.EventPickerFragment.onCreateView.<anonymous>.<anonymous>.<anonymous>.<anonymous> (EventPickerFragment.kt:108)");
         }

         EventPickerViewModel viewModel = EventPickerFragment.viewModelOf(this.this$0);
         EventPickerFragment fragment = this.this$0;
         EventPickerComposables.EventPickerScreen(viewModel, new SearchValueChangedRef(fragment), new EventSelectedRef(fragment), new DateFormatterRef(viewModel), new LogoutClickedRef(fragment), $composer, 8);
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
         }
      } else {
         // Lets the composer reuse this group's previous output instead of running its body again.
         $composer.skipToGroupEnd();
      }

   }

   @Override
   public Object invoke(Object composer, Object changed) {
      this.invoke((Composer)composer, ((Number)changed).intValue());
      return Unit.INSTANCE;
   }
}
