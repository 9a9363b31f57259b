/*
 * Hosts a web page or a downloaded PDF on one screen and handles the page's requests for files,
 * camera and storage permissions. onViewCreated styles and wires the views, installs the
 * ChromeClient and WebClient callbacks and subscribes to the WebViewModel, then hands the URL
 * argument to the view model. The view model answers through LiveData, with either a page URL for
 * the WebView or a File for the PDFView. ChromeClient callbacks park the page's PermissionRequest,
 * file path, file callback and chooser intent in fields, and the result handlers of the registered
 * launchers later use them. Theme colors and translated texts also arrive through the view model
 * and restyle the toolbar, header and upload dialog.
 */
package com.zenredor.ui.main.other.webvew;

import webview.BaseFragment;
import webview.ChromeClient;
import webview.ChromeClientCallbacks;
import webview.UrlListener;
import webview.WebClient;
import webview.WebViewModel;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;

import kotlin.collections.CollectionsKt;

import com.github.barteksc.pdfviewer.link.LinkHandler;
import com.github.barteksc.pdfviewer.model.LinkTapEvent;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.PermissionRequest;
import android.webkit.ValueCallback;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Toast;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.PickVisualMediaRequest;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.LifecycleOwner;

import at.intros.api.commons.NetworkUtils;

import com.github.barteksc.pdfviewer.PDFView;
import com.zenredor.App;
import com.zenredor.data.model.Translation;
import com.zenredor.ui.main.MainFragmentActivity;

import app.ui.binding.ImageTextConstraintBinding;
import app.ui.binding.PdfWebViewBinding;

import app.dialog.ActionDialog;

import ui.tint.ColorParser;
import ui.tint.DialogUtil;
import ui.tint.FontUtils;
import ui.tint.ViewStyler;

import app.ad.AdState;
import app.ad.ThemeColors;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import kotlin.text.StringsKt;

/**
 * Also serves as the PDFView link handler, so taps on links inside a rendered PDF come back to
 * handleLinkEvent.
 */
public final class WebViewFragment extends BaseFragment implements LinkHandler {
    public static final Companion Companion = new Companion(null);
    public static final int $stable = 8;
    /**
     * Built once in the static initializer, so their contents depend on the device's API level
     * when the class loads.
     */
    private static final String[] pdfPermissions;
    private static final String[] onlineSessionPermissions;
    private static final String[] uploadPermissions;

    /**
     * Set in onCreateView and read by nearly every method; its WebView is destroyed in
     * onDestroyView, so view work belongs between those two calls.
     */
    private PdfWebViewBinding binding;
    /**
     * The WebView's file callback handed over by ChromeClient; deliverFileChooserResult answers it
     * and then clears it.
     */
    private ValueCallback<Uri[]> filePathCallback;
    /**
     * The page's media request, kept until the camera and audio permission result arrives, then
     * granted in grantPendingPermission.
     */
    private PermissionRequest pendingPermissionRequest;
    /**
     * Optional token read from the arguments in onCreate and passed to appendOtp on every page
     * load; it is null when absent or blank.
     */
    private String otpToken;
    /**
     * Resolved on the first getViewModel call; the store, extras and factory all come from the
     * same lazily resolved owner, which is this fragment.
     */
    private final Lazy viewModelLazy;
    /**
     * Both argument values are cached on first read; a blank or missing bundle entry falls back to
     * WebViewFragmentArgs, and a fragment with no arguments yields null.
     */
    private final Lazy titleLazy;
    private final Lazy urlLazy;
    /**
     * Path reported by ChromeClient; when set, a successful chooser result delivers this path
     * instead of the data the chooser returned.
     */
    private String pendingFilePath;
    /**
     * Intent run by fileChooserLauncher once the camera permissions check passes; the library
     * button in the upload dialog overwrites it with an empty Intent.
     */
    private Intent pendingIntent;
    /**
     * One launcher per flow, each routed to a static result handler that receives this fragment.
     */
    private final ActivityResultLauncher onlineSessionPermissionLauncher;
    private final ActivityResultLauncher pdfPermissionLauncher;
    private final ActivityResultLauncher cameraPermissionLauncher;
    private final ActivityResultLauncher fileChooserLauncher;
    private final ActivityResultLauncher galleryLauncher;

