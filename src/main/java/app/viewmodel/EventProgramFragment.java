/*
 * Shows two tabs, a personal schedule and the event program, switched by a view flipper, and keeps
 * an EventFilterViewModel scoped to this fragment through the lazy helper classes. The tab choice
 * and the two hide flags come from saved state or arguments, and are written back under the same
 * keys on save. Once the view exists, it listens for a clear-filters fragment result, applies
 * fonts, opens the stored tab, observes ad theme and translation data, and then wires clicks.
 * Clearing a filter posts a fragment result on the activity's FragmentManager asking the matching
 * list to reload. The binding must be set in onCreateView before any other view work.
 */
package app.viewmodel;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.TuplesKt;
import kotlin.Unit;

import androidx.fragment.app.FragmentViewModelLazyKt;

import app.ad.AdState;
import app.ad.ThemeColors;

import app.ui.binding.EventProgramBinding;
import app.ui.binding.ThumbnailPairBinding;
import app.ui.update.Refreshable;

import ui.tint.ColorParser;
import ui.tint.FontUtils;
import ui.tint.ViewStyler;

import com.zenredor.App;
import com.zenredor.R;
import com.zenredor.data.model.Translation;
import com.zenredor.ui.main.MainFragmentActivity;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.os.BundleKt;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Lifecycle;

