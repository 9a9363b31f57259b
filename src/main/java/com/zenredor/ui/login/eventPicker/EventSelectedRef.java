package com.zenredor.ui.login.eventPicker;

import com.zenredor.database.entity.container.ContainerEntity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

/**
 * Function reference forwarding a picked event, or null, to the fragment's selection handler.
 */
final class EventSelectedRef extends FunctionReferenceImpl implements Function1 {
   EventSelectedRef(Object receiver) {
      super(1, receiver, EventPickerFragment.class, "onEventSelected", "onEventSelected(Lcom/zenredor/database/entity/container/ContainerEntity;)V", 0);
   }

   @Override
   public Object invoke(Object value) {
      this.invokeOnEventSelected((ContainerEntity)value);
      return Unit.INSTANCE;
   }

   /**
    * A null event is passed through unchanged.
    */
   public final void invokeOnEventSelected(ContainerEntity p0) {
      EventPickerFragment.onEventSelected((EventPickerFragment)this.receiver, p0);
   }
}
