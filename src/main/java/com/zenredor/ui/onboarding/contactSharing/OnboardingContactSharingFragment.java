/*
 * Drives an onboarding screen where the user enters contact details, picks one of three visibility
 * options and submits them. onViewCreated fills the loading bar, wires the click handlers,
 * subscribes to the view model's LiveData streams and then starts loading. Clicks feed choices and
 * input into the view model, and its streams feed names, labels, theme and results back into the
 * view. The binding set in onCreateView is shared by every helper, and each helper throws if it is
 * still unset. A true finished value is forwarded to the host through the listener stored in
 * onAttach.
 */
package com.zenredor.ui.onboarding.contactSharing;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentViewModelLazyKt;

import at.intros.api.models.ContactSharing;

import com.zenredor.R;
import com.zenredor.data.model.Translation;

import databinding.OnboardingContactSharingBinding;

import container.ContainerEntity;

import app.onboarding.metadata.OnboardingMetadataListener;

import app.ad.AdState;
import app.ad.SaveStatus;
import app.ad.ThemeColors;

import sharing.BaseContactSharingFragment;
import sharing.FragmentComponent;

import ui.tint.ColorParser;
import ui.tint.ViewStyler;
import ui.tint.ViewTintKt;

import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.text.StringsKt;

public final class OnboardingContactSharingFragment extends BaseContactSharingFragment {
    public static final Companion Companion = new Companion(null);
    public static final int STABILITY = 8;

    /**
     * Set in onCreateView. Every helper reads it and throws an uninitialized-property error if it
     * is still null.
     */
    private OnboardingContactSharingBinding binding;
    /**
     * Set in onAttach only when the host context implements OnboardingMetadataListener.
     * FinishedHandler throws if it is still null when a true finished value arrives.
     */
    private OnboardingMetadataListener listener;
    /**
     * Lazy view model, created on the first getViewModel call and kept in the fragment's own
     * ViewModelStore.
     */
    private final Lazy viewModel;

