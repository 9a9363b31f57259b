/*
 * Function reference bound to an EventPickerViewModel that turns a Long, which may be null, into a
 * date string by calling the view model's formatDate.
 */
package com.zenredor.ui.login.eventPicker;

import common.EventPickerViewModel;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

final class DateFormatterRef extends FunctionReferenceImpl implements Function1 {
   DateFormatterRef(Object receiver) {
      super(1, receiver, EventPickerViewModel.class, "formatDate", "formatDate(Ljava/lang/Long;)Ljava/lang/String;", 0);
   }

   @Override
   public Object invoke(Object value) {
      // The argument is cast to Long; any other type throws ClassCastException, while null is
      // passed to formatDate unchanged.
      return this.invokeFormatDate((Long)value);
   }

   public final String invokeFormatDate(Long p0) {
      return ((EventPickerViewModel)this.receiver).formatDate(p0);
   }
}
