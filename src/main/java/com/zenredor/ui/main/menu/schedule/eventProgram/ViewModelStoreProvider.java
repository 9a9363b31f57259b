/*
 * Returns the ViewModelStore of the lazily resolved owner. Reading it forces the Lazy, so the
 * owner is computed once and shared with the extras and factory providers.
 */
package com.zenredor.ui.main.menu.schedule.eventProgram;

import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import kotlin.Lazy;

import androidx.lifecycle.ViewModelStoreOwner;

public final class ViewModelStoreProvider extends Lambda implements Function0 {
   final Lazy $owner;

   public ViewModelStoreProvider(Lazy owner) {
      super(0);
      this.$owner = owner;
   }

   @Override
   public final ViewModelStore invoke() {
      return ((ViewModelStoreOwner) this.$owner.getValue()).getViewModelStore();
   }
}
