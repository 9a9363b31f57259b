/*
 * Adds an otp query parameter to a url when the otp is neither null nor blank, and otherwise
 * returns the url unchanged.
 */
package com.zenredor.ui.main.other.webvew;

import kotlin.text.StringsKt;

public abstract class WebViewUrlKt {
    public static final String appendOtp(String url, String otp) {
        return appendOtpIfPresent(url, otp);
    }

    private static final String appendOtpIfPresent(String url, String otp) {
        if (!(otp == null || StringsKt.isBlank(otp))) {
            return buildOtpUrl(url, otp);
        }
        return url;
    }

    private static final String buildOtpUrl(String url, String otp) {
        String result;
        // Example: "page?x=1" with otp "9" becomes "page?x=1&otp=9", while "page" becomes
        // "page?otp=9"; the otp is appended as given, without encoding.
        if (StringsKt.contains(url, "?", false)) {
            result = url + "&otp=" + otp;
        } else {
            result = url + "?otp=" + otp;
        }
        return result;
    }
}
