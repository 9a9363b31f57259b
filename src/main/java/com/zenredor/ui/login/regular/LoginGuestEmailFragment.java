/*
 * A login screen fragment that takes an email address, sends it to a shared LoginViewModel and
 * opens web pages for support and legal texts. onViewCreated styles the inflated EditFormBinding2,
 * subscribes to the view model's LiveData and then attaches click, keyboard and text listeners, in
 * that order. Typing toggles the submit button: non-blank text enables it, and blank text or any
 * error message disables it. Submitting hands the text to the view model, and any later emission
 * of its progress stream moves to the next destination.
 */
package com.zenredor.ui.login.regular;

import ui.tint.ColorParser;
import ui.tint.FontUtils;
import app.util.LiveDataExtensions;
import ui.tint.ViewStyler;
import ui.tint.ViewTintKt;

import app.connectivity.ImageLoader;
import app.connectivity.ImageShape;

import app.ui.binding.EditFormBinding2;
import app.ui.binding.SubHeaderBinding;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.zenredor.App;
import com.zenredor.R;
import com.zenredor.data.model.Translation;
import com.zenredor.ui.login.LoginViewModel;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Reflection;
import kotlin.text.StringsKt;

public final class LoginGuestEmailFragment extends LoginGuestEmailFragmentBase {

    /**
     * Resolved on the first getViewModel call rather than at construction; the store,
     * creation-extras and factory providers each receive this fragment and decide which model
     * instance is returned.
     */
    private final Lazy viewModel = FragmentViewModelLazyKt.createViewModelLazy(
            this,
            Reflection.getOrCreateKotlinClass(LoginViewModel.class),
            new ViewModelStoreProvider(this),
            new CreationExtrasProvider(null, this),
            new ViewModelFactoryProvider(this)
    );
    /**
     * Assigned in onCreateView; every other method dereferences it without a null check, so none
     * of them may run before the view is inflated.
     */
    private EditFormBinding2 binding;

    /**
     * The cast is needed because the Lazy field is declared without a type argument.
     */
    private LoginViewModel getViewModel() {
        return (LoginViewModel) viewModel.getValue();
    }

    /**
     * Called only from the progress observer in observeViewModel, through the helper that
     * navigates only when the destination exists.
     */
    private void navigateToNext() {

        NavController nav = NavHostFragment.findNavController(this);
        ViewTintKt.navigateIfDestinationExists(
                nav,
                LoginGuestEmailFragmentDirections.actions.actionNext()
        );
    }

    /**
     * Whitespace-only input such as "   " is ignored and null is returned; otherwise the keyboard
     * is hidden before the text goes to the view model and Unit is returned. Both callers, the
     * submit button and the keyboard go action, discard the result.
     */
    private Unit submitEmail() {

        Editable email = binding.input.getText();
        String emailStr = email.toString();

        Unit result = null;
        if (!StringsKt.isBlank(emailStr)) {
            ViewTintKt.hideKeyboard(binding.input);
            this.getViewModel().submitEmail(emailStr);
            result = Unit.INSTANCE;
        }
        return result;
    }

    /**
     * Unlike the three legal-page methods below, which pass a translated title, this one passes
     * only the support URL.
     */
    private void openGuestRegistration() {

        NavController nav = NavHostFragment.findNavController(this);
        // The title argument is left to its default value
        ViewTintKt.navigateIfDestinationExists(
                nav,
                LoginGuestEmailFragmentDirections.actions.actionToWebViewFragment(
                        this.getViewModel().getSupportUrl(),
                        null
                )
        );
    }

