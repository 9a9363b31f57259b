/*
 * Collects a badge id for an e-mail and drives the shared login view model. Submitting calls
 * verifyBadge; the outcome returns on accountCreated as a status paired with a string that the
 * password step receives, and other failures come on errorMessage. The reminder link calls
 * sendAccountReminder and waits for badgeReminderSent before moving to the e-mail screen. Each of
 * these one-shot values is passed to consume before it is acted on. The submit button starts
 * disabled, is disabled again by a submit and by any error, and typing re-enables it while the
 * field is not blank.
 */
package com.zenredor.ui.login.badge;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.navigation.fragment.FragmentKt;

import app.connectivity.ImageLoader;
import app.connectivity.ImageShape;
import app.ui.binding.LoginBadgeBinding;
import app.util.LiveDataExtensions;

import com.zenredor.App;
import com.zenredor.R;
import com.zenredor.data.model.Translation;
import com.zenredor.ui.login.LoginViewModel;

import kotlin.Lazy;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.internal.Reflection;
import kotlin.text.StringsKt;

import loginstatus.BadgeVerificationStatus;
import ui.tint.FontUtils;
import ui.tint.ViewStyler;
import ui.tint.ViewTintKt;

/**
 * The badge login step, reached from the e-mail step for an account that is not activated yet:
 * the user enters the badge id of the e-mail's registration. A verified badge leads to creating
 * the account's password; an unknown or already claimed badge shows an error. "Request reminder"
 * mails the badge id to the address and shows the "e-mail sent" screen; the help icon opens the
 * support page.
 */
public final class LoginBadgeFragment extends HiltLoginBadgeFragment {
    /**
     * Set in onCreateView and used by every setup step and observer.
     */
    private LoginBadgeBinding binding;

    /** The login view model of the activity, shared with the other login steps. */
    private final Lazy viewModel = FragmentViewModelLazyKt.createViewModelLazy(this,
            Reflection.getOrCreateKotlinClass(LoginViewModel.class), new ViewModelStoreProvider(this),
            new CreationExtrasProvider(null, this), new DefaultFactoryProvider(this));

    /**
     * Resolves the lazy on first call; the cast holds because the lazy was built for
     * LoginViewModel.
     */
    private LoginViewModel getViewModel() {
        return (LoginViewModel) viewModel.getValue();
    }

    /** The e-mail the badge belongs to, from the navigation arguments ("email"). */
    private String getEmail() {
        // A missing "email" gives an empty string, while a fragment without arguments makes
        // requireArguments throw.
        return requireArguments().getString("email", "");
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = LoginBadgeBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Styling, including the disabled submit button, comes first, then the observers, then the
        // listeners that can trigger them.
        setupViews();
        observeViewModel();
        setupListeners();
    }

    private void setupViews() {
        App app = App.Companion.getInstance();
        FontUtils.applyFont(app.getLatoBold(), binding.headerText, binding.submitButton, binding.reminderText);
        FontUtils.applyFont(app.getLatoRegular(), binding.instructionsText, binding.badgeField, binding.errorText, binding.forgotText);
        ViewTintKt.setGradientBackground(binding.getRoot());
        ViewTintKt.disableSelectionActionMode(binding.badgeField);
        ViewTintKt.tintCursorDrawable(binding.badgeField);
        ViewStyler.applyIconStyle(binding.backButton, binding.helpButton);
        ViewStyler.applySecondaryStyle(binding.reminderText);
        ViewTintKt.setUnderlined(binding.reminderText);
        // An empty field cannot be submitted until typing enables the button.
        setSubmitEnabled(false);
    }

