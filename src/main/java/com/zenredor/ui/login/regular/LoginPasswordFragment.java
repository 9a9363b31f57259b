/*
 * Drives the password step of email login: the user types a password for an email read from the
 * navigation arguments, and submitting calls loginWithEmail on a LoginViewModel shared with the
 * hosting activity. onCreateView inflates the binding every other method reads, and onViewCreated
 * then styles the view, subscribes to the view model and attaches listeners, in that order.
 * Password edits toggle the submit button between a disabled, tinted state and an enabled, primary
 * one, while view model emissions drive the error display, a return along the plain route and the
 * magic-link screen.
 */
package com.zenredor.ui.login.regular;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.text.StringsKt;

import app.connectivity.ImageLoader;
import app.connectivity.ImageShape;
import app.ui.binding.InputFormBinding2;

import ui.tint.FontUtils;
import app.util.LiveDataExtensions;
import ui.tint.ViewStyler;
import ui.tint.ViewTintKt;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.activity.ComponentActivity;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.navigation.fragment.FragmentKt;

import com.zenredor.App;
import com.zenredor.R;
import com.zenredor.data.model.Translation;
import com.zenredor.ui.login.LoginViewModel;

/**
 * Handles the login password input UI under {@code ui.login.regular}.
 * <ul>
 *   <li>Binds to login input layout containing password field, forgot action, and login CTA.</li>
 *   <li>Applies translated labels and keeps the login button disabled while the password is blank.</li>
 *   <li>Calls {@link com.zenredor.ui.login.LoginViewModel#loginWithEmail(String, String)} on submit.</li>
 *   <li>Supports forgot-password and magic-link entry points from this screen.</li>
 * </ul>
 */
public final class LoginPasswordFragment extends LoginPasswordFragmentBase {
    /**
     * Set in onCreateView and read by every setup, listener and observer method; any of them
     * running before that call would hit a null binding.
     */
    private InputFormBinding2 binding;

    // viewModel: shared with the activity
    private final Lazy viewModel = FragmentViewModelLazyKt.createViewModelLazy(
            this, Reflection.getOrCreateKotlinClass(LoginViewModel.class), new LoginPasswordFragment$ViewModelStoreProvider(this), new LoginPasswordFragment$CreationExtrasProvider(null, this), new LoginPasswordFragment$ViewModelFactoryProvider(this)
    );

    // loginId: from nav args
    private final Lazy loginId = LazyKt.lazy(() -> {
        // load loginId from arguments
        LoginPasswordFragmentArgs.Companion factory = LoginPasswordFragmentArgs.companion;
        // Runs on first getValue rather than at construction, since the arguments are only reached
        // through requireArguments, which throws IllegalStateException if the fragment has none.
        Bundle bundleRequireArguments = this.requireArguments();
        Intrinsics.checkNotNullExpressionValue(bundleRequireArguments, "requireArguments(...)");
        // The email argument is what this screen treats as the login id; it is passed to
        // loginWithEmail, sendAccountReminder and the email-link route.
        return factory.fromBundle(bundleRequireArguments).getEmail();
    });

    private String getLoginId() {
        return (String) this.loginId.getValue();
    }

    /**
     * The first call creates or fetches the activity-scoped instance through the store, extras and
     * factory providers; later calls reuse it.
     */
    private LoginViewModel getViewModel() {
        return (LoginViewModel) this.viewModel.getValue();
    }
    // events:: ------------------------------------------------------------------------------------------
    /** Handles submit click and sends the current password to the ViewModel for authentication. */
    private void submitPassword() {
        // hide keyboard
        ViewTintKt.hideKeyboard(this.binding.inputField);
        // login with password
        this.getViewModel().loginWithEmail(this.getLoginId(), this.binding.inputField.getText().toString());
    }

    /**
     * Reached only from the progressVisible observer: any emission there leaves this screen
     * through the plain route of the directions rather than by popping the back stack.
     */
    private void navigateBack() {
        FragmentKt.findNavController(this).navigate(LoginPasswordFragmentDirections.actions.actionPlain());
    }

    /**
     * Reached only from the avatar click; opens the web view route with the view model's support
     * URL and a null second argument, through navigateIfDestinationExists instead of a direct
     * navigate.
     */
    private void navigateToNextScreen() {
        ViewTintKt.navigateIfDestinationExists(
                FragmentKt.findNavController(this),
                LoginPasswordFragmentDirections.actions.actionToWebViewFragment(this.getViewModel().getSupportUrl(), null)
        );
    }

    /**
     * Runs on every text change that leaves non-blank text, so editing after a failed login undoes
     * showPasswordError: it hides the error text, re-enables the button in primary style and
     * restores the normal input background.
     */
    private InputFormBinding2 resetErrorState() {
        // clean errors
        View errorText = this.binding.errorText;
        Intrinsics.checkNotNullExpressionValue(errorText, "errorText");
        if (errorText.getVisibility() == View.VISIBLE) {
            View visibleErrorText = this.binding.errorText;
            Intrinsics.checkNotNullExpressionValue(visibleErrorText, "errorText");
            visibleErrorText.setVisibility(View.GONE);
        }

        // enable button
        this.binding.actionButton.setEnabled(true);
        // Re-applying the primary style replaces the blended tint that disableSubmitButton put on
        // the button.
        ViewStyler.applyPrimaryStyle(this.binding.actionButton);

        // change background
        this.binding.inputField.setBackground(ResourcesCompat.getDrawable(this.getResources(), R.drawable.bg_input_normal, null));
        return this.binding;
    }

