/*
 * Shows a login-success header and description, reusing the LoginViewModel scoped to the hosting
 * activity. onCreateView inflates the binding, then onViewCreated styles the view and subscribes
 * to four view model streams: translations fill the header and body, the app-info string is loaded
 * as an image into the icon, an error pops this screen off the back stack, and a
 * container-selection signal moves on along the plain route. No user input is handled here; every
 * transition comes from the view model.
 */
package com.zenredor.ui.login.regular;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import app.connectivity.ImageLoader;
import app.connectivity.ImageShape;
import app.ui.binding.InfoHeaderBinding;

import ui.tint.FontUtils;
import app.util.LiveDataExtensions;
import ui.tint.ViewTintKt;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.navigation.fragment.FragmentKt;

import com.zenredor.App;
import com.zenredor.data.model.Translation;
import com.zenredor.ui.login.LoginViewModel;

/**
 * Renders the post-login success confirmation state under {@code ui.login.regular}.
 * <ul>
 *   <li>Shows the translated login success header and description.</li>
 *   <li>Navigates on when the view model signals so, and leaves the screen on an error message.</li>
 * </ul>
 */
public final class LoginSuccessScreen extends Fragment {
    /**
     * Assigned in onCreateView and read by every setup and observer method, so none of them may
     * run earlier.
     */
    private InfoHeaderBinding binding;
    /**
     * Resolved through the activity's store, so it is the same instance the password screen uses
     * and any state set during login is visible here.
     */
    private final Lazy viewModel = FragmentViewModelLazyKt.createViewModelLazy(
            this, Reflection.getOrCreateKotlinClass(LoginViewModel.class), new LoginSuccessScreen$ViewModelStoreProvider(this), new LoginSuccessScreen$CreationExtrasProvider(null, this), new LoginSuccessScreen$ViewModelFactoryProvider(this)
    );

    /**
     * Invoked only from the container-selection observer; no view click reaches it.
     */
    public static final void onContinueClick(LoginSuccessScreen screen) {
        screen.navigateToNextScreen();
    }

    public static final Unit accessShowMessage(LoginSuccessScreen screen, String message) {
        return screen.showMessage(message);
    }

    public static final InfoHeaderBinding accessApplyTranslations(LoginSuccessScreen screen, Translation translation) {
        return screen.applyTranslations(translation);
    }

    private final LoginViewModel getViewModel() {
        return (LoginViewModel) this.viewModel.getValue();
    }

    private final void navigateToNextScreen() {
        // The route is the plain action of LoginEmailSentFragmentDirections.
        FragmentKt.findNavController(this).navigate(LoginEmailSentFragmentDirections.actions.actionPlain());
    }

    // setup:: ------------------------------------------------------------------------------------------
    private InfoHeaderBinding applyWindowInsets() {
        // Only the gradient background is set on the root; no insets are read or applied.
        ConstraintLayout root = this.binding.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        ViewTintKt.setGradientBackground(root);
        return this.binding;
    }

    private InfoHeaderBinding applyThemeStyles() {
        FontUtils.applyFont(
                App.Companion.getInstance().getLatoBold(),
                this.binding.titleText
        );

        // normal
        FontUtils.applyFont(
                App.Companion.getInstance().getLatoRegular(),
                this.binding.bodyText
        );
        return this.binding;
    }

    // observers:: ------------------------------------------------------------------------------------------
    private LoginViewModel observeViewModel() {
        // Translation and app-info observers are bound to the view lifecycle owner, so they stop
        // with the view and are registered again with each new one.
        LoginViewModel viewModel = this.getViewModel();
        viewModel.getTranslation().observe(
          this.getViewLifecycleOwner(),
          new LoginSuccessScreen$FunctionObserver(translation -> {
              accessApplyTranslations(LoginSuccessScreen.this, (Translation) translation);
              return Unit.INSTANCE;
          }));
        viewModel.getAppInfo().observe(
          this.getViewLifecycleOwner(),
          new LoginSuccessScreen$FunctionObserver(message -> {
              accessShowMessage(LoginSuccessScreen.this, (String) message);
              return Unit.INSTANCE;
          }));
        // observe errors; an error leaves this screen, one left from an earlier screen is dropped first
        viewModel.consume(viewModel.getErrorMessage());
        // Any error value, whatever its text, pops this screen; the message itself is never
        // displayed.
        LiveDataExtensions.observe(viewModel.getErrorMessage(), this.getViewLifecycleOwner(), it -> {
            FragmentKt.findNavController(LoginSuccessScreen.this).popBackStack();
            return Unit.INSTANCE;
        });
        // navigate on when the view model signals so
        LiveDataExtensions.observe(viewModel.getContainerSelection(), this.getViewLifecycleOwner(), it -> {
            // Consumes the signal, then moves on through onContinueClick along the plain route.
            viewModel.consume(viewModel.getContainerSelection());
            LoginSuccessScreen.onContinueClick(LoginSuccessScreen.this);
            return Unit.INSTANCE;
        });
        return viewModel;
    }

    private InfoHeaderBinding applyTranslations(Translation translation) {
        this.binding.titleText.setText(translation.getLoginSuccessHeader());
        this.binding.bodyText.setText(translation.getLoginSuccessDescription());
        return this.binding;
    }

    private Unit showMessage(String message) {
        if (message != null) {
            // Loads the app-info string into iconImage with fixed loader options; a null string
            // leaves the icon untouched and yields null instead of Unit.
            ImageLoader.INSTANCE.loadImage(this.binding.iconImage, message, ImageShape.NONE, Boolean.FALSE, -1, Boolean.TRUE);
            return Unit.INSTANCE;
        } else {
            return null;
        }
    }

    // initialization:: ------------------------------------------------------------------------------------------
    private InfoHeaderBinding setupView() {
        this.applyThemeStyles();
        this.applyWindowInsets();
        return this.binding;
    }

    // lifecycle:: ------------------------------------------------------------------------------------------
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToParent is false because the fragment manager adds the returned root view to the
        // container itself.
        this.binding = InfoHeaderBinding.inflate(inflater, container, false);
        ConstraintLayout binding = this.binding.getRoot();
        Intrinsics.checkNotNullExpressionValue(binding, "getRoot(...)");
        return binding;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        // Views are styled before the observers subscribe; the observers then only set text,
        // images and navigation.
        this.setupView();
        this.observeViewModel();
    }
}
