/*
 * Shows and edits a profile's contact-sharing choice and e-mail, driven by LiveData from a lazily
 * created ContactSharingViewModel. onCreateView inflates the binding. onViewCreated then registers
 * observers for translations, profile and theme state, contact details, content visibility, save
 * results and the sharing choice, wires the click listeners, and seeds the view model with the
 * sharing value from the arguments bundle. Observer callbacks restyle the screen from ThemeColors,
 * mark the selected option and its tooltip, and switch between the progress bar and the save
 * button. Saving is a round trip: a click shows progress and asks the view model to submit, and
 * the save-finished value either reports to the parent and stores the trimmed e-mail, or restores
 * the button and shows an error snackbar.
 */
package app.eventqr;

import ui.tint.ColorParser;
import ui.tint.DialogUtil;
import ui.tint.ViewStyler;
import ui.tint.ViewTintKt;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.TuplesKt;
import kotlin.Unit;

import app.ad.AdState;
import app.ad.SaveStatus;
import app.ad.ThemeColors;

import app.ui.binding.FragmentContactSharingBinding;

import container.ContainerEntity;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import kotlin.text.StringsKt;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.os.BundleKt;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentViewModelLazyKt;

import at.intros.api.models.ContactSharing;
import at.intros.api.models.ContactSharingInfo;

import com.zenredor.data.model.Translation;
import com.zenredor.ui.main.MainFragmentActivity;

import java.io.Serializable;
import java.util.List;

public final class ContactSharingFragment extends GeneratedFragmentBase {
    public static final int STABLE = 8;

    /**
     * Resolved on the first getViewModel call. The store, creation extras and factory are all
     * taken from the single owner lazy built in the constructor.
     */
    private final Lazy viewModelLazy;
    /**
     * Set in onCreateView. Every helper reads it directly without a null check, so they may only
     * run once the view has been inflated.
     */
    private FragmentContactSharingBinding binding;

    public static final Companion Companion = new Companion(null);

