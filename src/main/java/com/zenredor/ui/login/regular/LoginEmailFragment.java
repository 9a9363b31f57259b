/*
 * Collects an email address, asks the shared LoginViewModel to check it, and routes the user by
 * the outcome. onCreateView inflates the binding that every helper reads. onViewCreated then
 * styles the views, subscribes to the view model and wires the listeners. Typing toggles the
 * submit button, and submitting disables it, hides the keyboard and calls checkEmail. The view
 * model answers through two LiveData streams: a success pair leads to the password step, while an
 * error pair either opens the badge step or shows an error under the field.
 */
package com.zenredor.ui.login.regular;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.activity.ComponentActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.navigation.fragment.FragmentKt;

import app.ui.binding.TintedImageFormBinding;

import com.zenredor.App;
import com.zenredor.data.model.Translation;
import com.zenredor.ui.login.LoginViewModel;

import app.connectivity.ImageLoader;
import app.connectivity.ImageShape;

import kotlin.Lazy;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.text.StringsKt;

import loginstatus.EmailCheckStatus;

import ui.tint.FontUtils;
import app.util.LiveDataExtensions;
import ui.tint.ViewStyler;
import ui.tint.ViewTintKt;

/**
 * Login step in which the user enters an email address.
 */
public final class LoginEmailFragment extends LoginEmailFragmentBase {

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {
        }
    }

    public static final Companion Companion = new Companion(null);

    /**
     * Set only in onCreateView. Each helper reads it and throws an uninitialized-property
     * exception if it is still null, so none of them may run before the view is inflated.
     */
    private TintedImageFormBinding binding;

    public static final int STABILITY = 8;

    /**
     * The store and the factory come from the host activity, and the extras producer has no
     * producer of its own, so it falls back to the activity's default extras. The view model is
     * therefore the activity-scoped instance, shared with any fragment that resolves
     * LoginViewModel the same way, and it is created on the first getValue.
     */
    private final Lazy viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(LoginViewModel.class), new StoreProvider(this), new ExtrasProducer(null, this), new FactoryProducer(this));

    /**
     * Delegates to the activity's back handling. When the fragment is no longer attached,
     * getActivity returns null and the click does nothing.
     */
    private static final void onBackClick(LoginEmailFragment this$0, View it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");

        ComponentActivity activity = this$0.getActivity();
        if (activity != null) {
            activity.onBackPressed();
        }
    }

    /**
     * Opens the support page in the web view through navigateToNextStep.
     */
    private static final void onNextClick(LoginEmailFragment this$0, View it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");

        this$0.navigateToNextStep();
    }

    /**
     * Marks the button disabled and gives it the blended tint. It returns the button itself, after
     * the null check on it.
     */
    private final Button disableSubmitButton() {
        TintedImageFormBinding viewBinding = binding;
        if (viewBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            viewBinding = null;
        }
        Button button = viewBinding.actionButton;
        button.setEnabled(false);
        Intrinsics.checkNotNull(button);
        ViewTintKt.tintBackgroundBlended(button);
        Intrinsics.checkNotNullExpressionValue(button, "apply(...)");
        return button;
    }

    /**
     * Clears the error state that showError leaves behind. It hides the error subtitle if it is
     * shown, re-enables the button with the primary style, and restores the input's normal
     * background drawable, which is a different resource from the one showError sets.
     */
    private final TintedImageFormBinding enableSubmitButton() {
        TintedImageFormBinding viewBinding = binding;
        if (viewBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            viewBinding = null;
        }
        if (viewBinding.subtitle.getVisibility() == View.VISIBLE) {
            viewBinding.subtitle.setVisibility(View.GONE);
        }
        viewBinding.actionButton.setEnabled(true);
        ViewStyler.applyPrimaryStyle(viewBinding.actionButton);
        viewBinding.input.setBackground(ResourcesCompat.getDrawable(getResources(), 2131165602, null));
        return viewBinding;
    }

    /**
     * The pair holds the submitted email first and an EmailCheckStatus second. The error event is
     * passed to consume before branching. Any status other than the four listed falls to the
     * default case and changes nothing on screen.
     */
    private final Object handleLoginState(Pair state) {
        getViewModel().consume(getViewModel().getEmailCheckError());
        switch ((EmailCheckStatus) state.getSecond()) {
            // The account exists but is not activated, so the email from the pair becomes the
            // argument of the badge action.
            case EMAIL_FOUND_NOT_ACTIVATED:
                FragmentKt.findNavController(this).navigate(LoginEmailFragmentDirections.actions.actionToLoginBadgeFragment((String) state.getFirst()));
                return Unit.INSTANCE;
            // Uses the translated rate-limit text. If no translation has arrived yet, the subtitle
            // gets null, which TextView shows as empty text while the error styling is still
            // applied.
            case TOO_MANY_REQUESTS: {
                Translation translation = (Translation) getViewModel().getTranslation().getValue();
                return showError(translation != null ? translation.getTooManyRequestsError() : null);
            }
            // Both statuses share the generic translated email error, reached through
            // showErrorOrDefault with mask 1.
            case EMAIL_NOT_FOUND:
            case UNKNOWN:
                return showErrorOrDefault(this, null, 1, null);
            default:
                return Unit.INSTANCE;
        }
    }

    /**
     * Consumes the success event first, then passes both strings of the pair, in order, as the two
     * arguments of the password action.
     */
    private final void navigateToPassword(Pair state) {
        getViewModel().consume(getViewModel().getEmailCheckSuccess());
        FragmentKt.findNavController(this).navigate(LoginEmailFragmentDirections.actions.actionToLoginPasswordFragment((String) state.getFirst(), (String) state.getSecond()));
    }

    /**
     * Navigates to the web view with the view model's support URL. The second action argument is
     * null.
     */
    private final void navigateToNextStep() {
        ViewTintKt.navigateIfDestinationExists(FragmentKt.findNavController(this), LoginEmailFragmentDirections.actions.actionToWebViewFragment(getViewModel().getSupportUrl(), null));
    }

    /**
     * Gives the caption and button the bold typeface held by the App instance, and gives the
     * input, title and subtitle the regular one.
     */
    private final TintedImageFormBinding applyThemeColors() {
        TintedImageFormBinding viewBinding = binding;
        if (viewBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            viewBinding = null;
        }
        FontUtils.applyFont(App.Companion.getInstance().getLatoBold(), viewBinding.caption, viewBinding.actionButton);
        FontUtils.applyFont(App.Companion.getInstance().getLatoRegular(), viewBinding.input, viewBinding.title, viewBinding.subtitle);
        return viewBinding;
    }

    /**
     * Forces the lazy delegate. The first call creates or fetches the view model, so it fails
     * inside requireActivity if the fragment is not attached.
     */
    private final LoginViewModel getViewModel() {
        return (LoginViewModel) viewModel.getValue();
    }

    /**
     * Returns null with no side effects when the field is blank, and Unit after starting the
     * check.
     */
    private final Unit submitEmail() {
        TintedImageFormBinding viewBinding = binding;
        if (viewBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            viewBinding = null;
        }
        String email = viewBinding.input.getText().toString();
        if (!(!StringsKt.isBlank(email))) {
            email = null;
        }
        if (email == null) {
            return null;
        }
        // After a submit the button stays disabled. In this class, only a non-blank edit of the
        // field enables it again.
        disableSubmitButton();

        TintedImageFormBinding currentBinding = binding;
        if (currentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            currentBinding = null;
        }
        EditText editText = currentBinding.input;
        Intrinsics.checkNotNullExpressionValue(editText, "emailField");
        ViewTintKt.hideKeyboard(editText);

        // Its return value is ignored. This fragment reacts to outcomes only through the error and
        // success streams observed in observeViewModel.
        getViewModel().checkEmail(email);
        return Unit.INSTANCE;
    }

    private final TintedImageFormBinding setupLayout() {
        TintedImageFormBinding viewBinding = binding;
        if (viewBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            viewBinding = null;
        }
        // Fonts are applied before the button's primary style. That style is later replaced by the
        // disabled look that onViewCreated sets last.
        applyThemeColors();
        ConstraintLayout root = viewBinding.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        ViewTintKt.setGradientBackground(root);
        EditText editText = viewBinding.input;
        Intrinsics.checkNotNullExpressionValue(editText, "emailField");
        // Turns off the text selection action mode on the email field and tints its cursor (below)
        // to match the theme.
        ViewTintKt.disableSelectionActionMode(editText);
        ViewStyler.applyPrimaryStyle(viewBinding.actionButton);
        EditText editText2 = viewBinding.input;
        Intrinsics.checkNotNullExpressionValue(editText2, "emailField");
        ViewTintKt.tintCursorDrawable(editText2);
        return viewBinding;
    }

    /**
     * Passes the appInfo string to the image loader as the source for the icon view, with fixed
     * shape and flag options. A null string leaves the icon untouched and returns null.
     */
    private final Unit showErrorMessage(String message) {
        if (message == null) {
            return null;
        }
        ImageLoader imageLoader = ImageLoader.INSTANCE;
        TintedImageFormBinding tintedImageFormBinding = binding;
        if (tintedImageFormBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            tintedImageFormBinding = null;
        }
        ImageShape imageShape = ImageShape.NONE;
        Boolean bool = Boolean.FALSE;
        imageLoader.loadImage(tintedImageFormBinding.icon, message, imageShape, bool, -1, Boolean.TRUE);
        return Unit.INSTANCE;
    }

    /**
     * Wires four paths: the grip image goes back, the secondary image opens the support page, and
     * both the button and the keyboard GO action call submitEmail.
     */
    private final TintedImageFormBinding bindListeners() {
        TintedImageFormBinding viewBinding = binding;
        if (viewBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            viewBinding = null;
        }
        LoginEmailFragment fragment = this;
        viewBinding.gripImage.setOnClickListener(view -> onBackClick(fragment, view));
        viewBinding.secondaryImage.setOnClickListener(view -> onNextClick(fragment, view));
        viewBinding.actionButton.setOnClickListener(view -> onSubmitClick(fragment, view));

        EditText editText = viewBinding.input;
        Intrinsics.checkNotNullExpressionValue(editText, "emailField");
        // The GO action calls submitEmail directly, so it does not depend on the button's enabled
        // state. The blank check inside submitEmail is its only guard.
        final class GoActionCallback extends Lambda implements Function1 {
            GoActionCallback() {
                super(1);
            }

            public final void onGoAction(View it) {
                Intrinsics.checkNotNullParameter(it, "it");

                submitEmail();
            }

            @Override
            public Object invoke(Object value) {
                onGoAction((View) value);
                return Unit.INSTANCE;
            }
        }
        ViewTintKt.setOnGoActionListener(editText, new GoActionCallback());

        // Only onTextChanged acts. The other two callbacks are empty.
        viewBinding.input.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Runs on every edit. Non-blank text enables the button and clears any shown
                // error, while empty or whitespace-only text disables it. For example, typing a
                // single space into an empty field keeps the button disabled.
                if (s != null && !StringsKt.isBlank(s)) {
                    enableSubmitButton();
                } else {
                    disableSubmitButton();
                }
            }
        });

        return viewBinding;
    }

    /**
     * Puts the message in the subtitle, makes it visible, switches the input to its error
     * background and disables the button. A later non-blank edit reverses all of this through
     * enableSubmitButton.
     */
    private final TintedImageFormBinding showError(String text) {
        TintedImageFormBinding viewBinding = binding;
        if (viewBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            viewBinding = null;
        }
        viewBinding.subtitle.setText(text);
        viewBinding.subtitle.setVisibility(View.VISIBLE);
        viewBinding.input.setBackground(ResourcesCompat.getDrawable(getResources(), 2131165603, null));
        disableSubmitButton();
        return viewBinding;
    }

    // When bit 0 of the mask is set, the translated email error replaces the given message.
    static TintedImageFormBinding showErrorOrDefault(LoginEmailFragment fragment, String message, int mask, Object unused) {
        // The only caller here passes mask 1, so 1 & 1 = 1 and the null message is always
        // replaced: it becomes the translation's email error, or stays null when no translation
        // has loaded.
        if ((mask & 1) != 0) {
            Translation translation = (Translation) fragment.getViewModel().getTranslation().getValue();
            if (translation != null) {
                message = translation.getLoginEmailContainerError();
            } else {
                message = null;
            }
        }
        return fragment.showError(message);
    }

    /**
     * Subscribes to four streams, each tied to the view lifecycle owner, so LiveData stops
     * delivering once the view is destroyed and a recreated view subscribes again. Translations
     * and appInfo use plain observe through FunctionObserver. The error and success pairs go
     * through LiveDataExtensions.observe.
     */
    private final LoginViewModel observeViewModel() {
        LoginViewModel vm = getViewModel();

        LiveData translationData = vm.getTranslation();
        LifecycleOwner translationOwner = getViewLifecycleOwner();
        final class TranslationCallback extends Lambda implements Function1 {
            TranslationCallback() {
                super(1);
            }

            public final void onTranslation(Translation translation) {
                // checkNotNull throws if the stream emits null, so a null translation value would
                // crash here.
                Intrinsics.checkNotNull(translation);
                bindTranslations(translation);
            }

            @Override
            public Object invoke(Object value) {
                onTranslation((Translation) value);
                return Unit.INSTANCE;
            }
        }
        translationData.observe(translationOwner, new FunctionObserver(new TranslationCallback()));

        LiveData loginState = vm.getEmailCheckError();
        LifecycleOwner loginStateOwner = getViewLifecycleOwner();
        Intrinsics.checkNotNullExpressionValue(loginStateOwner, "getViewLifecycleOwner(...)");
        final class LoginStateCallback extends Lambda implements Function1 {
            LoginStateCallback() {
                super(1);
            }

            public final void onLoginState(Pair it) {
                Intrinsics.checkNotNullParameter(it, "it");
                handleLoginState(it);
            }

            @Override
            public Object invoke(Object value) {
                onLoginState((Pair) value);
                return Unit.INSTANCE;
            }
        }
        LiveDataExtensions.observe(loginState, loginStateOwner, new LoginStateCallback());

        LiveData appInfo = vm.getAppInfo();
        LifecycleOwner appInfoOwner = getViewLifecycleOwner();
        final class AppInfoCallback extends Lambda implements Function1 {
            AppInfoCallback() {
                super(1);
            }

            public final void onAppInfo(String it) {
                showErrorMessage(it);
            }

            @Override
            public Object invoke(Object value) {
                onAppInfo((String) value);
                return Unit.INSTANCE;
            }
        }
        appInfo.observe(appInfoOwner, new FunctionObserver(new AppInfoCallback()));

        LiveData passwordEvent = vm.getEmailCheckSuccess();
        LifecycleOwner passwordOwner = getViewLifecycleOwner();
        Intrinsics.checkNotNullExpressionValue(passwordOwner, "getViewLifecycleOwner(...)");
        final class PasswordCallback extends Lambda implements Function1 {
            PasswordCallback() {
                super(1);
            }

            public final void onPasswordEvent(Pair it) {
                Intrinsics.checkNotNullParameter(it, "it");
                navigateToPassword(it);
            }

            @Override
            public Object invoke(Object value) {
                onPasswordEvent((Pair) value);
                return Unit.INSTANCE;
            }
        }
        LiveDataExtensions.observe(passwordEvent, passwordOwner, new PasswordCallback());
        return vm;
    }

    /**
     * Sets the caption, title, hint and button texts from the translation. The view model's
     * application name must be non-null, or checkNotNullExpressionValue throws.
     */
    private final TintedImageFormBinding bindTranslations(Translation translation) {
        TintedImageFormBinding viewBinding = binding;
        if (viewBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            viewBinding = null;
        }
        viewBinding.caption.setText(translation.getEmailInputHeader());
        TextView titleView = viewBinding.title;
        String emailInputText = translation.getEmailInputText();
        String appName = getViewModel().getProperties().applicationName;
        Intrinsics.checkNotNullExpressionValue(appName, "appName");
        // Replaces every "[event_name]" case-sensitively. For example, "Join [event_name]" with
        // the name "Demo" becomes "Join Demo".
        titleView.setText(StringsKt.replace(emailInputText, "[event_name]", appName, false));
        viewBinding.input.setHint(translation.getLoginEmailPlaceholder());
        viewBinding.actionButton.setText(translation.getWhiteLabelBadgeIdLandingScreenLoginButton());
        return viewBinding;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");

        // Stored before any helper runs. attachToParent is false because the fragment manager adds
        // the returned root to the container itself.
        binding = TintedImageFormBinding.inflate(inflater, container, false);
        ConstraintLayout constraintLayout = binding.getRoot();
        Intrinsics.checkNotNullExpressionValue(constraintLayout, "getRoot(...)");
        return constraintLayout;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        // setupLayout needs the binding from onCreateView. observeViewModel needs the view
        // lifecycle owner, which exists only once the view has been created.
        setupLayout();
        observeViewModel();
        bindListeners();
        // Runs last so the disabled look replaces the primary style setupLayout gave the button.
        // The button starts disabled until non-blank text is typed.
        disableSubmitButton();
    }

    /**
     * Submit button handler, which takes the same path as the keyboard GO action.
     */
    private static final void onSubmitClick(LoginEmailFragment this$0, View it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.submitEmail();
    }
}
