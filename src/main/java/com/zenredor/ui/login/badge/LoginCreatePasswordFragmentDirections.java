/*
 * Builds the two navigation requests that leave the password-creation screen: a web view taking a
 * url and a title that may each be null, and a default action with no arguments. Callers use the
 * shared Companion instance. The web-view request is a private NavDirections with a fixed action
 * id that copies url and title into a fresh Bundle, while the default action carries only its id.
 */
package com.zenredor.ui.login.badge;

import android.os.Bundle;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class LoginCreatePasswordFragmentDirections {
   public static final LoginCreatePasswordFragmentDirections.Companion Companion = new LoginCreatePasswordFragmentDirections.Companion((DefaultConstructorMarker)null);

   /**
    * Same shape as the badge screen's web-view action but a separate class with its own action id;
    * its instanceof check means an instance never equals one of the badge screen's.
    */
   private static final class ToWebViewAction implements NavDirections {
      private final String title;
      private final String url;
      private final int actionId;

      public ToWebViewAction(String url, String title) {
         this.url = url;
         this.title = title;
         this.actionId = 2131296329;
      }

      @Override
      public Bundle getArguments() {
         Bundle result = new Bundle();
         result.putString("url", this.url);
         result.putString("title", this.title);
         return result;
      }

      @Override
      public boolean equals(Object other) {
         if (this == other) {
            return true;
         } else if (!(other instanceof LoginCreatePasswordFragmentDirections.ToWebViewAction)) {
            return false;
         } else {
            LoginCreatePasswordFragmentDirections.ToWebViewAction action = (LoginCreatePasswordFragmentDirections.ToWebViewAction)other;
            if (!Intrinsics.areEqual(this.url, action.url)) {
               return false;
            } else {
               return Intrinsics.areEqual(this.title, action.title);
            }
         }
      }

      @Override
      public int getActionId() {
         return this.actionId;
      }

      @Override
      public int hashCode() {
         // Nulls hash as 0, so a request with both fields null hashes to 0 and equals any other
         // such request.
         int result = this.url == null ? 0 : this.url.hashCode();
         result = result * 31 + (this.title == null ? 0 : this.title.hashCode());
         return result;
      }

      @Override
      public String toString() {
         return "ActionLoginCreatePasswordFragmentToWebViewFragment(url=" + this.url + ", title=" + this.title + ")";
      }
   }

   public static final class Companion {
      public Companion(DefaultConstructorMarker marker) {
         this();
      }

      private Companion() {
      }

      public final NavDirections toDefaultAction() {
         // ActionOnlyNavDirections supplies an empty argument Bundle, so the destination receives
         // no values.
         return (NavDirections)(new ActionOnlyNavDirections(2131296328));
      }

      public final NavDirections toWebViewAction(String url, String title) {
         return new LoginCreatePasswordFragmentDirections.ToWebViewAction(url, title);
      }

      // Default-argument bridge: bit 2 of the mask means the title was omitted.
      public static NavDirections toWebViewAction$default(LoginCreatePasswordFragmentDirections.Companion companion, String url, String title, int mask, Object marker) {
         // Example: a caller that gives only the url passes mask 2, and the title becomes null.
         if ((mask & 2) != 0) {
            title = null;
         }

         return companion.toWebViewAction(url, title);
      }
   }
}