    private void setupListeners() {
        binding.backButton.setOnClickListener(v -> {
            FragmentActivity activity = getActivity();
            if (activity != null) {
                activity.onBackPressed();
            }
        });
        // Opens the support URL from the view model in the web view, with null as the second
        // argument.
        binding.helpButton.setOnClickListener(v -> ViewTintKt.navigateIfDestinationExists(
                FragmentKt.findNavController(this),
                LoginBadgeFragmentDirections.Companion.toWebViewAction(getViewModel().getSupportUrl(), null)));
        binding.submitButton.setOnClickListener(v -> submitBadge());
        // Uses the same e-mail as the badge check; success comes back on badgeReminderSent.
        binding.reminderText.setOnClickListener(v -> getViewModel().sendAccountReminder(getEmail(), false));
        // The keyboard's go action submits even while the button is disabled, so submitBadge's
        // blank check is what stops an empty submit.
        ViewTintKt.setOnGoActionListener(binding.badgeField, v -> {
            submitBadge();
            return Unit.INSTANCE;
        });
        binding.badgeField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Typing clears a shown error; a blank field cannot be submitted.
                if (binding.errorText.getVisibility() == View.VISIBLE) {
                    binding.errorText.setVisibility(View.GONE);
                    binding.badgeField.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.bg_input_cornered, null));
                }
                // Example: a field of only spaces keeps the button disabled, and "A12" enables it.
                setSubmitEnabled(s != null && !StringsKt.isBlank(s));
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    private void observeViewModel() {
        LoginViewModel vm = getViewModel();
        LiveDataExtensions.observe(vm.getTranslation(), getViewLifecycleOwner(), translation -> {
            applyTranslation(translation);
            return Unit.INSTANCE;
        });
        LiveDataExtensions.observe(vm.getAppInfo(), getViewLifecycleOwner(), logoUrl -> {
            ImageLoader.INSTANCE.loadImage(binding.logoImage, logoUrl, ImageShape.NONE, Boolean.FALSE, -1, Boolean.TRUE);
            return Unit.INSTANCE;
        });
        // Consumed before it is handled, so the same result is passed to consume before any
        // navigation or error.
        LiveDataExtensions.observe(vm.getAccountCreated(), getViewLifecycleOwner(), result -> {
            vm.consume(vm.getAccountCreated());
            onBadgeVerified(result);
            return Unit.INSTANCE;
        });
        LiveDataExtensions.observe(vm.getErrorMessage(), getViewLifecycleOwner(), message -> {
            vm.consume(vm.getErrorMessage());
            showError(message);
            return Unit.INSTANCE;
        });
        // Only a true value is consumed and acted on; a false value is left as it is and changes
        // nothing.
        LiveDataExtensions.observe(vm.getBadgeReminderSent(), getViewLifecycleOwner(), sent -> {
            // Sent reminders lead to the e-mail link screen for the same address.
            if (sent) {
                vm.consume(vm.getBadgeReminderSent());
                FragmentKt.findNavController(this).navigate(LoginBadgeFragmentDirections.Companion.toLoginEmailLinkAction(getEmail()));
            }
            return Unit.INSTANCE;
        });
    }

    /** VERIFIED goes on to the password of the new account; the other two outcomes are errors. */
    private void onBadgeVerified(Pair<? extends BadgeVerificationStatus, String> result) {
        // Without translations, each error shows with null text.
        Translation translation = getViewModel().getTranslation().getValue();
        BadgeVerificationStatus status = result.getFirst();
        // Example: BADGE_CLAIMED shows the second badge error, and the field keeps its text until
        // the user edits it.
        switch (status) {
            case VERIFIED:
                FragmentKt.findNavController(this).navigate(
                        LoginBadgeFragmentDirections.Companion.toLoginCreatePasswordAction(getEmail(), result.getSecond()));
                break;
            case BADGE_NOT_FOUND:
                showError(translation != null ? translation.getLoginBadgeError1() : null);
                break;
            case BADGE_CLAIMED:
                showError(translation != null ? translation.getLoginBadgeError2() : null);
                break;
            // Any other status changes nothing, and the submit button stays disabled until the
            // user types.
            default:
                break;
        }
    }

    private void submitBadge() {
        // The trimmed text is what is sent, so surrounding spaces never reach the view model.
        String badgeId = binding.badgeField.getText().toString().trim();
        if (StringsKt.isBlank(badgeId)) {
            return;
        }
        // The button stays disabled until a result arrives or the field changes, which prevents a
        // second submit of the same id.
        ViewTintKt.hideKeyboard(binding.badgeField);
        setSubmitEnabled(false);
        getViewModel().verifyBadge(badgeId, getEmail());
    }

    /**
     * Also used directly for view-model errors, which reach it with the message unchanged.
     */
    private void showError(String message) {
        binding.errorText.setText(message);
        binding.errorText.setVisibility(View.VISIBLE);
        // The warning background stays until typing clears the error in onTextChanged.
        binding.badgeField.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.bg_input_cornered_potential_error, null));
        setSubmitEnabled(false);
    }

    /**
     * The enabled state and its look always change together: enabled takes the primary style, and
     * disabled takes a blended tint.
     */
    private void setSubmitEnabled(boolean enabled) {
        binding.submitButton.setEnabled(enabled);
        if (enabled) {
            ViewStyler.applyPrimaryStyle(binding.submitButton);
        } else {
            ViewTintKt.tintBackgroundBlended(binding.submitButton);
        }
    }

    private void applyTranslation(Translation translation) {
        binding.headerText.setText(translation.getLoginBadgeRegistrationHeader());
        binding.instructionsText.setText(translation.getLoginBadgeIdInstructions());
        binding.badgeField.setHint(translation.getLoginBadgeRegistration());
        binding.submitButton.setText(translation.getLoginClaimAccount());
        binding.forgotText.setText(translation.getLoginForgotBadgeId());
        binding.reminderText.setText(translation.getLoginRequestBadgeReminder());
    }
}
