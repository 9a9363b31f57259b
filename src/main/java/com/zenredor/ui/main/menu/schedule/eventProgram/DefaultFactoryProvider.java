/*
 * Picks the ViewModelProvider.Factory for the view model: the owner's default factory when the
 * owner offers a non-null one, otherwise the fragment's own default factory. The owner comes from
 * the same Lazy that the store and extras providers read.
 */
package com.zenredor.ui.main.menu.schedule.eventProgram;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import kotlin.Lazy;


public final class DefaultFactoryProvider extends Lambda implements Function0 {
   final Fragment $fragment;
   final Lazy $owner;

   public DefaultFactoryProvider(Fragment fragment, Lazy owner) {
      super(0);
      this.$fragment = fragment;
      this.$owner = owner;
   }

   @Override
   public final ViewModelProvider.Factory invoke() {
      ViewModelStoreOwner owner = ((ViewModelStoreOwner) this.$owner.getValue());
      HasDefaultViewModelProviderFactory factoryOwner;
      if (owner instanceof HasDefaultViewModelProviderFactory) {
         factoryOwner = (HasDefaultViewModelProviderFactory) owner;
      } else {
         factoryOwner = null;
      }
      ViewModelProvider.Factory factory;
      if (factoryOwner != null) {
         factory = factoryOwner.getDefaultViewModelProviderFactory();
         if (factory != null) {
            return factory;
         }
      }
      // In EventProgramFragment the owner is the fragment itself, so both branches end with the
      // fragment's default factory.
      factory = this.$fragment.getDefaultViewModelProviderFactory();
      return factory;
   }
}
