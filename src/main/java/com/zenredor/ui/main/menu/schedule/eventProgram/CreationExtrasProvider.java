/*
 * Chooses the CreationExtras used when the view model is created: the producer's extras if it
 * yields any, otherwise the owner's default extras, otherwise the empty set. The owner is read
 * from a shared Lazy, so calling this resolves the owner if that has not happened yet.
 */
package com.zenredor.ui.main.menu.schedule.eventProgram;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import kotlin.Lazy;

import androidx.lifecycle.viewmodel.CreationExtras;


public final class CreationExtrasProvider extends Lambda implements Function0 {
   final Function0 $extrasProducer;
   final Lazy $owner;

   public CreationExtrasProvider(Function0 extrasProducer, Lazy owner) {
      super(0);
      this.$extrasProducer = extrasProducer;
      this.$owner = owner;
   }

   @Override
   public final CreationExtras invoke() {
      Function0 extrasProducer = this.$extrasProducer;
      CreationExtras extras;
      // A producer that returns null falls through to the owner branch, the same as having no
      // producer at all.
      if (extrasProducer != null) {
         extras = (CreationExtras) extrasProducer.invoke();
         if (extras != null) {
            return extras;
         }
      }
      ViewModelStoreOwner owner = ((ViewModelStoreOwner) this.$owner.getValue());
      HasDefaultViewModelProviderFactory factoryOwner;
      // An owner without default factory support gets CreationExtras.Empty instead of its
      // defaults.
      if (owner instanceof HasDefaultViewModelProviderFactory) {
         factoryOwner = (HasDefaultViewModelProviderFactory) owner;
      } else {
         factoryOwner = null;
      }
      if (factoryOwner != null) {
         extras = factoryOwner.getDefaultViewModelCreationExtras();
      } else {
         extras = CreationExtras.Empty.INSTANCE;
      }
      return extras;
   }
}
