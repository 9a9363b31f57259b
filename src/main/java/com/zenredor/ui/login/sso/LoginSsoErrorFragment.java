/*
 * Shows the single-sign-on error screen on a DetailSheetBinding layout, filling it from
 * LoginViewModel. onCreateView inflates the view into the binding field, and onViewCreated then
 * styles it, subscribes to the translation and app-info streams, and wires the two clickable
 * views. The view model is resolved lazily through the activity-scoped store, factory and extras
 * producers, so it is the activity's instance. Tapping the hero image opens the web view at the
 * support URL, and the secondary button performs a back press.
 */
package com.zenredor.ui.login.sso;

import ui.tint.FontUtils;

import app.connectivity.ImageLoader;
import app.connectivity.ImageShape;

import ui.tint.ViewStyler;
import ui.tint.ViewTintKt;

import androidx.fragment.app.FragmentViewModelLazyKt;

import kotlin.Lazy;
import kotlin.Unit;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.navigation.fragment.FragmentKt;

import com.zenredor.App;
import com.zenredor.data.model.Translation;
import com.zenredor.ui.login.LoginViewModel;

import app.ui.binding.DetailSheetBinding;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import java.util.Objects;

public final class LoginSsoErrorFragment extends Fragment {

    /**
     * The lazy resolves on the first getValue; the extras producer is given no producer of its
     * own, so it always falls back to the activity's default extras.
     */
    private final Lazy viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(LoginViewModel.class), new LoginSsoErrorFragment$StoreProducer(this), new LoginSsoErrorFragment$ExtrasProducer(null, this), new LoginSsoErrorFragment$FactoryProducer(this));

    /**
     * Set in onCreateView; every helper below reads it and throws an uninitialized-property error
     * if it is still null.
     */
    private DetailSheetBinding binding;

    private LoginViewModel getViewModel() {
        return (LoginViewModel) viewModel.getValue();
    }

    private void navigateToWebView() {
        // A mask of 2 marks the title argument as defaulted, so the action carries the support URL
        // with a null title.
        ViewTintKt.navigateIfDestinationExists(FragmentKt.findNavController(this),
                LoginSsoErrorFragmentDirections.Companion.actionToWebView$default(LoginSsoErrorFragmentDirections.Companion, getViewModel().getSupportUrl(), null, 2, null));
    }

    private DetailSheetBinding applyTheme() {
        DetailSheetBinding binding = this.binding;
        if (binding == null) {
            // This call throws, so the null assignment after it is never reached; the same guard
            // repeats in each helper.
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding = null;
        }
        final App.Companion companion = App.Companion;
        FontUtils.applyFont(companion.getInstance().getLatoBold(), binding.subtitleText, binding.secondaryButton);
        FontUtils.applyFont(companion.getInstance().getLatoRegular(), binding.titleText);
        return binding;
    }

    private DetailSheetBinding setClickListeners() {
        DetailSheetBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding = null;
        }
        final LoginSsoErrorFragment fragment = this;

        // The hero image acts as the continue control and the secondary button as back; the static
        // handlers receive the captured fragment.
        binding.heroImage.setOnClickListener(v -> onContinueClick(fragment, v));
        binding.secondaryButton.setOnClickListener(v -> onBackClick(fragment, v));
        return binding;
    }

    private static void onContinueClick(LoginSsoErrorFragment this$0, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.navigateToWebView();
    }

    private static void onBackClick(LoginSsoErrorFragment this$0, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        final ComponentActivity activity = this$0.getActivity();
        // getActivity returns null once the fragment is detached, so a late click does nothing.
        if (activity != null) {
            activity.onBackPressed();
        }
    }

    @SuppressWarnings("Convert2Lambda")
    private LoginViewModel observeViewModel() {
        LoginViewModel viewModel = this.getViewModel();

        LiveData<Translation> translationLiveData = viewModel.getTranslation();
        // Observers are bound to the view lifecycle, so they stop when the view is destroyed and
        // are not stacked when the view is recreated; LiveData also delivers its current value at
        // once if one is set.
        LifecycleOwner translationLifecycle = this.getViewLifecycleOwner();
        translationLiveData.observe(translationLifecycle, new LoginSsoErrorFragment$ObserverAdapter(new Function1() {
            public void onTranslation(Translation translation) {
                LoginSsoErrorFragment.this.bindTranslation(translation);
            }

            @Override
            public Object invoke(Object o) {
                onTranslation((Translation) o);
                return Unit.INSTANCE;
            }
        }));

        LiveData<String> errorLiveData = viewModel.getAppInfo();
        LifecycleOwner errorLifecycle = this.getViewLifecycleOwner();
        // Each app-info string is handed to showSnackbar, which loads it as an image source into
        // the icon view.
        errorLiveData.observe(errorLifecycle, new LoginSsoErrorFragment$ObserverAdapter(new Function1() {
            public void onError(String message) {
                LoginSsoErrorFragment.this.showSnackbar(message);
            }

            @Override
            public Object invoke(Object o) {
                onError((String) o);
                return Unit.INSTANCE;
            }
        }));


        return viewModel;
    }

    /**
     * For a null message this returns null and touches nothing; otherwise the string goes to
     * ImageLoader as the source for iconImage with shape NONE and the other arguments as given,
     * and Unit is returned.
     */
    private Unit showSnackbar(final String message) {
        Unit unit = null;
        if (Objects.nonNull(message)) {
            DetailSheetBinding binding = this.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                binding = null;
            }
            ImageLoader.INSTANCE.loadImage(binding.iconImage, message, ImageShape.NONE, Boolean.FALSE, -1, Boolean.TRUE);
            unit = Unit.INSTANCE;
        }
        return unit;
    }

    private DetailSheetBinding bindTranslation(Translation translation) {
        DetailSheetBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding = null;
        }
        binding.subtitleText.setText(translation.getLoginSSOErrorHeader());
        binding.titleText.setText(translation.getLoginSSOErrorDescription());
        binding.secondaryButton.setText(translation.getLoginBadgeIdRetrieveSuccessButton());
        return binding;
    }

    private DetailSheetBinding initViews() {
        DetailSheetBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding = null;
        }

        // applyTheme reads the binding field itself; the local copy here serves only the gradient
        // and button-style calls.
        this.applyTheme();
        ViewTintKt.setGradientBackground(binding.getRoot());
        ViewStyler.applyPrimaryStyle(binding.secondaryButton);
        return binding;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");

        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = DetailSheetBinding.inflate(inflater, container, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
        return binding.getRoot();
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        // Styling runs first, then observers, then listeners; all of them need the binding from
        // onCreateView, and observing needs the view lifecycle owner, which exists only once the
        // view is created.
        this.initViews();
        this.observeViewModel();
        this.setClickListeners();
    }
}
