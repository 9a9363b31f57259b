package app.swipe;

import ui.tint.ColorParser;
import ui.tint.DialogUtil;
import ui.tint.FontUtils;
import ui.tint.ViewStyler;

import app.ui.binding.ButtonPanelBinding;

import app.ad.AdState;
import app.ad.SaveStatus;
import app.ad.ThemeColors;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.text.StringsKt;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;

import at.intros.api.models.User;

import com.zenredor.App;
import com.zenredor.data.model.Translation;
import com.zenredor.ui.main.MainFragmentActivity;

import java.io.Serializable;

/**
 * Full-screen match dialog: shows the matched user, an editable handshake message and three
 * actions.
 */
public final class MatchFragment extends HiltDialogFragment {

    public static final Companion Companion = new Companion(null);
    /**
     * Same value as View.GONE.
     */
    private static final int GONE = 8;

    private final Lazy viewModel;
    public ButtonPanelBinding binding;
    private final Lazy user;

    public MatchFragment() {
        // The owner is this fragment, so the view model lives as long as the dialog, not its
        // activity.
        Lazy ownerLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, (Function0<ViewModelStoreOwner>) () -> this);
        Function0<CreationExtras> extrasProducer = null;
        this.viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(MatchViewModel.class), (Function0<ViewModelStore>) () -> {
            return ((ViewModelStoreOwner) ownerLazy.getValue()).getViewModelStore();
        }, (Function0<CreationExtras>) () -> {
            // extrasProducer is always null here, so the owner's default extras or Empty are used.
            if (extrasProducer != null) {
                CreationExtras extras = extrasProducer.invoke();
                if (extras != null) {
                    return extras;
                }
            }
            ViewModelStoreOwner storeOwner = ((ViewModelStoreOwner) ownerLazy.getValue());
            HasDefaultViewModelProviderFactory extrasOwner = storeOwner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) storeOwner : null;
            return extrasOwner != null ? extrasOwner.getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE;
        }, (Function0<ViewModelProvider.Factory>) () -> {
            ViewModelStoreOwner storeOwner = ((ViewModelStoreOwner) ownerLazy.getValue());
            HasDefaultViewModelProviderFactory factoryOwner = storeOwner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) storeOwner : null;
            if (factoryOwner != null) {
                ViewModelProvider.Factory ownerFactory = factoryOwner.getDefaultViewModelProviderFactory();
                if (ownerFactory != null) {
                    return ownerFactory;
                }
            }

            ViewModelProvider.Factory defaultFactory = this.getDefaultViewModelProviderFactory();
            return defaultFactory;
        });

        // Read on first use; missing arguments or a non-User value give null.
        this.user = LazyKt.lazy((Function0<User>) () -> {
            Serializable serializable = null;
            android.os.Bundle bundle = this.getArguments();
            if (bundle != null) {
                serializable = bundle.getSerializable("BUNDLE_USER");
            }
            return serializable instanceof User ? (User) serializable : null;
        });
    }

    /**
     * Returns the user passed in the fragment arguments
     */
    private User getUser() {
        return (User) this.user.getValue();
    }

    /**
     * Returns the lazily created view model
     */
    private MatchViewModel getViewModel() {
        return (MatchViewModel) this.viewModel.getValue();
    }

    /**
     * Applies the theme colors to the background, texts, icon and buttons
     */
    private ButtonPanelBinding bindCard(ThemeColors theme) {
        // Needs the binding, so call it only between onCreateView and view destruction.
        ButtonPanelBinding b = getBinding();

        // Set card container background from theme
        View root = b.getRoot();
        // A null theme passes null to every parse call, so the fallback colour comes from
        // ColorParser.
        int backgroundColor = ColorParser.parseColor(theme != null ? theme.getBackgroundColor() : null);
        root.setBackgroundColor(backgroundColor);

        // Apply text color to title, subtitle and input field
        int textColor = ColorParser.parseColor(theme != null ? theme.getTextColor() : null);
        ViewStyler.setTextColors(textColor, b.titleText, b.subtitleText, b.inputField);

        // Apply text color to icon image
        ViewStyler.tintImages(textColor, b.iconImage);

        // Set input field hint text color to match primary text
        int hintColor = ColorParser.parseColor(theme != null ? theme.getTextColor() : null);
        b.inputField.setHintTextColor(hintColor);

        // Second and third buttons get the button color as background
        int secondaryColor = ColorParser.parseColor(theme != null ? theme.getButtonColor() : null);
        ViewStyler.tintBackgrounds(secondaryColor, b.secondButton, b.thirdButton);

        // First button is outlined with the button color
        ViewStyler.tintStrokes(secondaryColor, b.firstButton);

        // Second and third buttons get the accent color
        int cornersRadius = ColorParser.parseColor(theme != null ? theme.getAccentColor() : null);
        ViewStyler.setTextColors(cornersRadius, b.secondButton, b.thirdButton);

        // First button text uses the button color
        int keepTextColor = ColorParser.parseColor(theme != null ? theme.getButtonColor() : null);
        b.firstButton.setTextColor(keepTextColor);

        // Border color matches primary text color
        int borderColor = ColorParser.parseColor(theme != null ? theme.getTextColor() : null);
        ViewStyler.tintStrokes(borderColor, b.firstRow);

        return b;
    }

    /**
     * Hides the third button and shows the pending meeting limit message.
     */
    private void showMeetingLimit(int pendingCount) {
        // Hides the third button even when there is no translation to explain why.
        ButtonPanelBinding b = getBinding();

        // Hide the third button when limit is reached
        b.thirdButton.setVisibility(GONE);

        // Get the localized error message
        Translation translation = (Translation) getViewModel().getTranslation().getValue();
        String template = translation != null
            ? translation.getPendingMeetingLimitReached()
            : null;

        // Without a translation or template, no message is shown; the button stays hidden.
        if (template != null) {
            // Replace placeholder with actual limit number
            String message = StringsKt.replace(
                template,
                "[limit]",
                String.valueOf(pendingCount),
                false
            );

            if (message != null) {
                FragmentActivity activity = getActivity();
                if (activity != null) {
                    DialogUtil.showMessage(activity, message);
                }
            }
        }
    }

    /**
     * Shows the third button
     */
    private ButtonPanelBinding showLoading() {
        ButtonPanelBinding b = getBinding();
        b.thirdButton.setVisibility(View.VISIBLE);
        return b;
    }

    /**
     * Opens the user's profile in MainFragmentActivity
     */
    private Object openProfile() {
        User user = getUser();
        if (user == null) {
            return null;
        }

        FragmentActivity host = getActivity();

        MainFragmentActivity activity = host instanceof MainFragmentActivity ? (MainFragmentActivity) host : null;
        if (activity != null) {
            // Default mask 4 leaves the third argument to its default value.
            Object result = MainFragmentActivity.openCreateMeetingDefault(activity, user, false, null, 4, null);
            return result;
        }
        return null;
    }

    /**
     * Applies the bold and regular typefaces to the texts and buttons
     */
    private ButtonPanelBinding applyThemeColors() {
        ButtonPanelBinding b = getBinding();

        // Apply bold font to headings and action buttons
        Typeface boldTypeface = App.Companion.getInstance().getLatoBold();
        FontUtils.applyFont(boldTypeface, b.titleText, b.secondButton, b.firstButton, b.thirdButton);

        // Apply regular font to body text and input field
        Typeface regularTypeface = App.Companion.getInstance().getLatoRegular();
        FontUtils.applyFont(regularTypeface, b.subtitleText, b.inputField);

        return b;
    }

    /**
     * Binds the translated texts to the views; shows an error when the user or the user's name is missing
     */
    private ButtonPanelBinding bindTranslation(Translation t) {
        // Every path returns the binding, even after an error is shown.
        ButtonPanelBinding b = getBinding();

        // Get current user for name replacement
        User user = getUser();
        // Texts are bound only when a user and a user name exist; otherwise only the error
        // appears.
        if (user != null) {
            // Bind main message title
            b.titleText.setText(t.getMatchCongratulationsText());

            // Bind button labels
            b.firstButton.setText(t.getMatchKeepSwipingButtonTitle());
            b.secondButton.setText(t.getMatchSendMessageButtonTitle());
            b.thirdButton.setText(t.matchMutualRequestButton);

            // Bind subtitle with user's name replacement
            String userName = user.getName();
            if (userName != null) {
                // Replace <NAME> placeholder in interest text
                String interestText = StringsKt.replace(
                    t.getMatchMutualInterestText(),
                    "<NAME>",
                    userName,
                    false
                );
                b.subtitleText.setText(interestText);

                // Bind input field default message with username
                String handshakeMsg = StringsKt.replace(
                    t.getMatchHandshakeMsgFallback(),
                    "<NAME>",
                    userName,
                    false
                );
                b.inputField.setText(handshakeMsg);
                return b;
            }
        }

        // Reached for a missing user or name; needs an attached activity to show anything.
        FragmentActivity host = getActivity();
        if (host != null) {
            String errorMsg = t.getErrorUnknownError();
            DialogUtil.showMessage(host, errorMsg);
        }
        return b;
    }

    /**
     * Set up button click listeners
     */
    private ButtonPanelBinding setupClickListeners() {
        ButtonPanelBinding b = getBinding();

        // Third button: Open user profile
        b.thirdButton.setOnClickListener(v -> {
            openProfile();
            dismiss();
        });

        // First button: Dismiss dialog and return to swiping
        b.firstButton.setOnClickListener(v -> dismiss());

        // Second button: Send handshake message
        b.secondButton.setOnClickListener(v -> {
            MatchViewModel vm = getViewModel();
            User user = getUser();
            // Sends a null id when no user was passed; the view model must handle that.
            Long userId = user != null ? user.getId() : null;
            // Sends the field as edited; the fallback text is only a starting point.
            String message = b.inputField.getText().toString();
            vm.sendMessage(userId, message);
            dismiss();
        });

        return b;
    }

    /**
     * Observe ViewModel LiveData and update UI accordingly
     */
    private MatchViewModel observeViewModel() {
        // Each observer is tied to the view lifecycle, so updates stop when the view is destroyed.
        MatchViewModel vm = getViewModel();

        // Observe card state: theme colors and second button visibility
        LiveData stateLive = vm.getAdState();
        LifecycleOwner stateOwner = getViewLifecycleOwner();
        stateLive.observe(stateOwner, new FunctionObserver((Function1<Object, Unit>) value -> {
            AdState state = (AdState) value;

            // Apply theme colors to views
            bindCard(state != null ? state.getThemeColors() : null);

            // Show or hide second button based on save status
            ButtonPanelBinding b = getBinding();
            SaveStatus status = state != null ? state.getChatSettings() : null;
            // Only an explicit TRUE shows the second button; null state, status or flag hides it.
            boolean isSaved = status != null && Intrinsics.areEqual(status.isEnabled(), Boolean.TRUE);
            View secondButton = b.secondButton;
            int visibility = isSaved ? View.VISIBLE : GONE;
            secondButton.setVisibility(visibility);

            return Unit.INSTANCE;
        }));

        // Observe translation: bind strings to UI
        LiveData translationLive = vm.getTranslation();
        LifecycleOwner transOwner = getViewLifecycleOwner();
        translationLive.observe(transOwner, new FunctionObserver((Function1<Object, Unit>) value -> {
            Translation trans = (Translation) value;
            bindTranslation(trans);
            return Unit.INSTANCE;
        }));

        // Observe meeting limit
        LiveData limitLive = vm.getMeetingLimit();
        LifecycleOwner limitOwner = getViewLifecycleOwner();
        limitLive.observe(limitOwner, new FunctionObserver((Function1<Object, Unit>) value -> {
            // Unboxed into an int, so a null value would throw.
            Integer pendingCount = (Integer) value;
            showMeetingLimit(pendingCount);
            return Unit.INSTANCE;
        }));

        // Observe when the third button becomes available
        LiveData loadingLive = vm.getMutualRequestEnabled();
        LifecycleOwner loadOwner = getViewLifecycleOwner();
        loadingLive.observe(loadOwner, new FunctionObserver((Function1<Object, Unit>) value -> {
            // Any emitted value shows the button, even false.
            showLoading();
            return Unit.INSTANCE;
        }));

        return vm;
    }

    /**
     * Returns the binding; throws if it has not been set yet
     */
    public final ButtonPanelBinding getBinding() {
        // Throws UninitializedPropertyAccessException before onCreateView sets the binding.
        ButtonPanelBinding b = this.binding;
        if (b == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            return null;
        }
        return b;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Frameless translucent full-screen style; must run in onCreate, before the dialog exists.
        setStyle(STYLE_NO_FRAME, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ButtonPanelBinding binding = ButtonPanelBinding.inflate(inflater, container, false);
        this.setBinding(binding);
        LinearLayout root = this.getBinding().getRoot();
        return root;
    }

    public void setBinding(ButtonPanelBinding buttonPanelBinding) {
        this.binding = buttonPanelBinding;
    }

    /**
     * Applies fonts, observes the ViewModel, sets up buttons and loads the data for the user
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Fonts go on first; bindCard and bindTranslation then run from the observers.
        applyThemeColors();

        // Observe ViewModel data changes
        observeViewModel();

        // Set up button click handlers
        setupClickListeners();

        MatchViewModel vm = getViewModel();
        User user = getUser();
        Long userId = user != null ? user.getId() : null;
        // Loads with a null id when the arguments hold no user.
        vm.load(userId);
    }

    /**
     * Adds the dialog through a fragment transaction, ignoring any exception thrown while doing so
     */
    @Override
    public void show(FragmentManager manager, String tag) {
        Object result;
        try {
            Result.Companion companion = Result.Companion;
            FragmentTransaction fragmentTransaction = manager.beginTransaction();
            fragmentTransaction.add(this, tag);
            result = fragmentTransaction.commitAllowingStateLoss();
        } catch (Throwable ex) {
            Result.Companion companion = Result.Companion;
            result = ResultKt.createFailure(ex);
        }
    }

    /**
     * Holds no members; only the singleton instance exists.
     */
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }
}
