/*
 * Chooses the ViewModelProvider.Factory for the fragment's view model. It uses the owner's default
 * factory when the owner offers a non-null one, and otherwise the fragment's own default factory.
 * The owner is read from the same Lazy that the store and extras providers use.
 */
package com.zenredor.ui.login.eventPicker;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DefaultViewModelFactoryProvider extends Lambda implements Function0 {
   final Fragment $this_viewModels;
   final Lazy $ownerLazy;

   public DefaultViewModelFactoryProvider(Fragment fragment, Lazy ownerLazy) {
      super(0);
      this.$this_viewModels = fragment;
      this.$ownerLazy = ownerLazy;
   }

   @Override
   public final ViewModelProvider.Factory invoke() {
      ViewModelStoreOwner owner = ((ViewModelStoreOwner) this.$ownerLazy.getValue());
      HasDefaultViewModelProviderFactory factoryOwner;
      if (owner instanceof HasDefaultViewModelProviderFactory) {
         factoryOwner = (HasDefaultViewModelProviderFactory)owner;
      } else {
         factoryOwner = null;
      }

      ViewModelProvider.Factory factory;
      // An owner that does not implement HasDefaultViewModelProviderFactory, or that returns null,
      // falls back to the fragment below.
      if (factoryOwner != null) {
         factory = factoryOwner.getDefaultViewModelProviderFactory();
         if (factory != null) {
            return factory;
         }
      }

      // In EventPickerFragment the owner is the fragment itself, so the factory always comes from
      // that same fragment.
      factory = this.$this_viewModels.getDefaultViewModelProviderFactory();
      return factory;
   }
}
