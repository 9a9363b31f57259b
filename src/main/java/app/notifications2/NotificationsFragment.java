/*
 * Shows the user's notifications in a swipe-to-refresh list backed by NotificationsViewModel.
 * onCreateView inflates the binding. onViewCreated then sets the empty-screen font, wires the
 * RecyclerView and the refresh gesture, and subscribes to five view model LiveData streams tied to
 * the view lifecycle. Those streams push translated text, theme colors, the notification list, the
 * loading flag and errors into the views. A tapped row is marked read, reported to the view model,
 * and routed by its action string to a screen on the host activity or the parent tabs fragment.
 */
package app.notifications2;

import androidx.fragment.app.FragmentViewModelLazyKt;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;
import kotlin.Result;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import binding.NotificationsBinding;

import com.zenredor.App;
import com.zenredor.data.model.Translation;
import com.zenredor.ui.main.MainFragmentActivity;

import app.ad.AdState;
import app.ad.ThemeColors;

import app.sync.entity.Notification2;

import java.util.Iterator;
import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import app.ui.tabs.MainTabsFragment;

import ui.tint.ColorParser;
import ui.tint.FontUtils;
import ui.tint.ViewStyler;
import ui.tint.ViewTintKt;

import pager.ToolbarTab;

import util.ScopeFunctions;

public final class NotificationsFragment extends HiltFragmentBase {
    /**
     * Set in onCreateView. Each method that reads it throws UninitializedPropertyAccessException
     * while it is still null.
     */
    private NotificationsBinding binding;
    /**
     * Resolved on the first getViewModel call. The store, extras and factory all derive from this
     * fragment, so the view model lives in the fragment's own ViewModelStore.
     */
    private final Lazy viewModelLazy;
    /**
     * Created once per fragment instance on first use. The same adapter, with callbacks bound to
     * this fragment, is attached again on each onViewCreated.
     */
    private final Lazy adapterLazy;

