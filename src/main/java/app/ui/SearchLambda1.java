package app.ui;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.jvm.internal.Lambda;

final class SearchLambda1 extends Lambda implements Function2 {
   public static final SearchLambda1 INSTANCE = new SearchLambda1();

   SearchLambda1() {
      super(2);
   }

   // Empty composable content: only the trace markers run unless the group can be skipped.
   public final void invoke(Composer $composer, int $changed) {
      // Bits 11 of $changed equal to 2, while the composer reports it can skip, means nothing
      // changed, so the else branch skips the group.
      if ((($changed & 11) != 2 || !$composer.getSkipping())) {
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-2088902643, $changed, -1, "com.zenredor.ui.uicomponents.composables.ComposableSingletons$SearchContainerKt.lambda-1.<anonymous> (SearchContainer.kt:200)");
         }

         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
         }
      } else {
         $composer.skipToGroupEnd();
      }

   }

   @Override
   public Object invoke(Object composer, Object changed) {
      this.invoke((Composer)composer, ((Number)changed).intValue());
      // Returns Unit.INSTANCE as the result, because the generic two-argument invoke must return an
      // Object.
      return Unit.INSTANCE;
   }
}
