/*
 * Shows a full-screen dialog with a WebView that loads a login page and reports the outcome to a
 * host callback. newInstance stores the SAML flag, URL, logo URL and headers in the arguments, and
 * lazy properties read them back with defaults. onCreate styles the window and finds the callback.
 * onViewCreated fills the loading texts, sets up the WebView with a WebClient and loads the URL.
 * The WebClient then calls onTokenReceived, onSamlTokenReceived or onCancelled, and each of these
 * notifies the callback and dismisses the dialog. The view model lives in the activity's store, so
 * it is shared with the host activity.
 */
package app.login;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import app.connectivity.ImageLoader;
import app.connectivity.ImageShape;
import app.ui.binding.WebPageBinding;

import com.zenredor.App;
import com.zenredor.R;
import com.zenredor.data.AppConfig;
import com.zenredor.data.model.Translation;
import com.zenredor.ui.login.LoginViewModel;

import kotlin.jvm.functions.Function0;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import kotlin.Lazy;
import kotlin.LazyKt;

import kotlin.text.StringsKt;

import ui.tint.FontUtils;
import ui.tint.ViewTintKt;

import androidx.fragment.app.FragmentViewModelLazyKt;

/**
 * Serves as the WebClient.Callback for its own WebView and turns token and cancel events into
 * LoginCallback calls.
 */
public final class LoginFragment extends androidx.fragment.app.DialogFragment implements WebClient.Callback {

    /**
     * Implemented by the host activity or by the parent fragment; onCreate looks for it in that
     * order.
     */
    public interface LoginCallback {

        void onSamlLogin(String loginTokenFromUrl);

        void onLoginCancelled();

        void onLogin(String loginTokenFromUrl);

    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        private Companion() {
        }

        /**
         * url and headers must be non-null or the checks throw. The headers are copied into a new
         * HashMap, so the argument is Serializable and later changes to the caller's map do not
         * reach the fragment. A null logoUrl becomes an empty string when it is read back.
         */
        public final androidx.fragment.app.DialogFragment newInstance(boolean isSaml, String url, String logoUrl, Map headers) {
            Intrinsics.checkNotNullParameter(url, "url");
            Intrinsics.checkNotNullParameter(headers, "headers");
            Bundle bundle = new Bundle();
            bundle.putBoolean("arg_is_saml", isSaml);
            bundle.putString("arg_url", url);
            bundle.putString("arg_logo_url", logoUrl);
            bundle.putSerializable("arg_headers", new HashMap(headers));
            LoginFragment fragment = new LoginFragment();
            fragment.setArguments(bundle);
            return fragment;
        }
    }