    /**
     * The title falls back to "" when no translation has arrived yet or it has no imprint text, so
     * the navigation argument is never null.
     */
    private void openImprint() {

        NavController nav = NavHostFragment.findNavController(this);
        LoginGuestEmailFragmentDirections.LoginGuestEmailFragmentActions directions = LoginGuestEmailFragmentDirections.actions;
        String url = this.getViewModel().getProperties().getImprintUrl();
        Translation translation = this.getViewModel().getTranslation().getValue();
        String imprint;
        if (translation == null || (imprint = translation.getImprint()) == null) {
            imprint = "";
        }
        ViewTintKt.navigateIfDestinationExists(
                nav,
                directions.actionToWebViewFragment(url, imprint)
        );
    }

    /**
     * Same pattern as openImprint, using the privacy URL from the view model's properties and the
     * translated privacy policy text, or "" when either the translation or the text is missing.
     */
    private void openPrivacyPolicy() {

        NavController nav = NavHostFragment.findNavController(this);
        LoginGuestEmailFragmentDirections.LoginGuestEmailFragmentActions directions = LoginGuestEmailFragmentDirections.actions;
        String url = this.getViewModel().getProperties().getPrivacyUrl();
        Translation translation = this.getViewModel().getTranslation().getValue();
        String privacyPolicy;
        if (translation == null || (privacyPolicy = translation.getPrivacyPolicy()) == null) {
            privacyPolicy = "";
        }
        ViewTintKt.navigateIfDestinationExists(
                nav,
                directions.actionToWebViewFragment(url, privacyPolicy)
        );
    }

    /**
     * Same pattern again for the agreement URL, titled with the terms text or "".
     */
    private void openTermsAndConditions() {

        NavController nav = NavHostFragment.findNavController(this);
        LoginGuestEmailFragmentDirections.LoginGuestEmailFragmentActions directions = LoginGuestEmailFragmentDirections.actions;
        String url = this.getViewModel().getProperties().getAgreementUrl();
        Translation translation = this.getViewModel().getTranslation().getValue();
        String termsAndConditions;
        if (translation == null || (termsAndConditions = translation.getTermsAndConditions()) == null) {
            termsAndConditions = "";
        }
        ViewTintKt.navigateIfDestinationExists(
                nav,
                directions.actionToWebViewFragment(url, termsAndConditions)
        );
    }

    /**
     * Typefaces come from the App singleton, so that instance must exist before setupViews runs;
     * the returned binding is discarded by its caller.
     */
    private EditFormBinding2 bindViewModelStates() {
        // Apply the bold and regular fonts

        App app = App.Companion.getInstance();

        FontUtils.applyFont(
                app.getLatoBold(),
                binding.hint,
                binding.cancelButton,
                binding.confirmButton
        );
        FontUtils.applyFont(
                app.getLatoRegular(),
                binding.input,
                binding.label,
                binding.errorText,
                binding.contentBinding.userAgreements
        );

        return this.binding;
    }

    /**
     * Every click target forwards to a static handler below that receives this fragment; it must
     * run after inflation because it reads views from the binding.
     */
    private EditFormBinding2 setupListeners() {

        // Back
        binding.icon.setOnClickListener(
                v -> this.onBackClick(this, v)
        );
        // Guest registration
        binding.avatar.setOnClickListener(
                v -> this.onGuestClick(this, v)
        );
        // Login
        binding.cancelButton.setOnClickListener(
                v -> this.onSubmitClick(this, v)
        );

        // Anonymous login
        binding.confirmButton.setOnClickListener(
                v -> this.onRetryClick(this, v)
        );

        // Email input field
        ViewTintKt.setOnGoActionListener(
                binding.input,
                new Function1<View, Unit>() {
                    // The keyboard go action takes the same path as the submit button, so blank
                    // input is ignored here too.
                    @Override
                    public Unit invoke(View it) {
                        LoginGuestEmailFragment.this.submitEmail();
                        return Unit.INSTANCE;
                    }
                }
        );

        // Only onTextChanged reacts, and it re-evaluates the whole text on each change.
        binding.input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                // nothing
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {


                // Typing "a" into an empty field enables submit through clearEmailError, and
                // deleting it again disables submit; whitespace alone counts as blank.
                boolean hasText = (s != null && !StringsKt.isBlank(s));
                if (hasText) {
                    LoginGuestEmailFragment.this.clearEmailError();
                } else {
                    LoginGuestEmailFragment.this.disableSubmitButton();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // nothing
            }
        });


