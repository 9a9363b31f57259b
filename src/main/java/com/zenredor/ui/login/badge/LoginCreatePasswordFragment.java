/*
 * Screen where the user enters a password and its confirmation to create an account. onCreateView
 * inflates the binding; onViewCreated then styles the layout, subscribes to the activity-scoped
 * LoginViewModel and wires the listeners, all of which read that binding. Edits in either field
 * clear the error and enable submit once both fields hold text. Submitting checks that the
 * password is non-blank and equal to its confirmation before calling loginWithPassword. The view
 * model's success event then calls createAccount with the email and badgeId from the navigation
 * arguments, and its other events show an error text or navigate.
 */
package com.zenredor.ui.login.badge;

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

import app.ui.binding.InputFormBinding;

import app.connectivity.ImageLoader;
import app.connectivity.ImageShape;

import com.zenredor.App;
import com.zenredor.ui.login.LoginViewModel;
import com.zenredor.data.model.Translation;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.text.StringsKt;

import ui.tint.FontUtils;
import app.util.LiveDataExtensions;
import ui.tint.ViewStyler;
import ui.tint.ViewTintKt;

import java.util.Locale;

public final class LoginCreatePasswordFragment extends HiltLoginCreatePasswordFragment {

    private InputFormBinding binding;

    /**
     * The three providers give the view model the host activity's ViewModelStore, creation extras
     * and factory, so it belongs to the activity rather than this fragment. It is created on the
     * first getViewModel call.
     */
    private final Lazy viewModel$delegate = FragmentViewModelLazyKt.createViewModelLazy(
            this,
            Reflection.getOrCreateKotlinClass(LoginViewModel.class),
            new ViewModelStoreProvider(this),
            new CreationExtrasProvider(null, this),
            new DefaultFactoryProvider(this)
    );

    /**
     * Resolved on first use from the fragment's arguments. requireArguments throws if the fragment
     * was created without a bundle.
     */
    private final Lazy email$delegate = LazyKt.lazy(
            new Function0() {
                public final String invoke() {
                    LoginCreatePasswordFragmentArgs.Companion companion = LoginCreatePasswordFragmentArgs.Companion;
                    Bundle args = requireArguments();
                    Intrinsics.checkNotNullExpressionValue(args, "requireArguments(...)");
                    return companion.fromBundle(args).getEmail();
                }
            }
    );