    /**
     * Hides the frame container once a page reports progress 100; 8 is View.GONE, so the container
     * also stops taking layout space. Nothing here shows it again, so later pages load without it.
     */
    public final class ProgressClient extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView webView, int progress) {
            Intrinsics.checkNotNullParameter(webView, "view");
            super.onProgressChanged(webView, progress);
            if (progress == 100) {
                WebPageBinding viewBinding = LoginFragment.this.binding;
                if (viewBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    viewBinding = null;
                }
                viewBinding.frameContainer.setVisibility(8);
            }
        }
    }

    public static final Companion Companion = new Companion(null);
    /**
     * All five delegates are built in the constructor but evaluated on first access. This means
     * arguments are read after setArguments, and the view model is resolved only once the fragment
     * is attached.
     */
    private final Lazy viewModel$delegate;
    private final Lazy isSaml$delegate;
    private final Lazy url$delegate;
    private final Lazy logoUrl$delegate;
    private final Lazy headers$delegate;

    /**
     * Host listener, set in onCreate and cleared in onDestroy. It is null when neither the context
     * nor the parent fragment implements LoginCallback; in that case events are dropped, but the
     * dialog still dismisses.
     */
    private LoginCallback callback;
    /**
     * Assigned in onCreateView. Every use goes through a check that throws an
     * uninitialized-property exception if inflation has not happened yet.
     */
    private WebPageBinding binding;

    public LoginFragment() {
        // Defaults to false when there are no arguments; a missing key also gives false from
        // getBoolean.
        Lazy isSamlLazy = LazyKt.lazy(new Function0() {

            @Override
            public final Boolean invoke() {
                Bundle arguments = LoginFragment.this.getArguments();
                if (arguments != null) {
                    return Boolean.valueOf(arguments.getBoolean("arg_is_saml"));
                }
                return false;
            }
        });
        isSaml$delegate = isSamlLazy;
        Lazy urlLazy = LazyKt.lazy(new Function0() {

            @Override
            public final String invoke() {
                String str;
                Bundle arguments = LoginFragment.this.getArguments();
                // Falls back to an empty string, so getUrl never returns null.
                if (arguments != null && (str = arguments.getString("arg_url")) != null) {
                    return str;
                }
                return "";
            }
        });
        url$delegate = urlLazy;
        Lazy logoUrlLazy = LazyKt.lazy(new Function0() {

            @Override
            public final String invoke() {
                String str;
                Bundle arguments = LoginFragment.this.getArguments();
                if(arguments!=null && (str = arguments.getString("arg_logo_url"))!=null) {
                    return str;
                }
                return "";
            }
        });
        logoUrl$delegate = logoUrlLazy;
        Lazy headersLazy = LazyKt.lazy(new Function0() {

            @Override
            public final HashMap<String, String> invoke() {
                HashMap<String, String> hashMap;
                Bundle arguments = LoginFragment.this.getArguments();
                Serializable serializable = null;
                if (arguments != null) {
                    serializable = arguments.getSerializable("arg_headers");
                }
                hashMap = null;
                // The instanceof check also covers a null or differently typed value, which gives
                // an empty map instead of a ClassCastException.
                if (serializable instanceof HashMap) {
                    hashMap = (HashMap) serializable;
                }
                return hashMap == null ? new HashMap<>() : hashMap;
            }

        });
        headers$delegate = headersLazy;
        // The store, the extras and the factory all come from the host activity, so this is an
        // activity-scoped LoginViewModel, and resolving it needs the fragment to be attached.
        viewModel$delegate = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(LoginViewModel.class), new ViewModelStoreProvider(this), new DefaultFactoryProvider(null, this),
                new ViewModelFactoryProvider(this));
    }

    private final HashMap<String, String> getHeaders() {
        return (HashMap) headers$delegate.getValue();
    }

    private final String getLogoUrl() {
        return (String) logoUrl$delegate.getValue();
    }

    private final String getUrl() {
        return (String) url$delegate.getValue();
    }

    private final boolean isSaml() {
        return ((Boolean) isSaml$delegate.getValue()).booleanValue();
    }

    private final LoginViewModel getViewModel() {
        return (LoginViewModel) viewModel$delegate.getValue();
    }

    /**
     * Clears leftover browsing data first. Scale 1 together with overview mode and a wide viewport
     * shows the page zoomed out to fit the screen. JavaScript, automatic popup windows and DOM
     * storage are enabled, and the HTTP cache is bypassed.
     */
    private final void setupWebView(WebView webView) {
        clearWebViewData(webView);
        webView.requestFocus(View.FOCUS_DOWN);
        webView.setInitialScale(1);
        WebSettings webSettings = webView.getSettings();
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webView.setWebChromeClient(new ProgressClient());
        // The WebClient reports back to this fragment and reads the SSO callback URL from the view
        // model's AppConfig.
        webView.setWebViewClient(new WebClient(isSaml(), this, getViewModel().getProperties()));
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Style 0 is STYLE_NORMAL; combined with a full-screen, no-title theme, the dialog covers
        // the whole screen.
        setStyle(0, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        Activity parentActivity = getActivity();
        if (parentActivity != null) {
            Window window = parentActivity.getWindow();
            Intrinsics.checkNotNullExpressionValue(window, "getWindow(...)");
            // This flag makes the window draw its own status bar background, so the tint applied
            // next can be drawn.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            ViewTintKt.tintStatusBar(window, AppConfig.getInstance().getPrimaryColor());
        }
        Context parentContext = getContext();
        // The host context is tried first; the parent fragment is tried only if the context does
        // not implement LoginCallback.
        LoginCallback callback = parentContext instanceof LoginCallback ? (LoginCallback) parentContext : null;
        if (callback == null) {
            Fragment parentFragment = getParentFragment();
            callback = parentFragment instanceof LoginCallback ? (LoginCallback) parentFragment : null;
        }
        this.callback = callback;
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        WebPageBinding inflated = WebPageBinding.inflate(layoutInflater, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflated, "inflate(...)");
        binding = inflated;
        if (inflated == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            inflated = null;
        }
        ConstraintLayout root = inflated.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        return root;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dropping the reference stops events from reaching the host after the fragment is
        // destroyed.
        this.callback = null;
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        WebPageBinding titleBinding = this.binding;
        if (titleBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            titleBinding = null;
        }
        // Reads the current translation only once. If it is null, both texts are set to null, and
        // nothing here updates them later.
        Translation translation = (Translation) getViewModel().getTranslation().getValue();
        titleBinding.titleText.setText(translation != null ? translation.getUtilLoading() : null);
        WebPageBinding textBinding = this.binding;
        if (textBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            textBinding = null;
        }
        Translation loadingTranslation = (Translation) getViewModel().getTranslation().getValue();
        textBinding.bodyText.setText(loadingTranslation != null ? loadingTranslation.getLoginLoadingText() : null);
        // Loaded with the activity as context and started on the leading icon; only the title text
        // gets the Lato typeface.
        Animation animation = AnimationUtils.loadAnimation(getActivity(), R.anim.ni_api_progress_infinite_rotate);
        WebPageBinding animationBinding = this.binding;
        if (animationBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            animationBinding = null;
        }
        animationBinding.leadingIcon.startAnimation(animation);
        Typeface typeface = App.Companion.getInstance().getLatoRegular();
        WebPageBinding fontBinding = this.binding;
        if (fontBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            fontBinding = null;
        }
        TextView loadingTitle = fontBinding.titleText;
        Intrinsics.checkNotNullExpressionValue(loadingTitle, "loadingTitleTv");
        FontUtils.applyFont(typeface, new TextView[]{loadingTitle});
        WebPageBinding webBinding = this.binding;
        if (webBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            webBinding = null;
        }
        WebView webView = webBinding.webView;
        Intrinsics.checkNotNullExpressionValue(webView, "fragmentLoginWv");
        // The WebView is set up before loadUrl so that the first request already goes through
        // WebClient and ProgressClient.
        setupWebView(webView);
        WebPageBinding loadBinding = this.binding;
        if (loadBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            loadBinding = null;
        }
        // The stored headers are sent along with this initial load.
        loadBinding.webView.loadUrl(getUrl(), getHeaders());
        String logoUrl = getLogoUrl();
        // A null or blank logo URL skips the image, for example the default empty string used when
        // no logo was given.
        if (logoUrl != null && !StringsKt.isBlank(logoUrl)) {
            ImageLoader imageLoader = ImageLoader.INSTANCE;
            WebPageBinding logoBinding = this.binding;
            if (logoBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
            } else {
                // titleBinding is reused here as the binding that receives the logo image.
                titleBinding = logoBinding;
            }
            imageLoader.loadImage(titleBinding.previewImage, logoUrl, ImageShape.NONE, Boolean.FALSE, -1, Boolean.TRUE);
        }
    }

    /**
     * Notifies the host first, then dismisses only while the activity exists and is neither
     * finishing nor destroyed.
     */
    @Override
    public void onCancelled() {
        LoginCallback callback = this.callback;
        if (callback != null) {
            callback.onLoginCancelled();
        }
        Activity parentActivity = getActivity();
        if (parentActivity != null && !parentActivity.isFinishing() && !parentActivity.isDestroyed()) {
            // A failing dismissal is ignored
            try {
                dismiss();
            } catch (Throwable ignored) {
            }
        }
    }

    /**
     * Same notify-then-dismiss sequence as onCancelled, but passes the SAML token to onSamlLogin.
     */
    @Override
    public void onSamlTokenReceived(String loginTokenFromUrl) {
        Intrinsics.checkNotNullParameter(loginTokenFromUrl, "authorizationToken");
        LoginCallback callback = this.callback;
        if (callback != null) {
            callback.onSamlLogin(loginTokenFromUrl);
        }
        Activity parentActivity = getActivity();
        if (parentActivity != null && !parentActivity.isFinishing() && !parentActivity.isDestroyed()) {
            // A failing dismissal is ignored
            try {
                dismiss();
            } catch (Throwable ignored) {
            }
        }
    }

    /**
     * Puts the shared view model into its loading state, hands the token to onLogin, then
     * dismisses in the same way as the other two outcomes.
     */
    @Override
    public void onTokenReceived(String loginTokenFromUrl) {
        Intrinsics.checkNotNullParameter(loginTokenFromUrl, "authorizationToken");
        getViewModel().showLoading();
        LoginCallback callback = this.callback;
        if (callback != null) {
            callback.onLogin(loginTokenFromUrl);
        }
        Activity parentActivity = getActivity();
        if (parentActivity != null && !parentActivity.isFinishing() && !parentActivity.isDestroyed()) {
            // A failing dismissal is ignored
            try {
                dismiss();
            } catch (Throwable ignored) {
            }
        }
    }

    /**
     * Removes the cache including disk files, back and forward history, saved form data, stored
     * SSL decisions and find-in-page highlights.
     */
    private final void clearWebViewData(WebView webView) {
        webView.clearCache(true);
        webView.clearHistory();
        webView.clearFormData();
        webView.clearSslPreferences();
        webView.clearMatches();
    }
}
