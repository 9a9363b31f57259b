/*
 * Holds one composable lambda wrapping SearchLambda1.INSTANCE, created at class load under the key
 * SearchLambda1 also traces; the getter returns it.
 */
package app.ui;

import kotlin.jvm.functions.Function2;

public final class ComposableSingletons {
   public static final ComposableSingletons INSTANCE = new ComposableSingletons();
   public static Function2 searchLambda1 = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-2088902643, false, SearchLambda1.INSTANCE);

   public final Function2 getSearchLambda1() {
      return searchLambda1;
   }
}
