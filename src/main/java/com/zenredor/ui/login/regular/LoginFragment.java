/*
 * Drives the first login screen: it inflates the layout, styles it, then fills its texts from a
 * Translation that the LoginViewModel publishes. Taps are routed to navigation actions or to view
 * model calls. Data flows one way: the view model's LiveData streams (translation, app info image
 * URL, SSO request, container selection) are observed with the view lifecycle owner and pushed
 * into the binding. The binding is set in onCreateView and must exist before any other view method
 * runs, so onViewCreated does setup, observation and listener wiring only afterwards. The
 * LoginCallback methods at the end pass authorization tokens to the view model or navigate to
 * registration.
 */
package com.zenredor.ui.login.regular;

import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.LifecycleOwner;
import androidx.navigation.NavController;
import androidx.navigation.fragment.FragmentKt;

import at.intros.api.commons.NetworkUtils;

import com.zenredor.App;
import com.zenredor.data.model.Translation;
import com.zenredor.ui.launcher.LoginTypeResolver;
import com.zenredor.ui.login.LoginViewModel;
import com.zenredor.ui.uicomponents.GripTextView;

import app.ui.binding.GripTextActionBinding;
import app.ui.binding.SubHeaderBinding;

import app.connectivity.ImageLoader;
import app.connectivity.ImageShape;

import java.util.Map;

import kotlin.Lazy;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Triple;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.text.StringsKt;

import app.login.LoginFragment.LoginCallback;

import ui.tint.ColorParser;
import ui.tint.DialogUtil;
import ui.tint.FontUtils;
import app.util.LiveDataExtensions;
import ui.tint.ViewStyler;
import ui.tint.ViewTintKt;

public final class LoginFragment extends Fragment implements LoginCallback {

    /**
     * Resolved on first access from the activity's ViewModelStore, factory and creation extras, so
     * the same LoginViewModel instance is shared with anything else scoped to that activity; the
     * first access needs the fragment attached.
     */
    private final Lazy viewModel;
    /**
     * Assigned in onCreateView; methods that read it throw UninitializedPropertyAccessException
     * while it is unset, so their null returns after that call are never reached.
     */
    private GripTextActionBinding binding;
    public static final Companion Companion = new Companion(null);

