package com.zenredor.ui.login.regular;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import app.connectivity.ImageLoader;
import app.connectivity.ImageShape;
import binding.HeaderBinding;

import ui.tint.FontUtils;
import tint.LiveDataObservers;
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
     * Assigned in onCreateView; any method that touches it before then will fail.
     */
    private HeaderBinding binding;
    /**
     * Activity-scoped like the password screen, so LiveData already set there, such as an error
     * message, may be delivered here as soon as this screen observes it.
     */
    private final Lazy viewModel = FragmentViewModelLazyKt.createViewModelLazy(
            this, Reflection.getOrCreateKotlinClass(LoginViewModel.class), new LoginSuccessScreen$ViewModelStoreProvider(this), new LoginSuccessScreen$CreationExtrasProvider(null, this), new LoginSuccessScreen$ViewModelFactoryProvider(this)
    );

    public static final void onContinueClick(LoginSuccessScreen screen) {
        screen.navigateToNextScreen();
    }

    public static final Unit accessShowMessage(LoginSuccessScreen screen, String message) {
        return screen.showMessage(message);
    }

    public static final HeaderBinding accessApplyTranslations(LoginSuccessScreen screen, Translation translation) {
        return screen.applyTranslations(translation);
    }

    private final LoginViewModel getViewModel() {
        return (LoginViewModel) this.viewModel.getValue();
    }

    /**
     * Uses the action from the email-sent screen's directions, so this only works while the graph
     * allows that action from the current destination.
     */
    private final void navigateToNextScreen() {
        FragmentKt.findNavController(this).navigate(LoginEmailSentFragmentDirections.Companion.actionPlain());
    }

    // setup:: ------------------------------------------------------------------------------------------
    private HeaderBinding applyWindowInsets() {
        ConstraintLayout root = this.binding.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        ViewTintKt.setGradientBackgroundDefault$default(root, 0, 0, null, 7, null);
        return this.binding;
    }

    private HeaderBinding applyThemeStyles() {
        FontUtils.applyFont(
                App.Companion.getInstance().getLatoBold(),
                this.binding.headerText
        );

        // normal
        FontUtils.applyFont(
                App.Companion.getInstance().getLatoRegular(),
                this.binding.descriptionText
        );
        return this.binding;
    }

    // observers:: ------------------------------------------------------------------------------------------
    private LoginViewModel observeViewModel() {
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
        // observe errors; an error leaves this screen
        LiveDataObservers.observeNonNull(viewModel.getErrorMessage(), this.getViewLifecycleOwner(), it -> {
            FragmentKt.findNavController(LoginSuccessScreen.this).S();
            return Unit.INSTANCE;
        });
        // navigate on when the view model signals so
        LiveDataObservers.observeNonNull(viewModel.getContainerSelection(), this.getViewLifecycleOwner(), it -> {
            LoginSuccessScreen.onContinueClick(LoginSuccessScreen.this);
            return Unit.INSTANCE;
        });
        return viewModel;
    }

    private HeaderBinding applyTranslations(Translation translation) {
        this.binding.headerText.setText(translation.getLoginSuccessHeader());
        this.binding.descriptionText.setText(translation.getLoginSuccessDescription());
        return this.binding;
    }

    /**
     * The app-info string is loaded as a logo image into logoImage; null leaves the image
     * untouched.
     */
    private Unit showMessage(String message) {
        if (message != null) {
            ImageLoader.load$default(ImageLoader.INSTANCE, this.binding.logoImage, message, ImageShape.NONE, Boolean.FALSE, null, null, 48, null);
            return Unit.INSTANCE;
        } else {
            return null;
        }
    }

    // initialization:: ------------------------------------------------------------------------------------------
    private HeaderBinding setupView() {
        this.applyThemeStyles();
        this.applyWindowInsets();
        return this.binding;
    }

    // lifecycle:: ------------------------------------------------------------------------------------------
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        this.binding = HeaderBinding.inflate(inflater, container, false);
        ConstraintLayout binding = this.binding.getRoot();
        Intrinsics.checkNotNullExpressionValue(binding, "getRoot(...)");
        return binding;
    }

    /**
     * Views are styled before observers attach, so values already held by LiveData are applied to
     * views that are already set up.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        this.setupView();
        this.observeViewModel();
    }
}
