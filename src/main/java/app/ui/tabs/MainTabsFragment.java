/*
 * Runs the main tabbed screen: a ViewPager2 of pages, a bottom bar of five tab buttons, a toolbar
 * search field and a schedule overlay. onViewCreated sets fonts, listeners and the pager, then
 * observes three MainViewModel streams. The user stream drives the header image and badges, the
 * AdState stream rebuilds the tabs and theme colours, and the Translation stream sets the labels.
 * Page changes recolour the bar, rebuild the search hint and collapse search. Typed queries go out
 * as fragment results to either the chat list or the global search. All view work goes through the
 * binding field, which exists only after createContentView.
 */
package app.ui.tabs;

import app.session.ui.MoreFragment;

import app.viewmodel.EventProgramFragment;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;
import androidx.core.os.BundleKt;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.zenredor.App;
import com.zenredor.R;
import com.zenredor.data.AppConfig;
import com.zenredor.data.model.Translation;
import com.zenredor.ui.main.MainFragmentActivity;

import app.ui.binding.MainScreenBinding;

import app.ad.AdState;
import app.ad.ThemeColors;

import container.ContainerEntity;

import pager.TabPagerAdapter;
import pager.TabType;
import pager.ToolbarTab;

import tabs.MainViewModel;

import app.chat2.ChatListFragment;
import app.home.UserFeedFragment;
import hostedbuyer.HostedBuyerFragment;
import app.notifications2.NotificationsFragment;
import app.swipe.SwipeFragment;

import util.BooleanUtils;
import ui.tint.ColorParser;
import ui.tint.FontUtils;
import ui.tint.ViewStyler;
import ui.tint.ViewTintKt;

import app.connectivity.ImageLoader;
import app.connectivity.ImageShape;

import app.connectsdk.ConnectSdkManager;

import floorplan.LocationNotificationSender;