    public ContactSharingFragment() {
        super();

        // LazyThreadSafetyMode.NONE means this lazy has no synchronization, so it must only be
        // touched from one thread. The same instance goes to StoreProvider, CreationExtrasProvider
        // and FactoryProvider, so all three resolve the same owner.
        final Lazy ownerLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ViewModelStoreSupplier(new FragmentProvider(this)));
        this.viewModelLazy = FragmentViewModelLazyKt.createViewModelLazy(
            this,
            Reflection.getOrCreateKotlinClass(ContactSharingViewModel.class),
            new StoreProvider(ownerLazy),
            new CreationExtrasProvider(null, ownerLazy),
            new FactoryProvider(this, ownerLazy)
        );
    }

    /**
     * These static bridges take an explicit receiver so the observer classes can call into the
     * private instance methods. Each returns whatever its target returns, and the observers
     * discard that value.
     */
    public static final FragmentContactSharingBinding onContactSharingChanged(ContactSharingFragment this$0, ContactSharing sharing) {
        return this$0.applySharing(sharing);
    }

    public static final FragmentContactSharingBinding onTranslationsChanged(ContactSharingFragment this$0, Translation translations) {
        return this$0.bindTranslations(translations);
    }

    public static final Unit onProfileDetailsChanged(ContactSharingFragment this$0, ContainerEntity event) {
        return this$0.bindProfileDetails(event);
    }

    public static final FragmentContactSharingBinding onShowContent(ContactSharingFragment this$0, boolean show) {
        return this$0.showContent(show);
    }

    public static final Object onSaveFinished(ContactSharingFragment this$0, boolean success) {
        return this$0.saveProfile(success);
    }

    public static final void onProfileChanged(ContactSharingFragment this$0, AdState state) {
        this$0.applyProfile(state);
    }

    /**
     * Locks e-mail editing and hides the question button. applyProfile calls this when the save
     * status is locked.
     */
    private final FragmentContactSharingBinding disableSave() {
        FragmentContactSharingBinding binding = this.binding;
        binding.emailInput.setEnabled(false);
        binding.questionButton.setVisibility(8);
        return binding;
    }

    private final FragmentContactSharingBinding enableSave() {
        FragmentContactSharingBinding binding = this.binding;
        binding.emailInput.setEnabled(true);
        binding.questionButton.setVisibility(0);
        return binding;
    }

    /**
     * The first call creates or fetches the view model through viewModelLazy. Later calls return
     * that same instance.
     */
    private final ContactSharingViewModel getViewModel() {
        return (ContactSharingViewModel) this.viewModelLazy.getValue();
    }

    /**
     * Runs on every profile LiveData change. It restyles from the theme colors, passing null when
     * the state or its colors are absent. When sharing options are present, it hands them to the
     * view model and re-renders the current choice so option visibility matches. Finally it
     * toggles e-mail editing from the save status.
     */
    private final void applyProfile(AdState adState) {
        ThemeColors themeColors;
        if (adState != null) {
            themeColors = adState.getThemeColors();
        } else {
            themeColors = null;
        }
        this.applyColors(themeColors);
        if (adState != null) {
            ThemeColors colors = adState.getThemeColors();
            if (colors != null) {
                List sharingOptions = colors.getSharingOptions();
                if (sharingOptions != null) {
                    this.getViewModel().setSharingOptions(sharingOptions);
                    // The current choice is re-applied only if one has already been set. Otherwise
                    // the sharing observer renders it when a value arrives.
                    ContactSharing sharing = (ContactSharing) this.getViewModel().sharingLiveData().getValue();
                    if (sharing != null) {
                        this.applySharing(sharing);
                    }
                }
            }
        }
        SaveStatus saveStatus;
        if (adState != null) {
            saveStatus = adState.getSaveStatus();
        } else {
            saveStatus = null;
        }
        boolean shouldHideSaveOverlay;
        // A null state or a null save status counts as unlocked, so editing stays enabled.
        if (saveStatus != null && saveStatus.isLocked()) {
            shouldHideSaveOverlay = true;
        } else {
            shouldHideSaveOverlay = false;
        }

        if (!shouldHideSaveOverlay) {
            this.enableSave();
        } else {
            this.disableSave();
        }
    }

    /**
     * The save button is hidden and the progress bar shown before submitting, so the button can't
     * be pressed again while a save runs. showContent, or the failure branch of saveProfile, swaps
     * them back.
     */
    private final FragmentContactSharingBinding startSaving() {
        FragmentContactSharingBinding binding = this.binding;
        binding.progressBar.setVisibility(0);
        binding.saveButton.setVisibility(8);
        this.getViewModel().submitSave();
        return binding;
    }

    /**
     * Always hides the progress bar and shows the save button again. When the flag is true it also
     * navigates back, but only if the host is a MainFragmentActivity; any other host gets no
     * navigation.
     */
    private final FragmentContactSharingBinding showContent(boolean shouldGoBack) {
        FragmentContactSharingBinding binding = this.binding;
        MainFragmentActivity activity = null;
        binding.progressBar.setVisibility(8);
        binding.saveButton.setVisibility(0);
        if (shouldGoBack) {
            FragmentActivity hostActivity = this.getActivity();
            if (hostActivity instanceof MainFragmentActivity) {
                activity = (MainFragmentActivity) hostActivity;
            }
            if (activity != null) {
                activity.handleBackPress();
            }
        }
        return binding;
    }

    /**
     * Returns null and shows nothing when the fragment has no context. A missing translation, or
     * missing tooltip text, falls back to an empty string, so the tooltip still opens anchored to
     * the question button.
     */
    private final Unit showEmailTooltip() {
        Context context = this.getContext();
        Unit result = null;
        if (context != null) {
            Translation translation = (Translation) this.getViewModel().translationLiveData().getValue();
            String emailTooltipMobile;
            if (translation == null || (emailTooltipMobile = translation.getEmailTooltipMobile()) == null) {
                emailTooltipMobile = "";
            }
            DialogUtil.showTooltip(context, emailTooltipMobile, this.binding.questionButton, 0.6F);
            result = Unit.INSTANCE;
        }
        return result;
    }

    /**
     * Handles the save-finished value. On success it notifies the parent before storing the
     * details and returns the view model's result. On failure it restores the save button, shows a
     * fixed error message and returns Unit.
     */
    private final Object saveProfile(boolean success) {
        FragmentContactSharingBinding binding = this.binding;
        Object result;
        if (success) {
            // Reports the changed sharing setting to the parent, then stores the entered e-mail address
            getParentFragmentManager().setFragmentResult("PROFILE_UPDATED_CONTACT_SHARING_KEY",
                    BundleKt.bundleOf(TuplesKt.to("PROFILE_UPDATED_CONTACT_SHARING_KEY", Boolean.TRUE)));
            ContactSharingViewModel viewModel = this.getViewModel();
            // Surrounding whitespace is trimmed before storing, so an entry of "  x  " is saved as
            // "x".
            result = viewModel.saveContactDetails(StringsKt.trim(binding.emailInput.getText().toString()).toString());
        } else {
            binding.progressBar.setVisibility(8);
            binding.saveButton.setVisibility(0);
            this.showSnackbarOn(binding.getRoot(), "Error on saving data");
            result = Unit.INSTANCE;
        }

        return result;
    }

    /**
     * Re-renders the sharing section for one choice. It refreshes option visibility and clears the
     * marks, hides the tooltip, resets the save button to its disabled look, tints the marker
     * drawable with the accent color, marks the chosen option, and then restyles the save button.
     * The order matters because applySharingOption shows the tooltip and re-enables the button
     * that applySaveButton just disabled.
     */
    private final FragmentContactSharingBinding applySharing(ContactSharing sharing) {
        FragmentContactSharingBinding binding = this.binding;

        this.updateVisibilities();
        binding.sharingTooltip.setVisibility(4);
        this.applySaveButton();
        // If this drawable can't be loaded, the tint step is skipped but the null drawable is
        // still passed to applySharingOption.
        Drawable drawable = ResourcesCompat.getDrawable(this.getResources(), 2131165430, null);
        if (drawable != null) {
            AdState adState = (AdState) this.getViewModel().profileLiveData().getValue();
            ThemeColors themeColors;
            String accentColor;
            if (adState != null && (themeColors = adState.getThemeColors()) != null) {
                accentColor = themeColors.getAccentColor();
            } else {
                accentColor = null;
            }

            ViewTintKt.applyTintSrcAtop(drawable, ColorParser.parseColor(accentColor));
        }

        this.applySharingOption(drawable, sharing);
        // This replaces the background that applySaveButton set a moment earlier, and the new
        // background is then tinted with the theme's button color.
        binding.saveButton.setBackgroundResource(2131165725);
        AdState adState = (AdState) this.getViewModel().profileLiveData().getValue();
        String saveColor = null;
        if (adState != null) {
            ThemeColors themeColors = adState.getThemeColors();
            if (themeColors != null) {
                saveColor = themeColors.getButtonColor();
            }
        }

        ViewStyler.tintBackgrounds(ColorParser.parseColor(saveColor), binding.saveButton);
        return binding;
    }

    /**
     * Sets the tooltip text from the translation for the chosen option and puts the marker
     * drawable on that option. A missing translation sets null text. A value outside the three
     * cases skips both steps, yet the tooltip is still shown and save is still enabled.
     */
    private final FragmentContactSharingBinding applySharingOption(Drawable drawable, ContactSharing sharing) {
        FragmentContactSharingBinding binding = this.binding;

        switch (sharing) {
            case PRIVATE: {
                TextView tooltip = binding.sharingTooltip;
                Translation translation = (Translation) this.getViewModel().translationLiveData().getValue();
                tooltip.setText(translation != null ? translation.getPrivateTooltip() : null);
                TextView privateOption = binding.sharingSettingsPrivate;
                ViewTintKt.setEndDrawableWithBounds(privateOption, drawable);
                break;
            }
            case CONNECTIONS_ONLY: {
                TextView tooltip = binding.sharingTooltip;
                Translation translation = (Translation) this.getViewModel().translationLiveData().getValue();
                tooltip.setText(translation != null ? translation.getConnectionsTooltip() : null);
                TextView connectionsOption = binding.sharingSettingsConnectionsOnly;
                ViewTintKt.setEndDrawableWithBounds(connectionsOption, drawable);
                break;
            }
            case PUBLIC: {
                TextView tooltip = binding.sharingTooltip;
                Translation translation = (Translation) this.getViewModel().translationLiveData().getValue();
                tooltip.setText(translation != null ? translation.getPublicTooltip() : null);
                TextView publicOption = binding.sharingSettingsPublic;
                ViewTintKt.setEndDrawableWithBounds(publicOption, drawable);
                break;
            }
            default:
                break;
        }

        binding.sharingTooltip.setVisibility(0);
        binding.saveButton.setEnabled(true);
        return binding;
    }

    /**
     * Each ThemeColors getter sits behind a null check, so a null argument passes null to every
     * ColorParser.parseColor call. The accent color drives the dividers, option and input text,
     * option strokes and the question icon. The secondary colors style the titles, the visibility
     * container and the tooltip.
     */
    private final FragmentContactSharingBinding applyColors(ThemeColors themeColors) {
        FragmentContactSharingBinding binding = this.binding;

        binding.sharingHeader.setBackgroundColor(ColorParser.parseColor(themeColors != null ? themeColors.getHeaderColor() : null));
        binding.sharingHeaderTitle.setTextColor(ColorParser.parseColor(themeColors != null ? themeColors.getHeaderTextColor() : null));
        ViewStyler.tintImages(ColorParser.parseColor(themeColors != null ? themeColors.getHeaderTextColor() : null), binding.sharingHeaderPrevious);
        ViewStyler.tintBackgrounds(ColorParser.parseColor(themeColors != null ? themeColors.getBackgroundColor() : null),
                binding.sharingSettingsBackground, binding.sharingSettingsPrivate, binding.sharingSettingsConnectionsOnly, binding.sharingSettingsPublic);
        ViewStyler.tintBackgrounds(ColorParser.parseColor(themeColors != null ? themeColors.getAccentColor() : null),
                binding.divider4, binding.divider1, binding.divider3, binding.divider2);
        ViewStyler.tintBackgrounds(ColorParser.parseColor(themeColors != null ? themeColors.getSecondaryColor() : null),
                binding.contactDetailsTitle, binding.visibilityTitle, binding.visibilityContainer, binding.sharingTooltip);
        ViewStyler.setTextColors(ColorParser.parseColor(themeColors != null ? themeColors.getAccentColor() : null),
                binding.phoneLabel, binding.emailInput, binding.emailLabel, binding.phoneInput,
                binding.sharingSettingsPrivate, binding.sharingSettingsConnectionsOnly, binding.sharingSettingsPublic);
        ViewStyler.setTextColors(ColorParser.parseColor(themeColors != null ? themeColors.getSecondaryTextColor() : null),
                binding.contactDetailsTitle, binding.visibilityTitle, binding.sharingTooltip);
        ViewStyler.tintStrokes(ColorParser.parseColor(themeColors != null ? themeColors.getAccentColor() : null),
                binding.sharingSettingsPrivate, binding.sharingSettingsConnectionsOnly, binding.sharingSettingsPublic);
        ViewStyler.tintImages(ColorParser.parseColor(themeColors != null ? themeColors.getAccentColor() : null), binding.questionButton);
        binding.saveButton.setTextColor(ColorParser.parseColor(themeColors != null ? themeColors.getButtonTextColor() : null));
        return binding;
    }

    /**
     * Shows only the options the view model reports as visible, then clears any previous selection
     * on all three, so applySharingOption can mark exactly one afterwards.
     */
    private final FragmentContactSharingBinding updateVisibilities() {
        FragmentContactSharingBinding binding = this.binding;

        binding.sharingSettingsPublic.setVisibility(this.getViewModel().isPublicVisible() ? 0 : 8);
        binding.sharingSettingsConnectionsOnly.setVisibility(this.getViewModel().isConnectionsVisible() ? 0 : 8);
        binding.sharingSettingsPrivate.setVisibility(this.getViewModel().isPrivateVisible() ? 0 : 8);
        ViewStyler.resetSharingSelection(binding.sharingSettingsPrivate, binding.sharingSettingsPublic, binding.sharingSettingsConnectionsOnly);
        return binding;
    }

    /**
     * The header title and the contact-details title both use the same contact-details text.
     */
    private final FragmentContactSharingBinding bindTranslations(Translation translation) {
        FragmentContactSharingBinding binding = this.binding;

        binding.sharingHeaderTitle.setText(translation.getContactDetails());
        binding.visibilityTitle.setText(translation.getVisibility());
        binding.contactDetailsTitle.setText(translation.getContactDetails());
        binding.phoneLabel.setText(translation.getPhoneNumber());
        binding.emailLabel.setText(translation.getEmail());
        binding.sharingSettingsPrivate.setText(translation.getSharingPrivate());
        binding.sharingSettingsConnectionsOnly.setText(translation.getSharingConnections());
        binding.sharingSettingsPublic.setText(translation.getSharingPublic());
        binding.saveButton.setText(translation.getUtilSave());
        return binding;
    }

    /**
     * The three option clicks only update the view model. The screen changes later, when
     * sharingLiveData emits and applySharing runs.
     */
    private final FragmentContactSharingBinding setupClickListeners() {
        FragmentContactSharingBinding binding = this.binding;

        binding.sharingHeaderPrevious.setOnClickListener(view -> onBackClicked(this, view));
        binding.sharingSettingsPrivate.setOnClickListener(view -> onPrivateClicked(this, view));
        binding.sharingSettingsConnectionsOnly.setOnClickListener(view -> onConnectionsClicked(this, view));
        binding.sharingSettingsPublic.setOnClickListener(view -> onPublicClicked(this, view));
        binding.saveButton.setOnClickListener(view -> onSaveClicked(this, view));
        binding.questionButton.setOnClickListener(view -> onQuestionClicked(this, view));
        return binding;
    }

    /**
     * Uses the same host check as showContent: back is handled only when the host is a
     * MainFragmentActivity.
     */
    private static final void onBackClicked(ContactSharingFragment this$0, View view) {
        FragmentActivity hostActivity = this$0.getActivity();
        MainFragmentActivity activity;
        if (hostActivity instanceof MainFragmentActivity) {
            activity = (MainFragmentActivity) hostActivity;
        } else {
            activity = null;
        }
        if (activity != null) {
            activity.handleBackPress();
        }
    }

    private static final void onPrivateClicked(ContactSharingFragment this$0, View view) {
        this$0.getViewModel().selectPrivate();
    }

    private static final void onConnectionsClicked(ContactSharingFragment this$0, View view) {
        this$0.getViewModel().selectConnectionsOnly();
    }

    private static final void onPublicClicked(ContactSharingFragment this$0, View view) {
        this$0.getViewModel().selectPublic();
    }

    private static final void onSaveClicked(ContactSharingFragment this$0, View view) {
        this$0.startSaving();
    }

    private static final void onQuestionClicked(ContactSharingFragment this$0, View view) {
        this$0.showEmailTooltip();
    }

    /**
     * Puts the save button into its unselected look. It is disabled, its tint list is cleared so
     * an earlier tint doesn't carry over, it gets its own background, and that background is
     * tinted with the theme's button color. The color is null when there is no profile or no theme
     * colors.
     */
    private final Button applySaveButton() {
        FragmentContactSharingBinding binding = this.binding;

        Button saveButton = binding.saveButton;
        saveButton.setEnabled(false);
        saveButton.setBackgroundTintList(null);
        saveButton.setBackgroundResource(2131165724);
        AdState adState = (AdState) this.getViewModel().profileLiveData().getValue();
        String saveColor = null;
        if (adState != null) {
            ThemeColors themeColors = adState.getThemeColors();
            if (themeColors != null) {
                saveColor = themeColors.getButtonColor();
            }
        }

        ViewStyler.tintBackgrounds(ColorParser.parseColor(saveColor), saveButton);
        return saveButton;
    }

    /**
     * Registers six observers on the view lifecycle owner, so they follow the view's lifecycle
     * rather than the fragment's and can be registered again for a new view. Each local class
     * adapts a one-argument Kotlin function to a typed handler and returns Unit.
     */
    private final ContactSharingViewModel observeViewModel() {
        ContactSharingViewModel viewModel = this.getViewModel();

        final class TranslationUpdate extends Lambda implements Function1 {
            TranslationUpdate() {
                super(1);
            }

            public final void handle(Translation translation) {
                ContactSharingFragment.onTranslationsChanged(ContactSharingFragment.this, translation);
            }

            @Override
            public Object invoke(Object value) {
                handle((Translation) value);
                return Unit.INSTANCE;
            }
        }
        viewModel.translationLiveData().observe(this.getViewLifecycleOwner(), new FunctionObserver(new TranslationUpdate()));

        final class ProfileUpdate extends Lambda implements Function1 {
            ProfileUpdate() {
                super(1);
            }

            public final void handle(AdState state) {
                ContactSharingFragment.onProfileChanged(ContactSharingFragment.this, state);
            }

            @Override
            public Object invoke(Object value) {
                handle((AdState) value);
                return Unit.INSTANCE;
            }
        }
        viewModel.profileLiveData().observe(this.getViewLifecycleOwner(), new FunctionObserver(new ProfileUpdate()));

        final class DetailsUpdate extends Lambda implements Function1 {
            DetailsUpdate() {
                super(1);
            }

            public final void handle(ContainerEntity event) {
                ContactSharingFragment.onProfileDetailsChanged(ContactSharingFragment.this, event);
            }

            @Override
            public Object invoke(Object value) {
                handle((ContainerEntity) value);
                return Unit.INSTANCE;
            }
        }
        viewModel.eventLiveData().observe(this.getViewLifecycleOwner(), new FunctionObserver(new DetailsUpdate()));

        final class ContentVisibilityUpdate extends Lambda implements Function1 {
            ContentVisibilityUpdate() {
                super(1);
            }

            public final void handle(Boolean show) {
                ContactSharingFragment.onShowContent(ContactSharingFragment.this, show);
            }

            @Override
            public Object invoke(Object value) {
                handle((Boolean) value);
                return Unit.INSTANCE;
            }
        }
        viewModel.contentVisibleLiveData().observe(this.getViewLifecycleOwner(), new FunctionObserver(new ContentVisibilityUpdate()));

        final class SaveResultUpdate extends Lambda implements Function1 {
            SaveResultUpdate() {
                super(1);
            }

            public final void handle(Boolean success) {
                ContactSharingFragment.onSaveFinished(ContactSharingFragment.this, success);
            }

            @Override
            public Object invoke(Object value) {
                handle((Boolean) value);
                return Unit.INSTANCE;
            }
        }
        viewModel.saveFinishedLiveData().observe(this.getViewLifecycleOwner(), new FunctionObserver(new SaveResultUpdate()));

        final class SharingUpdate extends Lambda implements Function1 {
            SharingUpdate() {
                super(1);
            }

            public final void handle(ContactSharing sharing) {
                ContactSharingFragment.onContactSharingChanged(ContactSharingFragment.this, sharing);
            }

            @Override
            public Object invoke(Object value) {
                handle((ContactSharing) value);
                return Unit.INSTANCE;
            }
        }
        viewModel.sharingLiveData().observe(this.getViewLifecycleOwner(), new FunctionObserver(new SharingUpdate()));
        return viewModel;
    }

    /**
     * Null details leave both inputs untouched and return null. The e-mail input is filled from
     * getContactDetails.
     */
    private final Unit bindProfileDetails(ContainerEntity details) {
        Unit result = null;
        if (details != null) {
            FragmentContactSharingBinding binding = this.binding;
            binding.phoneInput.setText(details.getPhoneNumber());
            binding.emailInput.setText(details.getContactDetails());
            result = Unit.INSTANCE;
        }

        return result;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToParent is false because the fragment manager attaches the returned root itself.
        FragmentContactSharingBinding binding = FragmentContactSharingBinding.inflate(inflater, container, false);
        this.binding = binding;
        ConstraintLayout root = binding.getRoot();
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Observers and listeners are wired first. The view model is seeded afterwards, so the
        // resulting sharing value is rendered by the sharing observer.
        this.observeViewModel();
        this.setupClickListeners();
        ContactSharingViewModel viewModel = this.getViewModel();
        Bundle arguments = this.getArguments();
        Serializable serializable;
        if (arguments != null) {
            serializable = arguments.getSerializable("ARGS_CONTACT_SHARING_INFO");
        } else {
            serializable = null;
        }

        ContactSharingInfo info;
        // A missing bundle, a missing key, or a value of another type all end in null, and
        // setInitialSharing then receives null.
        if (serializable instanceof ContactSharingInfo) {
            info = (ContactSharingInfo) serializable;
        } else {
            info = null;
        }

        ContactSharing sharing;
        if (info != null) {
            sharing = info.getContactSharing();
        } else {
            sharing = null;
        }

        viewModel.setInitialSharing(sharing);
    }

    /**
     * Declares no members of its own; the public marker constructor just delegates to the private
     * one.
     */
    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {
        }
    }
}