    public OnboardingContactSharingFragment() {
        // Builds the lookup chain so the fragment is its own store owner, resolved once through a
        // lazy shared by the store, extras and factory providers.
        FragmentProvider fragmentProvider = new FragmentProvider(this);
        // LazyThreadSafetyMode.NONE takes no lock, so the owner must first be read from a single
        // thread.
        Lazy owner = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ViewModelStoreOwnerProvider(fragmentProvider));
        // No extras producer is passed, so creation extras always come from the owner's defaults.
        this.viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(FragmentComponent.class), new ViewModelStoreProvider(owner),
                new CreationExtrasProvider(null, owner), new DefaultFactoryProvider(this, owner));
    }

    /**
     * These static accessors let the local handler classes below reach the fragment's private
     * fields and methods.
     */
    public static final OnboardingContactSharingBinding access$getBinding$p(OnboardingContactSharingFragment onboardingContactSharingFragment) {
        return onboardingContactSharingFragment.binding;
    }

    public static final OnboardingMetadataListener access$getListener$p(OnboardingContactSharingFragment onboardingContactSharingFragment) {
        return onboardingContactSharingFragment.listener;
    }

    public static final FragmentComponent access$getViewModel(OnboardingContactSharingFragment onboardingContactSharingFragment) {
        return onboardingContactSharingFragment.getViewModel();
    }

    public static final void applyProfileOf(OnboardingContactSharingFragment onboardingContactSharingFragment, AdState adState) {
        onboardingContactSharingFragment.applyProfile(adState);
    }

    public static final OnboardingContactSharingBinding updateSharingIconOf(OnboardingContactSharingFragment onboardingContactSharingFragment) {
        return onboardingContactSharingFragment.updateSharingIcon();
    }

    public static final OnboardingContactSharingBinding bindTranslationOf(OnboardingContactSharingFragment onboardingContactSharingFragment, Translation translation) {
        return onboardingContactSharingFragment.bindTranslation(translation);
    }

    /**
     * The first call resolves the lazy chain, which needs the fragment's ViewModelStore to be
     * reachable.
     */
    private final FragmentComponent getViewModel() {
        return (FragmentComponent) this.viewModel.getValue();
    }

    /**
     * Returns all three options to their unchecked state before a new check mark is drawn. It
     * clears their compound drawables, shows the tooltip, and re-enables and restyles the submit
     * button.
     */
    private final OnboardingContactSharingBinding resetSharingOptions() {
        OnboardingContactSharingBinding onboardingContactSharingBinding = this.binding;
        String buttonColor = null;
        if (onboardingContactSharingBinding == null) {
            // This call throws, so the null assignment after it is never reached. The same guard
            // precedes every binding read in this class.
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            onboardingContactSharingBinding = null;
        }
        onboardingContactSharingBinding.privateButton.setCompoundDrawables(null, null, null, null);
        onboardingContactSharingBinding.publicButton.setCompoundDrawables(null, null, null, null);
        onboardingContactSharingBinding.connectionsButton.setCompoundDrawables(null, null, null, null);
        // Visibility 0 is View.VISIBLE and 8 is View.GONE.
        onboardingContactSharingBinding.tooltipText.setVisibility(0);
        onboardingContactSharingBinding.submitButton.setEnabled(true);
        onboardingContactSharingBinding.submitButton.setBackgroundResource(R.drawable.button_quaternary_tinted);
        // With no ad state or no theme yet, buttonColor stays null, and null is what parseColor
        // receives.
        AdState adState = (AdState) getViewModel().getAdState().getValue();
        if (adState != null) {
            ThemeColors themeColors = adState.getThemeColors();
            if (themeColors != null) {
                buttonColor = themeColors.getButtonColor();
            }
        }
        // Tinting after setBackgroundResource styles the newly set background with the theme's
        // button color.
        ViewStyler.tintBackgrounds(ColorParser.parseColor(buttonColor), onboardingContactSharingBinding.submitButton);
        return onboardingContactSharingBinding;
    }

    /**
     * Applies one ad-state snapshot: option visibility, input lock and theme, in that order.
     */
    private final void applyProfile(AdState profile) {
        // A null profile passes a null theme, which leaves the option buttons' visibility as it
        // was.
        applyVisibilityOptions(profile != null ? profile.getThemeColors() : null);
        OnboardingContactSharingBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding = null;
        }
        View view = binding.contactDetailsInput;
        boolean locked = false;
        if (profile != null) {
            SaveStatus status = profile.getSaveStatus();
            // Only a non-null save status that reports locked disables the input. For example, no
            // profile or no status leaves the field editable.
            if (status != null && status.isLocked()) {
                locked = true;
            }
        }
        view.setEnabled(!locked);
        // The theme is applied last, so colors cover whatever visibility and enabled state were
        // just set.
        applyTheme(profile != null ? profile.getThemeColors() : null);
    }

    /**
     * Swaps the submit button for the spinner, then hands the trimmed input to the view model.
     * SavedSharingHandler or SubmitFailedHandler swaps them back.
     */
    private final OnboardingContactSharingBinding submitContactDetails() {
        OnboardingContactSharingBinding onboardingContactSharingBinding = this.binding;
        if (onboardingContactSharingBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            onboardingContactSharingBinding = null;
        }
        onboardingContactSharingBinding.progress.setVisibility(0);
        onboardingContactSharingBinding.submitButton.setVisibility(8);
        // Trims surrounding whitespace; for example, "  abc " becomes "abc". Contact details are
        // set before submit is called.
        getViewModel().setContactDetails(StringsKt.trim((CharSequence) onboardingContactSharingBinding.contactDetailsInput.getText().toString()).toString());
        getViewModel().submit();
        return onboardingContactSharingBinding;
    }

    private final void selectSharing(ContactSharing sharing) {
        getViewModel().selectSharing(sharing);
    }

    /**
     * Redraws the check mark for the view model's current selection. It returns null and changes
     * nothing when no option is selected.
     */
    private final OnboardingContactSharingBinding updateSharingIcon() {
        ContactSharing contactSharing = (ContactSharing) getViewModel().getSelectedSharing().getValue();
        String buttonColor = null;
        OnboardingContactSharingBinding result = null;
        if (contactSharing != null) {
            // Resetting first leaves the check mark only on the newly chosen button.
            resetSharingOptions();
            // If the drawable cannot be loaded, null is passed on, and applyTooltip then sets no
            // end drawable on the chosen button.
            Drawable checkIcon = ContextCompat.getDrawable(requireContext(), R.drawable.ic_check);
            if (checkIcon != null) {
                Intrinsics.checkNotNull(checkIcon);
                AdState adState = (AdState) getViewModel().getAdState().getValue();
                if (adState != null) {
                    ThemeColors themeColors = adState.getThemeColors();
                    if (themeColors != null) {
                        buttonColor = themeColors.getButtonColor();
                    }
                }
                // The check mark takes the theme's button color, or whatever parseColor returns
                // for null before an ad state arrives.
                ViewTintKt.applyTintSrcAtop(checkIcon, ColorParser.parseColor(buttonColor));
            }
            result = applyTooltip(checkIcon);
        }
        return result;
    }

    /**
     * Each option button sends its fixed ContactSharing value to the view model, and the submit
     * button starts submitContactDetails. The check mark is drawn by SelectedSharingHandler when
     * the observed selection changes, not here.
     */
    private final OnboardingContactSharingBinding bindClickListeners() {
        OnboardingContactSharingBinding onboardingContactSharingBinding = this.binding;
        if (onboardingContactSharingBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            onboardingContactSharingBinding = null;
        }
        onboardingContactSharingBinding.privateButton.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public void onClick(View view) {
                OnboardingContactSharingFragment.this.selectSharing(ContactSharing.PRIVATE);
            }
        });
        onboardingContactSharingBinding.publicButton.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public void onClick(View view) {
                OnboardingContactSharingFragment.this.selectSharing(ContactSharing.PUBLIC);
            }
        });
        onboardingContactSharingBinding.connectionsButton.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public void onClick(View view) {
                OnboardingContactSharingFragment.this.selectSharing(ContactSharing.CONNECTIONS_ONLY);
            }
        });
        onboardingContactSharingBinding.submitButton.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public void onClick(View view) {
                OnboardingContactSharingFragment.this.submitContactDetails();
            }
        });
        return onboardingContactSharingBinding;
    }

    /**
     * Shows only the options named in the theme's sharing list. For example, a list of "private"
     * and "public" shows those two buttons and sets the connections button to GONE. A null theme
     * or null list leaves all three as they were.
     */
    private final OnboardingContactSharingBinding applyVisibilityOptions(ThemeColors themeColors) {
        OnboardingContactSharingBinding onboardingContactSharingBinding = this.binding;
        if (onboardingContactSharingBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            onboardingContactSharingBinding = null;
        }
        if (themeColors != null) {
            List options = themeColors.getSharingOptions();
            if (options != null) {
                onboardingContactSharingBinding.privateButton.setVisibility(options.contains("private") ? 0 : 8);
                onboardingContactSharingBinding.publicButton.setVisibility(options.contains("public") ? 0 : 8);
                // contains needs an exact element match, so the connections option appears only
                // for the string "connection".
                onboardingContactSharingBinding.connectionsButton.setVisibility(options.contains("connection") ? 0 : 8);
            }
        }
        return onboardingContactSharingBinding;
    }

    /**
     * Colors every part of the screen from the theme. With no theme, each parseColor call receives
     * null, so its handling of null decides the look.
     */
    private final OnboardingContactSharingBinding applyTheme(ThemeColors theme) {
        OnboardingContactSharingBinding onboardingContactSharingBinding = this.binding;
        if (onboardingContactSharingBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            onboardingContactSharingBinding = null;
        }
        onboardingContactSharingBinding.container.setBackgroundColor(ColorParser.parseColor(theme != null ? theme.getBackgroundColor() : null));
        // Title color goes to the heading texts and the contact-details icon.
        ViewStyler.setTextColors(ColorParser.parseColor(theme != null ? theme.getTitleColor() : null), onboardingContactSharingBinding.contactDetailsTitle, onboardingContactSharingBinding.contactDetailsIcon, onboardingContactSharingBinding.headerText);
        // Panel color tints the backgrounds of the explanatory texts and the tooltip.
        ViewStyler.tintBackgrounds(ColorParser.parseColor(theme != null ? theme.getPanelColor() : null), onboardingContactSharingBinding.explanationText, onboardingContactSharingBinding.visibilityText, onboardingContactSharingBinding.tooltipText, onboardingContactSharingBinding.subtitleText);
        // The root view shares the separator color with the separator line.
        ViewStyler.tintBackgrounds(ColorParser.parseColor(theme != null ? theme.getSeparatorColor() : null), onboardingContactSharingBinding.getRoot(), onboardingContactSharingBinding.separator);
        // Accent color is used three ways: icon backgrounds, text of the fields and option
        // buttons, and the option buttons' compound drawables.
        ViewStyler.tintBackgrounds(ColorParser.parseColor(theme != null ? theme.getAccentColor() : null), onboardingContactSharingBinding.privateIcon, onboardingContactSharingBinding.publicIcon, onboardingContactSharingBinding.connectionsIcon, onboardingContactSharingBinding.visibilityIcon);
        ViewStyler.setTextColors(ColorParser.parseColor(theme != null ? theme.getAccentColor() : null), onboardingContactSharingBinding.phoneNumberText, onboardingContactSharingBinding.contactDetailsInput, onboardingContactSharingBinding.emailText, onboardingContactSharingBinding.nameText, onboardingContactSharingBinding.privateButton, onboardingContactSharingBinding.connectionsButton, onboardingContactSharingBinding.publicButton);
        ViewStyler.tintCompoundDrawables(ColorParser.parseColor(theme != null ? theme.getAccentColor() : null), onboardingContactSharingBinding.privateButton, onboardingContactSharingBinding.connectionsButton, onboardingContactSharingBinding.publicButton);
        // Secondary text color goes to the explanation, visibility and tooltip texts, over their
        // panel-colored backgrounds.
        ViewStyler.setTextColors(ColorParser.parseColor(theme != null ? theme.getSecondaryTextColor() : null), onboardingContactSharingBinding.explanationText, onboardingContactSharingBinding.visibilityText, onboardingContactSharingBinding.tooltipText);
        ViewStyler.tintBackgrounds(ColorParser.parseColor(theme != null ? theme.getButtonColor() : null), onboardingContactSharingBinding.submitButton);
        ProgressBar progress = onboardingContactSharingBinding.progress;
        Intrinsics.checkNotNullExpressionValue(progress, "progress");
        // The spinner takes the button color, matching the submit button it replaces during
        // submission.
        ViewTintKt.tintProgressBar(progress, ColorParser.parseColor(theme != null ? theme.getButtonColor() : null));
        return onboardingContactSharingBinding;
    }

    /**
     * Subscribes seven streams to the view lifecycle owner. Each handler receives values only
     * while the view is at least started, and is removed when the view is destroyed.
     */
    private final FragmentComponent observeViewModel() {
        FragmentComponent sharingViewModel = getViewModel();
        final class ChangeEventHandler extends Lambda implements Function1 {
            ChangeEventHandler() {
                super(1);
            }

            /**
             * Fills the name and contact details from a change event. A null event is ignored, and
             * a null field shows empty text.
             */
            public final void accept(ContainerEntity event) {
                if (event != null) {
                    OnboardingContactSharingFragment onboardingContactSharingFragment = OnboardingContactSharingFragment.this;
                    OnboardingContactSharingBinding nameBinding = access$getBinding$p(onboardingContactSharingFragment);
                    if (nameBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        nameBinding = null;
                    }
                    TextView nameText = nameBinding.nameText;
                    String name = event.getName();
                    // Each non-null text is passed through formatText before display.
                    nameText.setText(name != null ? ColorParser.formatText(name) : null);
                    OnboardingContactSharingBinding detailsBinding = access$getBinding$p(onboardingContactSharingFragment);
                    if (detailsBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        detailsBinding = null;
                    }
                    TextView contactDetailsInput = detailsBinding.contactDetailsInput;
                    String contactDetails = event.getContactDetails();
                    contactDetailsInput.setText(contactDetails != null ? ColorParser.formatText(contactDetails) : null);
                }
            }

            @Override // Function1
            public Object invoke(Object obj) {
                accept((ContainerEntity) obj);
                return Unit.INSTANCE;
            }
        }
        // Each stream gets its own FunctionObserver around a new handler instance.
        sharingViewModel.getChangeEvent().observe(getViewLifecycleOwner(), new FunctionObserver(new ChangeEventHandler()));
        final class AdStateHandler extends Lambda implements Function1 {
            AdStateHandler() {
                super(1);
            }

            /**
             * Every ad-state change re-applies visibility, lock and theme through applyProfile,
             * including a null state.
             */
            public final void accept(AdState adState) {
                applyProfileOf(OnboardingContactSharingFragment.this, adState);
            }

            @Override // Function1
            public Object invoke(Object obj) {
                accept((AdState) obj);
                return Unit.INSTANCE;
            }
        }
        sharingViewModel.getAdState().observe(getViewLifecycleOwner(), new FunctionObserver(new AdStateHandler()));
        final class TranslationHandler extends Lambda implements Function1 {
            TranslationHandler() {
                super(1);
            }

            public final void accept(Translation translation) {
                OnboardingContactSharingFragment onboardingContactSharingFragment = OnboardingContactSharingFragment.this;
                // A null translation throws here, so this stream must only carry non-null values.
                Intrinsics.checkNotNull(translation);
                bindTranslationOf(onboardingContactSharingFragment, translation);
            }

            @Override // Function1
            public Object invoke(Object obj) {
                accept((Translation) obj);
                return Unit.INSTANCE;
            }
        }
        sharingViewModel.getTranslation().observe(getViewLifecycleOwner(), new FunctionObserver(new TranslationHandler()));
        final class SavedSharingHandler extends Lambda implements Function1 {
            SavedSharingHandler() {
                super(1);
            }

            /**
             * Runs after a save. The emitted value is not read.
             */
            public final void accept(ContactSharing contactSharing) {
                OnboardingContactSharingBinding onboardingContactSharingBinding;
                OnboardingContactSharingBinding onboardingContactSharingBinding2 = OnboardingContactSharingFragment.this.binding;
                if (onboardingContactSharingBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    onboardingContactSharingBinding2 = null;
                }
                // The spinner is hidden before the submit button is shown again, mirroring
                // submitContactDetails.
                onboardingContactSharingBinding2.progress.setVisibility(8);
                OnboardingContactSharingBinding onboardingContactSharingBinding3 = OnboardingContactSharingFragment.this.binding;
                if (onboardingContactSharingBinding3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    onboardingContactSharingBinding = null;
                } else {
                    onboardingContactSharingBinding = onboardingContactSharingBinding3;
                }
                onboardingContactSharingBinding.submitButton.setVisibility(0);
                // Tells the view model that the saved result has been handled, after the UI is
                // restored.
                OnboardingContactSharingFragment.access$getViewModel(OnboardingContactSharingFragment.this).onSharingSaved();
            }

            @Override // Function1
            public Object invoke(Object obj) {
                accept((ContactSharing) obj);
                return Unit.INSTANCE;
            }
        }
        sharingViewModel.getSavedSharing().observe(getViewLifecycleOwner(), new FunctionObserver(new SavedSharingHandler()));
        final class SelectedSharingHandler extends Lambda implements Function1 {
            SelectedSharingHandler() {
                super(1);
            }

            /**
             * The emitted value is ignored; updateSharingIcon re-reads the selection from the view
             * model.
             */
            public final void accept(ContactSharing contactSharing) {
                updateSharingIconOf(OnboardingContactSharingFragment.this);
            }

            @Override // Function1
            public Object invoke(Object obj) {
                accept((ContactSharing) obj);
                return Unit.INSTANCE;
            }
        }
        sharingViewModel.getSelectedSharing().observe(getViewLifecycleOwner(), new FunctionObserver(new SelectedSharingHandler()));
        final class SubmitFailedHandler extends Lambda implements Function1 {
            SubmitFailedHandler() {
                super(1);
            }

            /**
             * Restores the submit button so the user can retry. The typed input is left untouched.
             */
            public final void accept(Unit it) {
                OnboardingContactSharingBinding onboardingContactSharingBinding;
                OnboardingContactSharingBinding onboardingContactSharingBinding2 = OnboardingContactSharingFragment.this.binding;
                if (onboardingContactSharingBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    onboardingContactSharingBinding2 = null;
                }
                onboardingContactSharingBinding2.progress.setVisibility(8);
                OnboardingContactSharingBinding onboardingContactSharingBinding3 = OnboardingContactSharingFragment.this.binding;
                if (onboardingContactSharingBinding3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    onboardingContactSharingBinding = null;
                } else {
                    onboardingContactSharingBinding = onboardingContactSharingBinding3;
                }
                onboardingContactSharingBinding.submitButton.setVisibility(0);
            }

            @Override // Function1
            public Object invoke(Object obj) {
                accept((Unit) obj);
                return Unit.INSTANCE;
            }
        }
        sharingViewModel.getSubmitFailed().observe(getViewLifecycleOwner(), new FunctionObserver(new SubmitFailedHandler()));
        final class FinishedHandler extends Lambda implements Function1 {
            FinishedHandler() {
                super(1);
            }

            /**
             * Only true triggers the listener. False is ignored, and null throws at the check.
             */
            public final void accept(Boolean isSuccess) {
                Intrinsics.checkNotNull(isSuccess);
                if (isSuccess.booleanValue()) {
                    // Throws if onAttach never stored a listener because the host does not
                    // implement OnboardingMetadataListener.
                    OnboardingMetadataListener metadataListener = OnboardingContactSharingFragment.access$getListener$p(OnboardingContactSharingFragment.this);
                    if (metadataListener == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("listener");
                        metadataListener = null;
                    }
                    metadataListener.onContactSharingFinished();
                }
            }

            @Override // Function1
            public Object invoke(Object obj) {
                accept((Boolean) obj);
                return Unit.INSTANCE;
            }
        }
        sharingViewModel.getFinished().observe(getViewLifecycleOwner(), new FunctionObserver(new FinishedHandler()));
        return sharingViewModel;
    }

    /**
     * Puts the icon at the end of the selected button and shows that option's tooltip. A missing
     * translation leaves the tooltip empty. The other buttons were already cleared by the reset in
     * updateSharingIcon.
     */
    private final OnboardingContactSharingBinding applyTooltip(Drawable icon) {
        OnboardingContactSharingBinding onboardingContactSharingBinding = this.binding;
        if (onboardingContactSharingBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            onboardingContactSharingBinding = null;
        }
        ContactSharing contactSharing = (ContactSharing) getViewModel().getSelectedSharing().getValue();
        if (contactSharing != null) {
            // A selection other than the three listed hits the default branch and changes nothing,
            // leaving all options unchecked after the reset.
            switch (contactSharing) {
                case PRIVATE: {
                    onboardingContactSharingBinding.privateButton.setCompoundDrawablesWithIntrinsicBounds((Drawable) null, (Drawable) null, icon, (Drawable) null);
                    TextView tooltipText = onboardingContactSharingBinding.tooltipText;
                    Translation translation = (Translation) getViewModel().getTranslation().getValue();
                    tooltipText.setText(translation != null ? translation.getPrivateTooltip() : null);
                    break;
                }
                case PUBLIC: {
                    onboardingContactSharingBinding.publicButton.setCompoundDrawablesWithIntrinsicBounds((Drawable) null, (Drawable) null, icon, (Drawable) null);
                    TextView tooltipText = onboardingContactSharingBinding.tooltipText;
                    Translation translation = (Translation) getViewModel().getTranslation().getValue();
                    tooltipText.setText(translation != null ? translation.getPublicTooltip() : null);
                    break;
                }
                case CONNECTIONS_ONLY: {
                    onboardingContactSharingBinding.connectionsButton.setCompoundDrawablesWithIntrinsicBounds((Drawable) null, (Drawable) null, icon, (Drawable) null);
                    TextView tooltipText = onboardingContactSharingBinding.tooltipText;
                    Translation translation = (Translation) getViewModel().getTranslation().getValue();
                    tooltipText.setText(translation != null ? translation.getConnectionsTooltip() : null);
                    break;
                }
                default:
                    break;
            }
        }
        return onboardingContactSharingBinding;
    }

    /**
     * Writes every localized label. The translation must be non-null, as TranslationHandler checks
     * before calling.
     */
    private final OnboardingContactSharingBinding bindTranslation(Translation translation) {
        OnboardingContactSharingBinding onboardingContactSharingBinding = this.binding;
        if (onboardingContactSharingBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            onboardingContactSharingBinding = null;
        }
        onboardingContactSharingBinding.contactDetailsTitle.setText(translation.getContactDetails());
        onboardingContactSharingBinding.explanationText.setText(translation.getContactDetailsExplanationOnboardingMobile());
        onboardingContactSharingBinding.phoneNumberText.setText(translation.getPhoneNumber());
        onboardingContactSharingBinding.emailText.setText(translation.getEmail());
        onboardingContactSharingBinding.visibilityText.setText(translation.getVisibility());
        onboardingContactSharingBinding.privateButton.setText(translation.getSharingPrivate());
        onboardingContactSharingBinding.publicButton.setText(translation.getSharingPublic());
        onboardingContactSharingBinding.connectionsButton.setText(translation.getSharingConnections());
        onboardingContactSharingBinding.submitButton.setText(translation.getGdprConsentConfirmationButton());
        onboardingContactSharingBinding.contactDetailsTitle.setText(translation.getContactDetails());
        return onboardingContactSharingBinding;
    }

    private final OnboardingContactSharingBinding resetProgress() {
        OnboardingContactSharingBinding onboardingContactSharingBinding = this.binding;
        if (onboardingContactSharingBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            onboardingContactSharingBinding = null;
        }
        ProgressBar loadingProgress = onboardingContactSharingBinding.loadingProgress;
        // Fills the loading bar to its maximum; for example, a max of 100 gives progress 100.
        loadingProgress.setProgress(loadingProgress.getMax());
        // Draws any selection the view model already holds, such as after the view is recreated
        // while the view model survives. With none selected, nothing changes.
        updateSharingIcon();
        return onboardingContactSharingBinding;
    }

    @Override
    public void onAttach(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        super.onAttach(context);
        // A host that does not implement the listener is accepted here, but a later true finished
        // value will then throw.
        if (context instanceof OnboardingMetadataListener) {
            this.listener = (OnboardingMetadataListener) context;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        OnboardingContactSharingBinding inflate = OnboardingContactSharingBinding.inflate(inflater, container, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
        this.binding = inflate;
        if (inflate == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            inflate = null;
        }
        RelativeLayout root = inflate.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // Views are reset and click handlers wired before the observers start. load runs last, so
        // updates it posts reach handlers already registered.
        resetProgress();
        bindClickListeners();
        observeViewModel();
        getViewModel().load();
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
