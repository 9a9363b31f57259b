/*
 * Watches a login WebView for the end of the sign-in flow and reports at most one outcome to its
 * Callback. shouldOverrideUrlLoading matches navigations against the configured SSO callback URL
 * and delivers a token or a cancel. For non-SAML logins, shouldInterceptRequest also tracks the
 * Referer header; on a request to the SSO login path, it takes the code from that header. All
 * three deliver methods share the isHandled flag under the instance lock, so whichever fires first
 * wins and later events are ignored.
 */
package app.login;

import android.net.Uri;
import android.net.UrlQuerySanitizer;
import android.os.Handler;
import android.text.TextUtils;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.zenredor.data.AppConfig;

import java.util.Locale;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import kotlin.text.StringsKt;

public final class WebClient extends WebViewClient {

    public interface Callback {

        void onTokenReceived(String loginTokenFromUrl);

        void onCancelled();

        void onSamlTokenReceived(String loginTokenFromUrl);
    }

    public static final Companion Companion = new Companion(null);

    private final boolean isSaml;
    private final Callback callback;
    private final AppConfig properties;
    /**
     * Set by the first delivery and never reset, so one WebClient reports at most one outcome.
     */
    private boolean isHandled;
    /**
     * Most recent non-null Referer seen by shouldInterceptRequest. It is kept so the code can be
     * read from the page that led to the SSO login request.
     */
    private String lastReferer;

    public WebClient(boolean isSaml, Callback webClientCallback, AppConfig properties) {
        Intrinsics.checkNotNullParameter(webClientCallback, "webClientCallback");
        Intrinsics.checkNotNullParameter(properties, "properties");
        this.isSaml = isSaml;
        this.callback = webClientCallback;
        this.properties = properties;
    }

    /**
     * Synchronized together with the other two deliver methods on this instance, so the check and
     * set of isHandled cannot interleave between threads.
     */
    private final synchronized void deliverToken(String token) {
        if (!isHandled) {
            isHandled = true;
            callback.onTokenReceived(token);
        }
    }

    private final synchronized void deliverSamlToken(String token) {
        if (!isHandled) {
            isHandled = true;
            callback.onSamlTokenReceived(token);
        }
    }

    private final synchronized void deliverCancel() {
        if (!isHandled) {
            isHandled = true;
            callback.onCancelled();
        }
    }

    /**
     * Posted to the WebView's handler because WebView methods must run on the UI thread, and
     * shouldInterceptRequest does not.
     */
    private static final void stopAndHide(WebView webView) {
        Intrinsics.checkNotNullParameter(webView, "$view");
        webView.stopLoading();
        webView.setVisibility(8);
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(request, "request");
        String token;
        if (!isSaml) {
            // A request without a Referer keeps the previous value, so the last known referring
            // page is used.
            String referer = request.getRequestHeaders().get("Referer");
            lastReferer = referer == null ? lastReferer : referer;
            String url = request.getUrl().toString();
            Intrinsics.checkNotNullExpressionValue(url, "toString(...)");
            if (StringsKt.contains(url, "user/ssologin", false)) {
                // Takes the code query parameter of the remembered referer, or null if it is
                // absent; for example, a referer ending in "?code=abc" gives "abc".
                token = lastReferer != null ? new UrlQuerySanitizer(lastReferer).getValue("code") : null;
                Handler handler = view.getHandler();
                // The page is stopped and hidden even when no code was found, so the SSO login
                // response is never displayed.
                if (handler != null) {
                    handler.post(() -> stopAndHide(view));
                }
                if (token != null) {
                    // Delivered on the UI thread and only once, like the callback-URL path.
                    view.post(() -> deliverToken(token));
                }
            }
        }
        return super.shouldInterceptRequest(view, request);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest webResourceRequest) {
        Intrinsics.checkNotNullParameter(webResourceRequest, "webResourceRequest");
        String url = webResourceRequest.getUrl().toString();
        Intrinsics.checkNotNullExpressionValue(url, "toString(...)");
        // With no callback URL configured, any navigation cancels the login, and returning false
        // lets the WebView load the URL itself.
        if (TextUtils.isEmpty(properties.ssoCallbackUrl)) {
            deliverCancel();
            return false;
        }
        Locale root = Locale.ROOT;
        // Both sides are lowercased with Locale.ROOT, so the prefix test ignores case and does not
        // depend on the device locale.
        String lowerCase = url.toLowerCase(root);
        Intrinsics.checkNotNullExpressionValue(lowerCase, "toLowerCase(...)");
        String ssoCallbackUrl = properties.ssoCallbackUrl;
        Intrinsics.checkNotNullExpressionValue(ssoCallbackUrl, "ssoCallbackUrl");
        String lowerCase2 = ssoCallbackUrl.toLowerCase(root);
        Intrinsics.checkNotNullExpressionValue(lowerCase2, "toLowerCase(...)");
        String token;
        if (StringsKt.startsWith(lowerCase, lowerCase2, false)) {
            Uri parse = Uri.parse(url);
            String error = parse != null ? parse.getQueryParameter("error") : null;
            // An "access_denied" error, in any letter case, cancels the login; other error values
            // fall through to the token check.
            if (error != null && StringsKt.equals(parse.getQueryParameter("error"), "access_denied", true)) {
                deliverCancel();
                return false;
            }
            if (parse != null) {
                token = parse.getQueryParameter("token");
            } else {
                token = null;
            }
            // A callback URL without a token is blocked (true) and nothing is delivered, so the
            // dialog stays open.
            if (token == null) {
                return true;
            }
            if (isSaml) {
                deliverSamlToken(token);
            } else {
                deliverToken(token);
            }
            return true;
        }
        // URLs outside the callback prefix load normally in the WebView.
        return false;
    }

    public static final class Companion {
        private Companion(){}

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