    /**
     * Holds the badgeId argument, not a value from the view model. submitCredentials passes it as
     * the last argument of createAccount.
     */
    private final Lazy token$delegate = LazyKt.lazy(
            new Function0() {
                public final String invoke() {
                    LoginCreatePasswordFragmentArgs.Companion companion = LoginCreatePasswordFragmentArgs.Companion;
                    Bundle args = requireArguments();
                    Intrinsics.checkNotNullExpressionValue(args, "requireArguments(...)");
                    return companion.fromBundle(args).getBadgeId();
                }
            }
    );

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        InputFormBinding inputFormBinding = InputFormBinding.inflate(inflater, container, false);
        Intrinsics.checkNotNullExpressionValue(inputFormBinding, "inflate(...)");
        this.binding = inputFormBinding;
        if (inputFormBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            inputFormBinding = null;
        }
        ConstraintLayout root = inputFormBinding.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        // setupLayout, observeViewModel and setupListeners all read the binding, so they must run
        // after onCreateView has set it. setupLayout also starts with the submit button disabled.
        setupLayout();
        observeViewModel();
        setupListeners();
    }

    private final InputFormBinding setupListeners() {
        InputFormBinding b = this.binding;
        if (b == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            b = null;
        }
        LoginCreatePasswordFragment loginCreatePasswordFragment = this;
        // Clicking the avatar goes back through the activity, while clicking the banner opens the
        // support URL.
        b.avatarImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                LoginCreatePasswordFragment.initListeners$lambda$3(loginCreatePasswordFragment, view);
            }
        });
        b.bannerImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                LoginCreatePasswordFragment.initListeners$lambda$4(loginCreatePasswordFragment, view);
            }
        });
        b.actionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                LoginCreatePasswordFragment.initListeners$lambda$5(loginCreatePasswordFragment, view);
            }
        });
        EditText editText = b.repeatPasswordField;
        Intrinsics.checkNotNullExpressionValue(editText, "repeatPasswordField");
        // The keyboard's go action on the confirmation field runs the same check-and-submit path
        // as the action button.
        ViewTintKt.setOnGoActionListener(editText, new Function1() {
            public final void invoke(View it) {
                Intrinsics.checkNotNullParameter(it, "it");
                onRepeatDone(LoginCreatePasswordFragment.this);
            }

            public Object invoke(Object p1) {
                invoke((View) p1);
                return Unit.INSTANCE;
            }
        });
        b.createPasswordField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // Revalidates only when the replaced span and the new text differ in length.
                // Typing one character gives before 0 and count 1, so it revalidates; replacing a
                // two-character selection with two characters gives 2 and 2, so it does not.
                if (before != count) {
                    onPasswordChanged(LoginCreatePasswordFragment.this);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
        b.repeatPasswordField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                if (before != count) {
                    onPasswordChanged(LoginCreatePasswordFragment.this);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
        return b;
    }

    private static final void initListeners$lambda$3(LoginCreatePasswordFragment this$0, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // getActivity returns null once the fragment is detached, so a late click does nothing.
        ComponentActivity activity = this$0.getActivity();
        if (activity != null) {
            activity.onBackPressed();
        }
    }

    private static final void initListeners$lambda$4(LoginCreatePasswordFragment this$0, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.navigateToNextStep();
    }

    private static final void initListeners$lambda$5(LoginCreatePasswordFragment this$0, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.checkPasswords();
    }

    private final LoginViewModel observeViewModel() {
        LoginViewModel viewModel = getViewModel();
        LiveData<Translation> translation = viewModel.getTranslation();
        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
        // Translation and image URL use plain LiveData observers, so they receive the current
        // value again each time the view is recreated. The other four subscriptions go through
        // LiveDataExtensions.observe, and each handler calls consume on its own LiveData before
        // reacting.
        translation.observe(viewLifecycleOwner, new FunctionObserver(new Function1() {
            public final void invoke(Translation translation) {
                // Throws if the translation LiveData ever emits null.
                Intrinsics.checkNotNull(translation);
                onTranslationChanged(LoginCreatePasswordFragment.this, translation);
            }

            public Object invoke(Object p1) {
                invoke((Translation) p1);
                return Unit.INSTANCE;
            }
        }));
        LiveData<String> appInfo = viewModel.getAppInfo();
        LifecycleOwner viewLifecycleOwner2 = getViewLifecycleOwner();
        appInfo.observe(viewLifecycleOwner2, new FunctionObserver(new Function1() {
            public final void invoke(String str) {
                // A null URL is passed through unchanged; loadImage skips it.
                onImageUrlChanged(LoginCreatePasswordFragment.this, str);
            }

            public Object invoke(Object p1) {
                invoke((String) p1);
                return Unit.INSTANCE;
            }
        }));
        LiveData<Unit> token = viewModel.getLoginSuccess();
        LifecycleOwner viewLifecycleOwner3 = getViewLifecycleOwner();
        Intrinsics.checkNotNullExpressionValue(viewLifecycleOwner3, "getViewLifecycleOwner(...)");
        // A success event after loginWithPassword is what triggers createAccount, so the two view
        // model calls always happen in that order, one per event.
        LiveDataExtensions.observe(token, viewLifecycleOwner3, new Function1() {
            public final void invoke(Unit it) {
                Intrinsics.checkNotNullParameter(it, "it");
                viewModel.consume(viewModel.getLoginSuccess());
                onSubmitRequested(LoginCreatePasswordFragment.this);
            }

            public Object invoke(Object p1) {
                invoke((Unit) p1);
                return Unit.INSTANCE;
            }
        });
        LiveData<String> matchError = viewModel.getCreateAccountError();
        LifecycleOwner viewLifecycleOwner4 = getViewLifecycleOwner();
        Intrinsics.checkNotNullExpressionValue(viewLifecycleOwner4, "getViewLifecycleOwner(...)");
        LiveDataExtensions.observe(matchError, viewLifecycleOwner4, new Function1() {
            public final void invoke(String it) {
                Intrinsics.checkNotNullParameter(it, "it");
                viewModel.consume(viewModel.getCreateAccountError());
                // The emitted string goes through showError, which disables submit and shows the
                // text under the fields.
                onMatchErrorChanged(LoginCreatePasswordFragment.this, it);
            }

            public Object invoke(Object p1) {
                invoke((String) p1);
                return Unit.INSTANCE;
            }
        });
        LiveData<Unit> navigate = viewModel.getLoginMessage();
        LifecycleOwner viewLifecycleOwner5 = getViewLifecycleOwner();
        Intrinsics.checkNotNullExpressionValue(viewLifecycleOwner5, "getViewLifecycleOwner(...)");
        LiveDataExtensions.observe(navigate, viewLifecycleOwner5, new Function1() {
            public final void invoke(Unit it) {
                Intrinsics.checkNotNullParameter(it, "it");
                viewModel.consume(viewModel.getLoginMessage());
                onNavigateRequested(LoginCreatePasswordFragment.this);
            }

            public Object invoke(Object p1) {
                invoke((Unit) p1);
                return Unit.INSTANCE;
            }
        });
        LiveData<String> loginError = viewModel.getToken();
        LifecycleOwner viewLifecycleOwner6 = getViewLifecycleOwner();
        Intrinsics.checkNotNullExpressionValue(viewLifecycleOwner6, "getViewLifecycleOwner(...)");
        LiveDataExtensions.observe(loginError, viewLifecycleOwner6, new Function1() {
            public final void invoke(String it) {
                Intrinsics.checkNotNullParameter(it, "it");
                viewModel.consume(viewModel.getToken());
                // Any string emitted by getToken is also displayed through showError, the same way
                // as the create-account error.
                onMatchErrorChanged(LoginCreatePasswordFragment.this, it);
            }

            public Object invoke(Object p1) {
                invoke((String) p1);
                return Unit.INSTANCE;
            }
        });
        return viewModel;
    }

    /**
     * These public static helpers let the anonymous listeners and observers reach the private
     * members. Each one only forwards the call and returns its result.
     */
    public static final void onSubmitRequested(LoginCreatePasswordFragment loginCreatePasswordFragment) {
        loginCreatePasswordFragment.submitCredentials();
    }

    public static final void onNavigateRequested(LoginCreatePasswordFragment loginCreatePasswordFragment) {
        loginCreatePasswordFragment.navigateToSuccess();
    }

    public static final EditText onRepeatDone(LoginCreatePasswordFragment loginCreatePasswordFragment) {
        return loginCreatePasswordFragment.checkPasswords();
    }

    public static final InputFormBinding onPasswordChanged(LoginCreatePasswordFragment loginCreatePasswordFragment) {
        return loginCreatePasswordFragment.refreshValidation();
    }

    public static final Unit onImageUrlChanged(LoginCreatePasswordFragment loginCreatePasswordFragment, String str) {
        return loginCreatePasswordFragment.loadImage(str);
    }

    public static final InputFormBinding onTranslationChanged(LoginCreatePasswordFragment loginCreatePasswordFragment, Translation translation) {
        return loginCreatePasswordFragment.applyTranslations(translation);
    }

    public static final InputFormBinding onMatchErrorChanged(LoginCreatePasswordFragment loginCreatePasswordFragment, String str) {
        return loginCreatePasswordFragment.showError(str);
    }

    private final void navigateToSuccess() {
        // Uses the default action from this destination's generated directions.
        androidx.navigation.fragment.FragmentKt.findNavController(this).navigate(LoginCreatePasswordFragmentDirections.Companion.toDefaultAction());
    }

    private final void navigateToNextStep() {
        // the second argument of toWebViewAction is left at its default value
        ViewTintKt.navigateIfDestinationExists(androidx.navigation.fragment.FragmentKt.findNavController(this),
                LoginCreatePasswordFragmentDirections.Companion.toWebViewAction$default(
                        LoginCreatePasswordFragmentDirections.Companion, getViewModel().getSupportUrl(), null, 2, null));
    }

    /**
     * Returns null and leaves the view untouched when the URL is null. Otherwise it loads the
     * image into iconView and returns Unit.
     */
    private final Unit loadImage(String imageUrl) {
        InputFormBinding b = null;
        Unit result = null;
        if (imageUrl != null) {
            ImageLoader imageLoader = ImageLoader.INSTANCE;
            InputFormBinding current = binding;
            if (current == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
            } else {
                b = current;
            }
            imageLoader.loadImage(b.iconView, imageUrl, ImageShape.NONE, Boolean.FALSE, -1, Boolean.TRUE);
            result = Unit.INSTANCE;
        }
        return result;
    }

    private final InputFormBinding applyTranslations(Translation translation) {
        InputFormBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding = null;
        }
        binding.helperLabel.setText(translation.getLoginClaimAccountSuccessHeader());
        binding.nameLabel.setText(translation.getLoginCreateAccountBelow());
        binding.actionButton.setText(translation.getLoginCreateAccount());
        // The error label is filled with the password-match message here. showError later replaces
        // that text with the message it is given.
        binding.errorText.setText(translation.getPasswordMatch());
        binding.subtitleLabel.setText(translation.getPasswordLength());
        binding.createPasswordField.setHint(translation.getLoginCreatePassword());
        binding.repeatPasswordField.setHint(translation.getConfirmPassword());
        return binding;
    }

    private final InputFormBinding setupLayout() {
        InputFormBinding input = binding;
        if (input == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            input = null;
        }
        // Applies the bold font to the header and button, and the regular font to the labels and
        // both fields, before the rest of the styling.
        observeState();
        ConstraintLayout root = input.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        ViewTintKt.setGradientBackground(root);
        EditText editText = input.createPasswordField;
        Intrinsics.checkNotNullExpressionValue(editText, "createPasswordField");
        ViewTintKt.disableSelectionActionMode(editText);
        EditText editText2 = input.repeatPasswordField;
        Intrinsics.checkNotNullExpressionValue(editText2, "repeatPasswordField");
        ViewTintKt.disableSelectionActionMode(editText2);
        ViewStyler.applyPrimaryStyle(input.actionButton);
        ViewStyler.applyIconStyle(input.avatarImage);
        // Submit starts disabled. refreshValidation enables it once both fields contain at least
        // one character.
        setSubmitEnabled(false);
        EditText editText3 = input.createPasswordField;
        Intrinsics.checkNotNullExpressionValue(editText3, "createPasswordField");
        ViewTintKt.tintCursorDrawable(editText3);
        EditText editText4 = input.repeatPasswordField;
        Intrinsics.checkNotNullExpressionValue(editText4, "repeatPasswordField");
        ViewTintKt.tintCursorDrawable(editText4);
        return input;
    }

    private final InputFormBinding observeState() {
        InputFormBinding inputFormBinding = this.binding;
        if (inputFormBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            inputFormBinding = null;
        }
        App.Companion companion = App.Companion;
        FontUtils.applyFont(companion.getInstance().getLatoBold(), inputFormBinding.helperLabel, inputFormBinding.actionButton);
        FontUtils.applyFont(companion.getInstance().getLatoRegular(), inputFormBinding.nameLabel, inputFormBinding.createPasswordField, inputFormBinding.repeatPasswordField, inputFormBinding.errorText, inputFormBinding.subtitleLabel);
        return inputFormBinding;
    }

    /**
     * For "abc" and "abc", updatePasswordMatch clears the error and loginWithPassword("abc") is
     * called. For "abc" and "abd", or a whitespace-only password, the match message is shown and
     * nothing is sent.
     */
    private final EditText checkPasswords() {
        InputFormBinding inputFormBinding = this.binding;
        String knownPassword = null;
        if (inputFormBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            inputFormBinding = null;
        }
        EditText passwordField = inputFormBinding.createPasswordField;
        Intrinsics.checkNotNull(passwordField);
        // The keyboard is hidden first, so any error appears with the fields in view.
        ViewTintKt.hideKeyboard(passwordField);
        String password = passwordField.getText().toString();
        InputFormBinding input = this.binding;
        if (input == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            input = null;
        }
        updatePasswordMatch(password, input.repeatPasswordField.getText().toString());
        String password2 = passwordField.getText().toString();
        // isBlank treats an empty password and a whitespace-only password the same way, so neither
        // can be sent, even when both fields match.
        if (!StringsKt.isBlank(password2)) {
            InputFormBinding input2 = this.binding;
            if (input2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                input2 = null;
            }
            if (Intrinsics.areEqual(password2, input2.repeatPasswordField.getText().toString())) {
                knownPassword = password2;
            }
        }
        if (knownPassword != null) {
            getViewModel().loginWithPassword(passwordField.getText().toString());
        } else {
            Translation translation = (Translation) getViewModel().getTranslation().getValue();
            String matchError = translation != null ? translation.getPasswordMatch() : null;
            // If no translation has loaded yet, an empty message is used. That still disables
            // submit and swaps the field backgrounds.
            if (matchError == null) {
                matchError = "";
            }
            showError(matchError);
        }
        Intrinsics.checkNotNullExpressionValue(passwordField, "apply(...)");
        return passwordField;
    }

    private final Object updatePasswordMatch(String password, String confirmPassword) {
        InputFormBinding updatePasswordMatch;
        // Shows the error when the password is blank or differs from the confirmation; otherwise
        // clears the error through refreshValidation.
        if (StringsKt.isBlank(password) || !Intrinsics.areEqual(password, confirmPassword)) {
            Translation translation = (Translation) getViewModel().getTranslation().getValue();
            String errorText = translation != null ? translation.getPasswordMatch() : null;
            if (errorText == null) {
                errorText = "";
            }
            updatePasswordMatch = showError(errorText);
        } else {
            updatePasswordMatch = refreshValidation();
        }
        return updatePasswordMatch;
    }

    private final InputFormBinding refreshValidation() {
        InputFormBinding b = this.binding;
        if (b == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            b = null;
        }
        TextView textView = b.errorText;
        Intrinsics.checkNotNullExpressionValue(textView, "errorText");
        // Hides the error text only when it is currently visible.
        if (textView.getVisibility() == 0) {
            TextView textView2 = b.errorText;
            Intrinsics.checkNotNullExpressionValue(textView2, "errorText");
            textView2.setVisibility(8);
        }
        // length counts whitespace, so "  " in both fields enables submit here, while
        // checkPasswords later rejects it as blank.
        setSubmitEnabled(b.createPasswordField.getText().toString().length() > 0 && b.repeatPasswordField.getText().toString().length() > 0);
        // Both fields get the same drawable, which is different from the one showError applies.
        b.createPasswordField.setBackground(ResourcesCompat.getDrawable(getResources(), 2131165602, null));
        b.repeatPasswordField.setBackground(ResourcesCompat.getDrawable(getResources(), 2131165602, null));
        return b;
    }

    private final void submitCredentials() {
        LoginViewModel viewModel = getViewModel();
        String email = getEmail();
        InputFormBinding inputFormBinding = this.binding;
        if (inputFormBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            inputFormBinding = null;
        }
        // The password is read from the field when the success event arrives, so it is whatever
        // the field holds at that moment.
        viewModel.createAccount(email, inputFormBinding.createPasswordField.getText().toString(), getToken());
    }

    private final InputFormBinding showError(String error) {
        InputFormBinding b = this.binding;
        if (b == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            b = null;
        }
        // Every error disables submit until the next edit runs refreshValidation.
        setSubmitEnabled(false);
        TextView textView = b.errorText;
        // Capitalizes only the first character, using the default locale's titlecase, so
        // "passwords do not match" becomes "Passwords do not match". An empty error skips this
        // step and leaves the label blank but visible.
        if (error.length() > 0) {
            StringBuilder sb = new StringBuilder();
            char charAt = error.charAt(0);
            // A first character that is already uppercase, or is not a letter, is kept as it is.
            String capitalized = Character.isLowerCase(charAt) ? kotlin.text.CharsKt.titlecase(charAt, Locale.getDefault()) : String.valueOf(charAt);
            String substring = error.substring(1);
            Intrinsics.checkNotNullExpressionValue(substring, "substring(...)");
            error = sb.append(capitalized).append(substring).toString();
        }
        textView.setText(error);
        b.errorText.setVisibility(0);
        b.createPasswordField.setBackground(ResourcesCompat.getDrawable(getResources(), 2131165603, null));
        b.repeatPasswordField.setBackground(ResourcesCompat.getDrawable(getResources(), 2131165603, null));
        return b;
    }

    private final LoginViewModel getViewModel() {
        // The first call creates the view model or fetches it from the activity's store, so the
        // fragment must be attached.
        return (LoginViewModel) this.viewModel$delegate.getValue();
    }

    private final String getEmail() {
        return (String) this.email$delegate.getValue();
    }

    private final String getToken() {
        return (String) this.token$delegate.getValue();
    }

    private final Button setSubmitEnabled(boolean enabled) {
        InputFormBinding b = this.binding;
        if (b == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            b = null;
        }
        Button actionButton_delegate = b.actionButton;

        // The button's style follows its state: enabled gets the primary style, and disabled gets
        // a blended background tint.
        if (enabled) {
            actionButton_delegate.setEnabled(true);
            ViewStyler.applyPrimaryStyle(actionButton_delegate);
        } else {
            actionButton_delegate.setEnabled(false);
            ViewTintKt.tintBackgroundBlended(actionButton_delegate);
        }
        Intrinsics.checkNotNullExpressionValue(actionButton_delegate, "apply(...)");
        return actionButton_delegate;
    }
}
