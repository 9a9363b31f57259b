/*
 * Decides which login flow the app uses, based on AppConfig's SSO switch, SSO protocol and IdP
 * issuer, and also exposes the issuer and a SAML check. getLoginType first checks whether the
 * issuer is a web URL and then picks one of the four LoginMode values. The launcher opens login
 * for every mode except UNKNOWN.
 */
package com.zenredor.ui.launcher;

import android.text.TextUtils;
import android.util.Patterns;
import android.webkit.URLUtil;

import com.zenredor.data.AppConfig;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import kotlin.text.StringsKt;

public final class LoginTypeResolver {
    public static final Companion companion = new Companion(null);
    public static final int stable = 8;
    private final AppConfig properties;

    public enum LoginMode {
        SSO,
        SSO_PASS,
        REGULAR,
        UNKNOWN;

        private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

        public static EnumEntries getEntries() {
            return $ENTRIES;
        }
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        private Companion() {
        }
    }

    public LoginTypeResolver(AppConfig properties) {
        this.properties = properties;
    }

    public final LoginMode getLoginType() {
        Boolean booleanIsSsoEnabled = this.properties.isSsoEnabled();
        String ssoProtocol = this.properties.getSsoProtocol();
        String str = this.properties.ssoIdpIssuer;
        // true when the IdP issuer is a usable web URL
        boolean z = true;
        String str2 = str;
        // All three checks must pass; a null or empty issuer fails the first one.
        if (TextUtils.isEmpty(str2) || !URLUtil.isValidUrl(str2) || !Patterns.WEB_URL.matcher(str2).matches()) {
            z = false;
        }
        // A null SSO switch throws NullPointerException here instead of choosing a mode.
        Intrinsics.checkNotNull(booleanIsSsoEnabled);
        // SSO off gives REGULAR, and a protocol exactly equal to saml gives SSO. A protocol
        // containing proprietary (case-sensitive) gives SSO with a valid issuer and SSO_PASS
        // without one; null or any other protocol gives UNKNOWN. Example: proprietary-x with an
        // empty issuer gives SSO_PASS.
        return !booleanIsSsoEnabled.booleanValue() ? LoginMode.REGULAR : ssoProtocol != null && (Intrinsics.areEqual(ssoProtocol, "saml") || (StringsKt.contains(ssoProtocol, "proprietary", false) && z)) ? LoginMode.SSO : (ssoProtocol == null || !StringsKt.contains(ssoProtocol, "proprietary", false) || z) ? LoginMode.UNKNOWN : LoginMode.SSO_PASS;
    }

    public final String getServerUrl() {
        return this.properties.ssoIdpIssuer;
    }

    public final boolean isSamlLogin() {
        return Intrinsics.areEqual(this.properties.getSsoProtocol(), "saml");
    }
}
