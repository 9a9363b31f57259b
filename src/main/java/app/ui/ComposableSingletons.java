package app.ui;

import kotlin.jvm.functions.p_2;

public final class ComposableSingletons {
   public static final ComposableSingletons INSTANCE = new ComposableSingletons();
   /**
    * The key -2088902643 matches the one traced in SearchLambda1, so the two must change together.
    */
   public static p_2 searchLambda1 = t0.c_2.c(-2088902643, false, SearchLambda1.INSTANCE);

   public final p_2 getSearchLambda1() {
      return searchLambda1;
   }
}
