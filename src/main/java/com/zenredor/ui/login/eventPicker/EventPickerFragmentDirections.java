/*
 * Provides the one navigation request that leaves the event picker: a default action with no
 * arguments, used when the view model signals logout. Callers reach it through the shared
 * Companion instance.
 */
package com.zenredor.ui.login.eventPicker;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class EventPickerFragmentDirections {
   public static final EventPickerFragmentDirections.Companion Companion = new EventPickerFragmentDirections.Companion((DefaultConstructorMarker)null);

   public static final class Companion {
      private Companion() {
      }

      public final NavDirections toDefaultAction() {
         // Carries only the action id; the destination receives an empty argument Bundle.
         return (NavDirections)(new ActionOnlyNavDirections(2131296323));
      }

      public Companion(DefaultConstructorMarker marker) {
         this();
      }
   }
}