    /**
     * Passing true (isReset) as the second argument requests the magic-link reminder; success is reported
     * through getBadgeReminderSent, observed in observeViewModel.
     */
    private void requestMagicLink() {
        this.getViewModel().sendAccountReminder(this.getLoginId(), true);
    }

    // setup:: ------------------------------------------------------------------------------------------
    private InputFormBinding2 applyThemeStyles() {
        FontUtils.applyFont(App.Companion.getInstance().getLatoBold(), this.binding.titleText, this.binding.actionButton);
        FontUtils.applyFont(
                App.Companion.getInstance().getLatoRegular(),
                this.binding.inputField, this.binding.errorText, this.binding.subtitleText, this.binding.helperText
        );

        return this.binding;
    }

    /**
     * Attaches every handler: back icon, avatar, submit button, the keyboard next action, helper
     * text and the password watcher. It runs after setupView, so the button starts disabled and
     * stays so until the watcher first sees non-blank text.
     */
    private InputFormBinding2 setupListeners() {
        this.binding.icon.setOnClickListener(v -> this.onBackClick(this, v));
        this.binding.avatar.setOnClickListener(v -> this.onForgotClick(this, v));
        this.binding.actionButton.setOnClickListener(v -> this.onSubmitClick(this, v));

        // submit on 'next' key
        ViewTintKt.setOnNextActionListener(this.binding.inputField, view -> {
            // Submits through the same path as the button, whether or not the button is currently
            // enabled.
            LoginPasswordFragment.accessSubmitPassword(LoginPasswordFragment.this);
            return Unit.INSTANCE;
        });
        this.binding.helperText.setOnClickListener(v -> this.onMagicLinkClick(this, v));
        // disable the button while the password is empty
        this.binding.inputField.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
            }