import java.util.Collection;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public final class MainTabsFragment extends BaseFragment {

    /**
     * Holds no state; the public constructor only forwards to the private one.
     */
    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {
        }
    }

    public static final Companion Companion = new Companion(null);
    public static final int $stable = 8;
    /**
     * Runtime permissions requested at startup, built once in the static block from the device's
     * SDK level.
     */
    private static final String[] PERMISSIONS;

    /**
     * Set in createContentView. Every method reads it through a null check that throws an
     * uninitialized-property exception, so any view method called before the view exists fails at
     * once instead of working on null.
     */
    private MainScreenBinding binding;
    /**
     * Launches an activity for result, here the Bluetooth enable request; whatever the result, its
     * callback runs shareEvent.
     */
    private final ActivityResultLauncher bluetoothLauncher;
    /**
     * Requests PERMISSIONS as one group; the map of grants goes to onBluetoothPermissionsResult.
     */
    private final ActivityResultLauncher permissionLauncher;
    /**
     * Built in the constructor and resolved on the first getViewModel call; scoped to this
     * fragment's own store, because FragmentProvider returns this fragment as the owner.
     */
    private final Lazy viewModel;

    /**
     * Puts the bold typeface from the application instance on the five tab labels and the regular
     * one on the cancel button; it runs first in onViewCreated, before any text is set.
     */
    private final MainScreenBinding applyAppTheme() {
        App.Companion companion = App.Companion;

        MainScreenBinding mainScreenBinding = binding;

        if (mainScreenBinding == null) {
            // This call always throws, so the assignment after it is never reached and the method
            // never continues with a null binding; the same pattern guards every read of binding
            // below.
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            mainScreenBinding = null;
        }
        FontUtils.applyFont(companion.getInstance().getLatoBold(), mainScreenBinding.buttonsMenu, mainScreenBinding.btnDeliverTxt, mainScreenBinding.btnHistoryTxt, mainScreenBinding.btnLoyaltyTxt, mainScreenBinding.btnProfileTxt);
        FontUtils.applyFont(companion.getInstance().getLatoRegular(), mainScreenBinding.toolbarPanelBinding.cancelSearch);
        return mainScreenBinding;
    }

    /**
     * Builds a one-character spannable whose single space is drawn as the right-arrow icon tinted
     * with arrowColor. The page listener appends the search hint text after it. If the drawable
     * cannot be loaded, the result is a plain space with no image.
     */
    private final SpannableStringBuilder buildIconSpan(int arrowColor) {
        SpannableStringBuilder spannable = new SpannableStringBuilder();
        spannable.append(" ");

        Drawable drawable = ContextCompat.getDrawable(requireContext(), R.drawable.ic_arrow_right);

        if (drawable != null) {
            // mutate gives this drawable its own state, so tinting it does not recolour other
            // users of the same resource.
            Drawable wrapped = drawable.mutate();

            if (wrapped != null) {
                int width = wrapped.getIntrinsicWidth();
                int height = wrapped.getIntrinsicHeight();

                // An ImageSpan draws nothing useful without bounds; the intrinsic size draws the
                // arrow at its natural size.
                wrapped.setBounds(0, 0, width, height);

                ViewTintKt.applyTintSrcAtop(wrapped, arrowColor);

                ImageSpan imageSpan = new ImageSpan(wrapped);

                // The span covers only the last character, the space appended above: with length 1
                // it covers the range 0 to 1.
                spannable.setSpan(imageSpan, spannable.length() - 1, spannable.length(), 0);
            }
        }
        return spannable;
    }

    /**
     * Empties the field in place. The text watcher then sees length 0 and, if there was text,
     * sends an empty query, which the three-character rule lets through.
     */
    private final MainScreenBinding clearSearchText() {
        MainScreenBinding mainScreenBinding = binding;

        if (mainScreenBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            mainScreenBinding = null;
        }

        Editable text = mainScreenBinding.toolbarPanelBinding.globalSearch.getText();
        text.clear();

        return mainScreenBinding;
    }

    /**
     * Returns the toolbar to its idle look: the profile icon comes back, the results container is
     * hidden, the field is centred, emptied and unfocused, clear and cancel are hidden, the tab
     * content shows and the keyboard closes. Cancel, back and every page change call it.
     */
    private final MainScreenBinding collapseSearch() {
        MainScreenBinding mainScreenBinding = binding;

        if (mainScreenBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            mainScreenBinding = null;
        }
        mainScreenBinding.layProfileIcon.setVisibility(TextView.VISIBLE);

        // 8 is View.GONE.
        mainScreenBinding.fragmentContainer.setVisibility(8);
        // 17 is Gravity.CENTER, the vertical and horizontal centre flags combined.
        mainScreenBinding.toolbarPanelBinding.globalSearch.setGravity(17);
        // Clearing fires the text watcher, so an empty query goes to whichever search belongs to
        // the current page.
        mainScreenBinding.toolbarPanelBinding.globalSearch.getText().clear();
        mainScreenBinding.toolbarPanelBinding.globalSearch.clearFocus();
        mainScreenBinding.toolbarPanelBinding.clearSearch.setVisibility(8);
        mainScreenBinding.toolbarPanelBinding.cancelSearch.setVisibility(8);
        mainScreenBinding.frameContent.setVisibility(TextView.VISIBLE);
        EditText searchEdit = mainScreenBinding.toolbarPanelBinding.globalSearch;
        Intrinsics.checkNotNullExpressionValue(searchEdit, "globalSearch");
        ViewTintKt.hideKeyboard(searchEdit);

        return mainScreenBinding;
    }

    /**
     * Hosted-buyer status wins over the home-feed flag: (home true, hosted true) gives
     * HOSTED_BUYER, (true, false) gives HOME_FEED, and (false, false) gives REGULAR.
     */
    private final TabType resolveTabType(boolean isHomeFeed, boolean isHostedBuyer) {
        if (isHostedBuyer) {
            return TabType.HOSTED_BUYER;
        }

        if (isHomeFeed) {
            return TabType.HOME_FEED;
        } else {
            return TabType.REGULAR;
        }
    }

    /**
     * Builds a fresh page list for the pager. Every layout ends with MoreFragment, and the second
     * argument of addTab is false only for EventProgramFragment. Example: REGULAR and not ad-free
     * gives Swipe, EventProgram, Notifications, More at positions 0 to 3, which matches the
     * non-ad-free indices in selectTab.
     */
    private final TabPagerAdapter createTabAdapter(TabType type, boolean isAdFree) {
        TabPagerAdapter adapter = new TabPagerAdapter(this);

        switch (type) {
            case HOME_FEED:
                adapter.addTab(new UserFeedFragment(), true);

                // The chat list exists only when ad-free, and it pushes every later page one
                // position on. selectTab and setTabColors correct for this shift.
                if (isAdFree) {
                    adapter.addTab(new ChatListFragment(), true);
                }

                adapter.addTab(new EventProgramFragment(), false);
                adapter.addTab(new NotificationsFragment(), true);
                break;
            case REGULAR:
                adapter.addTab(new SwipeFragment(), true);

                if (isAdFree) {
                    adapter.addTab(new ChatListFragment(), true);
                }
                adapter.addTab(new EventProgramFragment(), false);
                adapter.addTab(new NotificationsFragment(), true);
                break;
            case HOSTED_BUYER:
                // The hosted-buyer layout keeps the same page count as the others, four or five
                // with More, so tab positions line up with the bottom bar.
                adapter.addTab(new HostedBuyerFragment(), true);

                if (isAdFree) {
                    adapter.addTab(new HostedBuyerFragment(), true);
                }

                adapter.addTab(new HostedBuyerFragment(), true);
                adapter.addTab(new HostedBuyerFragment(), true);
                break;
        }
        adapter.addTab(new MoreFragment(), true);

        return adapter;
    }

    /**
     * Acts only when hosted by MainFragmentActivity; under any other activity, or when detached,
     * it returns null and does nothing.
     */
    private final Object openProfile() {
        FragmentActivity activity = getActivity();

        MainFragmentActivity mainFragmentActivity = null;

        if ((activity instanceof MainFragmentActivity)) {
            mainFragmentActivity = (MainFragmentActivity) activity;
        }

        return mainFragmentActivity != null ? mainFragmentActivity.openProfile() : null;
    }

    /**
     * Posts a fragment result asking the schedule page to drop its filters, keyed by request and
     * bundle keys it must share with that page. Returns Unit when posted and null when there is no
     * activity or fragment manager.
     */
    private final Unit sendClearFiltersResult() {
        FragmentActivity activity = getActivity();

        if (activity != null) {
            FragmentManager supportFragmentManager = activity.getSupportFragmentManager();

            if (supportFragmentManager != null) {
                Bundle result = BundleKt.bundleOf(TuplesKt.to("SCHEDULE_FRAGMENT_CLEAR_FILTERS_BUNDLE_KEY", Boolean.TRUE));
                supportFragmentManager.setFragmentResult("SCHEDULE_FRAGMENT_CLEAR_FILTERS_REQUEST_KEY", result);

                return Unit.INSTANCE;
            }
        }

        return null;
    }

    /**
     * Publishes the query under the global search request key on the activity's fragment manager,
     * so a listener registered there for that key receives it. Without an activity the query is
     * dropped.
     */
    private final void sendGlobalSearchResult(String query) {
        Bundle result = new Bundle();

        result.putString("GLOBAL_SEARCH_BUNDLE_KEY", query);
        FragmentActivity activity = getActivity();

        if (activity != null) {
            FragmentManager supportFragmentManager = activity.getSupportFragmentManager();

            if (supportFragmentManager != null) {
                supportFragmentManager.setFragmentResult("GLOBAL_SEARCH_REQUEST_KEY", result);
            }
        }
    }

    /**
     * Same as the global search result but under the chat keys; the text watcher picks this one
     * only while the chat page is active.
     */
    private final void sendChatSearchResult(String query) {
        Bundle result = new Bundle();

        result.putString("SEARCH_CHAT_BUNDLE_KEY", query);
        FragmentActivity activity = getActivity();

        if (activity != null) {
            FragmentManager supportFragmentManager = activity.getSupportFragmentManager();

            if (supportFragmentManager != null) {
                supportFragmentManager.setFragmentResult("SEARCH_CHAT_REQUEST_KEY", result);
            }
        }
    }

    /**
     * Runs when the notifications page is selected. It calls clearUserData on the view model and
     * hides the notifications badge.
     */
    private final void refreshAndHideBadge() {
        getViewModel().clearUserData();
        setNotificationsBadgeVisible(false);
    }

    /**
     * Public so other code can show the notifications badge; 0 is VISIBLE and 8 is GONE.
     */
    public final MainScreenBinding setNotificationsBadgeVisible(boolean visible) {
        MainScreenBinding mainScreenBinding = binding;

        if (mainScreenBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            mainScreenBinding = null;
        }
        mainScreenBinding.btnWalletProfileIc.setVisibility(visible ? 0 : 8);
        return mainScreenBinding;
    }

    /**
     * Home badge, driven by the user's home badge flag in observeViewModel.
     */
    private final MainScreenBinding setHomeBadgeVisible(boolean visible) {
        MainScreenBinding mainScreenBinding = binding;

        if (mainScreenBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            mainScreenBinding = null;
        }
        mainScreenBinding.btnSettingsIc.setVisibility(visible ? 0 : 8);

        return mainScreenBinding;
    }

    /**
     * Chat badge, driven by the user's chat badge flag in observeViewModel.
     */
    private final MainScreenBinding setChatBadgeVisible(boolean visible) {
        MainScreenBinding mainScreenBinding = binding;

        if (mainScreenBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            mainScreenBinding = null;
        }
        mainScreenBinding.btnWalletHomeIc.setVisibility(visible ? 0 : 8);

        return mainScreenBinding;
    }

    /**
     * Expanded search look, applied when the field gains focus. The profile icon is hidden, and
     * the results container shows except on the chat page, where queries go to the chat list
     * instead. The field aligns left, the clear button shows only if there is text, cancel shows
     * and the tab content hides.
     */
    private final MainScreenBinding showSearchBar() {
        MainScreenBinding mainScreenBinding = binding;

        if (mainScreenBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            mainScreenBinding = null;
        }

        mainScreenBinding.layProfileIcon.setVisibility(8);

        boolean isSecondActive = isSecondTabActive();
        mainScreenBinding.fragmentContainer.setVisibility(isSecondActive ? 8 : 0);

        // 8388627 is Gravity.START combined with Gravity.CENTER_VERTICAL.
        mainScreenBinding.toolbarPanelBinding.globalSearch.setGravity(8388627);

        ImageView clearButton = mainScreenBinding.toolbarPanelBinding.clearSearch;
        Intrinsics.checkNotNullExpressionValue(clearButton, "clearSearch");

        CharSequence searchText = mainScreenBinding.toolbarPanelBinding.globalSearch.getText();
        Intrinsics.checkNotNullExpressionValue(searchText, "getText(...)");

        boolean hasText = searchText.length() > 0;
        clearButton.setVisibility(hasText ? 0 : 8);

        mainScreenBinding.toolbarPanelBinding.cancelSearch.setVisibility(0);
        mainScreenBinding.frameContent.setVisibility(8);

        return mainScreenBinding;
    }

    /**
     * Colours the five label and icon pairs, making the pair at the adjusted index active, and
     * tints the three badges with the active colour. activeIndex is a pager position. Example: not
     * ad-free, position 1 (the program page) becomes pair 2, the meetings pair, because pair 1
     * belongs to the hidden chat button.
     */
    private final MainScreenBinding setTabColors(int activeIndex, int activeColor, int inactiveColor) {
        MainScreenBinding mainScreenBinding = binding;

        if (mainScreenBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            mainScreenBinding = null;
        }
        Pair[] pairs = new Pair[5];

        // Pair order must match the bar order with chat present: home, chats, meetings,
        // notifications, more; the adjusted index relies on it.
        pairs[0] = new Pair(mainScreenBinding.buttonsMenu, mainScreenBinding.bottomBarOptions);
        pairs[1] = new Pair(mainScreenBinding.btnDeliverTxt, mainScreenBinding.btnDeliveryIc);
        pairs[2] = new Pair(mainScreenBinding.btnHistoryTxt, mainScreenBinding.btnHistoryIc);
        pairs[3] = new Pair(mainScreenBinding.btnLoyaltyTxt, mainScreenBinding.btnLoyaltyIc);
        pairs[4] = new Pair(mainScreenBinding.btnProfileTxt, mainScreenBinding.btnProfileIc);

        List tabs = CollectionsKt.listOf(
          pairs
        );
        int adjustedIndex = activeIndex;

        // Without the chat tab every tab after the first shifts one position
        if (activeIndex > 0 && !getViewModel().isAdFree()) {
            adjustedIndex = adjustedIndex + 1;
        }
        // ToolbarTab.Companion.applyColors gets the whole list, so each pair is recoloured on
        // every call, not only the newly active one.
        ToolbarTab.Companion.applyColors(adjustedIndex, tabs, activeColor, inactiveColor);
        mainScreenBinding.btnSettingsIc.setColorFilter(activeColor);
        mainScreenBinding.btnWalletHomeIc.setColorFilter(activeColor);
        mainScreenBinding.btnWalletProfileIc.setColorFilter(activeColor);

        return mainScreenBinding;
    }

    /**
     * Wires each toolbar and bottom bar control once per view. Handlers that need the views get
     * the binding captured at setup, so they act on this view's binding.
     */
    private final MainScreenBinding setupListeners() {
        MainScreenBinding mainScreenBinding = binding;

        if (mainScreenBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            mainScreenBinding = null;
        }
        // Captured by the handlers below; it is the binding of the view being set up.
        final MainScreenBinding boundBinding = mainScreenBinding;
        mainScreenBinding.toolbarPanelBinding.clearSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                MainTabsFragment.onClearSearchClick(MainTabsFragment.this, view);
            }
        });
        mainScreenBinding.toolbarPanelBinding.cancelSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                MainTabsFragment.onCancelSearchClick(MainTabsFragment.this, view);
            }
        });
        mainScreenBinding.layProfileIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                MainTabsFragment.onProfileClick(MainTabsFragment.this, view);
            }
        });
        mainScreenBinding.headerBinding.dismissButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                MainTabsFragment.onOverlayDismissClick(MainTabsFragment.this, boundBinding, view);
            }
        });
        mainScreenBinding.btnOptionMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                MainTabsFragment.onHomeTabClick(MainTabsFragment.this, boundBinding, view);
            }
        });
        mainScreenBinding.btnDelivery.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                MainTabsFragment.onChatsTabClick(MainTabsFragment.this, boundBinding, view);
            }
        });
        mainScreenBinding.layHistory.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                MainTabsFragment.onMeetingsTabClick(MainTabsFragment.this, boundBinding, view);
            }
        });
        mainScreenBinding.btnHomeLoyaltyIc.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                MainTabsFragment.onNotificationsTabClick(MainTabsFragment.this, boundBinding, view);
            }
        });
        mainScreenBinding.btnProfileLoyaltyIc.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                MainTabsFragment.onMoreTabClick(MainTabsFragment.this, boundBinding, view);
            }
        });
        mainScreenBinding.toolbarPanelBinding.globalSearch.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public final void onFocusChange(View view, boolean z) {
                MainTabsFragment.onSearchFocusChange(MainTabsFragment.this, view, z);
            }
        });
        // Only onTextChanged does any work; the other two callbacks are empty.
        mainScreenBinding.toolbarPanelBinding.globalSearch.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable editable) {
            }

            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {

                if (s != null) {
                    MainTabsFragment mainTabsFragment = MainTabsFragment.this;

                    // Search starts from three characters or when the field is cleared
                    if (before != s.length() && (s.length() >= 3 || s.length() == 0)) {
                        // Chooses the target once per change, so switching pages mid-query sends
                        // the next change to the other search.
                        boolean chatTabActive = isSecondTabActiveOf(mainTabsFragment);

                        if (chatTabActive) {
                            sendChatSearch(mainTabsFragment, s.toString());
                        } else {
                            sendGlobalSearch(mainTabsFragment, s.toString());
                        }
                    }

                    boolean hasText = s.length() > 0;
                    // 4 is INVISIBLE, so the clear button keeps its space while the field is
                    // empty, unlike the GONE used in showSearchBar and collapseSearch.
                    boundBinding.toolbarPanelBinding.clearSearch.setVisibility(hasText ? 0 : 4);
                }
            }
        });
        mainScreenBinding.toolbarPanelBinding.globalSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                return MainTabsFragment.onSearchEditorAction(boundBinding, v, actionId, event);
            }
        });
        return mainScreenBinding;
    }

    /**
     * Position 1 is the chat list only when ad-free; otherwise position 1 is the program page, so
     * both conditions are needed.
     */
    private final boolean isSecondTabActive() {
        MainScreenBinding mainScreenBinding = binding;

        if (mainScreenBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            mainScreenBinding = null;
        }
        return mainScreenBinding.viewPager.getCurrentItem() == 1 && getViewModel().isAdFree();
    }

    /**
     * Shows the schedule overlay until the user dismisses it, and only when ads are off; it is
     * never hidden here, and only the dismiss button does that.
     */
    private final void refreshScheduleOverlay() {
        // Both checks read the view model each time, so a page change re-tests them.
        if (getViewModel().isFirstTimeOnMeetings() && !getViewModel().showsAds()) {

            MainScreenBinding mainScreenBinding = binding;

            if (mainScreenBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                mainScreenBinding = null;
            }

            mainScreenBinding.headerBinding.getRoot().setVisibility(View.VISIBLE);
        }
    }

    /**
     * True only on API 33 or higher, when the view model reports notifications off and
     * POST_NOTIFICATIONS is not granted (0 is PERMISSION_GRANTED). With no context it assumes the
     * permission is missing.
     */
    private final boolean needsNotificationPermission() {
        if (!getViewModel().hasNotificationsEnabled() && Build.VERSION.SDK_INT >= 33) {
            Context context = getContext();
            return context == null || ContextCompat.checkSelfPermission(context, "android.permission.POST_NOTIFICATIONS") != 0;
        }
        return false;
    }

    /**
     * Registers three observers bound to the view lifecycle, so they stop when the view is
     * destroyed and are registered again on the next onViewCreated. Each handler reaches the
     * fragment's private members through the static forwarders.
     */
    private final void observeViewModel() {

        LiveData userData = getViewModel().getUser();
        LifecycleOwner viewLifecycle = getViewLifecycleOwner();
        final class ChangeHandler extends Lambda implements Function1 {

            ChangeHandler() {
                super(1);
            }

            /**
             * A null user is ignored. A missing badge flag counts as false through
             * BooleanUtils.toBoolean, so it hides that badge.
             */
            public final void onUserChanged(ContainerEntity changeEvent) {

                if (changeEvent != null) {
                    MainTabsFragment mainTabsFragment = MainTabsFragment.this;

                    showHeaderImageOf(mainTabsFragment, changeEvent.getHeaderImage());
                    setHomeBadgeOf(mainTabsFragment, BooleanUtils.toBoolean(changeEvent.getHomeBadge(), false));
                    setChatBadgeOf(mainTabsFragment, BooleanUtils.toBoolean(changeEvent.getChatBadge(), false));
                }
            }

            @Override
            public Object invoke(Object changeEvent) {
                onUserChanged((ContainerEntity) changeEvent);
                return Unit.INSTANCE;
            }
        }
        ChangeHandler changeHandler = new ChangeHandler();

        userData.observe(viewLifecycle, new FunctionObserver(changeHandler));
        LiveData adState = getViewModel().getContainers();
        LifecycleOwner viewLifecycle1 = getViewLifecycleOwner();
        final class AdStateHandler extends Lambda implements Function1 {

            AdStateHandler() {
                super(1);
            }

            /**
             * Each new AdState rebuilds the tabs, which resets the pager to position 0. It then
             * recolours the header, sends the location notification and refreshes ads.
             */
            public final void onEventChanged(AdState obj) {

                if (obj != null) {
                    MainTabsFragment mainTabsFragment = MainTabsFragment.this;

                    bindEventOf(mainTabsFragment, obj);
                    bindEventTabsOf(mainTabsFragment, obj);
                    applyHeaderColorsOf(mainTabsFragment, obj.getThemeColors());
                    Activity activity = mainTabsFragment.getActivity();
                    Application application = activity != null ? activity.getApplication() : null;
                    ThemeColors obj2 = obj.getThemeColors();
                    // Reads the user LiveData's current value, which is null until the user stream
                    // has emitted.
                    ContainerEntity only = (ContainerEntity) getViewModelOf(mainTabsFragment).getUser().getValue();
                    // With no user yet no id is passed, so no location notification is sent.
                    Long userId = only != null ? only.getUserId() : null;
                    // The notification text is the app name followed by a fixed English phrase; it
                    // is not taken from Translation.
                    String name = mainTabsFragment.getString(R.string.app_name) + " is running in the background";
                    LocationNotificationSender.sendLocationNotification(application, obj2, userId != null ? userId.toString() : null, name, R.drawable.ic_tab_location2);
                    // Clears the ad cache before launching the refresh, so this order is kept on
                    // every AdState.
                    getViewModelOf(mainTabsFragment).clearAdsCache();
                    getViewModelOf(mainTabsFragment).launchAdsRefresh();
                }
            }

            @Override
            public Object invoke(Object obj) {
                onEventChanged((AdState) obj);
                return Unit.INSTANCE;
            }
        }
        AdStateHandler adStateHandler = new AdStateHandler();

        adState.observe(viewLifecycle1, new FunctionObserver(adStateHandler));
        LiveData translation = getViewModel().getDictionary();
        LifecycleOwner viewLifecycle2 = getViewLifecycleOwner();
        final class TranslationHandler extends Lambda implements Function1 {

            TranslationHandler() {
                super(1);
            }

            /**
             * Sets the five tab labels, upper-cased, plus the cancel, overlay and schedule texts
             * from the same Translation. Each view read goes through the binding check again.
             */
            public final void onTranslationChanged(Translation translation) {
                MainScreenBinding mainScreenBinding = binding;

                if (mainScreenBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    mainScreenBinding = null;
                }
                TextView tv = mainScreenBinding.buttonsMenu;
                String toolbarHome = translation.getToolbarHome();
                Locale locale = Locale.getDefault();
                Intrinsics.checkNotNullExpressionValue(locale, "getDefault(...)");
                // Upper-casing with the default locale follows the device's language rules;
                // Turkish, for example, maps i to a dotted capital I.
                String upperCase = toolbarHome.toUpperCase(locale);
                Intrinsics.checkNotNullExpressionValue(upperCase, "toUpperCase(...)");
                tv.setText(upperCase);

                mainScreenBinding = binding;

                if (mainScreenBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    mainScreenBinding = null;
                }
                TextView action = mainScreenBinding.btnDeliverTxt;
                String toolbarChats = translation.getToolbarChats();
                Locale locale2 = Locale.getDefault();
                Intrinsics.checkNotNullExpressionValue(locale2, "getDefault(...)");
                String upperCase2 = toolbarChats.toUpperCase(locale2);
                Intrinsics.checkNotNullExpressionValue(upperCase2, "toUpperCase(...)");
                action.setText(upperCase2);

                mainScreenBinding = binding;

                if (mainScreenBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    mainScreenBinding = null;
                }
                TextView second = mainScreenBinding.btnHistoryTxt;
                String toolbarMeetings = translation.getToolbarMeetings();
                Locale locale3 = Locale.getDefault();
                Intrinsics.checkNotNullExpressionValue(locale3, "getDefault(...)");
                String upperCase3 = toolbarMeetings.toUpperCase(locale3);
                Intrinsics.checkNotNullExpressionValue(upperCase3, "toUpperCase(...)");
                second.setText(upperCase3);

                mainScreenBinding = binding;

                if (mainScreenBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    mainScreenBinding = null;
                }
                TextView fourth = mainScreenBinding.btnLoyaltyTxt;
                String toolbarNotifications = translation.getToolbarNotifications();
                Locale locale4 = Locale.getDefault();
                Intrinsics.checkNotNullExpressionValue(locale4, "getDefault(...)");
                String upperCase4 = toolbarNotifications.toUpperCase(locale4);
                Intrinsics.checkNotNullExpressionValue(upperCase4, "toUpperCase(...)");
                fourth.setText(upperCase4);

                mainScreenBinding = binding;

                if (mainScreenBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    mainScreenBinding = null;
                }
                TextView third = mainScreenBinding.btnProfileTxt;
                String toolbarMore = translation.getToolbarMore();
                Locale locale5 = Locale.getDefault();
                Intrinsics.checkNotNullExpressionValue(locale5, "getDefault(...)");
                String upperCase5 = toolbarMore.toUpperCase(locale5);
                Intrinsics.checkNotNullExpressionValue(upperCase5, "toUpperCase(...)");
                third.setText(upperCase5);

                mainScreenBinding = binding;

                if (mainScreenBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    mainScreenBinding = null;
                }
                // utilCancel is read as a field, unlike the getters used for the other texts.
                mainScreenBinding.toolbarPanelBinding.cancelSearch.setText(translation.utilCancel);

                mainScreenBinding = binding;

                if (mainScreenBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    mainScreenBinding = null;
                }
                mainScreenBinding.headerBinding.overlayText.setText(translation.getScheduleOverlayText());

                mainScreenBinding = binding;

                if (mainScreenBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    mainScreenBinding = null;
                }
                mainScreenBinding.headerBinding.dismissButton.setText(translation.getScheduleOverlayButtonText());

                mainScreenBinding = binding;

                if (mainScreenBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    mainScreenBinding = null;
                }
                mainScreenBinding.headerBinding.myScheduleText.setText(translation.getScheduleButtonsMySchedule());

                mainScreenBinding = binding;

                if (mainScreenBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    mainScreenBinding = null;
                }
                mainScreenBinding.headerBinding.eventProgramText.setText(translation.getScheduleButtonsEventProgram());
            }

            @Override
            public Object invoke(Object translation) {
                onTranslationChanged((Translation) translation);
                return Unit.INSTANCE;
            }
        }
        TranslationHandler translationHandler = new TranslationHandler();

        translation.observe(viewLifecycle2, (Observer) new FunctionObserver(translationHandler));
    }

    /**
     * Connects the share SDK with the current user id and container id as text. With no user,
     * String.valueOf turns each null into the string "null".
     */
    private final void shareEvent() {

        ContainerEntity user = (ContainerEntity) getViewModel().getUser().getValue();
        FragmentActivity fa = getActivity();

        if (fa != null) {
            String userId = String.valueOf(user != null ? user.getUserId() : null);
            String eventId = String.valueOf(user != null ? user.getContainerId() : null);

            ConnectSdkManager.connect(fa, userId, eventId);
            ConnectSdkManager.isConnected();
        }
    }

    /**
     * True only when fine location was granted and, on API 31 or higher, both Bluetooth
     * permissions too. Example: API 33 with location, connect and scan as true, true, false gives
     * false. A missing key counts as denied, since areEqual(null, TRUE) is false.
     */
    private final boolean hasLocationPermissions(Map result) {
        Object locationGranted = result.get("android.permission.ACCESS_FINE_LOCATION");
        boolean bool = Intrinsics.areEqual(locationGranted, Boolean.TRUE);
        boolean bool2 = true;
        int i = Build.VERSION.SDK_INT;

        if (i >= 31) {
            Object connectGranted = result.get("android.permission.BLUETOOTH_CONNECT");

            if (!Intrinsics.areEqual(connectGranted, Boolean.TRUE)) {
                bool2 = false;
            } else {
                bool2 = true;
            }
            Object scanGranted = result.get("android.permission.BLUETOOTH_SCAN");

            if (!Intrinsics.areEqual(scanGranted, Boolean.TRUE)) {
                bool2 = false;
            }
        }
        // Notification permission plays no part in this result.
        return bool ? bool2 : false;
    }

    /**
     * Steps run in a fixed order. A visible overlay swallows back, open search collapses, and any
     * page but the first returns to position 0. Only on position 0 with search closed does the
     * base handling run.
     */
    @Override
    public boolean onBackPressed() {
        MainScreenBinding mainScreenBinding;

        mainScreenBinding = binding;

        if (mainScreenBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            mainScreenBinding = null;
        }
        if (mainScreenBinding.headerBinding.getRoot().getVisibility() == View.VISIBLE) {
            // Back is consumed but the overlay stays visible.
            return true;
        }
        mainScreenBinding = binding;

        if (mainScreenBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            mainScreenBinding = null;
        }
        if (mainScreenBinding.fragmentContainer.getVisibility() == View.VISIBLE) {
            collapseSearch();
            return true;
        }
        mainScreenBinding = binding;

        if (mainScreenBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            mainScreenBinding = null;
        }
        if (mainScreenBinding.viewPager.getCurrentItem() != 0) {
            mainScreenBinding = binding;

            if (mainScreenBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                mainScreenBinding = null;
            }
            mainScreenBinding.viewPager.setCurrentItem(0);
            return true;
        }
        return super.onBackPressed();
    }

    /**
     * Asks the user to turn Bluetooth on only when hasLocationPermissions passes; if any needed
     * grant is denied, nothing happens.
     */
    private static final void onBluetoothPermissionsResult(MainTabsFragment mainTabsFragment, Map result) {
        Intrinsics.checkNotNullParameter(mainTabsFragment, "this$0");

        Intent enableBtIntent = new Intent("android.bluetooth.adapter.action.REQUEST_ENABLE");

        if (mainTabsFragment.hasLocationPermissions(result)) {
            mainTabsFragment.bluetoothLauncher.launch(enableBtIntent);
        }
    }

    /**
     * Runs for every result of the enable screen, cancel included, because the ActivityResult is
     * not inspected.
     */
    private static final void onShareResult(MainTabsFragment mainTabsFragment, ActivityResult result) {
        Intrinsics.checkNotNullParameter(mainTabsFragment, "this$0");

        mainTabsFragment.shareEvent();
    }

    /**
     * Returns the page at the current position, or null while the adapter is not a
     * TabPagerAdapter, as before the first AdState has arrived.
     */
    public final Fragment getCurrentTabFragment() {
        MainScreenBinding mainScreenBinding;

        mainScreenBinding = binding;

        if (mainScreenBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            mainScreenBinding = null;
        }
        RecyclerView.Adapter adapter = mainScreenBinding.viewPager.getAdapter();

        TabPagerAdapter tabAdapter = null;
        if ((adapter instanceof TabPagerAdapter)) {
            tabAdapter = (TabPagerAdapter) adapter;
        }

        if (tabAdapter != null) {
            mainScreenBinding = binding;

            if (mainScreenBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                mainScreenBinding = null;
            }
            int currentItem = mainScreenBinding.viewPager.getCurrentItem();

            return tabAdapter.getFragment(currentItem);

        } else {
            return null;
        }
    }

    /**
     * Maps a tab to a pager position. Example: MORE gives 4 when ad-free and 3 otherwise. HOME
     * always gives 0 and CHAT always gives 1.
     */
    public final void selectTab(ToolbarTab.Tab tab) {
        Intrinsics.checkNotNullParameter(tab, "tab");
        MainScreenBinding mainScreenBinding = binding;

        if (mainScreenBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            mainScreenBinding = null;
        }

        ViewPager2 viewPager = mainScreenBinding.viewPager;

        // Without the chat tab the later tabs move one position forward
        int tabFull = 1;
        int index;
        switch (tab) {
            case HOME:
                index = 0;
                break;
            case CHAT:
                index = 1;
                break;
            case SCHEDULE:
                int scheduleIndex;
                if (getViewModel().isAdFree()) {
                    scheduleIndex = 2;
                } else {
                    scheduleIndex = tabFull;
                }
                index = scheduleIndex;
                break;
            case NOTIFICATIONS:
                int notificationsIndex;
                if (getViewModel().isAdFree()) {
                    notificationsIndex = 3;
                } else {
                    notificationsIndex = 2;
                }
                index = notificationsIndex;
                break;
            case MORE:
                int moreIndex;
                if (getViewModel().isAdFree()) {
                    moreIndex = 4;
                } else {
                    moreIndex = 3;
                }
                index = moreIndex;
                break;
            default:
                // Reached only by an enum value without a case above.
                throw new NoWhenBranchMatchedException();
        }
        viewPager.setCurrentItem(index);
    }

    /**
     * The primary colour goes to the toolbar, the bottom bar background, the overlay dismiss
     * button and the status bar; the dismiss text uses the on-primary colour. A null theme leaves
     * all colours unchanged.
     */
    private final MainScreenBinding applyHeaderColors(ThemeColors themeColors) {
        MainScreenBinding mainScreenBinding = binding;

        if (mainScreenBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            mainScreenBinding = null;
        }

        if (themeColors != null) {
            mainScreenBinding.toolbar.setBackgroundColor(ColorParser.parseColor(themeColors.getPrimaryColor()));
            RelativeLayout topToolbar = mainScreenBinding.layoutBottom;
            Intrinsics.checkNotNullExpressionValue(topToolbar, "topToolbar");
            ViewTintKt.tintBackground(topToolbar, ColorParser.parseColor(themeColors.getPrimaryColor()));
            // The schedule hint's button in the event's primary colour, as the bars around it.
            ViewStyler.tintBackgrounds(ColorParser.parseColor(themeColors.getPrimaryColor()), mainScreenBinding.headerBinding.dismissButton);
            mainScreenBinding.headerBinding.dismissButton.setTextColor(ColorParser.parseColor(themeColors.getOnPrimaryColor()));

            Activity activity = getActivity();

            if (activity != null) {
                Window window = activity.getWindow();

                // The status bar is tinted only when the fragment is attached to an activity that
                // has a window.
                if (window != null) {
                    Intrinsics.checkNotNull(window);
                    ViewTintKt.tintStatusBar(window, ColorParser.parseColor(themeColors.getPrimaryColor()));
                }
            }
        }

        return mainScreenBinding;
    }

    /**
     * A null or empty URL leaves imageBadge as it is. Otherwise the image loads with big rounded
     * corners and a placeholder tinted with the primary colour of the current AdState.
     */
    private final void showHeaderImage(String str) {
        if (str != null && str.length() > 0) {
            ImageLoader imageLoader = ImageLoader.INSTANCE;
            MainScreenBinding mainScreenBinding = binding;

            if (mainScreenBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                mainScreenBinding = null;
            }
            ImageView imageView = mainScreenBinding.imageBadge;
            ImageShape imageShape = ImageShape.ROUND_CORNERS_BIG;

            Boolean showPlaceholder = true;

            AdState only = (AdState) getViewModel().getContainers().getValue();
            ThemeColors themeColors = only != null ? only.getThemeColors() : null;

            // The sixth argument, shouldCache, is passed as its default, true.
            imageLoader.loadImage(imageView, str, imageShape, showPlaceholder, ColorParser.parseColor(themeColors != null ? themeColors.getPrimaryColor() : null), true);
        }
    }

    /**
     * Colours the search controls from the AdState passed in, but takes the logo placeholder
     * colour from the LiveData's current value, which can differ from adState when called with any
     * other state.
     */
    private final MainScreenBinding bindEvent(AdState adState) {
        MainScreenBinding mainScreenBinding = binding;
        String primaryColor = null;

        if (mainScreenBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            mainScreenBinding = null;
        }
        ImageView clearButton = mainScreenBinding.toolbarPanelBinding.clearSearch;
        ThemeColors themeColors = adState.getThemeColors();
        // Each colour re-reads getThemeColors with its own null check, so a missing theme gives
        // parseColor null for every colour.
        clearButton.setColorFilter(ColorParser.parseColor(themeColors != null ? themeColors.getTextColor() : null));
        TextView cancelButton = mainScreenBinding.toolbarPanelBinding.cancelSearch;
        ThemeColors themeColors1 = adState.getThemeColors();
        cancelButton.setTextColor(ColorParser.parseColor(themeColors1 != null ? themeColors1.getTextColor() : null));
        TextView searchEdit = mainScreenBinding.toolbarPanelBinding.globalSearch;
        ThemeColors themeColors2 = adState.getThemeColors();
        searchEdit.setTextColor(ColorParser.parseColor(themeColors2 != null ? themeColors2.getTextColor() : null));
        ThemeColors themeColors3 = adState.getThemeColors();
        searchEdit.setHintTextColor(ColorParser.parseColor(themeColors3 != null ? themeColors3.getHintColor() : null));
        ImageLoader imageLoader = ImageLoader.INSTANCE;
        ImageView eventIcon = mainScreenBinding.btnHomeIc;
        Intrinsics.checkNotNullExpressionValue(eventIcon, "eventIcon");
        String iconUrl = adState.getLogoUrl();
        AdState current = (AdState) getViewModel().getContainers().getValue();
        if (current != null) {
            ThemeColors currentColors = current.getThemeColors();
            if (currentColors != null) {
                primaryColor = currentColors.getPrimaryColor();
            }
        }
        imageLoader.loadCircleImage(eventIcon, iconUrl, ColorParser.parseColor(primaryColor));
        View iconView = mainScreenBinding.btnHomeIc;
        String tag = adState.getLogoUrl();
        // Stores the logo URL as the icon's tag, or an empty string when there is none, so code
        // reading the tag never gets null.
        iconView.setTag(tag == null ? "" : tag);
        return mainScreenBinding;
    }

    /**
     * These static forwarders let the anonymous listeners and local handler classes call private
     * members; each one only delegates.
     */
    public static final MainScreenBinding getBindingOf(MainTabsFragment mainTabsFragment) {
        return mainTabsFragment.binding;
    }

    public static final MainScreenBinding applyHeaderColorsOf(MainTabsFragment mainTabsFragment, ThemeColors themeColors) {
        return mainTabsFragment.applyHeaderColors(themeColors);
    }

    public static final MainScreenBinding bindEventOf(MainTabsFragment mainTabsFragment, AdState adState) {
        return mainTabsFragment.bindEvent(adState);
    }

    /**
     * Forwards to setupTabs, which rebuilds the adapter, not to bindEvent.
     */
    public static final MainScreenBinding bindEventTabsOf(MainTabsFragment mainTabsFragment, AdState adState) {
        return mainTabsFragment.setupTabs(adState);
    }

    public static final Unit clearScheduleFiltersOf(MainTabsFragment mainTabsFragment) {
        return mainTabsFragment.sendClearFiltersResult();
    }

    public static final MainScreenBinding collapseSearchOf(MainTabsFragment mainTabsFragment) {
        return mainTabsFragment.collapseSearch();
    }

    /**
     * Same name as the private instance method; the page listener calls this static overload.
     */
    public static final SpannableStringBuilder buildIconSpan(MainTabsFragment mainTabsFragment, int arrowColor) {
        return mainTabsFragment.buildIconSpan(arrowColor);
    }

    public static final MainViewModel getViewModelOf(MainTabsFragment mainTabsFragment) {
        return mainTabsFragment.getViewModel();
    }

    public static final void refreshAndHideBadgeOf(MainTabsFragment mainTabsFragment) {
        mainTabsFragment.refreshAndHideBadge();
    }

    /**
     * Blocks user swiping between pages; setCurrentItem calls from selectTab and back handling
     * still move the pager.
     */
    public final MainScreenBinding disableTabSwipe() {
        MainScreenBinding mainScreenBinding = binding;

        if (mainScreenBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            mainScreenBinding = null;
        }
        mainScreenBinding.viewPager.setUserInputEnabled(false);

        return mainScreenBinding;
    }

    public final MainScreenBinding enableTabSwipe() {
        MainScreenBinding mainScreenBinding = binding;

        if (mainScreenBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            mainScreenBinding = null;
        }
        mainScreenBinding.viewPager.setUserInputEnabled(true);

        return mainScreenBinding;
    }

    public static final void sendChatSearch(MainTabsFragment mainTabsFragment, String query) {
        mainTabsFragment.sendChatSearchResult(query);
    }

    public static final void sendGlobalSearch(MainTabsFragment mainTabsFragment, String query) {
        mainTabsFragment.sendGlobalSearchResult(query);
    }

    public static final boolean isSecondTabActiveOf(MainTabsFragment mainTabsFragment) {
        return mainTabsFragment.isSecondTabActive();
    }

    public static final MainScreenBinding setChatBadgeOf(MainTabsFragment mainTabsFragment, boolean z) {
        return mainTabsFragment.setChatBadgeVisible(z);
    }

    public static final MainScreenBinding setHomeBadgeOf(MainTabsFragment mainTabsFragment, boolean z) {
        return mainTabsFragment.setHomeBadgeVisible(z);
    }

    public static final void refreshScheduleOverlayOf(MainTabsFragment mainTabsFragment) {
        mainTabsFragment.refreshScheduleOverlay();
    }

    public static final boolean needsNotificationPermissionOf(MainTabsFragment mainTabsFragment) {
        return mainTabsFragment.needsNotificationPermission();
    }

    public static final void showHeaderImageOf(MainTabsFragment mainTabsFragment, String str) {
        mainTabsFragment.showHeaderImage(str);
    }

    public static final MainScreenBinding setTabColorsOf(MainTabsFragment mainTabsFragment, int tabIndex,
                                                                     int activeColor, int inactiveColor) {
        return mainTabsFragment.setTabColors(tabIndex, activeColor, inactiveColor);
    }

    /**
     * The cleared text reaches the text watcher, which sends the empty query and hides the clear
     * button.
     */
    private static final void onClearSearchClick(MainTabsFragment mainTabsFragment, View view) {
        Intrinsics.checkNotNullParameter(mainTabsFragment, "this$0");

        mainTabsFragment.clearSearchText();
    }

    /**
     * Only gaining focus expands search. Losing focus keeps the expanded look until cancel, back
     * or a page change collapses it.
     */
    private static final void onSearchFocusChange(MainTabsFragment mainTabsFragment, View v, boolean hasFocus) {
        Intrinsics.checkNotNullParameter(mainTabsFragment, "this$0");

        if (hasFocus) {
            mainTabsFragment.showSearchBar();
        }
    }

    /**
     * Closes the keyboard and consumes the search action; the query was already sent by the text
     * watcher. Other actions return false, so the field's default handling applies.
     */
    private static final boolean onSearchEditorAction(MainScreenBinding mainScreenBinding, TextView v, int actionId, KeyEvent event) {
        Intrinsics.checkNotNullParameter(mainScreenBinding, "$this_apply");

        // 3 is the IME search action
        if (actionId == 3) {
            EditText editText = mainScreenBinding.toolbarPanelBinding.globalSearch;
            Intrinsics.checkNotNullExpressionValue(editText, "globalSearch");
            ViewTintKt.hideKeyboard(editText);
            return true;
        }
        return false;
    }

    private static final void onCancelSearchClick(MainTabsFragment mainTabsFragment, View view) {
        Intrinsics.checkNotNullParameter(mainTabsFragment, "this$0");

        mainTabsFragment.collapseSearch();
    }

    private static final void onProfileClick(MainTabsFragment mainTabsFragment, View view) {
        Intrinsics.checkNotNullParameter(mainTabsFragment, "this$0");

        mainTabsFragment.openProfile();
    }

    /**
     * Tells the view model first, then hides the overlay using the binding captured at setup.
     */
    private static final void onOverlayDismissClick(MainTabsFragment mainTabsFragment, MainScreenBinding mainScreenBinding, View view) {
        Intrinsics.checkNotNullParameter(mainTabsFragment, "this$0");
        Intrinsics.checkNotNullParameter(mainScreenBinding, "$this_apply");

        mainTabsFragment.getViewModel().dismissScheduleOverlay();
        mainScreenBinding.headerBinding.getRoot().setVisibility(View.GONE);
    }

    /**
     * Each tab click selects its tab and then hides the keyboard, so a search in progress does not
     * keep the keyboard open on the new page.
     */
    private static final void onHomeTabClick(MainTabsFragment mainTabsFragment, MainScreenBinding mainScreenBinding, View view) {
        Intrinsics.checkNotNullParameter(mainTabsFragment, "this$0");
        Intrinsics.checkNotNullParameter(mainScreenBinding, "$this_apply");

        mainTabsFragment.selectTab(ToolbarTab.Tab.HOME);
        FrameLayout frameLayout = mainScreenBinding.btnOptionMenu;
        Intrinsics.checkNotNullExpressionValue(frameLayout, "toolbarHomeFl");
        ViewTintKt.hideKeyboard(frameLayout);
    }

    private static final void onChatsTabClick(MainTabsFragment mainTabsFragment, MainScreenBinding mainScreenBinding, View view) {
        Intrinsics.checkNotNullParameter(mainTabsFragment, "this$0");
        Intrinsics.checkNotNullParameter(mainScreenBinding, "$this_apply");

        mainTabsFragment.selectTab(ToolbarTab.Tab.CHAT);
        FrameLayout frameLayout = mainScreenBinding.btnDelivery;
        Intrinsics.checkNotNullExpressionValue(frameLayout, "toolbarChatsFl");
        ViewTintKt.hideKeyboard(frameLayout);
    }

    private static final void onMeetingsTabClick(MainTabsFragment mainTabsFragment, MainScreenBinding mainScreenBinding, View view) {
        Intrinsics.checkNotNullParameter(mainTabsFragment, "this$0");
        Intrinsics.checkNotNullParameter(mainScreenBinding, "$this_apply");

        mainTabsFragment.selectTab(ToolbarTab.Tab.SCHEDULE);
        FrameLayout frameLayout = mainScreenBinding.layHistory;
        Intrinsics.checkNotNullExpressionValue(frameLayout, "toolbarMeetingsFl");
        ViewTintKt.hideKeyboard(frameLayout);
    }

    private static final void onNotificationsTabClick(MainTabsFragment mainTabsFragment, MainScreenBinding mainScreenBinding, View view) {
        Intrinsics.checkNotNullParameter(mainTabsFragment, "this$0");
        Intrinsics.checkNotNullParameter(mainScreenBinding, "$this_apply");

        mainTabsFragment.selectTab(ToolbarTab.Tab.NOTIFICATIONS);
        FrameLayout frameLayout = mainScreenBinding.btnHomeLoyaltyIc;

        Intrinsics.checkNotNullExpressionValue(frameLayout, "toolbarNotificationsFl");
        ViewTintKt.hideKeyboard(frameLayout);
    }

    private static final void onMoreTabClick(MainTabsFragment mainTabsFragment, MainScreenBinding mainScreenBinding, View view) {
        Intrinsics.checkNotNullParameter(mainTabsFragment, "this$0");
        Intrinsics.checkNotNullParameter(mainScreenBinding, "$this_apply");

        mainTabsFragment.selectTab(ToolbarTab.Tab.MORE);
        FrameLayout frameLayout = mainScreenBinding.btnProfileLoyaltyIc;
        Intrinsics.checkNotNullExpressionValue(frameLayout, "toolbarMoreFl");
        ViewTintKt.hideKeyboard(frameLayout);
    }

    /**
     * Shows the chat button only when ad-free and installs a new adapter, which replaces the old
     * pages. It then moves to position 0, so each AdState change returns the user to the first
     * tab.
     */
    private final MainScreenBinding setupTabs(AdState adState) {
        MainScreenBinding mainScreenBinding = binding;

        if (mainScreenBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            mainScreenBinding = null;
        }

        boolean isAdFree = getViewModel().isAdFree();
        mainScreenBinding.btnDelivery.setVisibility(isAdFree ? 0 : 8);
        Boolean homeFeed = adState.getHomeFeed();
        // A null home-feed flag counts as false.
        boolean isHomeFeed = Intrinsics.areEqual(homeFeed, Boolean.TRUE);

        TabType tabType = resolveTabType(isHomeFeed, getViewModel().isHostedBuyer());
        TabPagerAdapter adapter = createTabAdapter(tabType, isAdFree);

        mainScreenBinding.viewPager.setAdapter(adapter);
        mainScreenBinding.viewPager.setCurrentItem(0);
        return mainScreenBinding;
    }

    /**
     * Builds the callback that restyles the screen for each selected page. It recolours the bar,
     * builds the arrow plus a page-specific search hint, and runs that page's side effects. It
     * then tints the search background, shows or hides the bottom bar, collapses search and, off
     * the program page, clears schedule filters.
     */
    private final ViewPager2.OnPageChangeCallback createPageChangeListener() {
        return new ViewPager2.OnPageChangeCallback() {
            // Hint for the chat page: a space and the conversation search hint from the current
            // Translation value.
            private final void appendChatSearchHint(SpannableStringBuilder spannable) {
                SpannableStringBuilder spannableStringBuilder = spannable.append(" ");
                Translation translation = (Translation) getViewModelOf(MainTabsFragment.this).getDictionary().getValue();

                spannableStringBuilder.append(translation != null ? translation.getConversationSearchHint() : null);
            }

            private final void appendEventSearchHint(SpannableStringBuilder spannable) {
                AdState adState = (AdState) getViewModelOf(MainTabsFragment.this).getContainers().getValue();
                SpannableStringBuilder spannableStringBuilder = spannable.append(" ");
                Translation translation = (Translation) getViewModelOf(MainTabsFragment.this).getDictionary().getValue();

                // Event hint: a space, the prefix, a space and the container name, which is empty
                // when there is no AdState. Example: with prefix "Search in" and name "Expo", the
                // arrow is followed by " Search in Expo".
                SpannableStringBuilder spannableStringBuilder2 = spannableStringBuilder.append(translation != null ? translation.getSearchEventPrefix() : null).append(" ");
                String eventName;
                if (adState == null || (eventName = adState.getContainerName()) == null) {
                    eventName = "";
                }
                spannableStringBuilder2.append(eventName);
            }

            @Override
            public void onPageSelected(int pos) {
                super.onPageSelected(pos);

                // Colours come from the current AdState; without one, parseColor receives null for
                // all four.
                AdState adState = (AdState) getViewModelOf(MainTabsFragment.this).getContainers().getValue();

                MainScreenBinding mainScreenBinding = binding;

                if (mainScreenBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    mainScreenBinding = null;
                }
                RecyclerView.Adapter adapter = mainScreenBinding.viewPager.getAdapter();

                TabPagerAdapter tabAdapter = null;

                if ((adapter instanceof TabPagerAdapter)) {
                    tabAdapter = (TabPagerAdapter) adapter;
                }
                MainTabsFragment mainTabsFragment = MainTabsFragment.this;
                ThemeColors themeColors;

                int backgroundColor = ColorParser.parseColor((adState != null && (themeColors = adState.getThemeColors()) != null) ? themeColors.getBackgroundColor() : null);
                ThemeColors themeColors2;
                int textColor = ColorParser.parseColor((adState != null && (themeColors2 = adState.getThemeColors()) != null) ? themeColors2.getTextColor() : null);
                ThemeColors themeColors3;
                int primaryColor = ColorParser.parseColor((adState != null && (themeColors3 = adState.getThemeColors()) != null) ? themeColors3.getPrimaryColor() : null);
                ThemeColors themeColors4;
                int hintColor = ColorParser.parseColor((adState != null && (themeColors4 = adState.getThemeColors()) != null) ? themeColors4.getHintColor() : null);
                // The background colour is passed as the active colour and the text colour as the
                // inactive one.
                setTabColorsOf(mainTabsFragment, pos, backgroundColor, textColor);

                SpannableStringBuilder spannable = buildIconSpan(MainTabsFragment.this, textColor);

                Fragment fragment = tabAdapter != null ? tabAdapter.getFragment(pos) : null;

                // On the notifications page it hides the badge and, if needsNotificationPermission
                // is true, opens notification onboarding through MainFragmentActivity.
                if ((fragment instanceof NotificationsFragment)) {
                    refreshAndHideBadgeOf(MainTabsFragment.this);

                    if (needsNotificationPermissionOf(MainTabsFragment.this)) {
                        FragmentActivity activity = getActivity();
                        MainFragmentActivity mainFragmentActivity = null;

                        if ((activity instanceof MainFragmentActivity)) {
                            mainFragmentActivity = (MainFragmentActivity) activity;
                        }

                        if (mainFragmentActivity != null) {
                            mainFragmentActivity.openNotificationOnboarding();
                        }
                    }

                    appendEventSearchHint(spannable);

                } else if ((fragment instanceof ChatListFragment)) {

                    appendChatSearchHint(spannable);

                } else if ((fragment instanceof EventProgramFragment)) {

                    // The program page is the only page that may show the schedule overlay.
                    refreshScheduleOverlayOf(MainTabsFragment.this);

                    appendEventSearchHint(spannable);
                } else {

                    appendEventSearchHint(spannable);
                }
                ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(textColor);

                // 18 is SPAN_INCLUSIVE_INCLUSIVE, covering the whole hint, arrow included, in the
                // text colour.
                spannable.setSpan(foregroundColorSpan, 0, spannable.length(), 18);

                MainScreenBinding mainScreenBinding2 = binding;

                if (mainScreenBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    mainScreenBinding2 = null;
                }
                mainScreenBinding2.toolbarPanelBinding.globalSearch.setHint(spannable);
                MainScreenBinding mainScreenBinding3 = binding;

                if (mainScreenBinding3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    mainScreenBinding3 = null;
                }

                Drawable drawable = mainScreenBinding3.toolbarPanelBinding.searchBackground.getBackground();
                // Only a LayerDrawable background is tinted with the primary and hint colours; any
                // other background reaches tintLayers as null.
                ViewStyler.tintLayers(primaryColor, hintColor, (LayerDrawable) (drawable instanceof LayerDrawable ? drawable : null));
                MainScreenBinding mainScreenBinding4 = binding;

                if (mainScreenBinding4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    mainScreenBinding4 = null;
                }
                // The bottom bar is hidden when there is no TabPagerAdapter or when isToolbarShown
                // is false for this position.
                mainScreenBinding4.layoutBottom.setVisibility(tabAdapter == null || !tabAdapter.isToolbarShown(pos) ? 8 : 0);
                // Collapsing clears the field, and the text watcher then sends an empty query
                // judged against the new page.
                collapseSearchOf(mainTabsFragment);
                Fragment fragment2 = tabAdapter != null ? tabAdapter.getFragment(pos) : null;

                // Runs on every selection other than the program page, repeated ones included.
                if (!(fragment2 instanceof EventProgramFragment)) {
                    clearScheduleFiltersOf(mainTabsFragment);
                }
            }
        };
    }

    /**
     * Inflates without attaching to the container and stores binding before any other method can
     * read it.
     */
    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        Intrinsics.checkNotNullParameter(container, "container");

        MainScreenBinding inflate = MainScreenBinding.inflate(inflater, container, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");

        binding = inflate;

        if (inflate == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            inflate = null;
        }

        FrameLayout root = inflate.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        return root;
    }

    /**
     * Order matters: theme and listeners need binding, the pager callback is registered before the
     * observers can install an adapter, and permissions are requested last.
     */
    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);

        applyAppTheme();
        setupListeners();

        setupPager();

        observeViewModel();
        requestStartupPermissions();
    }

    /**
     * Registers the page callback and tunes the pager. The fling velocity is scaled through
     * ViewTintKt with a factor of 6.
     */
    private final ViewPager2 setupPager() {
        MainScreenBinding mainScreenBinding = binding;

        if (mainScreenBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            mainScreenBinding = null;
        }
        ViewPager2 pager = mainScreenBinding.viewPager;

        pager.registerOnPageChangeCallback(createPageChangeListener());

        Intrinsics.checkNotNull(pager);

        ViewTintKt.scaleFlingVelocity(pager, 6);

        // Keeps up to four pages on each side alive; with at most five pages, none is destroyed
        // while the pager stays populated.
        pager.setOffscreenPageLimit(4);

        return pager;
    }

    /**
     * Requests PERMISSIONS only when AppConfig reports SSO disabled. The grants chain to the
     * Bluetooth enable request and then to shareEvent.
     */
    private final void requestStartupPermissions() {
        boolean ssoDisabled = AppConfig.getInstance().isSsoDisabled();

        if (ssoDisabled)
            permissionLauncher.launch(PERMISSIONS);
    }

    /**
     * Sets up the view model Lazy and registers both launchers here, as registerForActivityResult
     * must run before the fragment is created. The owner chain goes FragmentProvider, then
     * ViewModelStoreProvider, then one Lazy with no locking, shared by the store, extras and
     * factory providers.
     */
    public MainTabsFragment() {
        FragmentProvider fragmentProvider = new FragmentProvider(this);
        Lazy ownerLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ViewModelStoreProvider(fragmentProvider));
        viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(MainViewModel.class),
          new OwnerStoreProvider(ownerLazy),
          new DefaultCreationExtrasProvider(null, ownerLazy),
          new DefaultFactoryProvider(this, ownerLazy));
        ActivityResultLauncher shareDevice =
          registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback() {
                @Override
                public final void onActivityResult(Object result) {
                    MainTabsFragment.onShareResult(MainTabsFragment.this, (ActivityResult) result);
                }
            });
        Intrinsics.checkNotNullExpressionValue(shareDevice, "registerForActivityResult(...)");
        // This StartActivityForResult launcher becomes bluetoothLauncher; its callback runs
        // shareEvent.
        bluetoothLauncher = shareDevice;
        ActivityResultLauncher shareEvent =
          registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(),
            new ActivityResultCallback() {
                @Override
                public final void onActivityResult(Object result) {
                    MainTabsFragment.onBluetoothPermissionsResult(MainTabsFragment.this, (Map) result);
                }
            });
        Intrinsics.checkNotNullExpressionValue(shareEvent, "registerForActivityResult(...)");
        // This RequestMultiplePermissions launcher becomes permissionLauncher; its callback
        // receives the map of grants.
        permissionLauncher = shareEvent;
    }

    /**
     * The first call creates the MainViewModel in this fragment's store or fetches it from there;
     * later calls return the same instance.
     */
    private final MainViewModel getViewModel() {
        return (MainViewModel) viewModel.getValue();
    }

    static {
        // Example: API 33 gives four permissions (fine location, Bluetooth connect, Bluetooth
        // scan, post notifications), while API 30 gives only fine location.
        List mutableListOf = CollectionsKt.mutableListOf(new String[]{"android.permission.ACCESS_FINE_LOCATION"});

        int k = Build.VERSION.SDK_INT;
        if (k >= 31) {
            mutableListOf.add("android.permission.BLUETOOTH_CONNECT");
            mutableListOf.add("android.permission.BLUETOOTH_SCAN");
        }
        if (k >= 33)
            mutableListOf.add("android.permission.POST_NOTIFICATIONS");
        Collection collection = mutableListOf;
        String[] arr = new String[0];
        // A zero-length array makes toArray allocate a String array of the list's exact size.
        PERMISSIONS = (String[])collection.toArray(arr);
    }
}