import java.util.TimeZone;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public final class EventProgramFragment extends BaseFragment implements Refreshable {
    public static final Companion Companion = new Companion(null);
    /**
     * 8 is the value of View.GONE; the visibility calls in this class pass 8 and 0 (View.VISIBLE)
     * as literals.
     */
    public static final int HIDDEN_VISIBILITY = 8;

    /**
     * Filled in by the constructor; the view model is created on the first getViewModel call,
     * which needs the fragment attached because the store comes from this fragment.
     */
    private final Lazy viewModelLazy;

    private boolean hideTabs;
    private boolean hideToolbar;
    /**
     * 0 means the schedule tab and 1 the event program tab; the tab switchers reset it to exactly
     * 0 or 1, so a restored value other than 0 opens the event program and becomes 1.
     */
    private int selectedTab;

    /**
     * Null until onCreateView sets it; getBinding throws before then.
     */
    public EventProgramBinding binding;

    private final EventFilterViewModel getViewModel() {
        return (EventFilterViewModel) viewModelLazy.getValue();
    }

    /**
     * Both observers are bound to the view lifecycle, so they stop with the view and are added
     * again on each onViewCreated; once active, LiveData hands each of them the current value if
     * one is set.
     */
    private final EventFilterViewModel observeViewModel() {
        EventFilterViewModel viewModel = getViewModel();
        viewModel.getContainerLiveData().observe(getViewLifecycleOwner(), new FunctionObserver(new Function1<AdState, Unit>() {
            @Override
            public Unit invoke(AdState adState) {
                access$applyAdState(EventProgramFragment.this, adState);
                return Unit.INSTANCE;
            }
        }));
        viewModel.getDictionaryLiveData().observe(getViewLifecycleOwner(), new FunctionObserver(new Function1<Translation, Unit>() {
            @Override
            public Unit invoke(Translation translation) {
                // A null dictionary value throws here instead of reaching bindTranslations.
                Intrinsics.checkNotNull(translation);
                access$bindTranslations(EventProgramFragment.this, translation);
                return Unit.INSTANCE;
            }
        }));
        return viewModel;
    }

    /**
     * Missing keys give the defaults: tabs and toolbar shown, schedule tab selected.
     */
    private final void readArguments(Bundle bundle) {
        hideTabs = bundle.getBoolean("ARGS_HIDE_TABS", false);
        hideToolbar = bundle.getBoolean("ARGS_HIDE_ENTIRE_TOOLBAR", false);
        selectedTab = bundle.getInt("ARGS_DEFAULT_TAB_TO_OPEN", 0);
    }

    private final EventProgramBinding showScheduleTab() {
        EventProgramBinding binding = getBinding();
        // refresh() runs while selectedTab still names the previous tab, so when resumed it first
        // fires that tab's tracking call; for example, leaving tab 1 fires trackScreenViewOnStart,
        // then the next line fires trackScreenViewOnStop.
        refresh();
        getViewModel().trackScreenViewOnStop();
        selectedTab = 0;
        // The chosen tab's button is disabled so tapping it again triggers nothing, and the other
        // button becomes tappable.
        binding.scheduleTabButton.setEnabled(false);
        binding.eventProgramTabButton.setEnabled(true);
        // Colors and lifecycle caps read selectedTab, so they must follow its assignment.
        updateTabColors();
        // Flipper child 0 holds the schedule content and child 1 the event program.
        binding.contentFlipper.setDisplayedChild(0);
        updateTabState();
        return binding;
    }

    private final EventProgramBinding showEventProgramTab() {
        EventProgramBinding binding = getBinding();
        // Same order as showScheduleTab: leaving tab 0 fires trackScreenViewOnStop via refresh,
        // then trackScreenViewOnStart on the next line.
        refresh();
        getViewModel().trackScreenViewOnStart();
        selectedTab = 1;
        binding.scheduleTabButton.setEnabled(true);
        binding.eventProgramTabButton.setEnabled(false);
        updateTabColors();
        binding.contentFlipper.setDisplayedChild(1);
        updateTabState();
        return binding;
    }

    private final Unit requestEventProgramFilters() {
        FragmentActivity activity = getActivity();
        // Without an attached activity nothing is sent and null is returned; callers ignore the
        // result.
        FragmentManager supportFragmentManager = (activity == null) ? null : activity.getSupportFragmentManager();
        if (supportFragmentManager == null) {
            return null;
        }
        // A FragmentManager keeps a result until a listener for its key takes it, and a newer
        // result with the same key replaces an unconsumed one.
        supportFragmentManager.setFragmentResult("EVENT_PROGRAM_FRAGMENT_FILTERS_REQUEST_KEY", BundleKt.bundleOf(TuplesKt.to("EVENT_PROGRAM_FRAGMENT_FILTERS_BUNDLE_KEY", Boolean.TRUE)));
        return Unit.INSTANCE;
    }

    private final Unit requestMeetingList() {
        FragmentActivity activity = getActivity();
        FragmentManager supportFragmentManager = (activity == null) ? null : activity.getSupportFragmentManager();
        if (supportFragmentManager == null) {
            return null;
        }
        supportFragmentManager.setFragmentResult("MEETING_LIST_FRAGMENT_GET_LIST_REQUEST_KEY", BundleKt.bundleOf(TuplesKt.to("MEETING_LIST_FRAGMENT_GET_LIST_BUNDLE_KEY", Boolean.TRUE)));
        return Unit.INSTANCE;
    }

    /**
     * Clears and asks for a reload only when an event filter is set, so an already empty filter
     * causes no extra request.
     */
    private final void clearEventFilters() {
        if (getViewModel().hasEventFilter()) {
            getViewModel().clearEventFilter();
            requestEventProgramFilters();
        }
    }

    private final void clearScheduleFilters() {
        if (getViewModel().hasScheduleFilter()) {
            getViewModel().clearScheduleFilter();
            requestMeetingList();
        }
    }

    private final EventProgramBinding setupClickListeners() {
        EventProgramBinding binding = getBinding();
        binding.scheduleTabButton.setOnClickListener(v -> showScheduleTab());
        binding.eventProgramTabButton.setOnClickListener(v -> showEventProgramTab());
        // The sync panel opens calendar sync and then hides itself.
        binding.syncPanel.getRoot().setOnClickListener(v -> openCalendarSync());
        return binding;
    }

    /**
     * Bold goes to the two tab buttons and the timezone value, regular to the timezone label and
     * the sync caption.
     */
    private final EventProgramBinding applyFonts() {
        EventProgramBinding binding = getBinding();
        Typeface latoBold = App.Companion.getInstance().getLatoBold();
        Typeface typeface = latoBold;
        FontUtils.applyFont(typeface, binding.scheduleTabButton, binding.eventProgramTabButton, binding.timezoneText);
        Typeface latoRegular = App.Companion.getInstance().getLatoRegular();
        TextView[] textViewArr = new TextView[2];
        textViewArr[0] = binding.timezoneLabel;
        textViewArr[1] = binding.syncPanel.captionText;
        FontUtils.applyFont(latoRegular, textViewArr);
        return binding;
    }

    /**
     * Called by the dictionary observer each time new translations arrive; it sets only texts, so
     * colors and fonts stay as already applied.
     */
    private final EventProgramBinding bindTranslations(Translation translation) {
        EventProgramBinding binding = getBinding();
        binding.scheduleTabButton.setText(translation.getScheduleButtonsMySchedule());
        binding.eventProgramTabButton.setText(translation.getScheduleButtonsEventProgram());
        binding.timezoneLabel.setText(translation.getAllEventsTimezoneLabel());
        binding.syncPanel.captionText.setText(translation.getSyncToMyCalendar());
        return binding;
    }

    private final EventProgramBinding applyAdState(AdState adState) {
        EventProgramBinding binding = getBinding();
        // The header is updated even without ad state; a null state passes null, which hides the
        // header.
        updateHeader(adState == null ? null : adState.isVirtual());
        if (adState == null) {
            return binding;
        }
        ThemeColors themeColors = adState.getThemeColors();
        // Without ad state or theme colors, the early returns leave all previously set colors in
        // place.
        if (themeColors == null) {
            return binding;
        }
        ConstraintLayout root = binding.getRoot();
        View view = root;
        view.setBackgroundColor(ColorParser.parseColor(themeColors.getBackgroundColor()));
        binding.headerView.setBackgroundColor(ColorParser.parseColor(themeColors.getToolbarColor()));
        binding.timezoneLabel.setTextColor(ColorParser.parseColor(themeColors.getTitleColor()));
        binding.timezoneText.setTextColor(ColorParser.parseColor(themeColors.getSubtitleColor()));
        binding.toolbar.setBackgroundColor(ColorParser.parseColor(themeColors.getToolbarColor()));
        binding.syncPanel.getRoot().setBackgroundColor(ColorParser.parseColor(themeColors.getAccentColor()));
        binding.syncPanel.captionText.setTextColor(ColorParser.parseColor(themeColors.getTextColor()));
        ImageView imageView2 = binding.syncPanel.secondImage;
        ThumbnailPairBinding syncPanel = binding.syncPanel;
        ViewStyler.tintImages(ColorParser.parseColor(themeColors.getTextColor()), imageView2, syncPanel.firstImage);
        // Both tab buttons get the accent color first; updateTabColors then gives the selected one
        // the text color.
        ViewStyler.setTextColors(ColorParser.parseColor(themeColors.getAccentColor()), binding.scheduleTabButton, binding.eventProgramTabButton);
        updateTabColors();
        return binding;
    }

    /**
     * Lets only the displayed tab's fragment run up to RESUMED; the hidden one is held at STARTED,
     * so its resume-time work (screen tracking, reloads) waits until its tab is shown.
     */
    private final void updateTabState() {
        // getChildFragmentManager throws on a fragment not added to a host, so this returns early
        // instead.
        if (!isAdded()) {
            return;
        }
        FragmentManager childFragmentManager = getChildFragmentManager();
        Fragment scheduleFragment = childFragmentManager.findFragmentById(R.id.schedule_meeting_list_container);
        Fragment eventProgramFragment = childFragmentManager.findFragmentById(R.id.schedule_event_program_container);
        // Before either child fragment is in its container there is nothing to cap.
        if (scheduleFragment == null && eventProgramFragment == null) {
            return;
        }
        FragmentTransaction transaction = childFragmentManager.beginTransaction();
        if (scheduleFragment != null) {
            // With selectedTab 0 the schedule child may reach RESUMED and the event program child
            // stops at STARTED; with 1 it is the reverse.
            transaction.setMaxLifecycle(scheduleFragment, selectedTab == 0 ? Lifecycle.State.RESUMED : Lifecycle.State.STARTED);
        }
        if (eventProgramFragment != null) {
            transaction.setMaxLifecycle(eventProgramFragment, selectedTab == 1 ? Lifecycle.State.RESUMED : Lifecycle.State.STARTED);
        }
        // commitAllowingStateLoss avoids the exception a plain commit throws once the parent's
        // state has been saved.
        transaction.commitAllowingStateLoss();
    }

    /**
     * Static bridges through which the anonymous observers in observeViewModel reach the private
     * handlers.
     */
    public static final EventProgramBinding access$applyAdState(EventProgramFragment eventProgramFragment, AdState adState) {
        return eventProgramFragment.applyAdState(adState);
    }

    public static final EventProgramBinding access$bindTranslations(EventProgramFragment eventProgramFragment, Translation translation) {
        return eventProgramFragment.bindTranslations(translation);
    }

    private final Unit registerClearFiltersListener() {
        FragmentActivity activity = getActivity();
        FragmentManager supportFragmentManager = (activity == null) ? null : activity.getSupportFragmentManager();
        if (supportFragmentManager == null) {
            return null;
        }
        // Bound to the view lifecycle, so the listener goes away with the view; registering again
        // for this key replaces the previous listener.
        supportFragmentManager.setFragmentResultListener("SCHEDULE_FRAGMENT_CLEAR_FILTERS_REQUEST_KEY", getViewLifecycleOwner(), (requestKey, bundle) -> registerClearFiltersListener$lambda$0(this, requestKey, bundle));
        return Unit.INSTANCE;
    }

    private static final void registerClearFiltersListener$lambda$0(EventProgramFragment eventProgramFragment, String requestKey, Bundle bundle) {
        EventProgramFragment this$0 = eventProgramFragment;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(requestKey, "<anonymous parameter 0>");
        Intrinsics.checkNotNullParameter(bundle, "bundle");
        // Only a bundle carrying true clears anything; a missing key reads as false. Each clear
        // posts its own reload request only if its filter was set.
        if (bundle.getBoolean("SCHEDULE_FRAGMENT_CLEAR_FILTERS_BUNDLE_KEY", false)) {
            this$0.clearEventFilters();
            this$0.clearScheduleFilters();
        }
    }

    private final EventProgramBinding updateToolbarVisibility() {
        EventProgramBinding binding = getBinding();
        // Re-selecting the stored tab also sets the flipper, button states, colors and child
        // lifecycle caps; any value other than 0 opens the event program tab.
        if (selectedTab == 0) {
            showScheduleTab();
        } else {
            showEventProgramTab();
        }
        // 8 hides the view without keeping its space, and 0 shows it.
        binding.tabBar.setVisibility(hideTabs ? 8 : 0);
        binding.toolbar.setVisibility(hideToolbar ? 8 : 0);
        // The sync panel is shown only when the view model says filters should be shown.
        binding.syncPanel.getRoot().setVisibility(getViewModel().shouldShowFilters() ? 0 : 8);
        return binding;
    }

    // The selected tab takes the text color, the other one the accent color.
    private final EventProgramBinding updateTabColors() {
        // Stays null unless theme colors exist, so with no ad state or theme each button gets
        // parseColor(null).
        String str = null;
        EventProgramBinding binding = getBinding();
        if (selectedTab == 0) {
            TextView textView = binding.scheduleTabButton;
            TextView textView2 = textView;
            // Each color is read from the LiveData's current value at call time, so a call made
            // before any ad state arrives uses null colors.
            AdState adState = (AdState) getViewModel().getContainerLiveData().getValue();
            ThemeColors themeColors;
            String textColor = adState == null || (themeColors = adState.getThemeColors()) == null ? null : themeColors.getTextColor();
            textView2.setTextColor(ColorParser.parseColor(textColor));
            TextView textView3 = binding.eventProgramTabButton;
            AdState adState2 = (AdState) getViewModel().getContainerLiveData().getValue();
            ThemeColors themeColors2 = (adState2 == null) ? null : adState2.getThemeColors();
            if (themeColors2 != null) {
                str = themeColors2.getAccentColor();
            }
            textView3.setTextColor(ColorParser.parseColor(str));
        } else {
            TextView textView4 = binding.scheduleTabButton;
            TextView textView5 = textView4;
            AdState adState3 = (AdState) getViewModel().getContainerLiveData().getValue();
            ThemeColors themeColors3 = (adState3 == null) ? null : adState3.getThemeColors();
            textView5.setTextColor(ColorParser.parseColor(themeColors3 == null ? null : themeColors3.getAccentColor()));
            TextView textView6 = binding.eventProgramTabButton;
            AdState adState4 = (AdState) getViewModel().getContainerLiveData().getValue();
            ThemeColors themeColors4;
            if (adState4 != null && (themeColors4 = adState4.getThemeColors()) != null) {
                str = themeColors4.getTextColor();
            }
            textView6.setTextColor(ColorParser.parseColor(str));
        }
        return binding;
    }

    private final EventProgramBinding openCalendarSync() {
        EventProgramBinding binding = getBinding();
        FragmentActivity activity = getActivity();
        // The calendar sync sheet opens only when the host is a MainFragmentActivity.
        MainFragmentActivity mainFragmentActivity = (activity instanceof MainFragmentActivity) ? (MainFragmentActivity) activity : null;
        if (mainFragmentActivity != null) {
            mainFragmentActivity.showCalendarSyncSheet();
        }
        // The panel hides after a tap in every case, and shows again only when
        // updateToolbarVisibility runs with shouldShowFilters true.
        binding.syncPanel.getRoot().setVisibility(8);
        return binding;
    }

    @Override
    public void onCreate(Bundle bundle) {
        // Saved state takes priority over arguments, so a restored tab and flags win over the
        // initial ones; with neither, the field defaults (false, false, 0) stay.
        super.onCreate(bundle);
        Bundle bundle2 = bundle;
        if (bundle2 == null) {
            bundle2 = getArguments();
            if (bundle2 == null) {
                return;
            }
        }
        readArguments(bundle2);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        EventProgramBinding inflate = EventProgramBinding.inflate(inflater, container, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
        // Must be stored before onViewCreated, whose helpers all go through getBinding.
        setBinding(inflate);
        ConstraintLayout root = getBinding().getRoot();
        View view = root;
        Intrinsics.checkNotNullExpressionValue(view, "getRoot(...)");
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Filters are cleared only when the fragment is being removed, not when it is destroyed
        // for recreation.
        if (isRemoving()) {
            getViewModel().clearAllFilters();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Uses the same keys as readArguments, so onCreate restores these values from the saved
        // bundle.
        outState.putBoolean("ARGS_HIDE_TABS", hideTabs);
        outState.putBoolean("ARGS_HIDE_ENTIRE_TOOLBAR", hideToolbar);
        outState.putInt("ARGS_DEFAULT_TAB_TO_OPEN", selectedTab);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // On hiding, refresh fires the current tab's tracking call if the fragment is still
        // resumed; showing it again does nothing here.
        if (hidden) {
            refresh();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // Order matters: the stored tab is opened before the observers attach, so its first tab
        // colors use whatever ad state is already held, and applyAdState recolors when the
        // observer delivers a value.
        registerClearFiltersListener();
        applyFonts();
        updateToolbarVisibility();
        observeViewModel();
        setupClickListeners();
    }

    @Override
    public void refresh() {
        // Does nothing unless resumed; tab 0 fires trackScreenViewOnStop and any other tab fires
        // trackScreenViewOnStart.
        if (!isResumed()) {
            return;
        }
        if (selectedTab == 0) {
            getViewModel().trackScreenViewOnStop();
        } else {
            getViewModel().trackScreenViewOnStart();
        }
    }

    private final EventProgramBinding updateHeader(Boolean open) {
        EventProgramBinding binding = getBinding();
        // Visible only for exactly TRUE; false or null hide it.
        getBinding().headerView.setVisibility(Intrinsics.areEqual(open, true) ? 0 : 8);
        // Shows the device's default zone ID, for example America/New_York, refreshed on each ad
        // state change.
        binding.timezoneText.setText(TimeZone.getDefault().getID());
        return binding;
    }

    public EventProgramFragment() {
        // View model owned by this fragment, resolved lazily on first access
        FragmentProducer fragmentProducer = new FragmentProducer(this);
        // One lazy owner is shared by the store, extras and factory helpers, so the owner is
        // resolved once; NONE skips locking. The producer returns this fragment, so the view model
        // lives in this fragment's own store.
        Lazy ownerLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new StoreOwnerProducer(fragmentProducer));
        // No explicit extras producer is passed (null), so the extras come from the owner's
        // defaults.
        viewModelLazy = FragmentViewModelLazyKt.createViewModelLazy(
                this,
                Reflection.getOrCreateKotlinClass(EventFilterViewModel.class),
                new ViewModelStoreGetter(ownerLazy),
                new CreationExtrasGetter(null, ownerLazy),
                new FactoryGetter(this, ownerLazy));
    }

    public final EventProgramBinding getBinding() {
        EventProgramBinding eventProgramBinding = this.binding;
        if (eventProgramBinding != null) {
            return eventProgramBinding;
        }
        // Throws UninitializedPropertyAccessException when binding is unset; the return below is
        // never reached.
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        return null;
    }

    public final void setBinding(EventProgramBinding eventProgramBinding) {
        Intrinsics.checkNotNullParameter(eventProgramBinding, "<set-?>");
        this.binding = eventProgramBinding;
    }

    /**
     * Holds no members; the marker constructor only delegates to the private one.
     */
    public static final class Companion {

        private Companion() {
        }

        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }

}
