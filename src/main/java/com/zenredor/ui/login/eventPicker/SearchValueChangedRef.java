/*
 * Function reference bound to an EventPickerFragment that forwards each search text from the
 * screen to the fragment. The fragment then stores the text in the view model as the search query.
 */
package com.zenredor.ui.login.eventPicker;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

final class SearchValueChangedRef extends FunctionReferenceImpl implements Function1 {
   SearchValueChangedRef(Object receiver) {
      super(1, receiver, EventPickerFragment.class, "onSearchValueChanged", "onSearchValueChanged(Ljava/lang/String;)V", 0);
   }

   @Override
   public Object invoke(Object value) {
      this.invokeOnSearchValueChanged((String)value);
      return Unit.INSTANCE;
   }

   public final void invokeOnSearchValueChanged(String p0) {
      // A null text throws here, so the view model never receives a null query from this path.
      Intrinsics.checkNotNullParameter(p0, "p0");
      EventPickerFragment.forwardSearchQuery((EventPickerFragment)this.receiver, p0);
   }
}