    public LoginFragment() {
        super();
        this.viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(LoginViewModel.class), new ViewModelStoreProvider(this), new CreationExtrasProvider(null, this), new ViewModelFactoryProvider(this));
    }

    /**
     * The five static handlers are the click targets wired in setupClickListeners; each forwards
     * to the matching instance method.
     */
    private static final void handleLoginClick(LoginFragment loginFragment, View view) {
        Intrinsics.checkNotNullParameter(loginFragment, "this$0");
        loginFragment.onLoginClicked();
    }

    private static final void handleGuestClick(LoginFragment loginFragment, View view) {
        Intrinsics.checkNotNullParameter(loginFragment, "this$0");
        loginFragment.continueAsGuest();
    }

    private static final void handlePrivacyPolicyClick(LoginFragment loginFragment, View view) {
        Intrinsics.checkNotNullParameter(loginFragment, "this$0");
        loginFragment.openPrivacyPolicy();
    }

    private static final void handleTermsClick(LoginFragment loginFragment, View view) {
        Intrinsics.checkNotNullParameter(loginFragment, "this$0");
        loginFragment.openTerms();
    }

    private static final void handleImprintClick(LoginFragment loginFragment, View view) {
        Intrinsics.checkNotNullParameter(loginFragment, "this$0");
        loginFragment.openImprint();
    }

    private final GripTextActionBinding updateButtons() {
        String buttonText;
        GripTextActionBinding viewBinding = this.binding;
        if (viewBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            return null;
        }
        ViewStyler.applyPrimaryStyle(viewBinding.primaryButton);
        ViewStyler.applySecondaryStyle(viewBinding.secondaryButton);
        ViewStyler.clearTints(viewBinding.secondaryButton);
        ViewStyler styler = ViewStyler.INSTANCE;
        SubHeaderBinding infoPanel = viewBinding.infoPanel;
        ViewStyler.applySecondaryStyle(infoPanel.privacyPolicy, infoPanel.termsAndCo, infoPanel.imprint);
        TextView textView = viewBinding.secondaryButton;
        // 0 is View.VISIBLE and 8 is View.GONE: the guest button is hidden when neither badge nor
        // grip login is enabled.
        int i = (getViewModel().isBadgeLoginEnabled() || getViewModel().isGripLoginEnabled()) ? 0 : 8;
        textView.setVisibility(i);
        TextView guestButton = viewBinding.secondaryButton;
        if (getViewModel().isBadgeLoginEnabled()) {
            // The translation may not have arrived yet. In that case the text is null here, and
            // applyTranslation sets it again later.
            Translation translation = (Translation) getViewModel().getTranslation().getValue();
            buttonText = translation != null ? translation.getLoginGuestAnonymousButton() : null;
        } else if (getViewModel().isGripLoginEnabled()) {
            Translation translation2 = (Translation) getViewModel().getTranslation().getValue();
            buttonText = translation2 != null ? translation2.getLoginAnonymousButton() : null;
        } else {
            // With both modes off the button is already gone, so it only gets empty text.
            buttonText = "";
        }
        guestButton.setText(buttonText);
        return viewBinding;
    }

    /**
     * A null URL is skipped and returns null instead of Unit; otherwise the image is loaded into
     * iconImage with no shape applied.
     */
    private final Unit showMessage(String imageUrl) {
        if (imageUrl == null) {
            return null;
        }
        ImageLoader loader = ImageLoader.INSTANCE;
        GripTextActionBinding gripTextActionBinding = this.binding;
        if (gripTextActionBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            gripTextActionBinding = null;
        }
        loader.loadImage(gripTextActionBinding.iconImage, imageUrl, ImageShape.NONE, Boolean.FALSE, 0, Boolean.TRUE);
        return Unit.INSTANCE;
    }

    private final LoginViewModel getViewModel() {
        return (LoginViewModel) this.viewModel.getValue();
    }

    /**
     * Every observer is bound to the view lifecycle owner, so it stops receiving updates when the
     * view is destroyed and must be registered after onCreateView; onViewCreated calls this each
     * time a view is created.
     */
    private final LoginViewModel observeViewModel() {
        LoginViewModel loginViewModel = getViewModel();
        loginViewModel.getTranslation().observe(getViewLifecycleOwner(), new ObserverAdapter((Function1<Translation, Unit>) translation -> {
            // A null translation emission fails here with a NullPointerException instead of
            // reaching applyTranslation.
            Intrinsics.checkNotNull(translation);
            applyTranslation(translation);
            return Unit.INSTANCE;
        }));
        loginViewModel.getAppInfo().observe(getViewLifecycleOwner(), new ObserverAdapter((Function1<String, Unit>) imageUrl -> {
            showMessage(imageUrl);
            return Unit.INSTANCE;
        }));
        LifecycleOwner ssoOwner = getViewLifecycleOwner();
        Intrinsics.checkNotNullExpressionValue(ssoOwner, "getViewLifecycleOwner(...)");
        // The SSO request is a Triple whose first, second and third parts become the dialog's
        // Boolean, String and Map arguments, with the current app info value passed as well; the
        // event is consumed before the dialog is shown in the child fragment manager under the tag
        // login_sso_dialog.
        LiveDataExtensions.observe(loginViewModel.getSsoLoginInfo(), ssoOwner, (Function1<Triple, Unit>) ssoEvent -> {
            Intrinsics.checkNotNullParameter(ssoEvent, "it");
            getViewModel().consume(getViewModel().getSsoLoginInfo());
            app.login.LoginFragment.Companion.newInstance((Boolean) ssoEvent.getFirst(), (String) ssoEvent.getSecond(), (String) getViewModel().getAppInfo().getValue(), (Map) ssoEvent.getThird()).show(getChildFragmentManager(), "login_sso_dialog");
            return Unit.INSTANCE;
        });
        LifecycleOwner navigateOwner = getViewLifecycleOwner();
        Intrinsics.checkNotNullExpressionValue(navigateOwner, "getViewLifecycleOwner(...)");
        // A container selection event is consumed, then the screen moves on via navigateToNext.
        LiveDataExtensions.observe(loginViewModel.getContainerSelection(), navigateOwner, (Function1<Unit, Unit>) event -> {
            Intrinsics.checkNotNullParameter(event, "it");
            getViewModel().consume(getViewModel().getContainerSelection());
            navigateToNext();
            return Unit.INSTANCE;
        });
        return loginViewModel;
    }

    /**
     * Runs each time the translation LiveData emits and refreshes every translated text, including
     * the guest button label that updateButtons may have set to null before the translation
     * arrived.
     */
    private final GripTextActionBinding applyTranslation(Translation translation) {
        GripTextActionBinding viewBinding = this.binding;
        if (viewBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            return null;
        }
        viewBinding.primaryButton.setText(translation.getWhiteLabelBadgeIdLandingScreenLoginButton());
        viewBinding.infoPanel.userAgreements.setText(ColorParser.parseHtml(translation.getLoginAgreeDescription()));
        viewBinding.gripText.setText(buildDescription(translation));
        // LinkMovementMethod makes the links inside the parsed HTML description tappable; their
        // colour comes from the configured primary colour.
        viewBinding.gripText.setMovementMethod(LinkMovementMethod.getInstance());
        viewBinding.gripText.setLinkTextColor(getViewModel().getProperties().getPrimaryColor());
        bindLegalTexts(translation);
        updateButtons();
        return viewBinding;
    }

    /**
     * Example: with the description "Welcome to [app_name]" and application name "Shop" the result
     * is "Welcome to Shop"; the placeholder match is case-sensitive because ignoreCase is false.
     */
    private final Spanned buildDescription(Translation translation) {
        String base = translation.getWhiteLabelLoginScreenDescription();
        String appName = getViewModel().getProperties().applicationName;
        Intrinsics.checkNotNullExpressionValue(appName, "appName");
        String base2 = StringsKt.replace(base, "[app_name]", appName, false);
        // Text that is blank after substitution, such as only spaces, counts as missing, so the
        // fallback below applies.
        if (StringsKt.isBlank(base2)) {
            base2 = null;
        }
        // A blank white-label text falls back to the e-mail login description, with styled links.
        String value = base2 != null ? base2 : addLinkStyle(StringsKt.replace(translation.getString(getViewModel().getProperties().getTranslationLoginBadgeDescription()), "[app_name]", getViewModel().getProperties().applicationName, false));
        return ColorParser.parseHtml(value);
    }

    /**
     * Inserts an inline green colour before each " href", so <a href="x"> becomes <a
     * style="color:green;" href="x">; an href with no space before it is left unchanged.
     */
    private final String addLinkStyle(String html) {
        return StringsKt.replace(html, " href", " style=\"color:green;\" href", false);
    }

    /**
     * With badge login enabled the secondary button opens the guest login screen; in every other
     * case it asks the view model to send a badge reminder.
     */
    private final void continueAsGuest() {
        if (getViewModel().isBadgeLoginEnabled()) {
            NavController navController = FragmentKt.findNavController(this);
            LoginFragmentDirections.LoginFragmentActions actions = LoginFragmentDirections.actions;
            ViewTintKt.navigateIfDestinationExists(navController, actions.actionToGuestLogin());
            return;
        }
        getViewModel().sendBadgeReminder();
    }

    /**
     * Without a network connection only an alert is shown; the null return means the fragment had
     * no activity to show it in.
     */
    private final Unit onLoginClicked() {
        if (NetworkUtils.INSTANCE.isNetworkAvailable(getContext())) {
            LoginTypeResolver.LoginMode loginType = getViewModel().getLoginType();
            // REGULAR opens e-mail login, SSO starts the flow in the view model, SSO_PASS opens
            // its own login screen and UNKNOWN is ignored.
            switch (loginType) {
                case REGULAR:
                    NavController navController = FragmentKt.findNavController(this);
                    LoginFragmentDirections.LoginFragmentActions actions = LoginFragmentDirections.actions;
                    ViewTintKt.navigateIfDestinationExists(navController, actions.actionToEmailLogin());
                    break;
                case SSO:
                    getViewModel().startSso();
                    break;
                case SSO_PASS:
                    NavController navController2 = FragmentKt.findNavController(this);
                    LoginFragmentDirections.LoginFragmentActions actions2 = LoginFragmentDirections.actions;
                    ViewTintKt.navigateIfDestinationExists(navController2, actions2.actionToSsoPassLogin());
                    break;
                case UNKNOWN:
                    break;
                // Reached only by an enum constant not listed above.
                default:
                    throw new NoWhenBranchMatchedException();
            }
            return Unit.INSTANCE;
        }
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return null;
        }
        Translation translation = (Translation) getViewModel().getTranslation().getValue();
        String errorConnectionAlert;
        // The translated alert is used once it has loaded; before that a fixed English message is
        // shown.
        if (translation == null || (errorConnectionAlert = translation.getErrorConnectionAlert()) == null) {
            errorConnectionAlert = "An error occurred. Please check your internet connection.";
        }
        DialogUtil.showMessage(activity, errorConnectionAlert);
        return Unit.INSTANCE;
    }

    /**
     * Triggered by the container selection observer.
     */
    private final void navigateToNext() {
        NavController navController = FragmentKt.findNavController(this);
        LoginFragmentDirections.LoginFragmentActions actions = LoginFragmentDirections.actions;
        ViewTintKt.navigateIfDestinationExists(navController, actions.actionToNextScreen());
    }

    /**
     * The three open methods pass a configured URL and the translated title to the web view
     * destination, using an empty title while the translation has not loaded.
     */
    private final void openImprint() {
        NavController navController = FragmentKt.findNavController(this);
        LoginFragmentDirections.LoginFragmentActions actions = LoginFragmentDirections.actions;
        String url = getViewModel().getProperties().getImprintUrl();
        Translation translation = (Translation) getViewModel().getTranslation().getValue();
        String imprint;
        if (translation == null || (imprint = translation.getImprint()) == null) {
            imprint = "";
        }
        ViewTintKt.navigateIfDestinationExists(navController, actions.actionToWebViewFragment(url, imprint));
    }

    private final void openPrivacyPolicy() {
        NavController navController = FragmentKt.findNavController(this);
        LoginFragmentDirections.LoginFragmentActions actions = LoginFragmentDirections.actions;
        String url = getViewModel().getProperties().getPrivacyUrl();
        Translation translation = (Translation) getViewModel().getTranslation().getValue();
        String privacyPolicy;
        if (translation == null || (privacyPolicy = translation.getPrivacyPolicy()) == null) {
            privacyPolicy = "";
        }
        ViewTintKt.navigateIfDestinationExists(navController, actions.actionToWebViewFragment(url, privacyPolicy));
    }

    private final void openTerms() {
        NavController navController = FragmentKt.findNavController(this);
        LoginFragmentDirections.LoginFragmentActions actions = LoginFragmentDirections.actions;
        String url = getViewModel().getProperties().getAgreementUrl();
        Translation translation = (Translation) getViewModel().getTranslation().getValue();
        String termsAndConditions;
        if (translation == null || (termsAndConditions = translation.getTermsAndConditions()) == null) {
            termsAndConditions = "";
        }
        ViewTintKt.navigateIfDestinationExists(navController, actions.actionToWebViewFragment(url, termsAndConditions));
    }

    /**
     * Only sets the gradient background on the root layout.
     */
    private final GripTextActionBinding setupInsets() {
        GripTextActionBinding viewBinding = this.binding;
        if (viewBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            return null;
        }
        ConstraintLayout root = viewBinding.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        ViewTintKt.setGradientBackground(root);
        return viewBinding;
    }

    /**
     * The bold typeface from the App singleton goes to the description text and both buttons, and
     * the regular one goes to the user agreement text.
     */
    private final GripTextActionBinding applyFonts() {
        GripTextActionBinding viewBinding = this.binding;
        if (viewBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            return null;
        }
        Typeface appBoldTypeface = App.Companion.getInstance().getLatoBold();
        GripTextView gripTextView = viewBinding.gripText;
        Intrinsics.checkNotNullExpressionValue(gripTextView, "welcomeLabel");
        Button button = viewBinding.primaryButton;
        Intrinsics.checkNotNullExpressionValue(button, "loginButton");
        Button button2 = viewBinding.secondaryButton;
        Intrinsics.checkNotNullExpressionValue(button2, "continueAsGuestButton");
        FontUtils.applyFont(appBoldTypeface, gripTextView, button, button2);
        Typeface appRegularTypeface = App.Companion.getInstance().getLatoRegular();
        TextView textView = viewBinding.infoPanel.userAgreements;
        Intrinsics.checkNotNullExpressionValue(textView, "userAgreements");
        FontUtils.applyFont(appRegularTypeface, new TextView[]{textView});
        return viewBinding;
    }

    /**
     * Called from applyTranslation. Visibility is read back from the TextViews after the texts are
     * set, so a null or blank translated string hides its row.
     */
    private final SubHeaderBinding bindLegalTexts(Translation translation) {
        GripTextActionBinding viewBinding = this.binding;
        if (viewBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            return null;
        }
        SubHeaderBinding infoPanel = viewBinding.infoPanel;
        infoPanel.privacyPolicy.setText(translation.getPrivacyPolicy());
        infoPanel.termsAndCo.setText(translation.getTermsAndConditions());
        // Each row is shown only when both of its texts are present.
        CharSequence privacyText = infoPanel.privacyPolicy.getText();
        CharSequence termsText = infoPanel.termsAndCo.getText();
        infoPanel.privacyTermsRow.setVisibility((privacyText == null || StringsKt.isBlank(privacyText) || termsText == null || StringsKt.isBlank(termsText)) ? 8 : 0);
        // The imprint text is set only when the view model reports a stored e-mail; otherwise it
        // is empty and its row is hidden.
        infoPanel.imprint.setText(getViewModel().hasStoredEmail() ? translation.getImprint() : "");
        View view = infoPanel.imprintRow;
        // The imprint row also depends on the terms text, so a missing terms translation hides it
        // even when an imprint is present.
        CharSequence termsText2 = infoPanel.termsAndCo.getText();
        CharSequence imprintText = infoPanel.imprint.getText();
        view.setVisibility((termsText2 == null || StringsKt.isBlank(termsText2) || imprintText == null || StringsKt.isBlank(imprintText)) ? 8 : 0);
        return infoPanel;
    }

    /**
     * Underlines the three legal links, which updateButtons also styles as secondary.
     */
    private final SubHeaderBinding applyTextStyles() {
        GripTextActionBinding viewBinding = this.binding;
        if (viewBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            return null;
        }
        SubHeaderBinding infoPanel = viewBinding.infoPanel;
        ViewTintKt.setUnderlined(infoPanel.privacyPolicy);
        ViewTintKt.setUnderlined(infoPanel.termsAndCo);
        ViewTintKt.setUnderlined(infoPanel.imprint);
        return infoPanel;
    }

    /**
     * Runs fonts, background, underlines and then buttons; this happens before the translation is
     * observed, so button labels may start empty.
     */
    private final GripTextActionBinding setupViews() {
        GripTextActionBinding viewBinding = this.binding;
        if (viewBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            return null;
        }
        applyFonts();
        setupInsets();
        applyTextStyles();
        updateButtons();
        return viewBinding;
    }

    /**
     * Called last in onViewCreated, after the views are styled and the observers are registered.
     */
    private final GripTextActionBinding setupClickListeners() {
        GripTextActionBinding viewBinding = this.binding;
        if (viewBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            return null;
        }
        LoginFragment fragment = this;
        viewBinding.primaryButton.setOnClickListener(view -> handleLoginClick(fragment, view));
        viewBinding.secondaryButton.setOnClickListener(view -> handleGuestClick(fragment, view));
        SubHeaderBinding privacyAndPolicy = viewBinding.infoPanel;
        privacyAndPolicy.privacyPolicy.setOnClickListener(view -> handlePrivacyPolicyClick(fragment, view));
        privacyAndPolicy.termsAndCo.setOnClickListener(view -> handleTermsClick(fragment, view));
        privacyAndPolicy.imprint.setOnClickListener(view -> handleImprintClick(fragment, view));
        return viewBinding;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        GripTextActionBinding inflate = GripTextActionBinding.inflate(inflater, container, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
        this.binding = inflate;
        if (inflate == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            inflate = null;
        }
        ConstraintLayout root = inflate.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        setupViews();
        observeViewModel();
        setupClickListeners();
    }

    @Override
    public void onLogin(String authorizationToken) {
        Intrinsics.checkNotNullParameter(authorizationToken, "authorizationToken");
        getViewModel().loginWithAuthToken(authorizationToken);
    }

    @Override
    public void onLoginCancelled() {
        NavController navController = FragmentKt.findNavController(this);
        LoginFragmentDirections.LoginFragmentActions actions = LoginFragmentDirections.actions;
        ViewTintKt.navigateIfDestinationExists(navController, actions.actionToRegister());
    }

    @Override
    public void onSamlLogin(String authorizationToken) {
        Intrinsics.checkNotNullParameter(authorizationToken, "authorizationToken");
        getViewModel().loginWithSamlToken(authorizationToken);
    }


    public static final int $stable = 8;

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }
    }
}
