/*
 * Turns any producer into a ViewModelStoreOwner supplier by calling the producer and casting the
 * result; a result that is not a ViewModelStoreOwner throws ClassCastException. The fragment wraps
 * this provider in a Lazy, so it runs once.
 */
package com.zenredor.ui.login.eventPicker;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreOwnerProvider extends Lambda implements Function0 {
   final Function0 $ownerProducer;

   public ViewModelStoreOwnerProvider(Function0 ownerProducer) {
      super(0);
      this.$ownerProducer = ownerProducer;
   }

   @Override
   public final ViewModelStoreOwner invoke() {
      return (ViewModelStoreOwner)this.$ownerProducer.invoke();
   }
}
