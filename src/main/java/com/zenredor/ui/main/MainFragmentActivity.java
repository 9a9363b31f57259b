/*
 * Hosts the app's main screens in one container view, pushing each screen as a fragment onto the
 * back stack through commitFragment, which tags each entry it adds with the screen's name so that
 * a screen already present is not added twice. At startup it seeds an empty back stack with the
 * tabs fragment, registers observers on the HomeViewModel flows and then starts loading
 * application data. The observers turn user and event data, error callbacks, push payloads, a
 * selected id and a calendar file into onboarding, status-bar tinting, logout, dialogs, bottom
 * sheets and navigation. Push actions and intent extras are routed to the same public open…
 * methods. Many methods read the current values of the view model's dictionary and container flows
 * at call time, falling back to empty text or default colors while those values are still null.
 */
package com.zenredor.ui.main;

import kotlin.TuplesKt;
import kotlin.Unit;

import about.AboutFragment;

import container.ContainerEntity;
import container.ChangeEventDetail;

import app.agenda.EventFilterFragment;

import app.dialog.ActionDialog;

import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.BaseBundle;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.FileProvider;
import androidx.core.os.BundleKt;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import at.intros.api.commons.NetworkUtils;
import at.intros.api.models.ContactSharingInfo;
import at.intros.api.models.EventProgramItem;
import at.intros.api.models.ScheduleItem;
import at.intros.api.models.SessionScanItem;
import at.intros.api.models.User;
import at.intros.api.models.meeting.MeetingStatus;

import app.barcode.ScanFragment;

import app.ui.update.ConnectionAwareFragment;

import app.callback.ApplicationCallback;

import chat.ChatFragment;
import app.chat2.ChatListFragment;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zenredor.App;
import com.zenredor.R;
import com.zenredor.data.AppConfig;
import com.zenredor.data.model.Translation;
import com.zenredor.external.onesignal.PushPayloadActionData;
import com.zenredor.ui.launcher.LauncherActivity;
import com.zenredor.ui.login.LoginActivity;
import com.zenredor.ui.main.menu.schedule.eventProgram.EventProgramFragment;
import com.zenredor.ui.main.menu.schedule.meeting.MeetingListFragment;
import com.zenredor.ui.main.other.webvew.WebViewFragment;
import com.zenredor.ui.onboarding.OnboardingFlowActivity;

import app.ad.AdState;
import app.ad.SaveStatus;
import app.ad.ThemeColors;

import filter.FilterFragment;

import filters.ScheduleFilterFragment;

import floorplan.FloorPlanFragment;

import home.EnterAnimation;
import home.ExitAnimation;
import home.HomeScreen;
import app.home2.HomeViewModel;

import app.profile.InterestedListFragment;

import java.io.File;
import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import links.UrlOpener;

import location.EnableLocationOptInFragment;

import app.meeting.CreateMeetingFragment;
import app.meeting.MeetingCommentFragment;

import app.nativelist.ListFragment;

import notification.NotificationOptInFragment;

import popup.MandatoryPopupDialog;

import app.eventqr.ContactSharingFragment;
import app.eventqr.EventQrFragment;
import app.eventqr.ProfileEditFragment;

import app.session2.SessionDetailFragment;

import app.sortfilter.SortFilterFragment;

import app.swipe.MatchFragment;
import app.swipe.SwipeFragment;

import switchevent.SwitchEventFragment;

import pager.ToolbarTab;

import app.ui.tabs.MainTabsFragment;

import app.session.ui2.ThingMainFragment;

import tracking.UserTracking;

import ui.tint.ColorParser;
import ui.tint.DialogUtil;
import ui.tint.FontUtils;
import util.ObserveUtils;
import ui.tint.ViewStyler;
import ui.tint.ViewTintKt;

import app.ui.binding.ActionRowBinding;
import app.ui.binding.ButtonPairBinding;
import app.ui.binding.ImageTwoButtonsBinding;
import app.ui.binding.LinearFrameBinding;

/**
 * Screens are added on top of each other rather than replaced, so lower fragments stay in place
 * beneath the top one and are seen again when it is popped. The fragment manager's back stack and
 * the container id are the state that most methods share.
 */
public final class MainFragmentActivity extends InjectingActivity {

    public static final Companion Companion = new Companion(null);
    public static final int $stable = 8;

    /**
     * The one view every pushed screen goes into. findFragmentById on it returns the fragment most
     * recently added there, which back handling, isTopFragment, push routing and
     * popOverlayFragment all treat as the top screen.
     */
    private final int containerId = R.id.container;

    /**
     * Creates HomeViewModel lazily on the first getViewModel call and keeps it in this activity's
     * ViewModelStore, so every later call returns the same instance and it outlives configuration
     * changes.
     */
    private final kotlin.Lazy viewModel$delegate = new ViewModelLazy(
            kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(HomeViewModel.class),
            new kotlin.jvm.functions.Function0() {
                @Override
                public ViewModelStore invoke() {
                    return MainFragmentActivity.this.getViewModelStore();
                }
            },
            new kotlin.jvm.functions.Function0() {
                @Override
                public ViewModelProvider.Factory invoke() {
                    return MainFragmentActivity.this.getDefaultViewModelProviderFactory();
                }
            },
            new kotlin.jvm.functions.Function0() {
                @Override
                public androidx.lifecycle.viewmodel.CreationExtras invoke() {
                    // extrasProducer is fixed at null, so the branch is skipped and the activity's
                    // default creation extras are always used.
                    kotlin.jvm.functions.Function0 extrasProducer = null;
                    androidx.lifecycle.viewmodel.CreationExtras result;
                    if (extrasProducer != null) {
                        result = (androidx.lifecycle.viewmodel.CreationExtras) extrasProducer.invoke();
                        if (result != null) {
                            return result;
                        }
                    }
                    return MainFragmentActivity.this.getDefaultViewModelCreationExtras();
                }
            }
    );

    /**
     * Assigned in onCreate right after inflation. scanBarcodeOrShowError reads its contentLayout
     * as the snackbar anchor, so that method depends on onCreate having run.
     */
    private LinearFrameBinding binding;

    /**
     * backgroundColor fills the root, and textColorA colors the two texts and tints the icon.
     * textColorB fills the second button and outlines the first one and colors its text. iconColor
     * colors the second button's text so it shows on the textColorB fill. styleEventSheet uses the
     * same mapping for the event sheet.
     */
    private final ButtonPairBinding applyCalendarSyncLayout(ButtonPairBinding binding, int backgroundColor, int textColorA, int textColorB, int iconColor) {
        ConstraintLayout constraintLayout = binding.getRoot();
        ViewTintKt.tintLayoutBackground(constraintLayout, backgroundColor);
        ViewStyler.setTextColors(textColorA, binding.footerText, binding.titleText);
        ViewStyler.tintImages(textColorA, binding.imageIcon);
        ViewStyler.tintBackgrounds(textColorB, binding.secondButton);
        ViewStyler.setTextColors(iconColor, binding.secondButton);
        ViewStyler.tintStrokes(textColorB, binding.firstButton);
        ViewStyler.setTextColors(textColorB, binding.firstButton);
        return binding;
    }

    /**
     * Copies four translated strings into the sheet as they are at call time. While the dictionary
     * flow holds null, each view gets an empty string, and a dictionary that arrives later does
     * not change a sheet already built.
     */
    private final ButtonPairBinding bindCalendarSyncTexts(ButtonPairBinding binding) {
        TextView textView = binding.footerText;
        Object value = getViewModel().getDictionaryFlow().getValue();
        String str = "";
        String syncToMyCalendar;
        if (value != null) {
            Object value2 = getViewModel().getDictionaryFlow().getValue();
            syncToMyCalendar = ((Translation) value2).getSyncToMyCalendar();
        } else {
            syncToMyCalendar = "";
        }
        textView.setText(syncToMyCalendar);
        TextView textView2 = binding.titleText;
        String calendarSyncMobileBody;
        if (getViewModel().getDictionaryFlow().getValue() != null) {
            Object value4 = getViewModel().getDictionaryFlow().getValue();
            calendarSyncMobileBody = ((Translation) value4).getCalendarSyncMobileBody();
        } else {
            calendarSyncMobileBody = "";
        }
        textView2.setText(calendarSyncMobileBody);
        TextView textView3 = binding.secondButton;
        String calendarSyncMobileConfirm;
        if (getViewModel().getDictionaryFlow().getValue() != null) {
            Object value7 = getViewModel().getDictionaryFlow().getValue();
            calendarSyncMobileConfirm = ((Translation) value7).getCalendarSyncMobileConfirm();
        } else {
            calendarSyncMobileConfirm = "";
        }
        textView3.setText(calendarSyncMobileConfirm);
        TextView textView4 = binding.firstButton;
        if (getViewModel().getDictionaryFlow().getValue() != null) {
            Object value10 = getViewModel().getDictionaryFlow().getValue();
            str = ((Translation) value10).getCalendarSyncMobileDeny();
        }
        textView4.setText(str);
        return binding;
    }

    /**
     * Applies the bold face to the footer and both buttons and the regular face to the title, then
     * hands the four color ints to applyCalendarSyncLayout. showCalendarSyncSheet passes the view
     * model's selected-container values for them.
     */
    private final ButtonPairBinding styleCalendarSyncSheet(ButtonPairBinding binding, int backgroundColor, int textColorA, int textColorB, int iconColor) {
        FontUtils.applyFont(App.Companion.getInstance().getLatoBold(), binding.footerText, binding.secondButton, binding.firstButton);
        FontUtils.applyFont(App.Companion.getInstance().getLatoRegular(), binding.titleText);
        applyCalendarSyncLayout(binding, backgroundColor, textColorA, textColorB, iconColor);
        return binding;
    }

    /**
     * Supplies the default title when bit 2 of the mask is set. A mask of 2 calls
     * showNativeList(url, "attendee_list"), and that title ends up under the "layout" argument
     * key.
     */
    public static Object showNativeListDefault(MainFragmentActivity mainFragmentActivity, String str, String str2, int i, Object obj) {
        if ((i & 2) != 0) {
            str2 = "attendee_list";
        }
        return mainFragmentActivity.showNativeList(str, str2);
    }

    private final void createDeeplinkFilter() {
        // The filter is built but never registered.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("CHECK_DEEPLINKING");
    }

