/*
 * Builds the navigation action from the SSO error screen to the web view. The companion's
 * actionToWebView wraps a URL and an optional title in a ToWebViewAction. That action reports a
 * fixed action id and packs both values into a fresh Bundle under the keys url and title. The
 * $default variant applies Kotlin-style default arguments through a bit mask.
 */
package com.zenredor.ui.login.sso;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class LoginSsoErrorFragmentDirections {
    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final NavDirections actionToWebView(String url, String title) {
            return new ToWebViewAction(url, title);
        }

        public static NavDirections actionToWebView$default(Companion companion, String url, String title, int mask, Object marker) {
            // Bit value 2 marks the second parameter, title, as omitted: a mask of 2 gives 2 & 2 =
            // 2, so title becomes null whatever was passed, while a mask of 0 keeps it.
            if ((mask & 2) != 0) {
                title = null;
            }
            return companion.actionToWebView(url, title);
        }
    }

    private static final class ToWebViewAction implements NavDirections {
        /**
         * The id is the same for every instance, so equals and hashCode leave it out.
         */
        private final int actionId = 2131296345;
        private final String title;
        private final String url;

        public ToWebViewAction(String url, String title) {
            this.url = url;
            this.title = title;
        }

        @Override
        public int getActionId() {
            return this.actionId;
        }

        @Override
        public Bundle getArguments() {
            // A new Bundle is built on each call; a null title is stored as a null string under
            // its key.
            Bundle bundle = new Bundle();
            bundle.putString("url", this.url);
            bundle.putString("title", this.title);
            return bundle;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof ToWebViewAction)) {
                return false;
            }
            ToWebViewAction toWebViewAction = (ToWebViewAction) other;
            if (!Intrinsics.areEqual(this.url, toWebViewAction.url)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.title, toWebViewAction.title)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // Null fields hash as 0; for example, url null and title null give 0 * 31 + 0 = 0.
            int hashCode = (this.url == null ? 0 : this.url.hashCode()) * 31;
            String title = this.title;
            return hashCode + (title == null ? 0 : title.hashCode());
        }

        @Override
        public String toString() {
            return "ActionLoginSsoErrorFragmentToWebViewFragment(url=" + this.url + ", title=" + this.title + ")";
        }
    }
}