            @Override
            public void beforeTextChanged(CharSequence text, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence text, int start, int before, int count) {
                // Blank means empty or whitespace only: typing "   " keeps the button disabled,
                // while " a" enables it and clears any error. Deleting back to "" disables it
                // again without hiding an error already shown.
                if (text != null && !StringsKt.isBlank(text)) {
                    LoginPasswordFragment.onPasswordFilled(LoginPasswordFragment.this);
                } else {
                    LoginPasswordFragment.onPasswordEmpty(LoginPasswordFragment.this);
                }
            }
        });
        return this.binding;
    }

    /**
     * Hands the click to the activity's back handling; if the fragment is detached, getActivity is
     * null and nothing happens.
     */
    private static void onBackClick(LoginPasswordFragment fragment, View view) {
        ComponentActivity activity = fragment.getActivity();
        if (activity != null) {
            activity.onBackPressed();
        }
    }

    private static void onForgotClick(LoginPasswordFragment fragment, View view) {
        fragment.navigateToNextScreen();
    }

    private static void onSubmitClick(LoginPasswordFragment fragment, View view) {
        fragment.submitPassword();
    }

    private static void onMagicLinkClick(LoginPasswordFragment fragment, View view) {
        fragment.requestMagicLink();
    }

    /**
     * Used at setup, when the text goes blank and when an error is shown; only resetErrorState
     * turns the button back on and restores its primary style.
     */
    private Button disableSubmitButton() {
        Button button = this.binding.actionButton;
        button.setEnabled(false);
        ViewTintKt.tintBackgroundBlended(button);
        return button;
    }

    /**
     * Reached when the view model's error message emits: the message overwrites the translated
     * invalid-password text, the button stays disabled until the password is edited to non-blank
     * text, and the input takes the error background.
     */
    private InputFormBinding2 showPasswordError(String message) {
        // disable button
        this.disableSubmitButton();

        // show error on the screen
        this.binding.errorText.setText(message);
        this.binding.errorText.setVisibility(View.VISIBLE);

        // change background
        this.binding.inputField.setBackground(ResourcesCompat.getDrawable(this.getResources(), R.drawable.input_error, null));
        return this.binding;
    }

    // observers:: ------------------------------------------------------------------------------------------
    private LoginViewModel observeViewModel() {
        // The translation and app-info observers are bound to the view lifecycle owner, so they
        // stop with the view and are registered afresh by each onViewCreated; the other three go
        // through LiveDataExtensions with that same owner.
        LoginViewModel viewModel = this.getViewModel();
        viewModel.getTranslation().observe(this.getViewLifecycleOwner(), new LoginPasswordFragment$FunctionObserver(translation -> {
            onTranslationsLoaded(LoginPasswordFragment.this, (Translation) translation);
            return Unit.INSTANCE;
        }));
        viewModel.getAppInfo().observe(this.getViewLifecycleOwner(), new LoginPasswordFragment$FunctionObserver(message -> {
            // The app-info string goes to showMessage, which loads it as an image into the close
            // icon; a null value changes nothing.
            onErrorMessage(LoginPasswordFragment.this, (String) message);
            return Unit.INSTANCE;
        }));
        LiveDataExtensions.observe(viewModel.getProgressVisible(), this.getViewLifecycleOwner(), it -> {
            // Any emission, whatever its value, is consumed and then sends the screen back along
            // the plain route; the value itself is never read.
            viewModel.consume(viewModel.getProgressVisible());
            accessNavigateBack(LoginPasswordFragment.this);
            return Unit.INSTANCE;
        });
        // error observers
        LiveDataExtensions.observe(viewModel.getErrorMessage(), this.getViewLifecycleOwner(), it -> {
            // Consumed first, then shown through showPasswordError, which keeps the button
            // disabled until the user edits the password.
            viewModel.consume(viewModel.getErrorMessage());
            accessShowPasswordError(LoginPasswordFragment.this, (String) it);
            return Unit.INSTANCE;
        });
        // open the email-sent screen once the reminder went out
        LiveDataExtensions.observe(viewModel.getBadgeReminderSent(), this.getViewLifecycleOwner(), sent -> {
            // A false value is neither consumed nor acted on; only true consumes the signal and
            // opens the email-link screen with the same login id.
            if ((Boolean) sent) {
                viewModel.consume(viewModel.getBadgeReminderSent());
                FragmentKt.findNavController(LoginPasswordFragment.this)
                        .navigate(LoginPasswordFragmentDirections.actions.actionToLoginEmailLinkFragment(accessLoginId(LoginPasswordFragment.this)));
            }
            return Unit.INSTANCE;
        });

        return viewModel;
    }

    /**
     * Sets every static label; errorText gets the generic invalid-password text, which a later
     * showPasswordError replaces with the view model's own message.
     */
    private InputFormBinding2 applyTranslations(Translation translation) {
        this.binding.titleText.setText(translation.getLoginPasswordHeader());
        this.binding.actionButton.setText(translation.getWhiteLabelBadgeIdLandingScreenLoginButton());
        this.binding.errorText.setText(translation.getLoginPasswordInvalid());
        this.binding.inputField.setHint(translation.getLoginPasswordPlaceholder());
        this.binding.subtitleText.setText(translation.getLoginForgotPassword());
        this.binding.helperText.setText(translation.getLoginEmailMagicLink());
        return this.binding;
    }

    private Unit showMessage(String message) {
        if (message != null) {
            ImageLoader.INSTANCE.loadImage(this.binding.closeIcon, message, ImageShape.NONE, Boolean.FALSE, -1, Boolean.TRUE);
            return Unit.INSTANCE;
        } else {
            return null;
        }
    }

    // initialization:: ------------------------------------------------------------------------------------------
    private InputFormBinding2 setupView() {
        // apply font
        this.applyThemeStyles();

        // background gradient
        ConstraintLayout root = this.binding.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        ViewTintKt.setGradientBackground(root);

        // prevent copy-paste
        ViewTintKt.disableSelectionActionMode(binding.inputField);

        // style the login button
        ViewStyler.applyPrimaryStyle(this.binding.actionButton);

        // apply icons
        ViewStyler.applyIconStyle(this.binding.icon);

        // apply cursor color
        ViewTintKt.tintCursorDrawable(this.binding.inputField);

        // disable submit button
        this.disableSubmitButton();
        return this.binding;
    }

    /**
     * These static forwarders let the listener and observer lambdas reach the private methods;
     * each passes its fragment straight through with no logic of its own.
     */
    public static final Button onPasswordEmpty(LoginPasswordFragment fragment) {
        return fragment.disableSubmitButton();
    }

    public static final String accessLoginId(LoginPasswordFragment fragment) {
        return fragment.getLoginId();
    }

    public static final void accessSubmitPassword(LoginPasswordFragment fragment) {
        fragment.submitPassword();
    }

    public static final void accessNavigateBack(LoginPasswordFragment fragment) {
        fragment.navigateBack();
    }

    public static final InputFormBinding2 onPasswordFilled(LoginPasswordFragment fragment) {
        return fragment.resetErrorState();
    }

    public static final Unit onErrorMessage(LoginPasswordFragment fragment, String message) {
        return fragment.showMessage(message);
    }

    public static final InputFormBinding2 onTranslationsLoaded(LoginPasswordFragment fragment, Translation translation) {
        return fragment.applyTranslations(translation);
    }

    public static final InputFormBinding2 accessShowPasswordError(LoginPasswordFragment fragment, String message) {
        return fragment.showPasswordError(message);
    }

    // lifecycle:: ------------------------------------------------------------------------------------------
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        this.binding = InputFormBinding2.inflate(inflater, container, false);
        ConstraintLayout binding = this.binding.getRoot();
        Intrinsics.checkNotNullExpressionValue(binding, "getRoot(...)");
        return binding;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        // The order matters: setupView disables the button first, observers may then show an
        // error, and listeners attach last, once the view is fully styled.
        this.setupView();
        this.observeViewModel();
        this.setupListeners();
    }
}
