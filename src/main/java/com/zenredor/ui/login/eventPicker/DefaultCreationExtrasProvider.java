/*
 * Supplies the CreationExtras used when the view model is created, trying three sources in order:
 * an explicit producer, then the owner's default extras, then the empty set. The owner comes from
 * a Lazy shared with the store and factory providers, so resolving it here does not produce a
 * second owner.
 */
package com.zenredor.ui.login.eventPicker;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DefaultCreationExtrasProvider extends Lambda implements Function0 {
   final Function0 $extrasProducer;
   final Lazy $ownerLazy;

   public DefaultCreationExtrasProvider(Function0 extrasProducer, Lazy ownerLazy) {
      super(0);
      this.$extrasProducer = extrasProducer;
      this.$ownerLazy = ownerLazy;
   }

   @Override
   public final CreationExtras invoke() {
      Function0 extrasProducer = this.$extrasProducer;
      CreationExtras extras;
      // A null producer, or one that returns null, falls through to the owner; EventPickerFragment
      // passes null, so it always takes that path.
      if (extrasProducer != null) {
         extras = (CreationExtras)extrasProducer.invoke();
         if (extras != null) {
            return extras;
         }
      }

      ViewModelStoreOwner owner = ((ViewModelStoreOwner) this.$ownerLazy.getValue());
      HasDefaultViewModelProviderFactory factoryOwner;
      if (owner instanceof HasDefaultViewModelProviderFactory) {
         factoryOwner = (HasDefaultViewModelProviderFactory)owner;
      } else {
         factoryOwner = null;
      }

      if (factoryOwner != null) {
         extras = factoryOwner.getDefaultViewModelCreationExtras();
      } else {
         // An owner without a default factory gets empty extras rather than null.
         extras = CreationExtras.Empty.INSTANCE;
      }

      return extras;
   }
}
