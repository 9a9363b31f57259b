/*
 * Shows a confirmation screen whose texts come from the shared LoginViewModel's translations and
 * from the email passed in the navigation arguments. Its single button leads back to the login
 * step. onCreateView inflates the binding that every helper reads. onViewCreated then styles the
 * views, subscribes to translations and appInfo, and wires the button.
 */
package com.zenredor.ui.login.regular;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.navigation.fragment.FragmentKt;

import app.ui.binding.ConstraintButtonBinding;

import com.zenredor.App;
import com.zenredor.data.model.Translation;
import com.zenredor.ui.login.LoginViewModel;

import app.connectivity.ImageLoader;
import app.connectivity.ImageShape;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.text.StringsKt;

import ui.tint.FontUtils;
import ui.tint.ViewStyler;
import ui.tint.ViewTintKt;

/**
 * Login step shown after the badge ID was sent to the entered email address.
 */
public final class LoginEmailLinkFragment extends LoginEmailLinkFragmentBase {

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {
        }
    }

    public static final Companion Companion = new Companion(null);

    /**
     * Read from the fragment arguments on first access, not in the constructor, because arguments
     * are attached after the fragment is constructed. requireArguments throws if none are set.
     */
    private final Lazy emailArgument;

    private ConstraintButtonBinding binding;

    public static final int STABILITY = 8;

    /**
     * Uses the same activity-scoped view-model setup as LoginEmailFragment, so within one activity
     * both screens resolve the same LoginViewModel instance.
     */
    private final Lazy viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(LoginViewModel.class), new StoreProvider(this), new ExtrasProducer(null, this), new FactoryProducer(this));

    public LoginEmailLinkFragment() {
        emailArgument = LazyKt.lazy(() -> LoginEmailLinkFragmentArgs.Companion.fromBundle(requireArguments()).getEmail());
    }

    /**
     * First read happens from bindTranslations, after the view exists and the arguments are in
     * place.
     */
    private final String getEmailAddress() {
        return (String) emailArgument.getValue();
    }

    private final LoginViewModel getViewModel() {
        return (LoginViewModel) viewModel.getValue();
    }

    /**
     * Uses the login action from LoginBadgeFragmentDirections and goes through
     * navigateIfDestinationExists with the current NavController.
     */
    private final void navigateToLogin() {
        ViewTintKt.navigateIfDestinationExists(FragmentKt.findNavController(this), LoginBadgeFragmentDirections.actions.actionToLoginFragment());
    }

    /**
     * Unlike the email step, this screen never changes the button's enabled state or style after
     * applying the primary style here.
     */
    private final ConstraintButtonBinding setupLayout() {
        ConstraintButtonBinding viewBinding = binding;
        if (viewBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            viewBinding = null;
        }
        applyThemeColors();
        ConstraintLayout root = viewBinding.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        ViewTintKt.setGradientBackground(root);
        ViewStyler.applyPrimaryStyle(viewBinding.actionButton);
        return viewBinding;
    }

    private final ConstraintButtonBinding applyThemeColors() {
        ConstraintButtonBinding viewBinding = binding;
        if (viewBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            viewBinding = null;
        }
        FontUtils.applyFont(App.Companion.getInstance().getLatoBold(), viewBinding.captionText, viewBinding.actionButton);
        FontUtils.applyFont(App.Companion.getInstance().getLatoRegular(), viewBinding.titleText);
        return viewBinding;
    }

    private final ConstraintButtonBinding bindListeners() {
        ConstraintButtonBinding viewBinding = binding;
        if (viewBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            viewBinding = null;
        }
        LoginEmailLinkFragment fragment = this;
        viewBinding.actionButton.setOnClickListener(view -> onDoneClick(fragment, view));
        return viewBinding;
    }

    /**
     * Passes the appInfo string to the image loader as the source for the icon view, with the same
     * fixed options as the email step. A null string is skipped and yields null.
     */
    private final Unit showEmailAddress(String emailAddress) {
        if (emailAddress == null) {
            return null;
        }
        ImageLoader imageLoader = ImageLoader.INSTANCE;
        ConstraintButtonBinding constraintButtonBinding = binding;
        if (constraintButtonBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            constraintButtonBinding = null;
        }
        ImageShape imageShape = ImageShape.NONE;
        Boolean bool = Boolean.FALSE;
        imageLoader.loadImage(constraintButtonBinding.iconImage, emailAddress, imageShape, bool, -1, Boolean.TRUE);
        return Unit.INSTANCE;
    }

    /**
     * Only translations and appInfo are observed. The shared view model's error and success events
     * are not handled on this screen.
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
                // checkNotNull throws if a null translation is emitted.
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

        LiveData appInfo = vm.getAppInfo();
        LifecycleOwner appInfoOwner = getViewLifecycleOwner();
        final class AppInfoCallback extends Lambda implements Function1 {
            AppInfoCallback() {
                super(1);
            }

            public final void onAppInfo(String it) {
                showEmailAddress(it);
            }

            @Override
            public Object invoke(Object value) {
                onAppInfo((String) value);
                return Unit.INSTANCE;
            }
        }
        appInfo.observe(appInfoOwner, new FunctionObserver(new AppInfoCallback()));
        return vm;
    }

    private final ConstraintButtonBinding bindTranslations(Translation translation) {
        ConstraintButtonBinding viewBinding = binding;
        if (viewBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            viewBinding = null;
        }
        viewBinding.captionText.setText(translation.getLoginBadgeIdRetrieveSuccessHeader());
        viewBinding.titleText.setText(StringsKt.replace(translation.getLoginBadgeIdRetrieveSuccessText(), "[email]", getEmailAddress(), false));
        viewBinding.actionButton.setText(translation.getLoginBadgeIdRetrieveSuccessButton());
        return viewBinding;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");

        // Must be set before onViewCreated, because every helper reads this field and throws while
        // it is null.
        binding = ConstraintButtonBinding.inflate(inflater, container, false);
        ConstraintLayout constraintLayout = binding.getRoot();
        Intrinsics.checkNotNullExpressionValue(constraintLayout, "getRoot(...)");
        return constraintLayout;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        // setupLayout applies fonts before the button style. Observers and the listener need the
        // binding set in onCreateView.
        setupLayout();
        observeViewModel();
        bindListeners();
    }

    /**
     * Done button handler, which navigates back to the login step.
     */
    private static final void onDoneClick(LoginEmailLinkFragment this$0, View it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.navigateToLogin();
    }
}