    /**
     * The close icon only dismisses, and the secondary button starts the login screen while the
     * sheet stays open. The primary button dismisses the sheet and opens the event URL. Every
     * dismissal, however it happens, runs onEventSheetDismissed.
     */
    private final ActionRowBinding bindEventSheetClicks(ActionRowBinding binding, BottomSheetDialog bottomSheetDialog) {
        binding.iconView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MainFragmentActivity.dismissEventSheet(bottomSheetDialog, view);
            }
        });
        binding.secondaryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MainFragmentActivity.openLoginScreen(MainFragmentActivity.this, view);
            }
        });
        binding.primaryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MainFragmentActivity.onEventSheetLinkClicked(MainFragmentActivity.this, bottomSheetDialog, view);
            }
        });
        bottomSheetDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                MainFragmentActivity.onEventSheetDismissed(MainFragmentActivity.this, dialogInterface);
            }
        });
        return binding;
    }

    /**
     * A mask with bit 2 set replaces the item with null, so the session screen receives only its
     * id. routePushAction calls it that way with mask 2.
     */
    public static Object showSessionDetailDefault(MainFragmentActivity mainFragmentActivity, String str, EventProgramItem eventProgramItem, int i, Object obj) {
        if ((i & 2) != 0) {
            eventProgramItem = null;
        }
        return mainFragmentActivity.showSessionDetail(str, eventProgramItem);
    }

    private static final void dismissEventSheet(BottomSheetDialog bottomSheetDialog, View view) {
        bottomSheetDialog.dismiss();
    }

    /**
     * Starts LoginActivity on top of this one without finishing this activity.
     */
    private static final void openLoginScreen(MainFragmentActivity activity, View view) {
        activity.startActivity(new Intent(activity, LoginActivity.class));
    }

    private static final void onEventSheetLinkClicked(MainFragmentActivity activity, BottomSheetDialog bottomSheetDialog, View view) {
        activity.dismissSheetAndOpenUrl(bottomSheetDialog);
    }

    /**
     * Clears the selected id; the selected-id observer ignores null, so this does not open a
     * second sheet. It then pops a profile or session screen if one is on top.
     */
    private static final void onEventSheetDismissed(MainFragmentActivity activity, DialogInterface dialogInterface) {
        activity.getViewModel().setSelectedId(null);
        activity.popOverlayFragment();
    }

    /**
     * Fills the sheet from the current container state, each string falling back to empty:
     * subtitleView gets the sheet title and titleView the sheet message. The primary button text
     * is set only while the button is visible (0 is View.VISIBLE), so showEventBottomSheet sets
     * the visibility before calling this.
     */
    private final ActionRowBinding bindEventSheetTexts(ActionRowBinding binding) {
        TextView textView = binding.subtitleView;
        AdState adState = (AdState) getViewModel().getContainerFlow().getValue();
        String str = "";
        String sheetTitle;
        if (adState == null || (sheetTitle = adState.getSheetTitle()) == null) {
            sheetTitle = "";
        }
        textView.setText(sheetTitle);
        TextView textView2 = binding.titleView;
        AdState adState2 = (AdState) getViewModel().getContainerFlow().getValue();
        String sheetMessage;
        if (adState2 == null || (sheetMessage = adState2.getSheetMessage()) == null) {
            sheetMessage = "";
        }
        textView2.setText(sheetMessage);
        TextView textView3 = binding.secondaryButton;
        AdState adState3 = (AdState) getViewModel().getContainerFlow().getValue();
        String loginButtonText;
        if (adState3 == null || (loginButtonText = adState3.getLoginButtonText()) == null) {
            loginButtonText = "";
        }
        textView3.setText(loginButtonText);
        if (binding.primaryButton.getVisibility() == 0) {
            TextView textView4 = binding.primaryButton;
            AdState adState4 = (AdState) getViewModel().getContainerFlow().getValue();
            if (adState4 != null) {
                String strD = adState4.getLinkButtonText();
                if (strD != null) {
                    str = strD;
                }
            }
            textView4.setText(str);
        }
        return binding;
    }

    /**
     * Bold goes on the subtitle and both buttons and regular on the title. textColorA colors the
     * texts and the icon, textColorB is the primary fill and the secondary outline and text, and
     * iconColor is the primary text, as on the calendar sync sheet.
     */
    private final ActionRowBinding styleEventSheet(ActionRowBinding binding, int backgroundColor, int textColorA, int textColorB, int iconColor) {
        FontUtils.applyFont(App.Companion.getInstance().getLatoBold(), binding.subtitleView, binding.secondaryButton, binding.primaryButton);
        FontUtils.applyFont(App.Companion.getInstance().getLatoRegular(), binding.titleView);
        ConstraintLayout constraintLayout = binding.getRoot();
        ViewTintKt.tintLayoutBackground(constraintLayout, backgroundColor);
        ViewStyler.setTextColors(textColorA, binding.subtitleView, binding.titleView);
        ViewStyler.tintImages(textColorA, binding.iconView);
        ViewStyler.tintBackgrounds(textColorB, binding.primaryButton);
        ViewStyler.setTextColors(iconColor, binding.primaryButton);
        ViewStyler.tintStrokes(textColorB, binding.secondaryButton);
        ViewStyler.setTextColors(textColorB, binding.secondaryButton);
        return binding;
    }

    /**
     * Registers the activity-scoped observers and returns the model. onCreate calls it once
     * through observeAppState; a further call would attach a second set of observers, and every
     * handler would then run twice per emission.
     */
    private final HomeViewModel observeViewModel() {
        HomeViewModel vm = getViewModel();

        // Keeps the user data observed; its value is read in handleUserLoaded. The two loads race,
        // so a user that arrives after the container runs handleUserLoaded then.
        vm.getUserFlow().observe(this, new FunctionObserver(new Function1() {
            public final void a(ContainerEntity changeEvent) {
                AdState adState = (AdState) vm.getContainerFlow().getValue();
                // A user emission that comes before the container has loaded does nothing here.
                // The container observer below runs handleUserLoaded once the container arrives,
                // and handleUserLoaded reads the user itself.
                if (changeEvent != null && adState != null) {
                    MainFragmentActivity.onUserLoaded(MainFragmentActivity.this, adState);
                }
            }

            @Override
            public Object invoke(Object p0) {
                a((ContainerEntity) p0);
                return Unit.INSTANCE;
            }
        }));

        vm.getContainerFlow().observe(this, new FunctionObserver(new Function1() {
            public final void a(AdState adState) {
                // Runs on every non-null container, even before any user is known. In that case
                // handleUserLoaded skips its onboarding and tracking step, which needs a user.
                if (adState != null) {
                    MainFragmentActivity.onUserLoaded(MainFragmentActivity.this, adState);
                }
            }

            @Override
            public Object invoke(Object p0) {
                a((AdState) p0);
                return Unit.INSTANCE;
            }
        }));

        ObserveUtils.observeEvent(vm.getAppCallbackFlow(), this, new Function1() {
            public final void a(ApplicationCallback.ErrorType error) {
                // Only these three error kinds act; any other value does nothing.
                switch (error) {
                    case AUTH_ERROR:
                        MainFragmentActivity.this.logoutAndRestart();
                        break;
                    case ACCESS_ERROR:
                        // Any non-null id makes the selected-id observer open the event bottom
                        // sheet, so this error surfaces as that sheet.
                        vm.setSelectedId(402);
                        break;
                    case FORBIDDEN_ERROR:
                        MainFragmentActivity.onForbiddenError(MainFragmentActivity.this);
                        break;
                    default:
                        break;
                }
            }

            @Override
            public Object invoke(Object p0) {
                a((ApplicationCallback.ErrorType) p0);
                return Unit.INSTANCE;
            }
        });

        vm.getAppStateFlow().observe(this, new FunctionObserver(new Function1() {
            public final void a(Boolean bool) {
                // areEqual against TRUE treats null and false alike, so only an explicit true
                // refreshes, and then only when a network is available.
                if (Intrinsics.areEqual(bool, Boolean.TRUE)) {
                    MainFragmentActivity.refreshAppData(MainFragmentActivity.this);
                }
            }

            @Override
            public Object invoke(Object p0) {
                a((Boolean) p0);
                return Unit.INSTANCE;
            }
        }));

        vm.getPushNotificationFlow().observe(this, new FunctionObserver(new Function1() {
            public final void a(PushPayloadActionData payload) {
                // The payload is passed on even when null; routePushPayload does nothing for null
                // or for a blank action.
                MainFragmentActivity.handlePushPayload(MainFragmentActivity.this, payload);
            }

            @Override
            public Object invoke(Object p0) {
                a((PushPayloadActionData) p0);
                return Unit.INSTANCE;
            }
        }));

        vm.getSelectedIdFlow().observe(this, new FunctionObserver(new Function1() {
            public final void a(Integer num) {
                // Each non-null id builds and shows a new sheet. Null, which a dismissed sheet
                // sets, is ignored.
                if (num != null) {
                    MainFragmentActivity.onEventSheetRequested(MainFragmentActivity.this);
                }
            }

            @Override
            public Object invoke(Object p0) {
                a((Integer) p0);
                return Unit.INSTANCE;
            }
        }));

        vm.getCalendarFileFlow().observe(this, new FunctionObserver(new Function1() {
            public final void a(File file) {
                // openCalendarFile ignores a null file and offers any other file to calendar apps.
                MainFragmentActivity.onCalendarFileReady(MainFragmentActivity.this, file);
            }

            @Override
            public Object invoke(Object p0) {
                a((File) p0);
                return Unit.INSTANCE;
            }
        }));

        return vm;
    }

    /**
     * Returns non-null only when the container is loaded and chat is not enabled for it (chat
     * settings absent or isEnabled not TRUE). In that case it has already pushed the user's
     * profile and returns that commit result boxed. With null, both callers open chat, which also
     * happens while the container is still null. Example: isEnabled() returning TRUE makes
     * isEnabled true, the conditional yields null, and null is returned.
     */
    private final kotlin.Result findChatForUser(long userId) {
        AdState adState = (AdState) getViewModel().getContainerFlow().getValue();
        kotlin.Result result = null;
        if (adState != null) {
            SaveStatus chatSettings = adState.getChatSettings();
            boolean isEnabled = chatSettings != null ? Intrinsics.areEqual(chatSettings.isEnabled(), Boolean.TRUE) : false;
            // With adState already known to be non-null, this test amounts to !isEnabled.
            if ((isEnabled ? null : adState) != null) {
                result = MainActivityBridge.boxImpl(openAnnouncementForUser(userId));
            }
        }
        return result;
    }

    /**
     * After this, every back-stack change notifies the fragment then on top; onCreate registers
     * the listener once.
     */
    private final void postPendingFragmentUpdate() {
        MainFragmentActivity activity = this;
        getSupportFragmentManager().addOnBackStackChangedListener(() -> onBackStackChanged(activity));
    }

    /**
     * A null id leaves the tracking id as it is. Otherwise the id is sent as a decimal string, so
     * 4711L becomes "4711".
     */
    private final void setUserIdentifier(Long userId) {
        if (userId != null) {
            UserTracking.setUserId(String.valueOf(userId.longValue()));
        }
    }

    /**
     * Notifies the container's top fragment after a push or pop, but only while at least one entry
     * remains; with an empty stack nothing is notified.
     */
    private static final void onBackStackChanged(MainFragmentActivity activity) {
        FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
        if (supportFragmentManager.getBackStackEntryCount() < 1) {
            supportFragmentManager = null;
        }
        if (supportFragmentManager != null) {
            Fragment currentFragment = supportFragmentManager.findFragmentById(activity.containerId);
            if (currentFragment != null) {
                FragmentNotifier.notifyFragment(currentFragment);
            }
        }
    }

    /**
     * Offers a calendar file to each app that can view text/calendar. The file is exposed as a
     * content URI through FileProvider, and each resolved activity is tried explicitly, in order,
     * until one starts without throwing. Returns null for a null file and Unit otherwise,
     * including when no app resolves.
     */
    private final Unit openCalendarFile(File calendarFile) {
        if (calendarFile == null) {
            return null;
        }
        Intent intent = new Intent("android.intent.action.VIEW");
        intent.setDataAndType(FileProvider.getUriForFile(getBaseContext(), getFileAuthority(), calendarFile), "text/calendar");
        // 32768 and 268435456 are FLAG_ACTIVITY_CLEAR_TASK and FLAG_ACTIVITY_NEW_TASK. 1 is
        // FLAG_GRANT_READ_URI_PERMISSION, which the receiving app needs to read the content URI.
        intent.addFlags(32768);
        intent.addFlags(268435456);
        intent.addFlags(1);
        // 131072 is PackageManager.MATCH_ALL, which asks the platform not to filter the list of
        // matches.
        List<ResolveInfo> listQueryIntentActivities = getBaseContext().getPackageManager().queryIntentActivities(intent, 131072);
        for (ResolveInfo resolveInfo : listQueryIntentActivities) {
            if (resolveInfo == null) {
                continue;
            }
            ActivityInfo activityInfo = resolveInfo.activityInfo;
            if (activityInfo == null) {
                continue;
            }
            // The same intent object is reused, so each pass replaces the component set by the one
            // before.
            intent.setComponent(ComponentName.createRelative(activityInfo.packageName, activityInfo.name));
            Object launchResult;
            try {
                startActivity(intent);
                launchResult = MainActivityBridge.constructorImpl(Unit.INSTANCE);
            } catch (Throwable th) {
                launchResult = MainActivityBridge.constructorImpl(kotlin.ResultKt.createFailure(th));
            }
            // The first launch that does not throw ends the loop.
            if (MainActivityBridge.isSuccess(launchResult)) {
                break;
            }
            // Each failed launch shows the translated generic error. Two failing handlers before a
            // working third show it twice.
            if (MainActivityBridge.exceptionOrNull(launchResult) != null) {
                Translation translation = (Translation) getViewModel().getDictionaryFlow().getValue();
                String errorRandomErrorAlertText;
                if (translation == null || (errorRandomErrorAlertText = translation.getErrorRandomErrorAlertText()) == null) {
                    errorRandomErrorAlertText = "";
                }
                showSnackbar(errorRandomErrorAlertText);
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Takes the theme's status bar color string, null when there is no theme, and passes its
     * parseColorOrNull result to tintStatusBar.
     */
    private final void applyStatusBarColor(ThemeColors themeColors) {
        Window window = getWindow();
        String statusBar = themeColors != null ? themeColors.getStatusBarColor() : null;
        ViewTintKt.tintStatusBar(window, ColorParser.parseColorOrNull(statusBar));
    }

    /**
     * The returned model is discarded; the observers registered by observeViewModel are what this
     * call is for.
     */
    private final void observeAppState() {
        observeViewModel();
    }

    /**
     * Called by the app-state observer. fetchDataIfOnline skips the refresh when offline.
     */
    public static final void refreshAppData(MainFragmentActivity activity) {
        activity.fetchDataIfOnline();
    }

    public static final HomeViewModel onUserLoaded(MainFragmentActivity activity, AdState adState) {
        return activity.handleUserLoaded(adState);
    }

    public static final Object handlePushPayload(MainFragmentActivity activity, PushPayloadActionData pushPayloadActionData) {
        return activity.routePushPayload(pushPayloadActionData);
    }

    public static final void onForbiddenError(MainFragmentActivity activity) {
        activity.showForbiddenDialog();
    }

    /**
     * Lets the third callback of showCalendarSyncDialog chain into showMandatoryPopup with the
     * caller's original callbacks.
     */
    public static final void showMandatoryPopupFor(MainFragmentActivity activity, boolean isRemove, kotlin.jvm.functions.Function0 onRightButtonClick, kotlin.jvm.functions.Function0 onLeftButtonClick, kotlin.jvm.functions.Function0 onDismiss) {
        activity.showMandatoryPopup(isRemove, onRightButtonClick, onLeftButtonClick, onDismiss);
    }

    public static final void onEventSheetRequested(MainFragmentActivity activity) {
        activity.showEventBottomSheet();
    }

    public static final Unit onCalendarFileReady(MainFragmentActivity activity, File file) {
        return activity.openCalendarFile(file);
    }

    /**
     * Bit 2 defaults isReschedule to false and bit 4 defaults meetingId to null. A mask of 6
     * therefore opens CreateMeetingFragment with reschedule false and no meeting id.
     */
    public static Object openCreateMeetingDefault(MainFragmentActivity mainFragmentActivity, User user, boolean z, Integer num, int i, Object obj) {
        if ((i & 2) != 0) {
            z = false;
        }
        if ((i & 4) != 0) {
            num = null;
        }
        return mainFragmentActivity.openCreateMeeting(user, z, num);
    }

    /**
     * Pushes a fragment onto the container with a back-stack entry named after the screen,
     * committed once, returning the transaction wrapped as a result object. Any exception is captured into that
     * result rather than thrown, so callers never see a failed transaction as a crash.
     */
    private final Object commitFragment(Fragment fragment, Bundle bundle, HomeScreen screen, EnterAnimation enterAnimation, ExitAnimation exitAnimation) {
        int i;
        int i2;
        Object result;
        try {
            if (bundle != null) {
                // Arguments are attached before the transaction is built; a null bundle leaves the
                // fragment's existing arguments untouched.
                fragment.setArguments(bundle);
            }
            FragmentTransaction fragmentTransactionBeginTransaction = getSupportFragmentManager().beginTransaction();
            // Any enter value other than EnterRight slides in from the bottom, and any exit value
            // other than ExitRight slides out to the bottom.
            if (enterAnimation == EnterAnimation.EnterRight) {
                i = R.anim.slide_in_from_right;
            } else {
                i = R.anim.slide_in_from_bottom;
            }
            if (exitAnimation == ExitAnimation.ExitRight) {
                i2 = R.anim.slide_out_to_left;
            } else {
                i2 = R.anim.slide_out_to_bottom;
            }
            // The transaction only adds, so the enter resource plays when the screen is pushed and
            // the same exit resource, as popExit, plays when it is popped. EnterRight with
            // ExitRight thus slides in from the right and out to the left.
            fragmentTransactionBeginTransaction.setCustomAnimations(i, i2, i, i2);
            // The tag is the screen's enum name, such as "About". If a fragment with that tag is
            // already attached, nothing is added or committed and the unused transaction is still
            // returned as a success. A second openAbout while About is showing therefore adds
            // nothing.
            if (getSupportFragmentManager().findFragmentByTag(screen.name()) == null) {
                fragmentTransactionBeginTransaction.add(containerId, fragment, screen.name());
                fragmentTransactionBeginTransaction.addToBackStack(screen.name());
                // While the activity is finishing, the transaction is built but not committed.
                // commitAllowingStateLoss permits a commit after onSaveInstanceState instead of
                // throwing, at the cost of the entry being lost if the activity state is later
                // restored.
                if (!isFinishing()) {
                    fragmentTransactionBeginTransaction.commitAllowingStateLoss();
                }
            }
            result = MainActivityBridge.constructorImpl(fragmentTransactionBeginTransaction);
        } catch (Throwable th) {
            result = MainActivityBridge.constructorImpl(kotlin.ResultKt.createFailure(th));
        }
        return result;
    }

    /**
     * Maps a meeting status string, ignoring case, onto the meeting list filter. Accepted and
     * scheduled both select the scheduled filter and pending selects pending. Any other value,
     * null included, leaves the filter as it was. Example: the value of MEETING_ACCEPTED in upper
     * case still selects MEETING_SCHEDULED.
     */
    private final void routeBackground(String str) {
        if (kotlin.text.StringsKt.equals(MeetingStatus.MEETING_ACCEPTED.getValue(), str, true) || kotlin.text.StringsKt.equals(MeetingStatus.MEETING_SCHEDULED.getValue(), str, true)) {
            getViewModel().updateMeetingFilter(MeetingStatus.MEETING_SCHEDULED.getValue());
        } else if (kotlin.text.StringsKt.equals(MeetingStatus.MEETING_PENDING.getValue(), str, true)) {
            getViewModel().updateMeetingFilter(MeetingStatus.MEETING_PENDING.getValue());
        }
    }

    /**
     * Shows the forbidden message with a single OK button in the event style, colored from the
     * container theme. The texts are null while no dictionary is loaded.
     */
    private final void showForbiddenDialog() {
        ActionDialog.Builder builder = new ActionDialog.Builder(this);
        Translation translation = (Translation) getViewModel().getDictionaryFlow().getValue();
        String textColor = null;
        builder.setMessage(translation != null ? translation.permissionForbiddenMessage : null);
        Translation translation2 = (Translation) getViewModel().getDictionaryFlow().getValue();
        builder.setPositiveButton(translation2 != null ? translation2.utilOk : null, null);
        builder.setStyle(ActionDialog.Style.EVENT);
        Object colorResult;
        try {
            AdState adState = (AdState) getViewModel().getContainerFlow().getValue();
            ThemeColors themeColors;
            String colorHighlight;
            Integer parsedColor;
            // Color.parseColor throws IllegalArgumentException for a string it cannot parse, and
            // the surrounding try turns that into a failure result.
            if (adState != null && (themeColors = adState.getThemeColors()) != null && (colorHighlight = themeColors.getHighlightColor()) != null) {
                parsedColor = Color.parseColor(colorHighlight);
            } else {
                parsedColor = null;
            }
            colorResult = MainActivityBridge.constructorImpl(parsedColor);
        } catch (Throwable th) {
            colorResult = MainActivityBridge.constructorImpl(kotlin.ResultKt.createFailure(th));
        }
        // A parse failure becomes -1 (opaque white as an ARGB int), while a missing highlight
        // color stays null. On success, the Integer, or null, is used as it is.
        Integer highlightColor = (Integer) (MainActivityBridge.exceptionOrNull(colorResult) != null ? Integer.valueOf(-1) : colorResult);
        AdState adState2 = (AdState) getViewModel().getContainerFlow().getValue();
        ThemeColors themeColors2;
        String backgroundColor;
        if (adState2 != null && (themeColors2 = adState2.getThemeColors()) != null) {
            backgroundColor = themeColors2.getBackgroundColor();
        } else {
            backgroundColor = null;
        }
        Integer parsedBackgroundColor = ColorParser.parseColorOrNull(backgroundColor);
        AdState adState3 = (AdState) getViewModel().getContainerFlow().getValue();
        if (adState3 != null) {
            ThemeColors themeColors3 = adState3.getThemeColors();
            if (themeColors3 != null) {
                textColor = themeColors3.getTextColor();
            }
        }
        builder.buildAndShow(highlightColor, parsedBackgroundColor, ColorParser.parseColorOrNull(textColor));
    }

    /**
     * Pops a profile or session screen first and then dismisses, which also runs
     * onEventSheetDismissed. It then opens the view model's event sheet URL with an empty title;
     * with a null URL, openUrl opens nothing.
     */
    private final void dismissSheetAndOpenUrl(BottomSheetDialog bottomSheetDialog) {
        popOverlayFragment();
        bottomSheetDialog.dismiss();
        openUrl(getViewModel().getEventSheetUrl(), "");
    }

    /**
     * Consumes a deeplink carried in the intent extras and runs on every resume. The type defaults
     * to -1 when absent, and only 1001 and 1002 act, opening chat for the user in BUNDLE_ID (0 if
     * missing) with fromBottomNav true. Both branches remove the two keys and store the extras
     * back, so the next resume finds nothing. Example: type 1002 with id 42 calls
     * openChatIfAvailable(42, true). Returns null only when there is no intent or no extras.
     */
    private final Unit handleDeeplinkIntent() {
        Bundle bundle;
        Intent intent = getIntent();
        if (intent == null || (bundle = intent.getExtras()) == null) {
            return null;
        }
        int deepLinkType = bundle.getInt("BUNDLE_DEEPLINK_TYPE", -1);
        if (deepLinkType != 1001 && deepLinkType != 1002) {
            bundle.remove("BUNDLE_ID");
            bundle.remove("BUNDLE_DEEPLINK_TYPE");
            setIntent(getIntent().replaceExtras(bundle));
            return Unit.INSTANCE;
        }
        openChatIfAvailable(bundle.getLong("BUNDLE_ID"), true);
        bundle.remove("BUNDLE_ID");
        bundle.remove("BUNDLE_DEEPLINK_TYPE");
        setIntent(getIntent().replaceExtras(bundle));
        return Unit.INSTANCE;
    }

    /**
     * Refreshes only when a network is available; offline, the call does nothing and nothing here
     * retries.
     */
    private final void fetchDataIfOnline() {
        if (NetworkUtils.INSTANCE.isNetworkAvailable(this)) {
            getViewModel().refreshData();
        }
    }

    /**
     * Must equal the authority of a FileProvider the app declares, or getUriForFile throws
     * IllegalArgumentException.
     */
    private final String getFileAuthority() {
        return "at.intros.pwmeglme.provider";
    }

    /**
     * isRemove picks the remove-from-schedule title, description and button texts; otherwise the
     * mandatory-popup texts are used. Each is empty when missing or when no dictionary is loaded,
     * and the cancel label is the shared utilCancel text. The first two callbacks run the caller's
     * action and then dismiss the dialog; onDismiss is passed through unchanged.
     */
    private final void showMandatoryPopup(boolean isRemove, final kotlin.jvm.functions.Function0 onRightButtonClick, final kotlin.jvm.functions.Function0 onLeftButtonClick, final kotlin.jvm.functions.Function0 onDismiss) {
        ImageTwoButtonsBinding binding = ImageTwoButtonsBinding.inflate(LayoutInflater.from(this));
        final MandatoryPopupDialog dialog = new MandatoryPopupDialog(this, binding);
        Translation translation = (Translation) getViewModel().getDictionaryFlow().getValue();
        String mandatoryPopupTitle = "";
        if (!isRemove) {
            if (translation != null) {
                String titleText = translation.getMandatoryPopupTitle();
                if (titleText == null) {
                    titleText = "";
                }
                mandatoryPopupTitle = titleText;
            }
        } else if (translation != null) {
            String removeTitleText = translation.getSessionScreenRemoveFromSchedule();
            if (removeTitleText == null) {
                removeTitleText = "";
            }
            mandatoryPopupTitle = removeTitleText;
        }
        String mandatoryPopupDescription = "";
        if (!isRemove) {
            if (translation != null) {
                String descriptionText = translation.getMandatoryPopupDescription();
                if (descriptionText == null) {
                    descriptionText = "";
                }
                mandatoryPopupDescription = descriptionText;
            }
        } else if (translation != null) {
            String removeDescriptionText = translation.getRemoveMandatoryPopupDescription();
            if (removeDescriptionText == null) {
                removeDescriptionText = "";
            }
            mandatoryPopupDescription = removeDescriptionText;
        }
        String mandatoryPopupButton = "";
        if (!isRemove) {
            if (translation != null) {
                String buttonText = translation.getMandatoryPopupButton();
                if (buttonText == null) {
                    buttonText = "";
                }
                mandatoryPopupButton = buttonText;
            }
        } else if (translation != null) {
            String removeButtonText = translation.getRemoveMandatoryPopupButton();
            if (removeButtonText == null) {
                removeButtonText = "";
            }
            mandatoryPopupButton = removeButtonText;
        }
        String utilCancel;
        if (translation == null || (utilCancel = translation.utilCancel) == null) {
            utilCancel = "";
        }
        // The four selected-container ints are the same color values the bottom sheets use.
        dialog.setup(mandatoryPopupTitle, mandatoryPopupDescription, mandatoryPopupButton, utilCancel, getViewModel().getSelectedContainerLabel(), getViewModel().getSelectedContainerCode(), getViewModel().getSelectedContainerName(), getViewModel().getSelectedContainerDescription(), new kotlin.jvm.functions.Function0() {
            @Override
            public Object invoke() {
                onRightButtonClick.invoke();
                dialog.dismiss();
                return Unit.INSTANCE;
            }
        }, new kotlin.jvm.functions.Function0() {
            @Override
            public Object invoke() {
                onLeftButtonClick.invoke();
                dialog.dismiss();
                return Unit.INSTANCE;
            }
        }, onDismiss);
        dialog.show();
    }

    /**
     * Reads a profile id from the "branch_data" intent extra. The extra is parsed as a JSON object
     * of string values, its own "branch_data" entry is taken as a user id, and that profile is
     * pushed. A missing extra, missing entry or blank entry yields a success holding null.
     * Malformed JSON or a non-numeric id (parseLong throws NumberFormatException) is caught into a
     * failure. Example: {"branch_data":"123"} opens the profile of user 123.
     */
    private final Object parseBranchDeeplink() {
        Object result;
        try {
            Intent intent = getIntent();
            kotlin.Result profileResult = null;
            if (intent != null) {
                BaseBundle extras = intent.getExtras();
                if (extras != null) {
                    String branchData = extras.getString("branch_data");
                    if (branchData != null) {
                        Type type = TypeToken.getParameterized(Map.class, String.class, String.class).getType();
                        Object objFromJson = new Gson().fromJson(branchData, type);
                        Map map = objFromJson instanceof Map ? (Map) objFromJson : null;
                        if (map != null) {
                            String str = (String) map.get("branch_data");
                            if (str != null) {
                                if (kotlin.text.StringsKt.isBlank(str)) {
                                    str = null;
                                }
                                if (str != null) {
                                    profileResult = MainActivityBridge.boxImpl(openAnnouncementForUser(Long.parseLong(str)));
                                }
                            }
                        }
                    }
                }
            }
            result = MainActivityBridge.constructorImpl(profileResult);
        } catch (Throwable th) {
            result = MainActivityBridge.constructorImpl(kotlin.ResultKt.createFailure(th));
        }
        return result;
    }

    /**
     * Opens a linked profile before loading application data. The parse result, including any
     * failure, is discarded.
     */
    private final HomeViewModel handleBranchLink() {
        HomeViewModel vm = getViewModel();
        parseBranchDeeplink();
        vm.loadApplicationData();
        return vm;
    }

    /**
     * Bits 8, 16 and 32 default scheduleItem, openRating and preSelectedRating to null.
     * routePushAction passes 56, which is 8 + 16 + 32, so all three are null there.
     */
    public static Object openMeetingDetailDefault(MainFragmentActivity mainFragmentActivity, String str, String str2, String str3, ScheduleItem scheduleItem, Boolean bool, Integer num, int i, Object obj) {
        if ((i & 8) != 0) {
            scheduleItem = null;
        }
        if ((i & 16) != 0) {
            bool = null;
        }
        if ((i & 32) != 0) {
            num = null;
        }
        return mainFragmentActivity.openMeetingDetail(str, str2, str3, scheduleItem, bool, num);
    }

    /**
     * Builds a new sheet on each call. The primary button is shown (0) only when the container has
     * a link URL and is gone (8) otherwise. It is set before bindEventSheetTexts because that
     * method reads the visibility.
     */
    private final void showEventBottomSheet() {
        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(this);
        ActionRowBinding binding = ActionRowBinding.inflate(LayoutInflater.from(this));
        bottomSheetDialog.setContentView(binding.getRoot());
        AdState adState = (AdState) getViewModel().getContainerFlow().getValue();
        binding.primaryButton.setVisibility(((adState != null ? adState.getLinkUrl() : null) != null ? 1 : 0) != 0 ? 0 : 8);
        styleEventSheet(binding, getViewModel().getSelectedContainerLabel(), getViewModel().getSelectedContainerCode(), getViewModel().getSelectedContainerName(), getViewModel().getSelectedContainerDescription());
        bindEventSheetTexts(binding);
        bindEventSheetClicks(binding, bottomSheetDialog);
        bottomSheetDialog.show();
    }

    /**
     * Runs for every container emission and for a user emission once a container exists. It loads
     * any pending push payload, refreshes data, sets the time and date formats, may start
     * onboarding, sets the tracking id and tints the status bar.
     */
    private final HomeViewModel handleUserLoaded(AdState adState) {
        HomeViewModel vm = getViewModel();
        vm.loadPushNotificationPayload();
        vm.refreshAll();
        String strExpoTimeFormat = adState.getTimeFormat();
        // The container's formats are used only as a pair; if either is null, both come from
        // AppConfig. Example: a time format with a null date format gives AppConfig's time and
        // date formats.
        String str = strExpoTimeFormat != null && adState.getDateFormat() != null ? strExpoTimeFormat : null;
        if (str == null) {
            str = AppConfig.getInstance().getTimeFormat();
        }
        String strExpoDateFormat = adState.getDateFormat();
        String str2 = strExpoDateFormat != null && adState.getTimeFormat() != null ? strExpoDateFormat : null;
        if (str2 == null) {
            str2 = AppConfig.getInstance().getDateFormat();
        }
        vm.updateTimeAndDateFormat(str, str2);
        ContainerEntity user = (ContainerEntity) vm.getUserFlow().getValue();
        if (user != null) {
            ChangeEventDetail detail = user.getDetail();
            // Only an explicit FALSE starts onboarding, and a null flag does not. Each call made
            // while the flag is still false starts it again.
            if (detail != null && Intrinsics.areEqual(detail.getOnboardingCompleted(), Boolean.FALSE)) {
                startActivity(new Intent(this, OnboardingFlowActivity.class));
            }
            setUserIdentifier(user.getUserId());
        }
        applyStatusBarColor(adState.getThemeColors());
        return vm;
    }

    /**
     * A null payload, or one whose action is null or blank, returns null. A payload for the
     * selected container is routed and then cleared. Otherwise any profile or session overlay is
     * popped and the payload's container is selected; the payload is not cleared on that path.
     */
    private final Object routePushPayload(PushPayloadActionData payload) {
        Object result = null;
        if (payload != null) {
            String strAction = payload.getAction();
            if (strAction == null || kotlin.text.StringsKt.isBlank(strAction)) {
                payload = null;
            }
            if (payload != null) {
                if (getViewModel().isSelectedContainer(payload.getContainerId())) {
                    routePushAction(payload);
                    getViewModel().clearPushNotification();
                    result = Unit.INSTANCE;
                } else {
                    popOverlayFragment();
                    result = getViewModel().selectContainer(payload.getContainerId());
                }
            }
        }
        return result;
    }

    /**
     * Bit 8 defaults the title to "attendee_list", as in showNativeListDefault.
     */
    public static Object openNativeListWithIdDefault(MainFragmentActivity mainFragmentActivity, String str, String str2, Long l, String str3, int i, Object obj) {
        if ((i & 8) != 0) {
            str3 = "attendee_list";
        }
        return mainFragmentActivity.openNativeListWithId(str, str2, l, str3);
    }

    /**
     * Pushes the user's profile with notes opened, sliding up from the bottom. It shares the Thing
     * tag, so nothing is added while a profile pushed through commitFragment is attached.
     */
    private final Object openLeadNote(long userId) {
        return commitFragment(new ThingMainFragment(), BundleKt.bundleOf(TuplesKt.to("USER_ID", Long.valueOf(userId)), TuplesKt.to("OPEN_NOTES", Boolean.TRUE), TuplesKt.to("BUNDLE_ARTIFICIAL_MATCH", Boolean.FALSE)), HomeScreen.Thing, EnterAnimation.EnterBottom, ExitAnimation.ExitBottom);
    }

    /**
     * Each non-null token from the OTP flow commits a web view with url, title and token. The
     * observer stays attached for the activity's lifetime and each call adds another one. A later
     * token adds nothing while a WebView-tagged fragment is attached.
     */
    private final void openWebViewWithOtp(final String url, final String title) {
        getViewModel().getOtpTokenFlow().observe(this, new FunctionObserver(new Function1() {
            public final void a(String str) {
                if (str != null) {
                    MainFragmentActivity.this.commitFragment(new WebViewFragment(), BundleKt.bundleOf(TuplesKt.to("url", url), TuplesKt.to("title", title), TuplesKt.to("WEB_VIEW_ARG_OTP_TOKEN", str)), HomeScreen.WebView, EnterAnimation.EnterRight, ExitAnimation.ExitRight);
                }
            }

            @Override
            public Object invoke(Object p1) {
                a((String) p1);
                return Unit.INSTANCE;
            }
        }));
    }

    /**
     * Pops the top entry only when it is a ThingMainFragment or a SessionDetailFragment. Returns
     * Unit when a pop was requested and null otherwise. popBackStack is asynchronous, so the
     * fragment is still on top when this returns.
     */
    private final Unit popOverlayFragment() {
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        int backStackEntryCount = supportFragmentManager.getBackStackEntryCount();
        Unit unit = null;
        if (backStackEntryCount < 1
                || !(supportFragmentManager.findFragmentById(containerId) instanceof ThingMainFragment)
                && !(supportFragmentManager.findFragmentById(containerId) instanceof SessionDetailFragment)) {
            supportFragmentManager = null;
        }
        if (supportFragmentManager != null) {
            supportFragmentManager.popBackStack();
            unit = Unit.INSTANCE;
        }
        return unit;
    }

    /**
     * Bits 2 and 4 default openNotes and useArtificialMatch to false.
     */
    public static Object openUserProfileDefault(MainFragmentActivity mainFragmentActivity, long j, Boolean bool, Boolean bool2, int i, Object obj) {
        if ((i & 2) != 0) {
            bool = Boolean.FALSE;
        }
        if ((i & 4) != 0) {
            bool2 = Boolean.FALSE;
        }
        return mainFragmentActivity.openUserProfile(j, bool, bool2);
    }

    /**
     * Dispatches a push by its action string; unknown actions and unknown profile types do
     * nothing. view_meeting opens meeting detail with the meeting id, URL and thing id,
     * view_website opens the URL titled "Notification", and view_session opens the session by id.
     * no_action switches to the notifications tab, and view_profile branches on the payload type.
     */
    private final void routePushAction(PushPayloadActionData payload) {
        String strAction = payload.getAction();
        if (strAction != null) {
            switch (strAction) {
                case "view_meeting":
                    openMeetingDetailDefault(this, String.valueOf(payload.getMeetingId()), payload.getUrl(), String.valueOf(payload.getThingId()), null, null, null, 56, null);
                    return;
                case "view_website":
                    openUrl(payload.getUrl(), "Notification");
                    return;
                case "view_session":
                    showSessionDetailDefault(this, payload.getSessionId(), null, 2, null);
                    return;
                case "no_action":
                    // The notifications tab is selected only when the tabs fragment is the
                    // container's top; otherwise this push does nothing.
                    Fragment currentFragment = getSupportFragmentManager().findFragmentById(containerId);
                    if (currentFragment != null) {
                        Fragment fragment = currentFragment instanceof MainTabsFragment ? currentFragment : null;
                        if (fragment != null) {
                            MainTabsFragment mainTabsFragment = fragment instanceof MainTabsFragment ? (MainTabsFragment) fragment : null;
                            if (mainTabsFragment != null) {
                                mainTabsFragment.selectTab(ToolbarTab.Tab.NOTIFICATIONS);
                            }
                        }
                    }
                    return;
                case "view_profile":
                    String strType = payload.getType();
                    if (strType != null) {
                        switch (strType) {
                            // lead_note_tagged opens the profile with notes and announce opens the
                            // plain profile. chat opens chat with the sender and match opens chat
                            // with the connected user. Both chat cases go through
                            // openChatIfAvailable, which shows the profile instead when chat is
                            // disabled.
                            case "lead_note_tagged":
                                openLeadNote(payload.getThingId());
                                return;
                            case "announce":
                                openAnnouncementForUser(payload.getThingId());
                                return;
                            case "chat":
                                openChatIfAvailable(payload.getFromThingId(), true);
                                return;
                            case "match":
                                openChatIfAvailable(payload.getConnectedThingId(), true);
                                return;
                            default:
                                return;
                        }
                    }
                    return;
                default:
                    return;
            }
        }
    }

    /**
     * Selects the chat tab only when called from bottom navigation with the tabs fragment on top.
     * Returns Unit when it selected the tab and null otherwise.
     */
    private final Unit selectChatTab(boolean fromBottomNav) {
        Fragment currentFragment = getSupportFragmentManager().findFragmentById(containerId);
        boolean isMainTabs = currentFragment instanceof MainTabsFragment;
        Unit unit = null;
        if (!isMainTabs || !fromBottomNav) {
            currentFragment = null;
        }
        if (currentFragment != null) {
            MainTabsFragment mainTabsFragment = currentFragment instanceof MainTabsFragment ? (MainTabsFragment) currentFragment : null;
            if (mainTabsFragment != null) {
                mainTabsFragment.selectTab(ToolbarTab.Tab.CHAT);
                unit = Unit.INSTANCE;
            }
        }
        return unit;
    }

    /**
     * Only with an empty back stack, adds the tabs fragment untagged as an entry named "Menu" and
     * returns the commit's back-stack id; otherwise it returns null. After a recreation the
     * restored stack already holds that entry, so no second tabs fragment is added.
     */
    private final Integer findMenuFragmentId() {
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        if (supportFragmentManager.getBackStackEntryCount() != 0) {
            supportFragmentManager = null;
        }
        if (supportFragmentManager != null) {
            FragmentTransaction fragmentTransactionBeginTransaction = supportFragmentManager.beginTransaction();
            if (fragmentTransactionBeginTransaction != null) {
                FragmentTransaction fragmentTransactionReplace = fragmentTransactionBeginTransaction.add(containerId, new MainTabsFragment());
                if (fragmentTransactionReplace != null) {
                    FragmentTransaction fragmentTransactionAddToBackStack = fragmentTransactionReplace.addToBackStack("Menu");
                    if (fragmentTransactionAddToBackStack != null) {
                        return fragmentTransactionAddToBackStack.commit();
                    }
                    return null;
                }
                return null;
            }
            return null;
        }
        return null;
    }

    /**
     * The close icon and the first button only dismiss. The second button confirms sync first and
     * then dismisses. Every dismissal clears preferences, so clearPreferences also runs right
     * after confirmCalendarSync.
     */
    private final ButtonPairBinding bindCalendarSyncSheet(ButtonPairBinding binding, final BottomSheetDialog bottomSheetDialog) {
        binding.imageIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MainFragmentActivity.onCalendarSheetCloseClicked(bottomSheetDialog, view);
            }
        });
        binding.secondButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MainFragmentActivity.onCalendarSyncConfirmed(MainFragmentActivity.this, bottomSheetDialog, view);
            }
        });
        binding.firstButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MainFragmentActivity.onCalendarSyncDenied(bottomSheetDialog, view);
            }
        });
        bottomSheetDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                MainFragmentActivity.onCalendarSheetDismissed(MainFragmentActivity.this, dialogInterface);
            }
        });
        return binding;
    }

    private static final void onCalendarSheetCloseClicked(BottomSheetDialog bottomSheetDialog, View view) {
        bottomSheetDialog.dismiss();
    }

    private static final void onCalendarSyncConfirmed(MainFragmentActivity activity, BottomSheetDialog bottomSheetDialog, View view) {
        activity.getViewModel().confirmCalendarSync();
        bottomSheetDialog.dismiss();
    }

    private static final void onCalendarSyncDenied(BottomSheetDialog bottomSheetDialog, View view) {
        bottomSheetDialog.dismiss();
    }

    private static final void onCalendarSheetDismissed(MainFragmentActivity activity, DialogInterface dialogInterface) {
        activity.getViewModel().clearPreferences();
    }

    /**
     * Resets the meeting filter before applying the status, so a status that routeBackground does
     * not match leaves the reset filter. The Schedule tag is shared with openAgendaWithFilter, so
     * neither screen is added while the other is attached.
     */
    public final void openMeetingList(String status) {
        getViewModel().resetMeetingFilter();
        routeBackground(status);
        commitFragment(new MeetingListFragment(), BundleKt.bundleOf(), HomeScreen.Schedule, EnterAnimation.EnterRight, ExitAnimation.ExitRight);
    }

    /**
     * The url goes under ARGS_SESSION_ID and the title under "layout". The NativeList tag is
     * shared with openNativeListWithId.
     */
    public final Object showNativeList(String url, String title) {
        return commitFragment(new ListFragment(), BundleKt.bundleOf(TuplesKt.to("layout", title), TuplesKt.to("ARGS_SESSION_ID", url)), HomeScreen.NativeList, EnterAnimation.EnterRight, ExitAnimation.ExitRight);
    }

    public final Object showSessionDetail(String id, EventProgramItem item) {
        return commitFragment(new SessionDetailFragment(), BundleKt.bundleOf(TuplesKt.to("ARGS_SESSION_ID", id), TuplesKt.to("ARGS_SESSION", item)), HomeScreen.Session, EnterAnimation.EnterRight, ExitAnimation.ExitRight);
    }

    /**
     * Opens the scanner for a session scan, not a badge scan, titled with the item's name. Its
     * SessionScanner tag differs from the badge scanner's, so both can be stacked.
     */
    public final Object openSessionScanner(SessionScanItem item) {
        return commitFragment(new ScanFragment(), BundleKt.bundleOf(TuplesKt.to("ARGS_IS_BADGE_SCAN", Boolean.FALSE), TuplesKt.to("ARGS_BARCODE_TITLE", item.getName()), TuplesKt.to("ARGS_SESSION_SCAN_ID", item.getId())), HomeScreen.SessionScanner, EnterAnimation.EnterRight, ExitAnimation.ExitRight);
    }

    public final Object openSkippedProfiles() {
        return openProfileListType("skipped");
    }

    public final Object openSortScreen(boolean isGroupSorted) {
        return commitFragment(new SortFilterFragment(), BundleKt.bundleOf(TuplesKt.to("ARGS_IS_GROUP_SORTED", Boolean.valueOf(isGroupSorted))), HomeScreen.Sort, EnterAnimation.EnterRight, ExitAnimation.ExitRight);
    }

    /**
     * MatchFragment shares the ProfileList tag with openProfileListType, so neither is added while
     * the other is attached.
     */
    public final Object openProfileList(User user, long communityId) {
        return commitFragment(new MatchFragment(), BundleKt.bundleOf(TuplesKt.to("BUNDLE_USER", user), TuplesKt.to("BUNDLE_COMMUNITY", Long.valueOf(communityId))), HomeScreen.ProfileList, EnterAnimation.EnterRight, ExitAnimation.ExitRight);
    }

    public final Object openSwipeScreen(String toolbarTitle) {
        return commitFragment(new SwipeFragment(), BundleKt.bundleOf(TuplesKt.to("SWIPE_FRAGMENT_ARGS_SHOULD_SHOW_TOP_TOOLBAR", Boolean.TRUE), TuplesKt.to("SWIPE_FRAGMENT_ARGS_TOP_TOOLBAR_TEXT", toolbarTitle)), HomeScreen.Swipe, EnterAnimation.EnterRight, ExitAnimation.ExitRight);
    }

    public final Object openSwitchEvent() {
        return commitFragment(new SwitchEventFragment(), null, HomeScreen.SwitchEvent, EnterAnimation.EnterRight, ExitAnimation.ExitRight);
    }

    public final Object openAbout() {
        return commitFragment(new AboutFragment(), null, HomeScreen.About, EnterAnimation.EnterRight, ExitAnimation.ExitRight);
    }

    /**
     * Opens the badge scanner only when the container is loaded and scanning is enabled. Otherwise
     * a short snackbar (duration 0 is LENGTH_SHORT) on the content layout shows the translated
     * scan error, empty while no dictionary is loaded.
     */
    public final Object scanBarcodeOrShowError() {
        AdState adState = (AdState) getViewModel().getContainerFlow().getValue();
        Object result;
        if (adState != null && adState.isScanEnabled()) {
            result = MainActivityBridge.boxImpl(commitFragment(new ScanFragment(), BundleKt.bundleOf(TuplesKt.to("ARGS_IS_BADGE_SCAN", Boolean.TRUE)), HomeScreen.BarcodeScanner, EnterAnimation.EnterRight, ExitAnimation.ExitRight));
        } else {
            LinearLayout contentLayout = binding.contentLayout;
            Translation translation = (Translation) getViewModel().getDictionaryFlow().getValue();
            String scanActionError;
            if (translation == null || (scanActionError = translation.scanActionError) == null) {
                scanActionError = "";
            }
            Snackbar.make(contentLayout, scanActionError, 0).show();
            result = Unit.INSTANCE;
        }
        return result;
    }

    /**
     * Builds a new calendar sync sheet on each call. It styles the sheet with the selected
     * container's four ints, then sets the texts and listeners, then shows it.
     */
    public final void showCalendarSyncSheet() {
        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(this);
        ButtonPairBinding binding = ButtonPairBinding.inflate(LayoutInflater.from(this));
        bottomSheetDialog.setContentView(binding.getRoot());
        styleCalendarSyncSheet(binding, getViewModel().getSelectedContainerLabel(), getViewModel().getSelectedContainerCode(), getViewModel().getSelectedContainerName(), getViewModel().getSelectedContainerDescription());
        bindCalendarSyncTexts(binding);
        bindCalendarSyncSheet(binding, bottomSheetDialog);
        bottomSheetDialog.show();
    }

    /**
     * Confirm asks the view model to sync and then dismisses, and the second action only
     * dismisses. The third action sits in the slot where showMandatoryPopup passes onDismiss. It
     * clears preferences and, when fromBackground is true, then shows the schedule popup with
     * isRemove and the caller's three callbacks.
     */
    public final void showCalendarSyncDialog(final boolean fromBackground, final boolean isRemove, final kotlin.jvm.functions.Function0 onRightButtonClick, final kotlin.jvm.functions.Function0 onLeftButtonClick, final kotlin.jvm.functions.Function0 onDismiss) {
        ImageTwoButtonsBinding binding = ImageTwoButtonsBinding.inflate(LayoutInflater.from(this));
        final MandatoryPopupDialog dialog = new MandatoryPopupDialog(this, binding);
        Translation translation = (Translation) getViewModel().getDictionaryFlow().getValue();
        String syncToMyCalendar;
        if (translation == null || (syncToMyCalendar = translation.getSyncToMyCalendar()) == null) {
            syncToMyCalendar = "";
        }
        String calendarSyncMobileBody;
        if (translation == null || (calendarSyncMobileBody = translation.getCalendarSyncMobileBody()) == null) {
            calendarSyncMobileBody = "";
        }
        String calendarSyncMobileConfirm;
        if (translation == null || (calendarSyncMobileConfirm = translation.getCalendarSyncMobileConfirm()) == null) {
            calendarSyncMobileConfirm = "";
        }
        String calendarSyncMobileDeny;
        if (translation == null || (calendarSyncMobileDeny = translation.getCalendarSyncMobileDeny()) == null) {
            calendarSyncMobileDeny = "";
        }
        kotlin.jvm.functions.Function0 confirmAndDismissAction = new kotlin.jvm.functions.Function0() {
            @Override
            public Object invoke() {
                invoke_2();
                return Unit.INSTANCE;
            }

            public final void invoke_2() {
                MainFragmentActivity.this.getViewModel().confirmCalendarSync();
                dialog.dismiss();
            }
        };
        kotlin.jvm.functions.Function0 dismissAction = new kotlin.jvm.functions.Function0() {
            @Override
            public Object invoke() {
                dialog.dismiss();
                return Unit.INSTANCE;
            }
        };
        kotlin.jvm.functions.Function0 cancelAndDismissAction = new kotlin.jvm.functions.Function0() {
            @Override
            public Object invoke() {
                invoke_2();
                return Unit.INSTANCE;
            }

            public final void invoke_2() {
                MainFragmentActivity.this.getViewModel().clearPreferences();
                if (fromBackground) {
                    MainFragmentActivity.showMandatoryPopupFor(MainFragmentActivity.this, isRemove, onRightButtonClick, onLeftButtonClick, onDismiss);
                }
            }
        };
        dialog.setup(syncToMyCalendar, calendarSyncMobileBody, calendarSyncMobileConfirm, calendarSyncMobileDeny, getViewModel().getSelectedContainerLabel(), getViewModel().getSelectedContainerCode(), getViewModel().getSelectedContainerName(), getViewModel().getSelectedContainerDescription(), confirmAndDismissAction, dismissAction, cancelAndDismissAction);
        dialog.show();
    }

    /**
     * When findChatForUser reports chat disabled, it has already pushed the profile, and that
     * result is returned. Otherwise the chat tab is selected first (only for bottom navigation
     * with the tabs on top) and a chat screen for the user is pushed.
     */
    public final Object openChatIfAvailable(long userId, boolean fromBottomNav) {
        kotlin.Result profileResult = findChatForUser(userId);
        Object result;
        if (profileResult != null) {
            result = MainActivityBridge.unboxImpl(profileResult);
        } else {
            selectChatTab(fromBottomNav);
            result = commitFragment(new ChatFragment(), BundleKt.bundleOf(TuplesKt.to("USER_ID", Long.valueOf(userId))), HomeScreen.Chat, EnterAnimation.EnterRight, ExitAnimation.ExitRight);
        }
        return result;
    }

    /**
     * Skips the chat-enabled check. The Int id is widened to Long, or passed as null, and the chat
     * tab is selected after the push.
     */
    public final Object openChatForUser(Integer argUserId, boolean fromBottomNav) {
        Object objCommitFragment = commitFragment(new ChatFragment(), BundleKt.bundleOf(TuplesKt.to("USER_ID", argUserId != null ? Long.valueOf(argUserId.intValue()) : null)), HomeScreen.Chat, EnterAnimation.EnterRight, ExitAnimation.ExitRight);
        selectChatTab(fromBottomNav);
        return objCommitFragment;
    }

    public final Object openChatList() {
        return commitFragment(new ChatListFragment(), null, HomeScreen.ChatList, EnterAnimation.EnterRight, ExitAnimation.ExitRight);
    }

    public final Object openCreateMeeting(User user, boolean isReschedule, Integer meetingId) {
        return commitFragment(new CreateMeetingFragment(), BundleKt.bundleOf(TuplesKt.to("user", user), TuplesKt.to("reschedule", Boolean.valueOf(isReschedule)), TuplesKt.to("ARGS_MEETING_ID", meetingId)), HomeScreen.CreateMeeting, EnterAnimation.EnterRight, ExitAnimation.ExitRight);
    }

    public final Object openEventFilter(Integer extensionId) {
        return commitFragment(new EventFilterFragment(), BundleKt.bundleOf(TuplesKt.to("EVENT_PROGRAM_FILTER_FRAGMENT_EXTENSION_ID", extensionId)), HomeScreen.EventFilter, EnterAnimation.EnterRight, ExitAnimation.ExitRight);
    }

    /**
     * Starts the event program in the view model before pushing the agenda, prefiltered by
     * extension id and titled. It shares the Schedule tag with openMeetingList.
     */
    public final void openAgendaWithFilter(Integer extensionId, String title) {
        getViewModel().runEventProgram();
        commitFragment(new EventProgramFragment(), BundleKt.bundleOf(TuplesKt.to("ARGS_PREFILTERED_AGENDA_EXTENSION_ID", extensionId), TuplesKt.to("ARGS_PREFILTERED_AGENDA_TITLE", title)), HomeScreen.Schedule, EnterAnimation.EnterRight, ExitAnimation.ExitRight);
    }

    /**
     * Works like openChatIfAvailable but does not touch the tabs.
     */
    public final Object openChatOrFallback(long userId) {
        kotlin.Result profileResult = findChatForUser(userId);
        return profileResult != null ? MainActivityBridge.unboxImpl(profileResult) : commitFragment(new ChatFragment(), BundleKt.bundleOf(TuplesKt.to("USER_ID", Long.valueOf(userId))), HomeScreen.Chat, EnterAnimation.EnterRight, ExitAnimation.ExitRight);
    }

    public final Object openInterestedInYou() {
        return openProfileListType("interested_in_you");
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // 1 is MotionEvent.ACTION_UP, so the check runs once per tap, when the finger is lifted.
        if (event != null && event.getAction() == 1) {
            Rect rect = new Rect();
            View currentFocus = getCurrentFocus();
            if (currentFocus != null) {
                currentFocus.getGlobalVisibleRect(rect);
            }
            // Releasing outside the focused field's visible rectangle hides the keyboard and
            // clears focus, as for a field spanning y 100 to 250 and a release at y 600. With no
            // focused view the rectangle stays empty, but the EditText test already fails.
            if ((getCurrentFocus() instanceof EditText) && !rect.contains((int) event.getRawX(), (int) event.getRawY())) {
                Object systemService = getSystemService("input_method");
                InputMethodManager inputMethodManager = null;
                if (systemService instanceof InputMethodManager) {
                    inputMethodManager = (InputMethodManager) systemService;
                }
                if (inputMethodManager != null) {
                    View currentFocus2 = getCurrentFocus();
                    inputMethodManager.hideSoftInputFromWindow(currentFocus2 != null ? currentFocus2.getWindowToken() : null, 0);
                }
                View currentFocus3 = getCurrentFocus();
                if (currentFocus3 != null) {
                    currentFocus3.clearFocus();
                }
            }
        }
        // The event is always passed on, so the tap still reaches its target.
        return super.dispatchTouchEvent(event);
    }

    public final Object openInterested() {
        return openProfileListType("interested");
    }

    /**
     * The list type is the only argument. The values used here are skipped, interested_in_you,
     * interested, scanned_you and scanned.
     */
    public final Object openProfileListType(String listProfileType) {
        return commitFragment(new InterestedListFragment(), BundleKt.bundleOf(TuplesKt.to("BUNDLE_INTERESTED_TYPE", listProfileType)), HomeScreen.ProfileList, EnterAnimation.EnterRight, ExitAnimation.ExitRight);
    }

    public final HomeViewModel getViewModel() {
        return (HomeViewModel) this.viewModel$delegate.getValue();
    }

    /**
     * All six values go in as arguments, null ones included. The Meeting tag is shared with
     * openMeetingById.
     */
    public final Object openMeetingDetail(String meetingId, String ratingMeetingUrl, String userId, ScheduleItem meetingEdit, Boolean openRating, Integer preSelectedRating) {
        return commitFragment(new app.meeting.MeetingDetailFragment(), BundleKt.bundleOf(TuplesKt.to("ARGS_MEETING_ID", meetingId), TuplesKt.to("ARGS_MEETING_URL", ratingMeetingUrl), TuplesKt.to("ARGS_MEETING_THING_ID", userId), TuplesKt.to("ARGS_SCHEDULE_ITEM", meetingEdit), TuplesKt.to("ARGS_OPEN_RATING_IMMEDIATELY", openRating), TuplesKt.to("ARGS_PRESELECTED_MEETING_RATING", preSelectedRating)), HomeScreen.Meeting, EnterAnimation.EnterRight, ExitAnimation.ExitRight);
    }

    /**
     * True when the given fragment is the container's top fragment, or when the top is the tabs
     * fragment and its current page is the given fragment. With an empty back stack the
     * result is always false.
     */
    public final boolean isTopFragment(Fragment fragment) {
        Fragment topFragment = getSupportFragmentManager().findFragmentById(containerId);
        int backStackEntryCount = getSupportFragmentManager().getBackStackEntryCount();
        boolean isTop = true;
        if (backStackEntryCount < 1) {
            topFragment = null;
        }
        boolean z = false;
        if (topFragment != null) {
            if (!Intrinsics.areEqual(topFragment, fragment)) {
                if (topFragment instanceof MainTabsFragment) {
                    MainTabsFragment mainTabsFragment = (MainTabsFragment) topFragment;
                    if (!Intrinsics.areEqual(mainTabsFragment != null ? mainTabsFragment.getCurrentTabFragment() : null, fragment)) {
                        isTop = false;
                    }
                } else {
                    isTop = false;
                }
            }
            z = isTop;
        }
        return z;
    }

    /**
     * Opens the same meeting screen with only the id, sliding up from the bottom.
     */
    public final Object openMeetingById(String meetingId) {
        return commitFragment(new app.meeting.MeetingDetailFragment(), BundleKt.bundleOf(TuplesKt.to("ARGS_MEETING_ID", meetingId)), HomeScreen.Meeting, EnterAnimation.EnterBottom, ExitAnimation.ExitBottom);
    }

    /**
     * Clears tracking before logout so later events carry no user id. CLEAR_TOP with the original
     * extras and data restarts through the launcher, and finish closes this screen, once the logout
     * has ended the session (so the launcher finds no stored one).
     */
    public final void logoutAndRestart() {
        UserTracking.clearUserId();
        // The completion handler ignores its cause, so the restart follows whether the logout job
        // completed normally, failed or was cancelled.
        getViewModel().logOut().invokeOnCompletion(cause -> {
            startActivity(new Intent(getBaseContext(), LauncherActivity.class).putExtras(getIntent()).setData(getIntent().getData()).setFlags(67108864));
            finish();
            return Unit.INSTANCE;
        });
    }

    /**
     * An empty stack finishes the activity, and a top that is not a ConnectionAwareFragment is
     * popped. A ConnectionAwareFragment is asked first; if its onBackPressed returns false, the
     * stack is popped when it holds more than one entry, else the activity finishes. Example:
     * entries Menu and Chat, with Chat returning false, pops Chat. A true return changes nothing.
     */
    public final void handleBackPress() {
        Fragment currentFragment = getSupportFragmentManager().findFragmentById(containerId);
        if (getSupportFragmentManager().getBackStackEntryCount() < 1) {
            finish();
        } else if (getSupportFragmentManager().getBackStackEntryCount() >= 1 && !(currentFragment instanceof ConnectionAwareFragment)) {
            getSupportFragmentManager().popBackStack();
        } else if (getSupportFragmentManager().getBackStackEntryCount() >= 1) {
            ConnectionAwareFragment connectionAwareFragment = null;
            if (currentFragment instanceof ConnectionAwareFragment) {
                connectionAwareFragment = (ConnectionAwareFragment) currentFragment;
            }
            if (connectionAwareFragment != null && !connectionAwareFragment.onBackPressed()) {
                if (getSupportFragmentManager().getBackStackEntryCount() > 1) {
                    getSupportFragmentManager().popBackStack();
                } else {
                    finish();
                }
            }
        }
        // 32 is SOFT_INPUT_ADJUST_RESIZE; the mode is set and the keyboard hidden whichever case
        // ran above.
        getWindow().setSoftInputMode(32);
        hideKeyboard();
    }

    /**
     * One extension id, a list type and a session id go in under the filter argument keys.
     */
    public final Object openNativeListFilter(long extensionId, String listTypeId, String sessionId) {
        return commitFragment(new FilterFragment(), BundleKt.bundleOf(TuplesKt.to("ARG_FILTER_EXTENSION_IDS", Long.valueOf(extensionId)), TuplesKt.to("ARG_FILTER_LIST_TYPE_IDS", listTypeId), TuplesKt.to("ARG_FILTER_LIST_SESSION_ID", sessionId)), HomeScreen.NativeListFilter, EnterAnimation.EnterRight, ExitAnimation.ExitRight);
    }

    /**
     * Like showNativeList, but with name, url and id; the title again goes under "layout".
     */
    public final Object openNativeListWithId(String name, String url, Long id, String title) {
        return commitFragment(new ListFragment(), BundleKt.bundleOf(TuplesKt.to("layout", title), TuplesKt.to("url", url), TuplesKt.to("name", name), TuplesKt.to("id", id)), HomeScreen.NativeList, EnterAnimation.EnterRight, ExitAnimation.ExitRight);
    }

    /**
     * Returns null and opens nothing for a URL that isWebUrl rejects. Otherwise it pushes the
     * location opt-in screen with the URL and title when shouldRequestNotificationPermission
     * returns true, and the floor plan page directly when it returns false.
     */
    public final kotlin.Result openLocationOrExpoPage(String url, String title) {
        String str = ColorParser.isWebUrl(url) ? url : null;
        if (str != null) {
            return MainActivityBridge.boxImpl(getViewModel().shouldRequestNotificationPermission(this) ? commitFragment(new EnableLocationOptInFragment(), BundleKt.bundleOf(TuplesKt.to("ENABLE_LOCATION_OPT_IN_FRAGMENT_ARGS_URL", url), TuplesKt.to("ENABLE_LOCATION_OPT_IN_FRAGMENT_ARGS_TITLE", title)), HomeScreen.EnableLocationOptIn, EnterAnimation.EnterRight, ExitAnimation.ExitRight) : commitFragment(new FloorPlanFragment(), BundleKt.bundleOf(TuplesKt.to("url", url), TuplesKt.to("title", title)), HomeScreen.ExpoFP, EnterAnimation.EnterRight, ExitAnimation.ExitRight));
        }
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        LinearFrameBinding inflated = LinearFrameBinding.inflate(getLayoutInflater());
        binding = inflated;

        setContentView(inflated.getRoot());

        // Transactions run in the order they are committed, so the tabs entry stays beneath any
        // screen that observers or the branch link push during startup.
        findMenuFragmentId();
        postPendingFragmentUpdate();
        createDeeplinkFilter();
        observeAppState();
        // Runs last: it may push a linked profile and then starts loading the application data
        // that the observers above react to.
        handleBranchLink();

        // Enabled from the start and tied to the activity's lifecycle, so each back press goes to
        // handleBackPress.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                MainFragmentActivity.this.handleBackPress();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-applies the status bar color from the container already loaded. Before the container
        // loads, nothing is tinted here; handleUserLoaded tints it later.
        AdState adState = (AdState) getViewModel().getContainerFlow().getValue();
        if (adState != null) {
            ThemeColors themeColors = adState.getThemeColors();
            if (themeColors != null) {
                Window window = getWindow();
                if (window != null) {
                    ViewTintKt.tintStatusBar(window, ColorParser.parseColorOrNull(themeColors.getStatusBarColor()));
                }
            }
        }
        // On each resume it consumes any intent deeplink, refreshes when online, reloads a pending
        // push payload and then notifies the view model.
        handleDeeplinkIntent();
        createDeeplinkFilter();
        fetchDataIfOnline();
        getViewModel().loadPushNotificationPayload();
        getViewModel().onActivityResumed();
    }

    /**
     * Checks in order. A null URL opens nothing and returns null, and a whitelisted URL opens in
     * the in-app web view once an OTP token arrives. An external link goes to UrlOpener, and any
     * other web URL opens in the web view without a token. Anything else returns Unit without
     * opening. Because the whitelist check comes first, a whitelisted URL is not handed to
     * UrlOpener.
     */
    public final Object openUrl(String url, String title) {
        Object result;
        if (url == null) {
            result = null;
        } else if (getViewModel().isWhitelistedUrl(url)) {
            openWebViewWithOtp(url, title);
            result = Unit.INSTANCE;
        } else if (ColorParser.isExternalLink(url)) {
            UrlOpener.open(this, url);
            result = Unit.INSTANCE;
        } else {
            result = ColorParser.isWebUrl(url) ? MainActivityBridge.boxImpl(commitFragment(new WebViewFragment(), BundleKt.bundleOf(TuplesKt.to("url", url), TuplesKt.to("title", title)), HomeScreen.WebView, EnterAnimation.EnterRight, ExitAnimation.ExitRight)) : Unit.INSTANCE;
        }
        return result;
    }

    /**
     * A person's profile opened from another profile (a relation on the user detail page): laid over the one
     * showing, which commitFragment would refuse, as a profile is already there; back returns to it. The tag
     * names the person, so a second tap on the same relation opens nothing more.
     */
    public final Object openThingProfile(long userId, Boolean openNotes, Boolean useArtificialMatch) {
        // The tag appends the id to the screen name, so user 57 gives "Thing57". That differs from
        // the plain "Thing" tag commitFragment uses, so this profile can sit above a profile
        // pushed that way.
        String tag = HomeScreen.Thing.name() + userId;
        if (getSupportFragmentManager().findFragmentByTag(tag) != null) {
            return null;
        }
        Fragment profile = new ThingMainFragment();
        profile.setArguments(BundleKt.bundleOf(TuplesKt.to("USER_ID", Long.valueOf(userId)), TuplesKt.to("OPEN_NOTES", openNotes), TuplesKt.to("BUNDLE_ARTIFICIAL_MATCH", useArtificialMatch)));
        getSupportFragmentManager().beginTransaction().setCustomAnimations(R.anim.slide_in_from_bottom, R.anim.slide_out_to_bottom, R.anim.slide_in_from_bottom, R.anim.slide_out_to_bottom)
                .add(containerId, profile, tag).addToBackStack(tag).commitAllowingStateLoss();
        return Unit.INSTANCE;
    }

    /** Bits 2 and 4 default both flags to false, as for openUserProfile. */
    public static Object openThingProfileDefault(MainFragmentActivity mainFragmentActivity, long j, Boolean bool, Boolean bool2, int i, Object obj) {
        return mainFragmentActivity.openThingProfile(j, (i & 2) != 0 ? Boolean.FALSE : bool, (i & 4) != 0 ? Boolean.FALSE : bool2);
    }

    /**
     * Same as openUserProfile with both flags false, including the shared Thing tag.
     */
    public final Object openAnnouncementForUser(long userId) {
        return commitFragment(new ThingMainFragment(), BundleKt.bundleOf(TuplesKt.to("USER_ID", Long.valueOf(userId)), TuplesKt.to("OPEN_NOTES", Boolean.FALSE), TuplesKt.to("BUNDLE_ARTIFICIAL_MATCH", Boolean.FALSE)), HomeScreen.Thing, EnterAnimation.EnterBottom, ExitAnimation.ExitBottom);
    }

    public final Object openUserProfile(long userId, Boolean openNotes, Boolean useArtificialMatch) {
        return commitFragment(new ThingMainFragment(), BundleKt.bundleOf(TuplesKt.to("USER_ID", Long.valueOf(userId)), TuplesKt.to("OPEN_NOTES", openNotes), TuplesKt.to("BUNDLE_ARTIFICIAL_MATCH", useArtificialMatch)), HomeScreen.Thing, EnterAnimation.EnterBottom, ExitAnimation.ExitBottom);
    }

    public final Object openNotificationOnboarding() {
        return commitFragment(new NotificationOptInFragment(), null, HomeScreen.NotificationOnboarding, EnterAnimation.EnterRight, ExitAnimation.ExitRight);
    }

    public final Object openPersonalMessage(String message) {
        return commitFragment(new MeetingCommentFragment(), BundleKt.bundleOf(TuplesKt.to("LOAD_PERSONAL_MESSAGE_KEY", message)), HomeScreen.PersonalMessage, EnterAnimation.EnterRight, ExitAnimation.ExitRight);
    }

    public final Object openContactSharing(ContactSharingInfo contactSharingInfo) {
        return commitFragment(new ContactSharingFragment(), BundleKt.bundleOf(TuplesKt.to("ARGS_CONTACT_SHARING_INFO", contactSharingInfo)), HomeScreen.ProfileContactSharing, EnterAnimation.EnterRight, ExitAnimation.ExitRight);
    }

    public final Object openProfile() {
        return commitFragment(new ProfileEditFragment(), null, HomeScreen.Profile, EnterAnimation.EnterRight, ExitAnimation.ExitRight);
    }

    /**
     * A null id shows a toast with the translated missing-id text (null while no dictionary is
     * loaded) instead of the QR screen, and returns Unit.
     */
    public final Object openQRCode(String id) {
        if (id != null) {
            return MainActivityBridge.boxImpl(commitFragment(new EventQrFragment(), BundleKt.bundleOf(TuplesKt.to("ARGS_SCAN_ID", id)), HomeScreen.QRCode, EnterAnimation.EnterRight, ExitAnimation.ExitRight));
        }
        Translation translation = (Translation) getViewModel().getDictionaryFlow().getValue();
        DialogUtil.showToast(this, translation != null ? translation.missingScanId : null, 0, true);
        return Unit.INSTANCE;
    }

    public final Object openScannedYou() {
        return openProfileListType("scanned_you");
    }

    public final Object openScanned() {
        return openProfileListType("scanned");
    }

    public final Object openScheduleFilter() {
        return commitFragment(new ScheduleFilterFragment(), null, HomeScreen.ScheduleFilter, EnterAnimation.EnterRight, ExitAnimation.ExitRight);
    }

    public static final class Companion {
        public Companion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {
        }
    }
}
