/*
 * Holds the url and optional title passed to a web view screen and rebuilds them from a navigation
 * Bundle. fromBundle requires the "url" key and reads "title" only when it is present. equals,
 * hashCode and toString all use both fields, and a null field is allowed in each of them.
 */
package com.zenredor.ui.main.other.webvew;

import android.os.Bundle;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class WebViewFragmentArgs {
    public static final Companion Companion = new Companion(null);
    private final String title;
    private final String url;

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final WebViewFragmentArgs fromBundle(Bundle bundle) {
            Intrinsics.checkNotNullParameter(bundle, "bundle");
            bundle.setClassLoader(WebViewFragmentArgs.class.getClassLoader());
            // Only the key's presence is checked, so a "url" key mapped to null still passes and
            // gives a null url.
            if (!bundle.containsKey("url")) {
                throw new IllegalArgumentException("Required argument \"url\" is missing and does not have an android:defaultValue");
            }
            String string = bundle.getString("url");
            // A missing "title" key gives a null title rather than an exception.
            return new WebViewFragmentArgs(string, bundle.containsKey("title") ? bundle.getString("title") : null);
        }
    }

    public WebViewFragmentArgs(String url, String title) {
        this.url = url;
        this.title = title;
    }

    public final String getTitle() {
        return this.title;
    }

    public final String getUrl() {
        return this.url;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof WebViewFragmentArgs)) {
            return false;
        }
        WebViewFragmentArgs webViewFragmentArgs = (WebViewFragmentArgs) obj;
        if (!Intrinsics.areEqual(this.url, webViewFragmentArgs.url)) {
            return false;
        }
        return Intrinsics.areEqual(this.title, webViewFragmentArgs.title);
    }

    @Override
    public int hashCode() {
        String str = this.url;
        // Example: url "a" with a null title gives "a".hashCode() * 31 + 0; a null field counts as
        // 0, which matches equals treating two nulls as equal.
        int hashCode = (str != null ? str.hashCode() : 0) * 31;
        String str2 = this.title;
        return hashCode + (str2 != null ? str2.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "WebViewFragmentArgs(url=" + this.url + ", title=" + this.title + ")";
    }
}
