package app.ui;

import kotlin.z_2;

import kotlin.jvm.functions.p_2;

import l0.l_2;
import l0.o_2;

import kotlin.jvm.internal.q_2;

final class SearchLambda1 extends q_2 implements p_2 {
   public static final SearchLambda1 INSTANCE = new SearchLambda1();

   SearchLambda1() {
      super(2);
   }

   // Empty composable content: only the trace markers run unless the group can be skipped.
   public final void invoke(l_2 $composer, int $changed) {
      // Bits 11 of $changed equal to 2, while the composer reports it can skip, means nothing
      // changed, so the else branch skips the group.
      if ((($changed & 11) != 2 || !$composer.r())) {
         if (o_2.G()) {
            o_2.S(-2088902643, $changed, -1, "com.zenredor.ui.uicomponents.composables.ComposableSingletons$SearchContainerKt.lambda-1.<anonymous> (SearchContainer.kt:200)");
         }

         if (o_2.G()) {
            o_2.R();
         }
      } else {
         $composer.z();
      }

   }

   @Override
   public Object invoke(Object composer, Object changed) {
      this.invoke((l_2)composer, ((Number)changed).intValue());
      // Returns z_2.a as the result, because the generic two-argument invoke must return an
      // Object.
      return z_2.a;
   }
}
