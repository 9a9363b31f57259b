/*
 * Turns whatever its provider returns into a ViewModelStoreOwner. In EventProgramFragment the
 * provider returns the fragment, so the fragment is its own owner, and a value that is not an
 * owner fails the cast.
 */
package com.zenredor.ui.main.menu.schedule.eventProgram;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class ViewModelOwnerProvider extends Lambda implements Function0 {
   final Function0 $provider;

   public ViewModelOwnerProvider(Function0 provider) {
      super(0);
      this.$provider = provider;
   }

   @Override
   public final ViewModelStoreOwner invoke() {
      return (ViewModelStoreOwner) this.$provider.invoke();
   }
}
