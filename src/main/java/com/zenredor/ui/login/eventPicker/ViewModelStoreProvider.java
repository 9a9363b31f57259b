/*
 * Returns the ViewModelStore of the owner held in the shared Lazy, resolving the owner on first
 * use. View models are kept in and reused from that store, so its owner decides how long they
 * live.
 */
package com.zenredor.ui.login.eventPicker;

import androidx.lifecycle.ViewModelStoreOwner;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.ViewModelStore;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreProvider extends Lambda implements Function0 {
   final Lazy $ownerLazy;

   public ViewModelStoreProvider(Lazy ownerLazy) {
      super(0);
      this.$ownerLazy = ownerLazy;
   }

   @Override
   public final ViewModelStore invoke() {
      return ((ViewModelStoreOwner) this.$ownerLazy.getValue()).getViewModelStore();
   }
}
