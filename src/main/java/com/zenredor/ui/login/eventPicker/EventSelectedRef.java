/*
 * Function reference bound to an EventPickerFragment. It passes a selected AdState, which may be
 * null, to the fragment's private onEventSelected handler through the fragment's static bridge.
 */
package com.zenredor.ui.login.eventPicker;

import app.ad.AdState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

final class EventSelectedRef extends FunctionReferenceImpl implements Function1 {
   EventSelectedRef(Object receiver) {
      super(1, receiver, EventPickerFragment.class, "onEventSelected", "onEventSelected(Lapp/ad/AdState;)V", 0);
   }

   @Override
   public Object invoke(Object value) {
      // An argument that is not an AdState throws ClassCastException; null passes through.
      this.invokeOnEventSelected((AdState)value);
      return Unit.INSTANCE;
   }

   public final void invokeOnEventSelected(AdState p0) {
      EventPickerFragment.onEventSelected((EventPickerFragment)this.receiver, p0);
   }
}