    public NotificationsFragment() {
        FragmentOwnerProvider ownerProducer = new FragmentOwnerProvider(this);
        // NONE mode skips locking, so this lazy must be read from one thread. The store, extras
        // and factory providers below share it, so the owner is resolved once.
        Lazy vmStoreOwnerLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new StoreOwnerProvider(ownerProducer));
        this.viewModelLazy = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(NotificationsViewModel.class), new ViewModelStoreProvider(vmStoreOwnerLazy), new CreationExtrasProvider(null, vmStoreOwnerLazy), new ViewModelFactoryProvider(this, vmStoreOwnerLazy));
        // Both callbacks keep this fragment as receiver, so clicks and date formatting reach its
        // private methods and its view model.
        this.adapterLazy = LazyKt.lazy(() -> new NotificationsAdapter(new NotificationClickAdapter(this), new DateFormatAdapter(this)));
    }

    /**
     * Static bridge that DateFormatAdapter uses to reach the private formatter.
     */
    public static final String formatDate$lambda$1(NotificationsFragment notificationsFragment, long timestamp, boolean relative) {
        return notificationsFragment.formatNotificationsDate(timestamp, relative);
    }

    /**
     * Passes the timestamp and relative flag unchanged to NotificationsViewModel.formatTime, which
     * produces the text.
     */
    private final String formatNotificationsDate(long timestamp, boolean relative) {
        return getViewModel().formatTime(timestamp, relative);
    }

    private final NotificationsAdapter getNotificationAdapter() {
        return (NotificationsAdapter) this.adapterLazy.getValue();
    }

    private final NotificationsViewModel getViewModel() {
        return (NotificationsViewModel) this.viewModelLazy.getValue();
    }

    /**
     * Decides whether the parent's badge shows. It returns true as soon as one notification in the
     * view model's current list is newer than its last update time. A null or empty list gives
     * false.
     */
    private final boolean hasPendingNotifications() {
        List list = (List) getViewModel().getTimeData().getValue();
        if (list != null) {
            Iterator it = list.iterator();
            while (it.hasNext()) {
                // Each timestamp is scaled by 1000 before the comparison, so it is read as seconds
                // against a millisecond lastUpdate. For example, timestamp 1,700 becomes 1,700,000
                // and counts as pending when lastUpdate is 1,699,999.
                if (((Notification2) it.next()).getTimestamp() * 1000 > getViewModel().getLastUpdate()) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * The row is marked read and only its position is redrawn before the view model handles it, so
     * the read state shows immediately.
     */
    private final void notificationClicked(Notification2 notification2, int position) {
        notification2.setRead(true);
        getNotificationAdapter().notifyItemChanged(position);
        getViewModel().handleNotification(notification2);
        String action = notification2.getAction();
        // A null action, or one not listed below, stops after marking the row read and reporting
        // it.
        if (action != null) {
            // Each branch casts its host (the activity or the parent fragment) and does nothing
            // when the host is of another type.
            switch (action) {
                case "view_session": {
                    FragmentActivity activity = getActivity();
                    MainFragmentActivity sessionActivity = activity instanceof MainFragmentActivity ? (MainFragmentActivity) activity : null;
                    if (sessionActivity != null) {
                        // Opens the session named by the session_id param through the activity's
                        // default session-detail call.
                        MainFragmentActivity.showSessionDetailDefault(sessionActivity, notification2.getParam("session_id"), null, 2, null);
                    }
                    break;
                }
                case "view_chat":
                    openChat(notification2);
                    break;
                case "view_schedule": {
                    Fragment parentFragment = getParentFragment();
                    MainTabsFragment mainTabsFragment = parentFragment instanceof MainTabsFragment ? (MainTabsFragment) parentFragment : null;
                    if (mainTabsFragment != null) {
                        // The schedule tab is switched through the parent tabs fragment, not the
                        // activity, so this only works when MainTabsFragment hosts this fragment.
                        mainTabsFragment.selectTab(ToolbarTab.Tab.SCHEDULE);
                    }
                    break;
                }
                case "view_meeting":
                    openMeeting(notification2);
                    break;
                case "view_interested_list": {
                    FragmentActivity activity = getActivity();
                    MainFragmentActivity mainFragmentActivity = activity instanceof MainFragmentActivity ? (MainFragmentActivity) activity : null;
                    if (mainFragmentActivity != null) {
                        mainFragmentActivity.openInterestedInYou();
                    }
                    break;
                }
                case "view_website": {
                    FragmentActivity activity = getActivity();
                    MainFragmentActivity mainFragmentActivity2 = activity instanceof MainFragmentActivity ? (MainFragmentActivity) activity : null;
                    if (mainFragmentActivity2 != null) {
                        // The URL comes from the notification itself and is sent with a fixed
                        // source label.
                        mainFragmentActivity2.openUrl(notification2.getUrl(), "Notification");
                    }
                    break;
                }
                case "view_my_profile": {
                    FragmentActivity activity = getActivity();
                    MainFragmentActivity mainFragmentActivity3 = activity instanceof MainFragmentActivity ? (MainFragmentActivity) activity : null;
                    if (mainFragmentActivity3 != null) {
                        mainFragmentActivity3.openProfile();
                    }
                    break;
                }
                case "view_profile": {
                    String thingId = notification2.getParam("thing_id");
                    if (thingId != null) {
                        // thing_id must be decimal text that fits a long. Otherwise Long.parseLong
                        // throws NumberFormatException out of the click handler, after the row has
                        // already been marked read and handled. A missing thing_id does nothing.
                        long parseLong = Long.parseLong(thingId);
                        FragmentActivity activity = getActivity();
                        MainFragmentActivity mainFragmentActivity4 = activity instanceof MainFragmentActivity ? (MainFragmentActivity) activity : null;
                        if (mainFragmentActivity4 != null) {
                            mainFragmentActivity4.openAnnouncementForUser(parseLong);
                        }
                    }
                    break;
                }
                default:
                    break;
            }
        }
    }

    /**
     * Static bridge that NotificationClickAdapter uses to reach the private click handler.
     */
    public static final void notificationClicked$lambda$3(NotificationsFragment notificationsFragment, Notification2 notification2, int position) {
        notificationsFragment.notificationClicked(notification2, position);
    }

    /**
     * Applies the container's theme to every themed view. A null ThemeColors, or a null field in
     * it, is passed to ColorParser.parseColor as null, so each view gets whatever color that
     * parser returns for missing input.
     */
    private final NotificationsBinding bindTheme(ThemeColors themeColors) {
        NotificationsBinding notificationsBinding = this.binding;
        if (notificationsBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            notificationsBinding = null;
        }
        notificationsBinding.getRoot().setBackgroundColor(ColorParser.parseColor(themeColors != null ? themeColors.getBackgroundColor() : null));
        notificationsBinding.emptyNotificationScreen.setBackgroundColor(ColorParser.parseColor(themeColors != null ? themeColors.getBackgroundColor() : null));
        notificationsBinding.notificationsList.setBackgroundColor(ColorParser.parseColor(themeColors != null ? themeColors.getBackgroundColor() : null));
        // The accent color tints the refresh spinner. The background, text, primary and secondary
        // colors go to the other views.
        notificationsBinding.swipeRefresh.setColorSchemeColors(ColorParser.parseColor(themeColors != null ? themeColors.getAccentColor() : null));
        ViewStyler.setTextColors(ColorParser.parseColor(themeColors != null ? themeColors.getTextColor() : null), notificationsBinding.emptyNotificationScreenText);
        TextView emptyNotificationScreenText = notificationsBinding.emptyNotificationScreenText;
        Intrinsics.checkNotNullExpressionValue(emptyNotificationScreenText, "emptyNotificationScreenText");
        ViewTintKt.tintRelativeDrawables(emptyNotificationScreenText, ColorParser.parseColor(themeColors != null ? themeColors.getTextColor() : null));
        // The adapter is read back from the list rather than the lazy, so colors are set only once
        // setupRecyclerView has attached it. Observers are registered after that step, so it is
        // attached by the time this runs.
        RecyclerView.Adapter adapter = notificationsBinding.notificationsList.getAdapter();
        NotificationsAdapter notificationsAdapter = adapter instanceof NotificationsAdapter ? (NotificationsAdapter) adapter : null;
        if (notificationsAdapter != null) {
            notificationsAdapter.setColors(ColorParser.parseColor(themeColors != null ? themeColors.getPrimaryColor() : null), ColorParser.parseColor(themeColors != null ? themeColors.getSecondaryColor() : null));
        }
        return notificationsBinding;
    }

    /**
     * Static bridge called from the container observer.
     */
    public static final NotificationsBinding applyTheme$lambda$4(NotificationsFragment notificationsFragment, ThemeColors themeColors) {
        return notificationsFragment.bindTheme(themeColors);
    }

    /**
     * Sets the app's Lato regular font on the empty-state text once per view creation.
     */
    private final NotificationsBinding bindEmptyScreenStyle() {
        NotificationsBinding notificationsBinding = this.binding;
        if (notificationsBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            notificationsBinding = null;
        }
        FontUtils.applyFont(App.Companion.getInstance().getLatoRegular(), notificationsBinding.emptyNotificationScreenText);
        return notificationsBinding;
    }

    private final NotificationsBinding bindEmptyDescription(Translation translation) {
        NotificationsBinding notificationsBinding = this.binding;
        if (notificationsBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            notificationsBinding = null;
        }
        // Replaces the empty-state text with the translated description each time the dictionary
        // stream emits.
        notificationsBinding.emptyNotificationScreenText.setText(translation.getNotificationsEmptyDescription());
        return notificationsBinding;
    }

    public static final NotificationsBinding applyEmptyDescription$lambda$5(NotificationsFragment notificationsFragment, Translation translation) {
        return notificationsFragment.bindEmptyDescription(translation);
    }

    /**
     * Returns the field as is, possibly null, and leaves the null check to the caller.
     */
    public static final NotificationsBinding getBinding$lambda$11(NotificationsFragment notificationsFragment) {
        return notificationsFragment.binding;
    }

    /**
     * Registers one observer per stream against getViewLifecycleOwner. Updates therefore stop when
     * the view is destroyed, and a fresh set is added on the next onViewCreated. Each lambda is
     * wrapped in a FunctionObserver.
     */
    private final NotificationsViewModel observeViewModel() {
        NotificationsViewModel viewModel = getViewModel();
        final Function1 translationCallback = translation -> observeViewModel$lambda$12(this, (Translation) translation);
        viewModel.getDictionaryLive().observe(getViewLifecycleOwner(), new FunctionObserver(translationCallback));
        final Function1 containerCallback = adState -> observeViewModel$lambda$13(this, (AdState) adState);
        viewModel.getContainerLive().observe(getViewLifecycleOwner(), new FunctionObserver(containerCallback));
        final Function1 notificationsCallback = list -> observeViewModel$lambda$14(this, (List) list);
        viewModel.getTimeData().observe(getViewLifecycleOwner(), new FunctionObserver(notificationsCallback));
        final Function1 loadingCallback = loading -> observeViewModel$lambda$15(this, (Boolean) loading);
        viewModel.getLoadingLive().observe(getViewLifecycleOwner(), new FunctionObserver(loadingCallback));
        final Function1 errorCallback = error -> observeViewModel$lambda$16(this, (String) error);
        viewModel.getErrorLive().observe(getViewLifecycleOwner(), new FunctionObserver(errorCallback));
        return viewModel;
    }

    private static final Unit observeViewModel$lambda$12(NotificationsFragment notificationsFragment, Translation translation) {
        // A null dictionary value throws NullPointerException here instead of reaching the view
        // code.
        Intrinsics.checkNotNull(translation);
        applyEmptyDescription$lambda$5(notificationsFragment, translation);
        return Unit.INSTANCE;
    }

    private static final Unit observeViewModel$lambda$13(NotificationsFragment notificationsFragment, AdState adState) {
        // A null state, or one without theme colors, still repaints the views, with null colors
        // passed on.
        applyTheme$lambda$4(notificationsFragment, adState != null ? adState.getThemeColors() : null);
        return Unit.INSTANCE;
    }

    private static final Unit observeViewModel$lambda$14(NotificationsFragment notificationsFragment, List list) {
        // The list must be non-null. An empty list shows the empty screen.
        Intrinsics.checkNotNull(list);
        applyNotifications$lambda$9(notificationsFragment, list);
        return Unit.INSTANCE;
    }

    private static final Unit observeViewModel$lambda$15(NotificationsFragment notificationsFragment, Boolean bool) {
        NotificationsBinding notificationsBinding = getBinding$lambda$11(notificationsFragment);
        if (notificationsBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            notificationsBinding = null;
        }
        SwipeRefreshLayout swipeRefreshLayout = notificationsBinding.swipeRefresh;
        // A null loading value throws. Otherwise the spinner follows the flag directly.
        Intrinsics.checkNotNull(bool);
        swipeRefreshLayout.setRefreshing(bool.booleanValue());
        return Unit.INSTANCE;
    }

    private static final Unit observeViewModel$lambda$16(NotificationsFragment notificationsFragment, String str) {
        // A null message is allowed; showError chooses the fallback text.
        applyError$lambda$10(notificationsFragment, str);
        return Unit.INSTANCE;
    }

    /**
     * Must run before observeViewModel so the adapter is attached when the first theme update
     * reads it back from the list.
     */
    private final NotificationsBinding setupRecyclerView() {
        NotificationsBinding notificationsBinding = this.binding;
        if (notificationsBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            notificationsBinding = null;
        }
        notificationsBinding.notificationsList.setLayoutManager(new LinearLayoutManager(getContext()));
        notificationsBinding.notificationsList.setAdapter(getNotificationAdapter());
        // A pull-to-refresh only asks the view model to reload. The spinner is then driven by the
        // loading stream, not here.
        notificationsBinding.swipeRefresh.setOnRefreshListener(() -> setupRecyclerView$lambda$8$lambda$7(this));
        return notificationsBinding;
    }

    private static final void setupRecyclerView$lambda$8$lambda$7(NotificationsFragment notificationsFragment) {
        notificationsFragment.getViewModel().loadNotifications();
    }

    /**
     * Pushes a new list into the views and recomputes the parent's badge.
     */
    private final NotificationsBinding bindNotifications(List list) {
        NotificationsBinding notificationsBinding = this.binding;
        if (notificationsBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            notificationsBinding = null;
        }
        View emptyNotificationScreen = notificationsBinding.emptyNotificationScreen;
        Intrinsics.checkNotNullExpressionValue(emptyNotificationScreen, "emptyNotificationScreen");
        // 0 is View.VISIBLE and 8 is View.GONE, so the empty screen shows only for an empty list.
        emptyNotificationScreen.setVisibility(list.isEmpty() ? 0 : 8);
        getNotificationAdapter().setNotifications(list);
        Fragment parentFragment = getParentFragment();
        MainTabsFragment mainTabsFragment = parentFragment instanceof MainTabsFragment ? (MainTabsFragment) parentFragment : null;
        if (mainTabsFragment != null) {
            // hasPendingNotifications reads the view model's stored list, not this argument.
            // Inside the observer both are the same value, because LiveData stores a value before
            // dispatching it.
            mainTabsFragment.setNotificationsBadgeVisible(hasPendingNotifications());
        }
        return notificationsBinding;
    }

    public static final NotificationsBinding applyNotifications$lambda$9(NotificationsFragment notificationsFragment, List list) {
        return notificationsFragment.bindNotifications(list);
    }

    /**
     * Shows the message as a long toast (1 is Toast.LENGTH_LONG). requireContext throws
     * IllegalStateException if the fragment is detached.
     */
    private final void showError(String str) {
        Context context = requireContext();
        // For a null message, the dictionary's default error is used. An empty string is used when
        // the dictionary or that entry is missing.
        if (str == null) {
            Translation translation = (Translation) getViewModel().getDictionaryLive().getValue();
            str = null;
            if (translation != null) {
                str = translation.getErrorDefault();
            }
            if (str == null) {
                str = "";
            }
        }
        Toast.makeText(context, str, 1).show();
    }

    public static final void applyError$lambda$10(NotificationsFragment notificationsFragment, String str) {
        notificationsFragment.showError(str);
    }

    /**
     * Opens the chat for the user in thing_id. The id is parsed as an int, so non-numeric text
     * throws NumberFormatException, and a missing id passes null on. Returns the activity call's
     * result, or null when the host is not a MainFragmentActivity.
     */
    private final Object openChat(Notification2 notification2) {
        Object maybe;
        FragmentActivity activity = getActivity();
        MainFragmentActivity mainFragmentActivity = activity instanceof MainFragmentActivity ? (MainFragmentActivity) activity : null;
        if (mainFragmentActivity != null) {
            String thingId = notification2.getParam("thing_id");
            maybe = mainFragmentActivity.openChatForUser(thingId != null ? Integer.valueOf(Integer.parseInt(thingId)) : null, false);
        } else {
            maybe = null;
        }
        return maybe;
    }

    /**
     * Opens meeting details from the meeting_id and meeting_thing_id params plus the
     * notification's URL. The callback throws NullPointerException if either id reaches it as
     * null.
     */
    private final Object openMeeting(final Notification2 notification2) {
        final Function2 function2 = new Function2() {
            public final Object open(String meetingId, String thingId) {
                Object maybe;
                Intrinsics.checkNotNullParameter(meetingId, "meetingId");
                Intrinsics.checkNotNullParameter(thingId, "thingId");
                FragmentActivity activity = NotificationsFragment.this.getActivity();
                MainFragmentActivity mainFragmentActivity = activity instanceof MainFragmentActivity ? (MainFragmentActivity) activity : null;
                if (mainFragmentActivity != null) {
                    maybe = MainFragmentActivity.openMeetingDetailDefault(mainFragmentActivity, meetingId, notification2.getUrl(), thingId, null, null, null, 56, null);
                } else {
                    maybe = null;
                }
                return maybe;
            }

            @Override
            public Object invoke(Object obj, Object obj2) {
                return open((String) obj, (String) obj2);
            }
        };
        // Both params and the callback go to ScopeFunctions.safeLet, and its result is returned
        // unchanged.
        return (Object) ScopeFunctions.safeLet(notification2.getParam("meeting_id"), notification2.getParam("meeting_thing_id"), function2);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        NotificationsBinding notificationsBinding = NotificationsBinding.inflate(inflater, container, false);
        Intrinsics.checkNotNullExpressionValue(notificationsBinding, "inflate(...)");
        this.binding = notificationsBinding;
        // Cannot be null here, because the value was just checked as non-null and assigned.
        if (notificationsBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            notificationsBinding = null;
        }
        ConstraintLayout root = notificationsBinding.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        // super runs before any view setup. The three steps then keep this order: font, then list
        // and adapter, then observers, because the observers read the binding and the attached
        // adapter.
        super.onViewCreated(view, savedInstanceState);
        bindEmptyScreenStyle();
        setupRecyclerView();
        observeViewModel();
    }
}