        // Privacy Policy link click listener
        SubHeaderBinding subHB = binding.contentBinding;

        subHB.privacyPolicy.setOnClickListener(
                v -> this.onPrivacyPolicyClick(this, v)
        );

        // Terms and Conditions link click listener
        subHB.termsAndCo.setOnClickListener(
                v -> this.onTermsClick(this, v)
        );

        // Imprint link click listener
        subHB.imprint.setOnClickListener(
                v -> this.onImprintClick(this, v)
        );

        return binding;
    }

    /**
     * Handlers are static and take the fragment explicitly, so each listener lambda only forwards
     * to one of them.
     */
    private static final void onBackClick(LoginGuestEmailFragment this$0, View view) {

        FragmentActivity act = this$0.getActivity();
        // getActivity returns null once the fragment is detached, so the back press is skipped
        // then.
        if (act != null) {
            act.onBackPressed();
        }
    }

    private static final void onGuestClick(LoginGuestEmailFragment this$0, View view) {

        this$0.openGuestRegistration();
    }

    private static final void onSubmitClick(LoginGuestEmailFragment this$0, View view) {
        this$0.submitEmail();
    }

    /**
     * The confirm button, which updateGuestButton labels with the anonymous-login text, calls
     * sendBadgeReminder rather than submitting the email.
     */
    private static final void onRetryClick(LoginGuestEmailFragment this$0, View view) {
        this$0.getViewModel().sendBadgeReminder();
    }

    private static final void onPrivacyPolicyClick(LoginGuestEmailFragment this$0, View view) {
        this$0.openPrivacyPolicy();
    }

    private static final void onTermsClick(LoginGuestEmailFragment this$0, View view) {
        this$0.openTermsAndConditions();
    }

    private static final void onImprintClick(LoginGuestEmailFragment this$0, View view) {
        this$0.openImprint();
    }

    /**
     * Gives the submit button the primary style and the confirm button the secondary style. The
     * confirm button's visibility follows isGripLoginEnabled, and the caption copies it so both
     * are shown or hidden together.
     */
    private EditFormBinding2 updateGuestButton() {

        ViewStyler.applyPrimaryStyle(
                binding.cancelButton
        );
        ViewStyler.applySecondaryStyle(
                binding.confirmButton
        );
        ViewStyler.applySecondaryStyle(
                binding.confirmButton
        );
        // The translation is read once, at view setup; bindTranslations never sets the confirm
        // button's text, so its label is null if no translation is loaded by then.
        Translation translation = this.getViewModel().getTranslation().getValue();
        binding.confirmButton.setText(
                translation != null ? translation.getLoginAnonymousButton() : null
        );


        boolean isLoginGuest = this.getViewModel().isGripLoginEnabled();
        int VISIBILITY = isLoginGuest ? View.VISIBLE : View.GONE;

        binding.confirmButton.setVisibility(VISIBILITY);
        binding.caption.setVisibility(binding.confirmButton.getVisibility());

        return binding;
    }

    /**
     * Every observer is bound to the view lifecycle owner, so updates stop when the view is
     * destroyed and a recreated view subscribes again.
     */
    private LoginViewModel observeViewModel() {

        LoginViewModel viewModel = this.getViewModel();

        // Each new translation rebinds all the localized texts in bindTranslations.
        viewModel.getTranslation().observe(
                this.getViewLifecycleOwner(),
                new FunctionObserver(
                        new Function1<Translation, Unit>() {
                            @Override
                            public Unit invoke(Translation translation) {
                                LoginGuestEmailFragment.this.bindTranslations(translation);
                                return Unit.INSTANCE;
                            }
                        }
                )
        );

        // The string from getAppInfo is treated as an image URL and loaded into the close icon.
        viewModel.getAppInfo().observe(
                this.getViewLifecycleOwner(),
                new FunctionObserver(
                        new Function1<String, Unit>() {
                            @Override
                            public Unit invoke(String url) {
                                LoginGuestEmailFragment.this.showSnackbar(url);
                                return Unit.INSTANCE;
                            }
                        }
                )
        );

        // The emitted value is ignored: any emission is consumed and then triggers navigation to
        // the next destination.
        LiveData verifyResult = viewModel.getProgressVisible();
        LifecycleOwner viewLifecycleOwner = this.getViewLifecycleOwner();

        LiveDataExtensions.observe(
                verifyResult,
                viewLifecycleOwner,
                new Function1<Unit, Unit>() {
                    @Override
                    public Unit invoke(Unit it) {
                        viewModel.consume(viewModel.getProgressVisible());
                        LoginGuestEmailFragment.this.navigateToNext();
                        return Unit.INSTANCE;
                    }
                }
        );

        // Show email field and general errors below the email field
        LiveData emailFieldError = viewModel.getEmailFieldError();
        // Field-specific errors and general error messages below both end in showEmailError, and
        // each is consumed before being shown.
        LifecycleOwner viewLifecycleOwner1 = this.getViewLifecycleOwner();
        LiveDataExtensions.observe(
                emailFieldError,
                viewLifecycleOwner1,
                new Function1<String, Unit>() {
                    @Override
                    public Unit invoke(String it) {
                        viewModel.consume(viewModel.getEmailFieldError());
                        LoginGuestEmailFragment.this.showEmailError(it);
                        return Unit.INSTANCE;
                    }
                }
        );


        LiveData errorMessage = viewModel.getErrorMessage();
        LifecycleOwner viewLifecycleOwner2 = this.getViewLifecycleOwner();
        LiveDataExtensions.observe(
                errorMessage,
                viewLifecycleOwner2,
                new Function1<String, Unit>() {
                    @Override
                    public Unit invoke(String it) {
                        viewModel.consume(viewModel.getErrorMessage());
                        LoginGuestEmailFragment.this.showEmailError(it);
                        return Unit.INSTANCE;
                    }
                }
        );


        // Enable / disable the anonymous login button
        viewModel.getVerifyResult().observe(
                this.getViewLifecycleOwner(),
                new FunctionObserver(
                        new Function1<Boolean, Unit>() {
                            @Override
                            public Unit invoke(Boolean enabled) {
                                binding.confirmButton.setEnabled(enabled);
                                return Unit.INSTANCE;
                            }
                        }
                )
        );
        return viewModel;
    }

    /**
     * A null URL does nothing and returns null; otherwise the image is loaded into the close icon
     * with the fixed shape and flag arguments shown, and Unit is returned.
     */
    private Unit showSnackbar(String it) {
        Unit result = null;
        if (it != null) {

            ImageLoader.INSTANCE.loadImage(
                    binding.closeIcon,
                    it,
                    ImageShape.NONE,
                    Boolean.FALSE,
                    -1,
                    Boolean.TRUE
            );
            result = Unit.INSTANCE;
        }
        return result;
    }

    /**
     * The button field named cancelButton is the submit button here. It is disabled at startup,
     * when the text becomes blank and whenever an error is shown.
     */
    private Button disableSubmitButton() {
        Button submitButton = binding.cancelButton;
        submitButton.setEnabled(false);
        ViewTintKt.tintBackgroundBlended(submitButton);
        return submitButton;
    }

    /**
     * Builds the link row from the translation: privacy text alone, terms prefixed by " | " only
     * when the privacy text is non-blank, and imprint shown only when hasStoredEmail is true. With
     * "Privacy" and "Terms" and no stored email this gives "Privacy", " | Terms " and "".
     */
    private EditFormBinding2 bindTranslations(Translation translation) {

        // Start binding the resolved localized texts to the view
        binding.hint.setText(translation.getLoginGuestAnonymousHeader());


        binding.label.setText(translation.getLoginGuestAnonymousDescription());
        binding.input.setHint(translation.getLoginGuestEmailPlaceholder());

        binding.cancelButton.setText(translation.getLoginGuestButton());
        binding.contentBinding.userAgreements.setText(
                ColorParser.parseHtml(
                        translation.getLoginAgreeDescription()
                )
        );
        // The same privacy text decides both what the privacy link shows and whether the terms
        // link gets its separator.
        String prvPolText = translation.getPrivacyPolicy();
        String prvAndPolDiv = !StringsKt.isBlank(translation.getPrivacyPolicy()) ? " | " : "";

        String termsAndConditions = prvAndPolDiv + translation.getTermsAndConditions() + " ";
        String imprint = this.getViewModel().hasStoredEmail() ? " | " + translation.getImprint() + " " : "";

        SubHeaderBinding subHB = binding.contentBinding;
        subHB.privacyPolicy.setText(prvPolText);
        subHB.termsAndCo.setText(termsAndConditions);
        subHB.imprint.setText(imprint);

        return binding;
    }

    /**
     * Runs first in onViewCreated: fonts, then button styles and visibility, then the gradient
     * background and the input's cursor tint and disabled selection menu.
     */
    private EditFormBinding2 setupViews() {

        // Apply fonts
        this.bindViewModelStates();

        // Default view values
        this.updateGuestButton();

        ConstraintLayout root = binding.getRoot();
        ViewTintKt.setGradientBackground(
                root
        );

        EditText input = binding.input;
        ViewTintKt.disableSelectionActionMode(input);
        EditText input1 = binding.input;
        ViewTintKt.tintCursorDrawable(
                input1
        );

        return binding;
    }

    /**
     * A null message falls back to the translated container error, which is itself null when no
     * translation is loaded yet. The field then gets the error background and submit is disabled
     * until clearEmailError runs on the next non-blank text change.
     */
    private EditFormBinding2 showEmailError(String it) {

        String hint = it;

        TextView errorText = binding.errorText;
        if (hint == null) {
            Translation value = this.getViewModel().getTranslation().getValue();
            hint = value != null ? value.getLoginEmailContainerError() : null;
        }

        errorText.setText(hint);

        binding.errorText.setVisibility(View.VISIBLE);
        binding.input.setBackground(
                ResourcesCompat.getDrawable(
                        this.getResources(),
                        R.drawable.bg_input_cornered_potential_error,
                        null
                )
        );

        disableSubmitButton();

        return binding;
    }

    /**
     * Runs on every non-blank keystroke, so it also re-enables and restyles submit and restores
     * the normal input background when no error was showing.
     */
    private EditFormBinding2 clearEmailError() {
        // Remove the error and unlock the submit button
        if(binding.errorText.getVisibility() == View.VISIBLE) {
            binding.errorText.setVisibility(View.GONE);
        }
        binding.cancelButton.setEnabled(true);
        ViewStyler.applyPrimaryStyle(
                binding.cancelButton
        );
        binding.input.setBackground(
                ResourcesCompat.getDrawable(
                        this.getResources(),
                        R.drawable.bg_input_cornered,
                        null
                )
        );
        return binding;
    }


    /**
     * attachToRoot is false because the fragment manager attaches the returned root itself.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        binding = EditFormBinding2.inflate(inflater, container, false);

        ConstraintLayout root = binding.getRoot();
        return root;
    }

    /**
     * disableSubmitButton runs last, so submit starts disabled until text is typed, even though
     * updateGuestButton gave it the primary style just before.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        this.setupViews();
        this.observeViewModel();
        this.setupListeners();
        this.disableSubmitButton();
    }
}