    /**
     * Argument reads are deferred into lazies because arguments are not read at construction. The
     * launchers are registered here because the Activity Result API requires registration before
     * the fragment is created.
     */
    public WebViewFragment() {
        FragmentProvider fragmentProvider = new FragmentProvider(this);
        // LazyThreadSafetyMode.NONE skips locking; the owner is resolved once and then shared by
        // the three providers below.
        Lazy owner = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ViewModelStoreOwnerProvider(fragmentProvider));
        // Passing null as the extras provider makes DefaultExtrasProvider fall back to the owner's
        // default extras.
        viewModelLazy = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(WebViewModel.class), new ViewModelStoreProvider(owner), new DefaultExtrasProvider(null, owner), new DefaultFactoryProvider(this, owner));
        final class TitleSupplier extends Lambda implements Function0 {
            @Override
            public final String invoke() {
                String result;
                Bundle bundle = WebViewFragment.this.getArguments();
                String result2 = null;
                if (bundle != null) {
                    String value = bundle.getString("title");
                    // Null and blank values both become null here, so a title of three spaces
                    // falls through to WebViewFragmentArgs instead of being shown.
                    if (!(true ^ (value != null && !StringsKt.isBlank(value) ? false : true))) {
                        value = null;
                    }
                    if (value == null) {
                        result = WebViewFragmentArgs.Companion.fromBundle(bundle).getTitle();
                    } else {
                        result = value;
                    }
                    result2 = result;
                }
                return result2;
            }

            TitleSupplier() {
                super(0);
            }
        }
        // LazyKt.lazy without a mode is synchronized, and getArguments is called only inside
        // invoke, so the bundle is read at first use rather than during construction.
        titleLazy = LazyKt.lazy(new TitleSupplier());
        final class UrlSupplier extends Lambda implements Function0 {
            @Override
            public final String invoke() {
                String result;
                Bundle bundle = WebViewFragment.this.getArguments();
                String result2 = null;
                if (bundle != null) {
                    String value = bundle.getString("url");
                    // Same null-or-blank rule as the title: an empty url entry falls back to
                    // WebViewFragmentArgs.
                    if (!(true ^ (value != null && !StringsKt.isBlank(value) ? false : true))) {
                        value = null;
                    }
                    if (value == null) {
                        result = WebViewFragmentArgs.Companion.fromBundle(bundle).getUrl();
                    } else {
                        result = value;
                    }
                    result2 = result;
                }
                return result2;
            }

            UrlSupplier() {
                super(0);
            }
        }
        urlLazy = LazyKt.lazy(new UrlSupplier());

        // The result map pairs each requested permission with its grant flag;
        // onOnlineSessionPermissionResult requires both camera and audio.
        final ActivityResultLauncher<String[]> onlineLauncher = registerForActivityResult(
                new ActivityResultContracts.RequestMultiplePermissions(),
                it -> onOnlineSessionPermissionResult(this, it)
        );
        Intrinsics.checkNotNullExpressionValue(onlineLauncher, "registerForActivityResult(...)");
        onlineSessionPermissionLauncher = onlineLauncher;

        // Launched with pdfPermissions, which is an empty array on API 33 and above;
        // hasStoragePermissions then returns true without reading the map.
        final ActivityResultLauncher<String[]> pdfLauncher = registerForActivityResult(
                new ActivityResultContracts.RequestMultiplePermissions(),
                it -> onPdfPermissionResult(this, it)
        );
        Intrinsics.checkNotNullExpressionValue(pdfLauncher, "registerForActivityResult(...)");
        pdfPermissionLauncher = pdfLauncher;

        // Launched from the upload dialog's camera button with uploadPermissions; its result
        // decides whether pendingIntent runs.
        final ActivityResultLauncher<String[]> cameraLauncher = registerForActivityResult(
                new ActivityResultContracts.RequestMultiplePermissions(),
                it -> onCameraPermissionResult(this, it)
        );
        Intrinsics.checkNotNullExpressionValue(cameraLauncher, "registerForActivityResult(...)");
        cameraPermissionLauncher = cameraLauncher;

        // Runs pendingIntent and reports the ActivityResult to onFileChooserResult.
        final ActivityResultLauncher<Intent> fileLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                it -> onFileChooserResult(this, it)
        );
        Intrinsics.checkNotNullExpressionValue(fileLauncher, "registerForActivityResult(...)");
        fileChooserLauncher = fileLauncher;

        // Photo picker behind the library button; the callback receives the picked Uri, or null
        // when nothing is picked.
        final ActivityResultLauncher galleryLauncherLocal = registerForActivityResult(
                new ActivityResultContracts.PickVisualMedia(),
                it -> onGalleryResult(this, (Uri) it)
        );
        Intrinsics.checkNotNullExpressionValue(galleryLauncherLocal, "registerForActivityResult(...)");
        galleryLauncher = galleryLauncherLocal;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String str;
        // otpToken is assigned here, before any view exists, so the first loadPageUrl already sees
        // it.
        Bundle bundle = getArguments();
        if (bundle != null) {
            String value = bundle.getString("WEB_VIEW_ARG_OTP_TOKEN");
            if (!(true ^ (value != null && !StringsKt.isBlank(value) ? false : true))) {
                value = null;
            }
            // A missing or blank token means no token; the url is not a token.
            str = value;
        } else {
            str = null;
        }
        otpToken = str;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        PdfWebViewBinding binding2 = PdfWebViewBinding.inflate(inflater, container, false);
        Intrinsics.checkNotNullExpressionValue(binding2, "inflate(...)");
        binding = binding2;
        if (binding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding2 = null;
        }
        ConstraintLayout root = binding2.getRootView();
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        return root;
    }

    @Override
    public void onDestroyView() {
        PdfWebViewBinding pdfWebViewBinding = binding;
        if (pdfWebViewBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            pdfWebViewBinding = null;
        }
        // The WebView is destroyed before super.onDestroyView; binding still refers to the
        // destroyed views afterwards, so nothing may touch it until onCreateView inflates new
        // ones.
        pdfWebViewBinding.webView.destroy();
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // Order matters: the listeners, WebView clients and LiveData observers must all be in
        // place before the argument URL reaches the view model on the last line. That way whatever
        // the view model publishes is rendered by the URL or PDF observer.
        applyFonts();
        setupClickListeners();
        setupWebView();
        observeViewModel();
        // getUrlArg may be null when the fragment has no arguments; the value goes to the view
        // model unchanged.
        loadUrlSafely(getUrlArg());
    }

    @Override
    public void handleLinkEvent(LinkTapEvent event) {
        if (event == null) {
            return;
        }
        String url = event.getLink().getUri();
        Integer page = event.getLink().getDestPageIdx();
        // A non-empty link URI takes priority over a page index. A link with an empty URI and
        // destination index 4 passes 4 to jumpTo, and a link with neither does nothing.
        if (url != null && url.length() > 0) {
            loadUrlSafely(url);
        } else if (page != null) {
            int pageNumber = page.intValue();
            PdfWebViewBinding pdfWebViewBinding = binding;
            if (pdfWebViewBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                pdfWebViewBinding = null;
            }
            pdfWebViewBinding.pdfView.jumpTo(pageNumber);
        }
    }

    /**
     * getViewModel reads the fragment's ViewModelStore on its first call, which Android only
     * allows once the fragment is attached.
     */
    private final String getTitleArg() {
        return (String) titleLazy.getValue();
    }

    private final String getUrlArg() {
        return (String) urlLazy.getValue();
    }

    private final WebViewModel getViewModel() {
        return (WebViewModel) viewModelLazy.getValue();
    }

    /**
     * These static accessors let the anonymous callbacks and local observer classes below reach
     * private members; they add no logic of their own.
     */
    public static final PdfWebViewBinding bindingOf(WebViewFragment fragment) {
        return fragment.binding;
    }

    public static final void setPendingPermissionRequest(WebViewFragment fragment, PermissionRequest permissionRequest) {
        fragment.pendingPermissionRequest = permissionRequest;
    }

    public static final void setPendingFilePath(WebViewFragment fragment, String str) {
        fragment.pendingFilePath = str;
    }

    public static final void setFilePathCallback(WebViewFragment fragment, ValueCallback<Uri[]> valueCallback) {
        fragment.filePathCallback = valueCallback;
    }

    public static final void setFileChooserIntent(WebViewFragment fragment, Intent intent) {
        fragment.pendingIntent = intent;
    }

    private final void setupWebView() {
        PdfWebViewBinding pdfWebViewBinding = binding;
        if (pdfWebViewBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            pdfWebViewBinding = null;
        }
        WebView webView = pdfWebViewBinding.webView;
        WebSettings settings = webView.getSettings();
        // JavaScript, DOM storage and database support are enabled for the hosted pages; a wide
        // viewport with overview mode fits the page width to the screen.
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setDatabaseEnabled(true);
        settings.setLoadWithOverviewMode(true);
        settings.setUseWideViewPort(true);
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);
        // Pinch zoom stays available while the on-screen zoom buttons are hidden.
        settings.setDisplayZoomControls(false);
        // Pages may start audio or video without a user tap.
        settings.setMediaPlaybackRequiresUserGesture(false);
        webView.setVerticalScrollBarEnabled(true);
        Intrinsics.checkNotNull(webView);
        // Both clients are installed before anything is loaded; the first load comes later,
        // through the pageUrl observer.
        setupChromeClient(webView);
        setupWebViewClient();
    }

    /**
     * Invoked through NoConnectionRefresh, the callback handed to WebClient.
     */
    public static final void refreshNoConnectionContainer(WebViewFragment fragment) {
        fragment.showHideNoConnectionContainer();
    }

    private final void handleUploadAction(WebViewAction action) {
        // Each action starts its own flow: ONLINE_SESSION asks for camera and audio, UPLOAD_IMAGE
        // opens the source dialog before asking for anything, and PDF_DOWNLOAD asks for storage.
        switch (action) {
            case ONLINE_SESSION:
                this.onlineSessionPermissionLauncher.launch(onlineSessionPermissions);
                break;
            case UPLOAD_IMAGE:
                openUploadChooser();
                break;
            case PDF_DOWNLOAD:
                this.pdfPermissionLauncher.launch(pdfPermissions);
                break;
        }
    }

    private final PdfWebViewBinding applyFonts() {
        PdfWebViewBinding pdfWebViewBinding = binding;
        if (pdfWebViewBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            pdfWebViewBinding = null;
        }
        PdfWebViewBinding viewBinding = pdfWebViewBinding;
        App.Companion companion = App.Companion;
        // Bold goes to the title and regular to the connection-error label; both fonts come from
        // the App singleton instance.
        FontUtils.applyFont(companion.getInstance().getLatoBold(), viewBinding.titleText);
        FontUtils.applyFont(companion.getInstance().getLatoRegular(), viewBinding.pdfHeader.label);
        return viewBinding;
    }

    public static final PdfWebViewBinding translationTextOf(WebViewFragment fragment, Translation translation) {
        return fragment.showTranslatedConnectionError(translation);
    }

    private final PdfWebViewBinding showTranslatedConnectionError(Translation translation) {
        PdfWebViewBinding pdfWebViewBinding = binding;
        if (pdfWebViewBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            pdfWebViewBinding = null;
        }
        PdfWebViewBinding viewBinding = pdfWebViewBinding;
        // With a network the title argument is shown, without one the translated error title; this
        // is decided each time a translation arrives, not when connectivity changes.
        viewBinding.titleText.setText(NetworkUtils.INSTANCE.isNetworkAvailable(getContext()) ? getTitleArg() : translation.connectionErrorTitle);
        // The two texts are joined by a blank line, so texts A and B give A, an empty line, then
        // B.
        viewBinding.pdfHeader.label.setText(translation.connectionErrorScreenText1 + "\n\n" + translation.connectionErrorScreenText2);
        return viewBinding;
    }

    public static final PdfWebViewBinding applyThemeColorsOf(WebViewFragment fragment, ThemeColors themeColors) {
        return fragment.applyThemeColors(themeColors);
    }

    private final PdfWebViewBinding applyThemeColors(ThemeColors colors) {
        PdfWebViewBinding pdfWebViewBinding = binding;
        if (pdfWebViewBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            pdfWebViewBinding = null;
        }
        PdfWebViewBinding viewBinding = pdfWebViewBinding;
        // Each color goes through ColorParser, which receives null when colors is null or the
        // field is unset.
        viewBinding.toolbar.setBackgroundColor(ColorParser.parseColor(colors != null ? colors.getBackgroundColor() : null));
        viewBinding.titleText.setTextColor(ColorParser.parseColor(colors != null ? colors.getTitleColor() : null));
        String titleColor;
        int tint;
        // The back and share icons use Color.parseColor directly, falling back to
        // WebViewBridge.blackArgb() when no title color is set, while the title text goes through
        // ColorParser.
        if (colors != null && (titleColor = colors.getTitleColor()) != null) {
            tint = Color.parseColor(titleColor);
        } else {
            tint = WebViewBridge.blackArgb();
        }
        ViewStyler.tintImages(tint, viewBinding.backButton, viewBinding.shareButton);
        // The accent color tints the header icon and label; the header background uses the
        // separate header color.
        ViewStyler.tintImages(ColorParser.parseColor(colors != null ? colors.getAccentColor() : null), viewBinding.pdfHeader.icon);
        ImageTextConstraintBinding imageTextConstraintBinding = viewBinding.pdfHeader;
        imageTextConstraintBinding.getRootView().setBackgroundColor(ColorParser.parseColor(colors != null ? colors.getHeaderColor() : null));
        ViewStyler.setTextColors(ColorParser.parseColor(colors != null ? colors.getAccentColor() : null), imageTextConstraintBinding.label);
        return viewBinding;
    }

    public static final Object loadUrlSafelyOf(WebViewFragment fragment, String str) {
        return fragment.loadUrlSafely(str);
    }

    private final Object loadUrlSafely(String url) {
        Object result;
        // Any Throwable from the binding read or from setUrl is captured as a failure value
        // instead of propagating to the caller.
        try {
            PdfWebViewBinding pdfWebViewBinding = binding;
            if (pdfWebViewBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                pdfWebViewBinding = null;
            }
            pdfWebViewBinding.progress.setVisibility(0);
            getViewModel().setUrl(url);
            // The returned value wraps Unit on success or the caught Throwable on failure; callers
            // can inspect it with WebViewBridge.exceptionOrNull.
            result = WebViewBridge.constructorImpl(Unit.INSTANCE);
        } catch (Throwable th) {
            result = WebViewBridge.constructorImpl(kotlin.ResultKt.createFailure(th));
        }
        // On failure a fixed English toast is shown, but only if the WebView has a context.
        if (WebViewBridge.exceptionOrNull(result) != null) {
            PdfWebViewBinding pdfWebViewBinding2 = binding;
            if (pdfWebViewBinding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                pdfWebViewBinding2 = null;
            }
            Context context = pdfWebViewBinding2.webView.getContext();
            if (context != null) {
                Intrinsics.checkNotNull(context);
                DialogUtil.showToast(context, "Error loading web page. Please contact your administrator");
            }
        }
        return result;
    }

    private final void deliverFileChooserResult(Uri[] uris) {
        ValueCallback<Uri[]> valueCallback = this.filePathCallback;
        if (valueCallback != null) {
            valueCallback.onReceiveValue(uris);
        }
        // Cleared after delivery so a later result cannot answer the same WebView callback again
        // through this path; with no callback stored, the call only clears.
        this.filePathCallback = null;
    }

    // Bit 0 of the mask replaces the results with null.
    static void deliverFileChooserResult$default(WebViewFragment fragment, Uri[] uris, int mask, Object marker) {
        // onFileChooserResult passes mask 1 on cancel, so the uris argument is ignored and null is
        // delivered.
        fragment.deliverFileChooserResult((mask & 1) != 0 ? null : uris);
    }

    private final void navigateBack() {
        PdfWebViewBinding pdfWebViewBinding = binding;
        if (pdfWebViewBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            pdfWebViewBinding = null;
        }
        PdfWebViewBinding viewBinding = pdfWebViewBinding;
        // Web history is used first; only when the WebView cannot go back does the press reach the
        // activity.
        if (viewBinding.webView.canGoBack()) {
            viewBinding.webView.goBack();
        } else {
            ComponentActivity it = getActivity();
            if (it != null) {
                it.onBackPressed();
            }
        }
    }

    private final void setupChromeClient(WebView view) {
        Context context = getContext();
        // Without a context no chrome client is installed, and none of the callbacks below can
        // fire.
        view.setWebChromeClient(context != null ? new ChromeClient(context, new ChromeClientCallbacks() {
            @Override
            public void onPermissionRequest(PermissionRequest request) {
                Intrinsics.checkNotNullParameter(request, "request");
                // The request is only stored here; it is granted later if the online session
                // launcher reports both camera and audio as granted.
                WebViewFragment.setPendingPermissionRequest(WebViewFragment.this, request);
            }

            @Override
            public void onFilePath(String path) {
                Intrinsics.checkNotNullParameter(path, "path");
                // Stored so that a successful chooser result delivers this path instead of the
                // chooser's data.
                WebViewFragment.setPendingFilePath(WebViewFragment.this, path);
            }

            @Override
            public void onFileCallback(ValueCallback<Uri[]> callback) {
                Intrinsics.checkNotNullParameter(callback, "callback");
                // Replaces any earlier callback; whichever callback is stored at the time receives
                // the result.
                WebViewFragment.setFilePathCallback(WebViewFragment.this, callback);
            }

            @Override
            public void onFileChooserIntent(Intent intent) {
                Intrinsics.checkNotNullParameter(intent, "intent");
                try {
                    // The intent is stored first and the source dialog opens next; the intent
                    // itself runs only after the camera permission result in
                    // onCameraPermissionResult.
                    WebViewFragment.setFileChooserIntent(WebViewFragment.this, intent);
                    WebViewFragment.this.handleUploadAction(WebViewAction.UPLOAD_IMAGE);
                } catch (ActivityNotFoundException e) {
                    Context currentContext = WebViewFragment.this.getContext();
                    if (currentContext != null) {
                        DialogUtil.showToast(currentContext, "Can't open file chooser");
                    }
                }
            }

            @Override
            public void onOnlineSessionRequested() {
                // The request granted later is the one onPermissionRequest stored, not anything
                // passed here.
                WebViewFragment.this.handleUploadAction(WebViewAction.ONLINE_SESSION);
            }

            @Override
            public void onPermissionDenied(PermissionRequest permissionRequest) {
                // The denied request itself is not used; the screen shows a toast and leaves.
                WebViewFragment.handlePermissionDeniedOf(WebViewFragment.this);
            }
        }) : null);
    }

    public static final void handlePermissionDeniedOf(WebViewFragment fragment) {
        fragment.handlePermissionDenied();
    }

    private final void handlePermissionDenied() {
        ContextWrapper contextWrapper = getActivity();
        // Duration 1 is Toast.LENGTH_LONG; the context is the activity's base context, or null
        // when there is no activity.
        Toast.makeText(contextWrapper != null ? contextWrapper.getBaseContext() : null, "Permissions denied!", 1).show();
        // Inside MainFragmentActivity the fragment back stack is popped; in any other activity a
        // back press is triggered.
        if (getActivity() instanceof MainFragmentActivity) {
            FragmentActivity fragmentActivity = getActivity();
            if (fragmentActivity != null) {
                FragmentManager supportFragmentManager = fragmentActivity.getSupportFragmentManager();
                if (supportFragmentManager != null) {
                    supportFragmentManager.popBackStack();
                    return;
                }
                return;
            }
            return;
        }
        ComponentActivity it = getActivity();
        if (it != null) {
            it.onBackPressed();
        }
    }

    private final void setupWebViewClient() {
        PdfWebViewBinding pdfWebViewBinding = binding;
        if (pdfWebViewBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            pdfWebViewBinding = null;
        }
        // Each URL that WebClient reports through onUrlLoaded goes back through loadUrlSafely.
        // That shows the spinner and passes the URL to setUrl, the same path the initial URL
        // takes.
        pdfWebViewBinding.webView.setWebViewClient(new WebClient(new NoConnectionRefresh(this), new UrlListener() {
            @Override
            public void onUrlLoaded(String url) {
                Intrinsics.checkNotNullParameter(url, "url");
                WebViewFragment.loadUrlSafelyOf(WebViewFragment.this, url);
            }
        }));
    }

    private final boolean hasStoragePermissions(Map<String, Boolean> results) {
        // From API 33 no storage permission is requested, so the check passes without reading the
        // map.
        if (Build.VERSION.SDK_INT >= 33) {
            return true;
        }
        // Below API 33 both read and write must be granted; a missing key compares unequal to true
        // and counts as denied.
        if (Intrinsics.areEqual((Object) results.get("android.permission.READ_EXTERNAL_STORAGE"), (Object) true) && Intrinsics.areEqual((Object) results.get("android.permission.WRITE_EXTERNAL_STORAGE"), (Object) true)) {
            return true;
        }
        return false;
    }

    private final boolean hasCameraPermissions(Map<String, Boolean> results) {
        // Both permissions must be granted; for example, camera granted with audio denied fails,
        // and the caller then runs handlePermissionDenied.
        if (Intrinsics.areEqual((Object) results.get("android.permission.CAMERA"), (Object) true) && Intrinsics.areEqual((Object) results.get("android.permission.RECORD_AUDIO"), (Object) true)) {
            return true;
        }
        return false;
    }

    private final Unit grantPendingPermission() {
        PermissionRequest request = pendingPermissionRequest;
        Unit result;
        if (request != null) {
            String[] resources = request.getResources();
            Intrinsics.checkNotNullExpressionValue(resources, "getResources(...)");
            // An empty resource list is not granted. The method returns Unit whenever a request is
            // stored and null when none is.
            if (!(resources.length == 0)) {
                // Grants exactly the resources the page asked for.
                request.grant(request.getResources());
            }
            result = Unit.INSTANCE;
        } else {
            result = null;
        }
        return result;
    }

    private final boolean shouldProceedWithCamera(Map<String, Boolean> results) {
        // Any one of three conditions passes: camera granted, API 33 or later, or both storage
        // permissions granted. So on API 30, with camera denied but storage granted, the chooser
        // still runs.
        if (Intrinsics.areEqual((Object) results.get("android.permission.CAMERA"), (Object) true) || Build.VERSION.SDK_INT >= 33 || (Intrinsics.areEqual((Object) results.get("android.permission.READ_EXTERNAL_STORAGE"), (Object) true) && Intrinsics.areEqual((Object) results.get("android.permission.WRITE_EXTERNAL_STORAGE"), (Object) true))) {
            return true;
        }
        return false;
    }

    private final Unit openUploadChooser() {
        Context context = getContext();
        Unit unit = null;
        if (context != null) {
            Context context2 = context;
            ActionDialog.Builder dialog = new ActionDialog.Builder(context2);
            // Texts come from the latest translation; before one arrives each text is null and is
            // passed on as null.
            Translation translation = getViewModel().getTranslation().getValue();
            dialog.setTitle(translation != null ? translation.getActionSelectSourceTitle() : null);
            Translation translation2 = getViewModel().getTranslation().getValue();
            dialog.setPositiveButton(translation2 != null ? translation2.getActionTakeCameraPhotoItemTitle() : null, new ActionDialog.Callback() {
                @Override
                public void onClick() {
                    // The camera button first asks for uploadPermissions; the stored chooser
                    // intent runs only from that result.
                    WebViewFragment.cameraLauncherOf(WebViewFragment.this).launch(WebViewFragment.getUploadPermissions());
                }
            });
            Translation translation3 = getViewModel().getTranslation().getValue();
            dialog.setNegativeButton(translation3 != null ? translation3.getActionSelectFromLibraryItemTitle() : null, new ActionDialog.Callback() {
                @Override
                public void onClick() {
                    // An empty Intent replaces the stored chooser intent, and the value returned
                    // by resolveActivity is discarded.
                    Intent intent = new Intent();
                    intent.resolveActivity(context2.getPackageManager());
                    WebViewFragment.setFileChooserIntent(WebViewFragment.this, intent);
                    // The picker is limited to images, and its result goes to onGalleryResult.
                    WebViewFragment.galleryLauncherOf(WebViewFragment.this).launch(new PickVisualMediaRequest.Builder().setMediaType(ActivityResultContracts.PickVisualMedia.ImageOnly.INSTANCE).build());
                }
            });
            // The header, accent and item text colors each read the current AdState; a missing
            // state or theme gives null to ColorParser.
            AdState headerState = getViewModel().getAdState().getValue();
            ThemeColors headerColors;
            String headerColor;
            if (headerState != null && (headerColors = headerState.getThemeColors()) != null) {
                headerColor = headerColors.getHeaderColor();
            } else {
                headerColor = null;
            }
            Integer headerTint = ColorParser.parseColor(headerColor);
            AdState accentState = getViewModel().getAdState().getValue();
            ThemeColors accentColors;
            String accentColor;
            if (accentState != null && (accentColors = accentState.getThemeColors()) != null) {
                accentColor = accentColors.getAccentColor();
            } else {
                accentColor = null;
            }
            Integer accentTint = ColorParser.parseColor(accentColor);
            AdState itemState = getViewModel().getAdState().getValue();
            String itemTextColor = null;
            if (itemState != null) {
                ThemeColors itemColors = itemState.getThemeColors();
                if (itemColors != null) {
                    itemTextColor = itemColors.getItemTextColor();
                }
            }
            // Cancelling the dialog answers the WebView's file callback with null.
            dialog.buildAndShow(headerTint, accentTint, ColorParser.parseColor(itemTextColor)).setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public final void onCancel(DialogInterface dialogInterface) {
                    WebViewFragment.onUploadDialogCancelled(WebViewFragment.this, dialogInterface);
                }
            });
            unit = Unit.INSTANCE;
        }
        // Returns null, and shows nothing, when the fragment has no context.
        return unit;
    }

    public static final ActivityResultLauncher cameraLauncherOf(WebViewFragment fragment) {
        return fragment.cameraPermissionLauncher;
    }

    public static final ActivityResultLauncher galleryLauncherOf(WebViewFragment fragment) {
        return fragment.galleryLauncher;
    }

    private final void launchFileChooser() {
        String currentPath = this.pendingFilePath;
        Uri[] uriArr = null;
        // The stored path string is parsed as a Uri and delivered in a one-element array; with no
        // path stored, null is delivered.
        if (currentPath != null) {
            Uri it = Uri.parse(currentPath);
            Intrinsics.checkNotNullExpressionValue(it, "parse(...)");
            uriArr = new Uri[]{it};
        }
        deliverFileChooserResult(uriArr);
    }

    public static final void dispatchUploadAction(WebViewFragment fragment, WebViewAction webViewAction) {
        fragment.handleUploadAction(webViewAction);
    }

    private static final void onOnlineSessionPermissionResult(WebViewFragment this$0, Map<String, Boolean> results) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNull(results);
        // On success the page's stored request is granted; otherwise the denial toast appears and
        // the screen closes.
        if (this$0.hasCameraPermissions(results)) {
            this$0.grantPendingPermission();
        } else {
            this$0.handlePermissionDenied();
        }
    }

    private static final void onPdfPermissionResult(WebViewFragment this$0, Map<String, Boolean> results) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNull(results);
        // A denial does nothing further; the PDF already shown stays visible.
        if (this$0.hasStoragePermissions(results)) {
            this$0.getViewModel().onStoragePermissionGranted();
        }
    }

    private static final void onCameraPermissionResult(WebViewFragment this$0, Map<String, Boolean> results) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNull(results);
        // When the check passes, the stored chooser intent runs; otherwise the file callback is
        // answered with null and the upload ends.
        if (this$0.shouldProceedWithCamera(results)) {
            this$0.fileChooserLauncher.launch(this$0.pendingIntent);
        } else {
            this$0.deliverFileChooserResult(null);
        }
    }

    // A cancelled chooser delivers no file; otherwise the pending captured path, or else the chosen file, is delivered.
    private static final void onFileChooserResult(WebViewFragment this$0, ActivityResult result) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // Result code 0 is Activity.RESULT_CANCELED; any other code is treated as a result.
        if (result.getResultCode() != 0) {
            if (this$0.pendingFilePath != null) {
                this$0.launchFileChooser();
                return;
            }
            // Without a stored path, the returned Intent's data Uri, if any, is handled like a
            // gallery pick.
            onGalleryResult(this$0, result.getData() != null ? result.getData().getData() : null);
            return;
        }
        deliverFileChooserResult$default(this$0, null, 1, null);
    }

    private static final void onGalleryResult(WebViewFragment this$0, Uri uri) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // A null Uri, as when the picker is dismissed, delivers null rather than an empty array.
        this$0.deliverFileChooserResult(uri != null ? new Uri[]{uri} : null);
    }

    private static final void onUploadDialogCancelled(WebViewFragment this$0, DialogInterface dialogInterface) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // Delivers null, meaning no selection, when the upload dialog is dismissed without
        // choosing a source.
        ValueCallback<Uri[]> valueCallback = this$0.filePathCallback;
        if (valueCallback != null) {
            valueCallback.onReceiveValue(null);
        }
    }

    private final PdfWebViewBinding setupClickListenersInternal() {
        PdfWebViewBinding pdfWebViewBinding = binding;
        if (pdfWebViewBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            pdfWebViewBinding = null;
        }
        PdfWebViewBinding viewBinding = pdfWebViewBinding;
        // The bottom bar leaves the screen at once, while the top bar steps back through web
        // history first.
        viewBinding.bottomBar.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                WebViewFragment.onCloseClicked(WebViewFragment.this, view);
            }
        });
        viewBinding.topBar.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                WebViewFragment.onNavigateBackClicked(WebViewFragment.this, view);
            }
        });
        return viewBinding;
    }

    private final void setupClickListeners() {
        setupClickListenersInternal();
    }

    private static final void onCloseClicked(WebViewFragment this$0, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        ComponentActivity it = this$0.getActivity();
        if (it != null) {
            it.onBackPressed();
        }
    }

    private static final void onNavigateBackClicked(WebViewFragment this$0, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.navigateBack();
    }

    private final void showHideNoConnectionContainer() {
        PdfWebViewBinding pdfWebViewBinding = binding;
        if (pdfWebViewBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            pdfWebViewBinding = null;
        }
        View root = pdfWebViewBinding.pdfHeader.getRootView();
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        // The header container holding the connection-error text is shown (0, VISIBLE) without a
        // network and hidden (8, GONE) with one.
        root.setVisibility(NetworkUtils.INSTANCE.isNetworkAvailable(getContext()) ^ true ? 0 : 8);
    }

    /**
     * Holds no members; the public constructor takes a marker parameter only so it can call the
     * private one.
     */
    public static final class Companion {
        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }

        private Companion() {
        }
    }

    static {
        // On API 33 and above the storage permissions are left out, so pdfPermissions is empty.
        ArrayList pdfList = new ArrayList();
        if (Build.VERSION.SDK_INT < 33) {
            pdfList.add("android.permission.WRITE_EXTERNAL_STORAGE");
            pdfList.add("android.permission.READ_EXTERNAL_STORAGE");
        }
        pdfPermissions = (String[]) pdfList.toArray(new String[0]);
        // Camera and audio back the online session, matching the check in hasCameraPermissions.
        ArrayList cameraList = new ArrayList();
        cameraList.add("android.permission.CAMERA");
        cameraList.add("android.permission.RECORD_AUDIO");
        onlineSessionPermissions = (String[]) cameraList.toArray(new String[0]);
        // Camera is always included and storage only below API 33, matching the conditions in
        // shouldProceedWithCamera.
        List list = CollectionsKt.mutableListOf("android.permission.CAMERA");
        if (Build.VERSION.SDK_INT < 33) {
            list.add("android.permission.WRITE_EXTERNAL_STORAGE");
            list.add("android.permission.READ_EXTERNAL_STORAGE");
        }
        uploadPermissions = (String[]) list.toArray(new String[0]);
    }

    public static final PdfWebViewBinding loadPageUrlOf(WebViewFragment fragment, String url) {
        return fragment.loadPageUrl(url);
    }

    private final PdfWebViewBinding loadPageUrl(String url) {
        PdfWebViewBinding pdfWebViewBinding = binding;
        if (pdfWebViewBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            pdfWebViewBinding = null;
        }
        PdfWebViewBinding viewBinding = pdfWebViewBinding;
        // The stored token, possibly null, goes to WebViewUrlKt.appendOtp together with the URL
        // before loading.
        viewBinding.webView.loadUrl(WebViewUrlKt.appendOtp(url, this.otpToken));
        // The WebView becomes the only visible content, and the spinner shown by loadUrlSafely is
        // hidden.
        viewBinding.webView.setVisibility(0);
        viewBinding.pdfView.setVisibility(8);
        viewBinding.progress.setVisibility(8);
        return viewBinding;
    }

    private final WebViewModel observeViewModel() {
        WebViewModel viewModel = getViewModel();
        LiveData<Translation> translation = viewModel.getTranslation();
        // Observers are bound to the view lifecycle, so they stop at onDestroyView and a recreated
        // view registers fresh ones instead of stacking duplicates.
        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
        final class TranslationObserver extends Lambda<Unit> implements Function1<Translation, Unit> {
            TranslationObserver() {
                super(1);
            }

            public final void onTranslation(Translation it) {
                WebViewFragment webViewFragment = WebViewFragment.this;
                // checkNotNull rejects a null translation before it reaches the text updates.
                Intrinsics.checkNotNull(it);
                WebViewFragment.translationTextOf(webViewFragment, it);
            }

            @Override
            public Unit invoke(Translation translation) {
                onTranslation(translation);
                return Unit.INSTANCE;
            }
        }
        translation.observe(viewLifecycleOwner, new FunctionObserver(new TranslationObserver()));
        LiveData<AdState> adState = viewModel.getAdState();
        LifecycleOwner viewLifecycleOwner2 = getViewLifecycleOwner();
        final class AdStateObserver extends Lambda<Unit> implements Function1<AdState, Unit> {
            AdStateObserver() {
                super(1);
            }

            public final void onAdState(AdState it) {
                // A null AdState passes null colors, leaving each color to ColorParser's null
                // handling and the icon tint to the blackArgb fallback.
                WebViewFragment.applyThemeColorsOf(WebViewFragment.this, it != null ? it.getThemeColors() : null);
            }

            @Override
            public Unit invoke(AdState adState2) {
                onAdState(adState2);
                return Unit.INSTANCE;
            }
        }
        adState.observe(viewLifecycleOwner2, new FunctionObserver(new AdStateObserver()));
        LiveData<String> pageUrl = viewModel.getPageUrl();
        LifecycleOwner viewLifecycleOwner3 = getViewLifecycleOwner();
        final class UrlObserver extends Lambda<Unit> implements Function1<String, Unit> {
            UrlObserver() {
                super(1);
            }

            public final void onUrl(String it) {
                WebViewFragment webViewFragment = WebViewFragment.this;
                // A null URL fails the null check instead of reaching loadPageUrl.
                Intrinsics.checkNotNull(it);
                WebViewFragment.loadPageUrlOf(webViewFragment, it);
            }

            @Override
            public Unit invoke(String str) {
                onUrl(str);
                return Unit.INSTANCE;
            }
        }
        pageUrl.observe(viewLifecycleOwner3, new FunctionObserver(new UrlObserver()));
        LiveData<Boolean> reloadSignal = viewModel.getReloadSignal();
        LifecycleOwner viewLifecycleOwner4 = getViewLifecycleOwner();
        final class ReloadObserver extends Lambda<Unit> implements Function1<Boolean, Unit> {
            ReloadObserver() {
                super(1);
            }

            public final void onReload(Boolean it) {
                // Any reload signal, true or false, reloads the original URL argument rather than
                // the page currently shown.
                WebViewFragment.loadUrlSafelyOf(WebViewFragment.this, WebViewFragment.urlArgOf(WebViewFragment.this));
            }

            @Override
            public Unit invoke(Boolean bool) {
                onReload(bool);
                return Unit.INSTANCE;
            }
        }
        reloadSignal.observe(viewLifecycleOwner4, new FunctionObserver(new ReloadObserver()));
        LiveData<File> pdfFile = viewModel.getPdfFile();
        LifecycleOwner viewLifecycleOwner5 = getViewLifecycleOwner();
        final class PdfObserver extends Lambda<Unit> implements Function1<File, Unit> {
            PdfObserver() {
                super(1);
            }

            public final void onPdfFile(File it) {
                // The fragment is set as link handler, so taps on PDF links arrive in
                // handleLinkEvent.
                PDFView.Configurator fromFile = WebViewFragment.bindingOf(WebViewFragment.this).pdfView.fromFile(it);
                fromFile.linkHandler(WebViewFragment.this);
                fromFile.load();
                // Storage permissions are requested after the PDF starts loading; a grant then
                // calls the view model's onStoragePermissionGranted.
                WebViewFragment.dispatchUploadAction(WebViewFragment.this, WebViewAction.PDF_DOWNLOAD);
                // The PDF view replaces the WebView, and the spinner shown by loadUrlSafely is
                // hidden.
                WebViewFragment.bindingOf(WebViewFragment.this).webView.setVisibility(8);
                WebViewFragment.bindingOf(WebViewFragment.this).pdfView.setVisibility(0);
                WebViewFragment.bindingOf(WebViewFragment.this).progress.setVisibility(8);
            }

            @Override
            public Unit invoke(File file) {
                onPdfFile(file);
                return Unit.INSTANCE;
            }
        }
        pdfFile.observe(viewLifecycleOwner5, new FunctionObserver(new PdfObserver()));
        return viewModel;
    }

    public static final String urlArgOf(WebViewFragment fragment) {
        return fragment.getUrlArg();
    }

    /**
     * Read by the upload dialog's camera button when launching the camera permission request.
     */
    public static final String[] getUploadPermissions() {
        return uploadPermissions;
    }
}
