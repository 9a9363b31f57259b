/*
 * Builds the navigation requests that leave the login badge screen: a web view with an optional
 * url and title, an email-link login that needs an email, and password creation that needs an
 * email and a badge id. Callers go through the shared Companion instance, whose factory methods
 * construct one private NavDirections class per target. Each class reports a fixed action id and
 * copies its fields into a fresh Bundle under string keys. equals and hashCode compare only the
 * argument fields, because the action id is the same for every instance of a class.
 */
package com.zenredor.ui.login.badge;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class LoginBadgeFragmentDirections {
   /**
    * Shared instance through which callers reach the factory methods; the marker argument only
    * selects the public constructor.
    */
   public static final LoginBadgeFragmentDirections.Companion Companion = new LoginBadgeFragmentDirections.Companion((DefaultConstructorMarker)null);

   /**
    * Web-view request; unlike the other two actions, url and title are not null-checked, so either
    * may be null and is stored in the Bundle as a null value.
    */
   private static final class ToWebViewAction implements NavDirections {
      private final String title;
      private final String url;
      /**
       * Same value for every instance of this class, which is why equals and hashCode ignore it.
       */
      private final int actionId;

      public ToWebViewAction(String url, String title) {
         this.url = url;
         this.title = title;
         this.actionId = 2131296327;
      }

      @Override
      public Bundle getArguments() {
         // A new Bundle is built on each call, so a caller that changes it does not affect this
         // object or later calls.
         Bundle result = new Bundle();
         result.putString("url", this.url);
         result.putString("title", this.title);
         return result;
      }

      @Override
      public boolean equals(Object other) {
         if (this == other) {
            return true;
         } else if (!(other instanceof LoginBadgeFragmentDirections.ToWebViewAction)) {
            return false;
         } else {
            LoginBadgeFragmentDirections.ToWebViewAction action = (LoginBadgeFragmentDirections.ToWebViewAction)other;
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
         // Null fields count as 0; for example url "a" (hash 97) with a null title gives 97 * 31 +
         // 0 = 3007. This matches equals, which also treats two nulls as equal.
         int result = this.url == null ? 0 : this.url.hashCode();
         result = result * 31 + (this.title == null ? 0 : this.title.hashCode());
         return result;
      }

      @Override
      public String toString() {
         return "ActionLoginBadgeFragmentToWebViewFragment(url=" + this.url + ", title=" + this.title + ")";
      }
   }

   private static final class ToLoginEmailLinkAction implements NavDirections {
      private final String email;
      private final int actionId;

      public ToLoginEmailLinkAction(String email) {
         // Fails at once on a null email, so getArguments and hashCode below can rely on it being
         // set.
         Intrinsics.checkNotNullParameter(email, "email");
         this.email = email;
         this.actionId = 2131296326;
      }

      @Override
      public Bundle getArguments() {
         Bundle result = new Bundle();
         result.putString("email", this.email);
         return result;
      }

      @Override
      public boolean equals(Object other) {
         if (this == other) {
            return true;
         } else if (!(other instanceof LoginBadgeFragmentDirections.ToLoginEmailLinkAction)) {
            return false;
         } else {
            LoginBadgeFragmentDirections.ToLoginEmailLinkAction action = (LoginBadgeFragmentDirections.ToLoginEmailLinkAction)other;
            return Intrinsics.areEqual(this.email, action.email);
         }
      }

      @Override
      public int getActionId() {
         return this.actionId;
      }

      @Override
      public int hashCode() {
         // Needs no null branch because the constructor rejects a null email.
         return this.email.hashCode();
      }

      @Override
      public String toString() {
         return "ActionLoginBadgeFragmentToLoginEmailLinkFragment(email=" + this.email + ")";
      }
   }

   private static final class ToLoginCreatePasswordAction implements NavDirections {
      private final String email;
      private final String badgeId;
      private final int actionId;

      public ToLoginCreatePasswordAction(String email, String badgeId) {
         // Both values are required; a null in either throws here, before the object exists.
         Intrinsics.checkNotNullParameter(email, "email");
         Intrinsics.checkNotNullParameter(badgeId, "badgeId");
         this.email = email;
         this.badgeId = badgeId;
         this.actionId = 2131296325;
      }

      @Override
      public Bundle getArguments() {
         Bundle result = new Bundle();
         result.putString("email", this.email);
         result.putString("badgeId", this.badgeId);
         return result;
      }

      @Override
      public boolean equals(Object other) {
         if (this == other) {
            return true;
         } else if (!(other instanceof LoginBadgeFragmentDirections.ToLoginCreatePasswordAction)) {
            return false;
         } else {
            LoginBadgeFragmentDirections.ToLoginCreatePasswordAction action = (LoginBadgeFragmentDirections.ToLoginCreatePasswordAction)other;
            if (!Intrinsics.areEqual(this.email, action.email)) {
               return false;
            } else {
               return Intrinsics.areEqual(this.badgeId, action.badgeId);
            }
         }
      }

      @Override
      public int getActionId() {
         return this.actionId;
      }

      @Override
      public int hashCode() {
         // Example: email "a" and badgeId "b" give 97 * 31 + 98 = 3105.
         return this.email.hashCode() * 31 + this.badgeId.hashCode();
      }

      @Override
      public String toString() {
         return "ActionLoginBadgeFragmentToLoginCreatePasswordFragment(email=" + this.email + ", badgeId=" + this.badgeId + ")";
      }
   }

   public static final class Companion {
      public Companion(DefaultConstructorMarker marker) {
         this();
      }

      private Companion() {
      }

      public final NavDirections toLoginEmailLinkAction(String email) {
         // Repeats the constructor's check so that a null is reported at this public entry point.
         Intrinsics.checkNotNullParameter(email, "email");
         return new LoginBadgeFragmentDirections.ToLoginEmailLinkAction(email);
      }

      public final NavDirections toLoginCreatePasswordAction(String email, String badgeId) {
         Intrinsics.checkNotNullParameter(email, "email");
         Intrinsics.checkNotNullParameter(badgeId, "badgeId");
         return new LoginBadgeFragmentDirections.ToLoginCreatePasswordAction(email, badgeId);
      }

      /**
       * Has no null checks, so both arguments may be null; a call that gives only the url goes
       * through toWebViewAction$default.
       */
      public final NavDirections toWebViewAction(String url, String title) {
         return new LoginBadgeFragmentDirections.ToWebViewAction(url, title);
      }

      // Default-argument bridge: bit 2 of the mask means the title was omitted.
      public static NavDirections toWebViewAction$default(LoginBadgeFragmentDirections.Companion companion, String url, String title, int mask, Object marker) {
         // Example: mask 2 or 3 discards whatever title was passed and uses null, while mask 0
         // keeps it; the url is never defaulted.
         if ((mask & 2) != 0) {
            title = null;
         }

         return companion.toWebViewAction(url, title);
      }
   }
}
