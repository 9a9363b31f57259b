/*
 * Shows a user's profile screen: meetings, speaker sessions, relationships, two RTM lists, a
 * summary and external link rows, each in its own section of one scrolling binding. onViewCreated
 * hides every section, registers LiveData observers on the view model and asks it to load the user
 * and meetings for the argument id. Each emitted User runs the bind methods, which reveal only
 * sections that have data, and topLayout is then hidden if nothing was revealed. Theme colours are
 * applied both when they change and whenever an adapter is created. Clicks come back through bound
 * function references and are routed to MainFragmentActivity.
 */
package app.session.ui2;

import thing.MeetingAdapter;
import thing.RelationshipAdapter;
import thing.RtmAdapter;
import thing.EventProgramAdapter;
import thing.ThingRtmAdapter;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentKt;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.ItemRowBinding;
import app.ui.binding.ScrollListBinding;

import at.intros.api.commons.NetworkUtils;
import at.intros.api.models.EventProgramItem;
import at.intros.api.models.ExtraInfo;
import at.intros.api.models.LinkRtm;
import at.intros.api.models.Relation;
import at.intros.api.models.Rtm;
import at.intros.api.models.SessionSearchItem;
import at.intros.api.models.SpeakerSessions;
import at.intros.api.models.User;
import at.intros.api.models.meeting.Meeting;

import com.zenredor.data.model.Translation;
import com.zenredor.ui.main.MainFragmentActivity;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Result;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.text.StringsKt;

import kotlinx.coroutines.Job;

import app.ad.AdState;
import app.ad.ThemeColors;

import ui.tint.ColorParser;
import ui.tint.ViewStyler;

import util.LiveDataObserver;

import java.util.Collection;
import java.util.List;

public final class UserDetailFragment extends BaseFragment {
    public static final int SPAN_COUNT = 8;
    /**
     * Set in onCreateView and read by every UI method. Any read before that point throws
     * UninitializedPropertyAccessException through the repeated null checks.
     */
    private ScrollListBinding binding;
    /**
     * Lazily resolved from the USER_ID argument on first use. The default LazyKt.lazy mode is
     * synchronized.
     */
    private final Lazy userId;
    /**
     * Lazy returned by createViewModelLazy. The SessionSearchViewModel is created on the first
     * getViewModel() call and kept in this fragment's own ViewModelStore.
     */
    private final Lazy viewModel;
    public static final Companion Companion = new Companion(null);

    public UserDetailFragment() {
        Lazy lazy;
        // The fragment is its own store owner. ViewModelOwnerLambda just forwards it, and the
        // NONE-mode Lazy caches it for the store, extras and factory lambdas, which all share this
        // one Lazy.
        FragmentOwnerLambda fragmentOwnerLambda = new FragmentOwnerLambda(this);
        lazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, (Function0) new ViewModelOwnerLambda(fragmentOwnerLambda));
        // Passing null as the extras producer makes the extras come from the fragment's default
        // creation extras.
        this.viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(SessionSearchViewModel.class), new ViewModelStoreLambda(lazy), new CreationExtrasLambda(null, lazy), new ViewModelFactoryLambda(this, lazy));
        this.userId = LazyKt.lazy(new Function0<Long>() {
            @Override
            public final Long invoke() {
                Bundle arguments = UserDetailFragment.this.getArguments();
                Long l = null;
                // Bundle.getLong returns 0 when the key is absent. A fragment with arguments but
                // no USER_ID therefore gets id 0; the result is null only when there are no
                // arguments at all.
                Long valueOf = arguments != null ? Long.valueOf(arguments.getLong("USER_ID")) : null;
                // True for any non-null value here, so a null stays null and a number is kept.
                if (valueOf instanceof Long) {
                    l = valueOf;
                }
                return l;
            }
        });
    }

    /**
     * Returns true only when all eleven views that hideAllSections hides are still GONE (8); the
     * first visible one ends the check with false. bindUser uses this to hide topLayout when the
     * user has nothing to show. Among these eleven views only hideAllSections ever sets GONE, so a
     * section revealed by an earlier user emission keeps this false.
     */
    private final boolean allSectionsHidden() {
        ScrollListBinding scrollListBinding = this.binding;
        ScrollListBinding scrollListBinding2 = null;
        if (scrollListBinding == null) {
            // throwUninitializedPropertyAccessException throws, so a null binding never gets past
            // this check. The same pattern repeats across the class.
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            scrollListBinding = null;
        }
        if (scrollListBinding.footerText.getVisibility() == 8) {
            ScrollListBinding scrollListBinding3 = this.binding;
            if (scrollListBinding3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                scrollListBinding3 = null;
            }
            if (scrollListBinding3.secondList.getVisibility() == 8) {
                ScrollListBinding scrollListBinding4 = this.binding;
                if (scrollListBinding4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    scrollListBinding4 = null;
                }
                if (scrollListBinding4.detailText.getVisibility() == 8) {
                    ScrollListBinding scrollListBinding5 = this.binding;
                    if (scrollListBinding5 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        scrollListBinding5 = null;
                    }
                    if (scrollListBinding5.extraList.getVisibility() == 8) {
                        ScrollListBinding scrollListBinding6 = this.binding;
                        if (scrollListBinding6 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            scrollListBinding6 = null;
                        }
                        if (scrollListBinding6.thirdList.getVisibility() == 8) {
                            ScrollListBinding scrollListBinding7 = this.binding;
                            if (scrollListBinding7 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                scrollListBinding7 = null;
                            }
                            if (scrollListBinding7.fourthList.getVisibility() == 8) {
                                ScrollListBinding scrollListBinding8 = this.binding;
                                if (scrollListBinding8 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    scrollListBinding8 = null;
                                }
                                if (scrollListBinding8.firstList.getVisibility() == 8) {
                                    ScrollListBinding scrollListBinding9 = this.binding;
                                    if (scrollListBinding9 == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        scrollListBinding9 = null;
                                    }
                                    if (scrollListBinding9.errorText.getVisibility() == 8) {
                                        ScrollListBinding scrollListBinding10 = this.binding;
                                        if (scrollListBinding10 == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                            scrollListBinding10 = null;
                                        }
                                        if (scrollListBinding10.emptyText.getVisibility() == 8) {
                                            ScrollListBinding scrollListBinding11 = this.binding;
                                            if (scrollListBinding11 == null) {
                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                scrollListBinding11 = null;
                                            }
                                            if (scrollListBinding11.sectionTitleText.getVisibility() == 8) {
                                                ScrollListBinding scrollListBinding12 = this.binding;
                                                if (scrollListBinding12 == null) {
                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                } else {
                                                    scrollListBinding2 = scrollListBinding12;
                                                }
                                                if (scrollListBinding2.bottomLayout.getVisibility() == 8) {
                                                    return true;
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        return false;
    }

    /**
     * Adds a row with icon, title and a click that opens the URL to bottomLayout.
     */
    private final void addLinkRow(final String str, final String str2, Drawable drawable) {
        LayoutInflater layoutInflater = getLayoutInflater();
        ScrollListBinding scrollListBinding = this.binding;
        if (scrollListBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            scrollListBinding = null;
        }
        // Inflated straight into bottomLayout with attachToRoot true, so the row is added without
        // an explicit addView. bindExtraInfo clears bottomLayout first so rows do not pile up.
        ItemRowBinding inflate = ItemRowBinding.inflate(layoutInflater, scrollListBinding.bottomLayout, true);
        inflate.icon.setImageDrawable(drawable);
        inflate.title.setText(str);
        Intrinsics.checkNotNullExpressionValue(inflate, "apply(...)");
        inflate.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // Passes the URL first and the title second, which onLinkRowClicked hands to
                // openUrl in that order.
                UserDetailFragment.onLinkRowClicked(UserDetailFragment.this, str2, str, view);
            }
        });
    }

    private static final void onLinkRowClicked(UserDetailFragment userDetailFragment, String str, String str2, View view) {
        // Does nothing when getActivity is null or is not a MainFragmentActivity. Here the URL is
        // passed as given, without addProtocolToUrlIfNeeded.
        FragmentActivity activity = userDetailFragment.getActivity();
        MainFragmentActivity mainFragmentActivity = activity instanceof MainFragmentActivity ? (MainFragmentActivity) activity : null;
        if (mainFragmentActivity != null) {
            mainFragmentActivity.openUrl(str, str2);
        }
    }

    /**
     * Reached from MeetingAdapter through HomeFeedDateFormatRef; the view model's formatTime
     * produces the text.
     */
    final String formatHomeFeedMeetingListDate(long time, String str) {
        return getViewModel().formatTime(time, str);
    }

    /**
     * Reached through MeetingTimeFormatRef; the text comes from the view model's formatDuration.
     */
    final String formatMeetingTime(long time, String str) {
        return getViewModel().formatDuration(time, str);
    }

    /**
     * Reached from EventProgramAdapter through SessionDateFormatRef.
     */
    final String formatSessionDate(SessionSearchItem sessionSearchItem) {
        return getViewModel().formatSessionDate(sessionSearchItem);
    }

    /**
     * Reached through SessionTimeFormatRef, and returns the view model's formatSessionTitle
     * result.
     */
    final String formatSessionTime(SessionSearchItem sessionSearchItem) {
        return getViewModel().formatSessionTitle(sessionSearchItem);
    }

    private final Long getUserIdValue() {
        // The first call runs the argument lookup, and later calls reuse the cached value,
        // including a cached null.
        return (Long) this.userId.getValue();
    }

    private final SessionSearchViewModel getViewModel() {
        // The first call builds the view model through the lazy chain. That needs the fragment to
        // be attached, because the store is read from the fragment.
        return (SessionSearchViewModel) this.viewModel.getValue();
    }

    /**
     * Sets the eleven content views to GONE (8) and returns the binding. topLayout, the dividers
     * and progressBar are left as they are.
     */
    private final ScrollListBinding hideAllSections() {
        ScrollListBinding scrollListBinding = this.binding;
        if (scrollListBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            scrollListBinding = null;
        }
        scrollListBinding.footerText.setVisibility(8);
        scrollListBinding.secondList.setVisibility(8);
        scrollListBinding.detailText.setVisibility(8);
        scrollListBinding.extraList.setVisibility(8);
        scrollListBinding.thirdList.setVisibility(8);
        scrollListBinding.fourthList.setVisibility(8);
        scrollListBinding.firstList.setVisibility(8);
        scrollListBinding.errorText.setVisibility(8);
        scrollListBinding.emptyText.setVisibility(8);
        scrollListBinding.sectionTitleText.setVisibility(8);
        scrollListBinding.bottomLayout.setVisibility(8);
        return scrollListBinding;
    }

    /**
     * Compares the loaded user's id with the given Integer widened to Long: user id 42 and num 42
     * give true. Intrinsics.areEqual treats two nulls as equal, so a missing user together with a
     * null num also gives true.
     */
    final boolean isRequestor(Integer num) {
        User userValue = (User) getViewModel().getUserLiveData().getValue();
        return Intrinsics.areEqual(userValue != null ? userValue.getId() : null, num != null ? Long.valueOf(num.intValue()) : null);
    }

    /**
     * Starts both loads only when an id is known and returns the meetings Job. With no id it loads
     * nothing and returns null, while an id of 0 from a missing key still loads.
     */
    private final Job loadUserData() {
        Long userIdValue = getUserIdValue();
        Job job = null;
        if (userIdValue != null) {
            long longValue = userIdValue.longValue();
            getViewModel().loadUser(longValue);
            job = getViewModel().loadMeetings(longValue);
        }
        return job;
    }

    /**
     * Applies AdState theme colours to the root, topLayout, five text views, five dividers and any
     * list adapters that already exist. Each colour goes through ColorParser.parseColor even when
     * the AdState or its ThemeColors is null, so that case is left to the parser. Lists without an
     * adapter yet are skipped; their bind methods read getCurrentUser again when they create
     * adapters, so the colours end up applied whichever of theme and data arrives first.
     */
    private final ScrollListBinding applyTheme(AdState adState) {
        ScrollListBinding scrollListBinding = this.binding;
        if (scrollListBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            scrollListBinding = null;
        }
        View root = scrollListBinding.getRoot();
        ThemeColors colors = adState != null ? adState.getThemeColors() : null;
        root.setBackgroundColor(ColorParser.parseColor(colors != null ? colors.getBackgroundColor() : null));
        ThemeColors colors2 = adState != null ? adState.getThemeColors() : null;
        // topLayout's background is tinted with the primary colour.
        ViewStyler.tintBackgrounds(ColorParser.parseColor(colors2 != null ? colors2.getPrimaryColor() : null), scrollListBinding.topLayout);
        ThemeColors colors3 = adState != null ? adState.getThemeColors() : null;
        int parse = ColorParser.parseColor(colors3 != null ? colors3.getTextColor() : null);
        TextView[] textViewArr = new TextView[5];
        textViewArr[0] = scrollListBinding.footerText;
        textViewArr[1] = scrollListBinding.detailText;
        textViewArr[2] = scrollListBinding.errorText;
        textViewArr[3] = scrollListBinding.emptyText;
        textViewArr[4] = scrollListBinding.sectionTitleText;
        ViewStyler.setTextColors(parse, textViewArr);
        ThemeColors colors4 = adState != null ? adState.getThemeColors() : null;
        // The dividers reuse the text colour.
        int parse2 = ColorParser.parseColor(colors4 != null ? colors4.getTextColor() : null);
        View[] viewArr = new View[5];
        viewArr[0] = scrollListBinding.dividerOne;
        viewArr[1] = scrollListBinding.dividerTwo;
        viewArr[2] = scrollListBinding.dividerThree;
        viewArr[3] = scrollListBinding.dividerFour;
        viewArr[4] = scrollListBinding.dividerFive;
        ViewStyler.tintBackgrounds(parse2, viewArr);
        RecyclerView.Adapter adapter = scrollListBinding.secondList.getAdapter();
        MeetingAdapter meetingAdapter = adapter instanceof MeetingAdapter ? (MeetingAdapter) adapter : null;
        if (meetingAdapter != null) {
            ThemeColors colors5 = adState != null ? adState.getThemeColors() : null;
            meetingAdapter.setAccentColor(ColorParser.parseColor(colors5 != null ? colors5.getTextColor() : null));
        }
        RecyclerView.Adapter adapter2 = scrollListBinding.thirdList.getAdapter();
        RelationshipAdapter relationshipAdapter = adapter2 instanceof RelationshipAdapter ? (RelationshipAdapter) adapter2 : null;
        if (relationshipAdapter != null) {
            ThemeColors colors6 = adState != null ? adState.getThemeColors() : null;
            int parse3 = ColorParser.parseColor(colors6 != null ? colors6.getPrimaryColor() : null);
            ThemeColors colors7 = adState != null ? adState.getThemeColors() : null;
            relationshipAdapter.setColors(parse3, ColorParser.parseColor(colors7 != null ? colors7.getTextColor() : null));
        }
        RecyclerView.Adapter adapter3 = scrollListBinding.extraList.getAdapter();
        // The adapter takes primary, secondary and text colours in that order, the same order
        // bindSpeakerSessions uses.
        EventProgramAdapter speakerSessionAdapter = adapter3 instanceof EventProgramAdapter ? (EventProgramAdapter) adapter3 : null;
        if (speakerSessionAdapter != null) {
            ThemeColors colors8 = adState != null ? adState.getThemeColors() : null;
            int parse4 = ColorParser.parseColor(colors8 != null ? colors8.getPrimaryColor() : null);
            ThemeColors colors9 = adState != null ? adState.getThemeColors() : null;
            int parse5 = ColorParser.parseColor(colors9 != null ? colors9.getSecondaryColor() : null);
            ThemeColors colors10 = adState != null ? adState.getThemeColors() : null;
            speakerSessionAdapter.setColors(parse4, parse5, ColorParser.parseColor(colors10 != null ? colors10.getTextColor() : null));
        }
        RecyclerView.Adapter adapter4 = scrollListBinding.fourthList.getAdapter();
        RtmAdapter rtmAdapter = adapter4 instanceof RtmAdapter ? (RtmAdapter) adapter4 : null;
        if (rtmAdapter != null) {
            ThemeColors colors11 = adState != null ? adState.getThemeColors() : null;
            rtmAdapter.setTextColor(ColorParser.parseColor(colors11 != null ? colors11.getTextColor() : null));
        }
        RecyclerView.Adapter adapter5 = scrollListBinding.firstList.getAdapter();
        // Gets primary then text colour, the same pair used for RelationshipAdapter.
        ThingRtmAdapter thingRtmAdapter = adapter5 instanceof ThingRtmAdapter ? (ThingRtmAdapter) adapter5 : null;
        if (thingRtmAdapter != null) {
            ThemeColors colors12 = adState != null ? adState.getThemeColors() : null;
            int parse6 = ColorParser.parseColor(colors12 != null ? colors12.getPrimaryColor() : null);
            ThemeColors colors13 = adState != null ? adState.getThemeColors() : null;
            thingRtmAdapter.setColors(parse6, ColorParser.parseColor(colors13 != null ? colors13.getTextColor() : null));
        }
        return scrollListBinding;
    }

    /**
     * Opens a link RTM's URL in the host activity and returns openUrl's result. It returns null
     * for a null or blank URL, or when the host is not a MainFragmentActivity. A null label
     * becomes "Website", and the URL passes through addProtocolToUrlIfNeeded first.
     */
    final Object onLinkRtmClicked(LinkRtm linkRtm, String str) {
        String url = linkRtm.getUrl();
        if (url == null || StringsKt.isBlank(url)) {
            return null;
        }
        FragmentActivity activity = getActivity();
        MainFragmentActivity mainFragmentActivity = activity instanceof MainFragmentActivity ? (MainFragmentActivity) activity : null;
        if (mainFragmentActivity != null) {
            NetworkUtils networkUtils = NetworkUtils.INSTANCE;
            if (str == null) {
                str = "Website";
            }
            return mainFragmentActivity.openUrl(networkUtils.addProtocolToUrlIfNeeded(url), str);
        }
        return null;
    }

    /**
     * Opens the meeting by its id converted with String.valueOf and wraps the activity's return
     * value through ResultBridge.boxImpl. It returns null when there is no MainFragmentActivity.
     */
    final Result onMeetingItemClicked(Meeting meeting) {
        FragmentActivity activity = getActivity();
        MainFragmentActivity mainFragmentActivity = activity instanceof MainFragmentActivity ? (MainFragmentActivity) activity : null;
        if (mainFragmentActivity != null) {
            return ResultBridge.boxImpl(mainFragmentActivity.openMeetingById(String.valueOf(meeting.getMeetingId())));
        }
        return null;
    }

    /**
     * Opens the related thing's profile by getToThingId, with the remaining arguments fixed. It
     * returns null without a MainFragmentActivity.
     */
    final Result onRelationshipClicked(Relation relation) {
        FragmentActivity activity = getActivity();
        MainFragmentActivity mainFragmentActivity = activity instanceof MainFragmentActivity ? (MainFragmentActivity) activity : null;
        if (mainFragmentActivity != null) {
            return ResultBridge.boxImpl(MainFragmentActivity.openThingProfileDefault(mainFragmentActivity, relation.getToThingId(), null, null, 6, null));
        }
        return null;
    }

    /**
     * Only an RTM whose value is non-null and whose isWebsite is true gets opened; blank values
     * are not filtered here. Labels and URLs are otherwise handled as in onLinkRtmClicked.
     */
    final Object onRtmClicked(Rtm rtm, String str) {
        String value = rtm.getValue();
        if (value == null || !rtm.isWebsite()) {
            return null;
        }
        FragmentActivity activity = getActivity();
        MainFragmentActivity mainFragmentActivity = activity instanceof MainFragmentActivity ? (MainFragmentActivity) activity : null;
        if (mainFragmentActivity != null) {
            NetworkUtils networkUtils = NetworkUtils.INSTANCE;
            if (str == null) {
                str = "Website";
            }
            return mainFragmentActivity.openUrl(networkUtils.addProtocolToUrlIfNeeded(value), str);
        }
        return null;
    }

    final Result onSessionSpeakerClicked(SessionSearchItem sessionSearchItem) {
        // The selection is stored in the view model before the activity check, so it is recorded
        // even when no detail screen can open.
        getViewModel().onSessionSelected(sessionSearchItem);
        FragmentActivity activity = getActivity();
        MainFragmentActivity mainFragmentActivity = activity instanceof MainFragmentActivity ? (MainFragmentActivity) activity : null;
        if (mainFragmentActivity != null) {
            return ResultBridge.boxImpl(MainFragmentActivity.showSessionDetailDefault(mainFragmentActivity, sessionSearchItem.getId(), null, 2, null));
        }
        return null;
    }

    // The twitter and facebook rows are built from the LinkedIn address as well.
    private final Unit bindExtraInfo(ExtraInfo extraInfo) {
        ScrollListBinding scrollListBinding = null;
        if (extraInfo != null) {
            ScrollListBinding rowsBinding = this.binding;
            if (rowsBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
            }
            // Clearing first keeps repeated user emissions from stacking duplicate rows.
            rowsBinding.bottomLayout.removeAllViews();
            final String website = extraInfo.getWebsite();
            if (website != null && !StringsKt.isBlank(website)) {
                Drawable drawable = AppCompatResources.getDrawable(requireContext(), 2131165587);
                Translation translation = (Translation) getViewModel().getTranslationLiveData().getValue();
                String title = translation != null ? translation.exhibitorLinksWebsite : null;
                // The title and drawable go to LiveDataObserver.observe together with a callback
                // that adds the row and throws if either value is null.
                LiveDataObserver.observe(title, drawable, new Function2<String, Drawable, Unit>() {
                    public final void addRow(String str2, Drawable rowDrawable) {
                        Intrinsics.checkNotNullParameter(str2, "title");
                        Intrinsics.checkNotNullParameter(rowDrawable, "drawable");
                        UserDetailFragment.this.addLinkRow(str2, website, rowDrawable);
                    }

                    @Override
                    public Unit invoke(String str2, Drawable rowDrawable) {
                        addRow(str2, rowDrawable);
                        return Unit.INSTANCE;
                    }
                });
            }
            final String linkedin = extraInfo.getLinkedin();
            if (linkedin != null && !StringsKt.isBlank(linkedin)) {
                Drawable drawable = AppCompatResources.getDrawable(requireContext(), 2131165492);
                Translation translation = (Translation) getViewModel().getTranslationLiveData().getValue();
                String title = translation != null ? translation.exhibitorLinksLinkedIn : null;
                LiveDataObserver.observe(title, drawable, new Function2<String, Drawable, Unit>() {
                    public final void addRow(String str3, Drawable rowDrawable) {
                        Intrinsics.checkNotNullParameter(str3, "title");
                        Intrinsics.checkNotNullParameter(rowDrawable, "drawable");
                        UserDetailFragment.this.addLinkRow(str3, linkedin, rowDrawable);
                    }

                    @Override
                    public Unit invoke(String str3, Drawable rowDrawable) {
                        addRow(str3, rowDrawable);
                        return Unit.INSTANCE;
                    }
                });
            }
            // linkedin1 holds getTwitter(), and its row opens that address.
            final String linkedin1 = extraInfo.getTwitter();
            if (linkedin1 != null && !StringsKt.isBlank(linkedin1)) {
                Drawable drawable = AppCompatResources.getDrawable(requireContext(), 2131165586);
                Translation translation = (Translation) getViewModel().getTranslationLiveData().getValue();
                String title = translation != null ? translation.exhibitorLinksTwitter : null;
                LiveDataObserver.observe(title, drawable, new Function2<String, Drawable, Unit>() {
                    public final void addRow(String str3, Drawable rowDrawable) {
                        Intrinsics.checkNotNullParameter(str3, "title");
                        Intrinsics.checkNotNullParameter(rowDrawable, "drawable");
                        UserDetailFragment.this.addLinkRow(str3, linkedin1, rowDrawable);
                    }

                    @Override
                    public Unit invoke(String str3, Drawable rowDrawable) {
                        addRow(str3, rowDrawable);
                        return Unit.INSTANCE;
                    }
                });
            }
            // linkedin2 holds getFacebook(), and its row opens that address.
            final String linkedin2 = extraInfo.getFacebook();
            if (linkedin2 != null && !StringsKt.isBlank(linkedin2)) {
                Drawable drawable = AppCompatResources.getDrawable(requireContext(), 2131165460);
                Translation translation = (Translation) getViewModel().getTranslationLiveData().getValue();
                String title = translation != null ? translation.exhibitorLinksFacebook : null;
                LiveDataObserver.observe(title, drawable, new Function2<String, Drawable, Unit>() {
                    public final void addRow(String str3, Drawable rowDrawable) {
                        Intrinsics.checkNotNullParameter(str3, "title");
                        Intrinsics.checkNotNullParameter(rowDrawable, "drawable");
                        UserDetailFragment.this.addLinkRow(str3, linkedin2, rowDrawable);
                    }

                    @Override
                    public Unit invoke(String str3, Drawable rowDrawable) {
                        addRow(str3, rowDrawable);
                        return Unit.INSTANCE;
                    }
                });
            }
            ScrollListBinding scrollListBinding2 = this.binding;
            if (scrollListBinding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                scrollListBinding2 = null;
            }
            // Shown regardless of how many rows were added above.
            scrollListBinding2.sectionTitleText.setVisibility(0);
            ScrollListBinding scrollListBinding3 = this.binding;
            if (scrollListBinding3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
            } else {
                scrollListBinding = scrollListBinding3;
            }
            scrollListBinding.bottomLayout.setVisibility(0);
            return Unit.INSTANCE;
        }
        return null;
    }

    /**
     * Fills thirdList when the list is non-null and non-empty, colours the adapter from the
     * current AdState and reveals the list and dividerTwo. A null or empty list leaves everything
     * unchanged, and the RecyclerView is returned either way.
     */
    private final RecyclerView bindRelationships(List list) {
        ScrollListBinding scrollListBinding = this.binding;
        if (scrollListBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            scrollListBinding = null;
        }
        RecyclerView recyclerView = scrollListBinding.thirdList;
        if (list != null && (!list.isEmpty())) {
            recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
            // Relationship clicks reach onRelationshipClicked through RelationshipClickRef.
            recyclerView.setAdapter(new RelationshipAdapter(list, new RelationshipClickRef(this)));
            RecyclerView.Adapter adapter = recyclerView.getAdapter();
            RelationshipAdapter relationshipAdapter = adapter instanceof RelationshipAdapter ? (RelationshipAdapter) adapter : null;
            if (relationshipAdapter != null) {
                AdState adState = (AdState) getViewModel().getCurrentUser().getValue();
                ThemeColors colors = adState != null ? adState.getThemeColors() : null;
                int parse = ColorParser.parseColor(colors != null ? colors.getPrimaryColor() : null);
                AdState adState2 = (AdState) getViewModel().getCurrentUser().getValue();
                ThemeColors colors2 = adState2 != null ? adState2.getThemeColors() : null;
                relationshipAdapter.setColors(parse, ColorParser.parseColor(colors2 != null ? colors2.getTextColor() : null));
            }
            recyclerView.setVisibility(0);
            ScrollListBinding scrollListBinding2 = this.binding;
            if (scrollListBinding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                scrollListBinding2 = null;
            }
            scrollListBinding2.dividerTwo.setVisibility(0);
        }
        Intrinsics.checkNotNull(recyclerView);
        return recyclerView;
    }

    /**
     * Binds two RTM lists: list goes to fourthList together with the user id l, and list2 goes to
     * firstList, each only when it is non-empty. Both lists must be non-null, which is why
     * bindUser substitutes empty lists. dividerThree is shown when at least one list has items:
     * sizes 2 and 0 give VISIBLE, 0 and 0 give GONE.
     */
    private final ScrollListBinding bindRtms(Long l, List list, List list2) {
        ScrollListBinding scrollListBinding = this.binding;
        ScrollListBinding scrollListBinding2 = null;
        if (scrollListBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            scrollListBinding = null;
        }
        Collection rtms = list.isEmpty() ? null : list;
        if (rtms != null) {
            scrollListBinding.fourthList.setLayoutManager(new LinearLayoutManager(getContext()));
            // Clicks reach onRtmClicked through RtmClickRef.
            scrollListBinding.fourthList.setAdapter(new RtmAdapter(l, list, new RtmClickRef(this)));
            RecyclerView.Adapter adapter = scrollListBinding.fourthList.getAdapter();
            RtmAdapter rtmAdapter = adapter instanceof RtmAdapter ? (RtmAdapter) adapter : null;
            if (rtmAdapter != null) {
                AdState adState = (AdState) getViewModel().getCurrentUser().getValue();
                ThemeColors colors = adState != null ? adState.getThemeColors() : null;
                rtmAdapter.setTextColor(ColorParser.parseColor(colors != null ? colors.getTextColor() : null));
            }
            scrollListBinding.fourthList.setVisibility(0);
        }
        Collection rtms2 = list2.isEmpty() ? null : list2;
        if (rtms2 != null) {
            scrollListBinding.firstList.setLayoutManager(new LinearLayoutManager(getContext()));
            // Clicks reach onLinkRtmClicked through LinkRtmClickRef.
            scrollListBinding.firstList.setAdapter(new ThingRtmAdapter(list2, new LinkRtmClickRef(this)));
            RecyclerView.Adapter adapter2 = scrollListBinding.firstList.getAdapter();
            ThingRtmAdapter thingRtmAdapter = adapter2 instanceof ThingRtmAdapter ? (ThingRtmAdapter) adapter2 : null;
            if (thingRtmAdapter != null) {
                AdState adState2 = (AdState) getViewModel().getCurrentUser().getValue();
                ThemeColors colors2 = adState2 != null ? adState2.getThemeColors() : null;
                int parse = ColorParser.parseColor(colors2 != null ? colors2.getPrimaryColor() : null);
                AdState adState3 = (AdState) getViewModel().getCurrentUser().getValue();
                ThemeColors colors3 = adState3 != null ? adState3.getThemeColors() : null;
                thingRtmAdapter.setColors(parse, ColorParser.parseColor(colors3 != null ? colors3.getTextColor() : null));
            }
            scrollListBinding.firstList.setVisibility(0);
        }
        ScrollListBinding scrollListBinding4 = this.binding;
        if (scrollListBinding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        } else {
            scrollListBinding2 = scrollListBinding4;
        }
        // This is the same binding as scrollListBinding, read again from the field.
        View separateLineRtm = scrollListBinding2.dividerThree;
        Intrinsics.checkNotNullExpressionValue(separateLineRtm, "separateLineRtm");
        separateLineRtm.setVisibility(list.isEmpty() && list2.isEmpty() ? 8 : 0);
        return scrollListBinding;
    }

    /**
     * Shows the user's speaker sessions in extraList, with detailText as the header and
     * dividerFour. This happens only when speakerSessions, its session list and at least one
     * session are all present. It returns the binding when something was bound and null otherwise.
     */
    private final ScrollListBinding bindSpeakerSessions(SpeakerSessions speakerSessions) {
        ScrollListBinding scrollListBinding = null;
        if (speakerSessions != null) {
            List<EventProgramItem> sessions = speakerSessions.getSessions();
            if (sessions != null) {
                Collection<EventProgramItem> collection = sessions.isEmpty() ? null : sessions;
                if (collection != null) {
                    scrollListBinding = this.binding;
                    if (scrollListBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        scrollListBinding = null;
                    }
                    Translation translation = (Translation) getViewModel().getTranslationLiveData().getValue();
                    // The sponsor label comes from the current Translation. Clicks, time text and
                    // date text all call back into this fragment through bound references.
                    scrollListBinding.extraList.setAdapter(new EventProgramAdapter(sessions, translation != null ? translation.getSessionSponsor() : null, new SessionSpeakerClickRef(this), new SessionTimeFormatRef(this), new SessionDateFormatRef(this)));
                    RecyclerView.Adapter adapter = scrollListBinding.extraList.getAdapter();
                    EventProgramAdapter speakerSessionAdapter = adapter instanceof EventProgramAdapter ? (EventProgramAdapter) adapter : null;
                    if (speakerSessionAdapter != null) {
                        AdState adState = (AdState) getViewModel().getCurrentUser().getValue();
                        ThemeColors colors = adState != null ? adState.getThemeColors() : null;
                        int parse = ColorParser.parseColor(colors != null ? colors.getPrimaryColor() : null);
                        AdState adState2 = (AdState) getViewModel().getCurrentUser().getValue();
                        ThemeColors colors2 = adState2 != null ? adState2.getThemeColors() : null;
                        int parse2 = ColorParser.parseColor(colors2 != null ? colors2.getSecondaryColor() : null);
                        AdState adState3 = (AdState) getViewModel().getCurrentUser().getValue();
                        ThemeColors colors3 = adState3 != null ? adState3.getThemeColors() : null;
                        speakerSessionAdapter.setColors(parse, parse2, ColorParser.parseColor(colors3 != null ? colors3.getTextColor() : null));
                    }
                    // The layout manager is set after the adapter; both are in place before the
                    // list becomes visible.
                    scrollListBinding.extraList.setLayoutManager(new LinearLayoutManager(getContext()));
                    scrollListBinding.extraList.setVisibility(0);
                    scrollListBinding.detailText.setVisibility(0);
                    scrollListBinding.dividerFour.setVisibility(0);
                }
            }
        }
        return scrollListBinding;
    }

    /**
     * Shows the summary in emptyText, formatted by ColorParser.formatText, with errorText as its
     * heading. A null or blank summary shows nothing and returns null. dividerFive is shown only
     * when z is true; bindUser passes hasExtraInfo for z.
     */
    private final ScrollListBinding bindSummary(String str, boolean z) {
        ScrollListBinding scrollListBinding = null;
        if (str != null && !StringsKt.isBlank(str)) {
            ScrollListBinding scrollListBinding2 = this.binding;
            if (scrollListBinding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
            } else {
                scrollListBinding = scrollListBinding2;
            }
            scrollListBinding.emptyText.setText(ColorParser.formatText(str));
            // errorText's wording is set by the translation observer.
            scrollListBinding.errorText.setVisibility(0);
            scrollListBinding.emptyText.setVisibility(0);
            if (z) {
                scrollListBinding.dividerFive.setVisibility(0);
                return scrollListBinding;
            }
            return scrollListBinding;
        }
        return scrollListBinding;
    }

    /**
     * Builds the meeting list in secondList from a non-empty list. An empty list changes nothing,
     * so a list shown earlier stays visible. Status labels and the premium flag are read once
     * here, so they reflect their values at bind time until meetings emit again.
     */
    private final void bindMeetings(List list) {
        List list2 = !list.isEmpty() ? list : null;
        if (list2 != null) {
            ScrollListBinding scrollListBinding = this.binding;
            if (scrollListBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                scrollListBinding = null;
            }
            RecyclerView secondList = scrollListBinding.secondList;
            Translation translation;
            Translation translation1;
            Translation translation2;
            Translation translation3;
            Translation translation4;
            Translation translation5;
            // MeetingAdapter gets four callbacks into this fragment (click, requestor check,
            // duration and date formatting), six status labels each read separately from the
            // translation LiveData, and the premium flag.
            secondList.setAdapter(new MeetingAdapter(list2, new MeetingClickRef(this), new RequestorCheckRef(this), new MeetingTimeFormatRef(this), new HomeFeedDateFormatRef(this),
                    (translation = (Translation) getViewModel().getTranslationLiveData().getValue()) != null ? translation.getUtilCompleted() : null,
                    (translation1 = (Translation) getViewModel().getTranslationLiveData().getValue()) != null ? translation1.getUtilConfirmed() : null,
                    (translation2 = (Translation) getViewModel().getTranslationLiveData().getValue()) != null ? translation2.getMeetingsExpired() : null,
                    (translation3 = (Translation) getViewModel().getTranslationLiveData().getValue()) != null ? translation3.getAwaitingResponseText() : null,
                    (translation4 = (Translation) getViewModel().getTranslationLiveData().getValue()) != null ? translation4.getMeetingsPending() : null,
                    (translation5 = (Translation) getViewModel().getTranslationLiveData().getValue()) != null ? translation5.getMeetingsDeclined() : null,
                    getViewModel().isPremiumUser()));
            RecyclerView.Adapter adapter = secondList.getAdapter();
            MeetingAdapter meetingAdapter = adapter instanceof MeetingAdapter ? (MeetingAdapter) adapter : null;
            if (meetingAdapter != null) {
                AdState adState = (AdState) getViewModel().getCurrentUser().getValue();
                ThemeColors colors = adState != null ? adState.getThemeColors() : null;
                meetingAdapter.setAccentColor(ColorParser.parseColor(colors != null ? colors.getTextColor() : null));
            }
            secondList.setLayoutManager(new LinearLayoutManager(secondList.getContext()));
            // Called only after the adapter exists, so the header appears only together with a
            // filled list.
            showMeetingsHeader();
        }
    }

    /**
     * Sets footerText to the meetings title from the current Translation, which may be null, and
     * reveals it together with secondList and dividerOne.
     */
    private final ScrollListBinding showMeetingsHeader() {
        ScrollListBinding scrollListBinding = this.binding;
        if (scrollListBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            scrollListBinding = null;
        }
        Translation translation = (Translation) getViewModel().getTranslationLiveData().getValue();
        scrollListBinding.footerText.setText(translation != null ? translation.meetings : null);
        scrollListBinding.footerText.setVisibility(0);
        scrollListBinding.secondList.setVisibility(0);
        scrollListBinding.dividerOne.setVisibility(0);
        return scrollListBinding;
    }

    /**
     * Registers five observers on the view lifecycle owner: theme, user, meetings, heading texts
     * and loading state. Because they are tied to getViewLifecycleOwner, they end when the view is
     * destroyed, and each onViewCreated registers fresh ones for the new binding. Returns the view
     * model.
     */
    private final SessionSearchViewModel observeViewModel() {
        final SessionSearchViewModel viewModel = getViewModel();
        // applyTheme runs for every AdState value, including null.
        viewModel.getCurrentUser().observe(getViewLifecycleOwner(), new ObserverWrapper(new Function1<AdState, Unit>() {
            public final void onValue(AdState adState) {
                UserDetailFragment.this.applyTheme(adState);
            }

            @Override
            public Unit invoke(AdState adState) {
                onValue(adState);
                return Unit.INSTANCE;
            }
        }));
        viewModel.getUserLiveData().observe(getViewLifecycleOwner(), new ObserverWrapper(new Function1<User, Unit>() {
            public final void onValue(User user) {
                // A null user value throws here rather than being bound.
                Intrinsics.checkNotNull(user);
                UserDetailFragment.this.bindUser(user);
            }

            @Override
            public Unit invoke(User user) {
                onValue(user);
                return Unit.INSTANCE;
            }
        }));
        viewModel.getMeetingsLiveData().observe(getViewLifecycleOwner(), new ObserverWrapper(new Function1<List, Unit>() {
            public final void onValue(List list) {
                // A null list throws; an empty list is ignored by bindMeetings.
                Intrinsics.checkNotNull(list);
                UserDetailFragment.this.bindMeetings(list);
            }

            @Override
            public Unit invoke(List list) {
                onValue(list);
                return Unit.INSTANCE;
            }
        }));
        viewModel.getTranslationLiveData().observe(getViewLifecycleOwner(), new ObserverWrapper(new Function1<Translation, Unit>() {
            public final void onValue(Translation translation) {
                UserDetailFragment userDetailFragment = UserDetailFragment.this;
                ScrollListBinding scrollListBinding = userDetailFragment.binding;
                ScrollListBinding scrollListBinding2 = null;
                if (scrollListBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    scrollListBinding = null;
                }
                // Sets the three section headings. The translation must be non-null because its
                // fields are read directly. These texts stay set even while their sections are
                // hidden.
                scrollListBinding.detailText.setText(translation.sessionsContributorAt);
                ScrollListBinding scrollListBinding3 = userDetailFragment.binding;
                if (scrollListBinding3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    scrollListBinding3 = null;
                }
                scrollListBinding3.errorText.setText(translation.exhibitorDescription);
                ScrollListBinding scrollListBinding4 = userDetailFragment.binding;
                if (scrollListBinding4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                } else {
                    scrollListBinding2 = scrollListBinding4;
                }
                scrollListBinding2.sectionTitleText.setText(translation.exhibitorLinks);
            }

            @Override
            public Unit invoke(Translation translation) {
                onValue(translation);
                return Unit.INSTANCE;
            }
        }));
        viewModel.getLoadingLiveData().observe(getViewLifecycleOwner(), new ObserverWrapper(new Function1<Boolean, Unit>() {
            public final void onValue(Boolean bool) {
                ScrollListBinding scrollListBinding = UserDetailFragment.this.binding;
                if (scrollListBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    scrollListBinding = null;
                }
                View progressBar = scrollListBinding.progressBar;
                Intrinsics.checkNotNull(bool);
                // progressBar is VISIBLE (0) while loading is true and GONE (8) otherwise; a null
                // value throws.
                progressBar.setVisibility(bool.booleanValue() ? 0 : 8);
            }

            @Override
            public Unit invoke(Boolean bool) {
                onValue(bool);
                return Unit.INSTANCE;
            }
        }));
        return viewModel;
    }

    /**
     * Listens on the activity's fragment manager for the data-changed key, with this fragment as
     * lifecycle owner. When the bundle flag is true and an id is known, only the meetings are
     * reloaded, and the user is not fetched again.
     */
    private final void registerResultListener() {
        requireActivity().getSupportFragmentManager().setFragmentResultListener("THING_DETAILS_FRAGMENT_KEY_DATA_CHANGED", this, new Function2<String, Bundle, Unit>() {
            public final void onResult(String str, Bundle bundle) {
                Intrinsics.checkNotNullParameter(str, "<anonymous parameter 0>");
                Intrinsics.checkNotNullParameter(bundle, "bundle");
                if (bundle.getBoolean("THING_DETAILS_FRAGMENT_BUNDLE_KEY", false)) {
                    Long userIdValue = UserDetailFragment.this.getUserIdValue();
                    UserDetailFragment userDetailFragment = UserDetailFragment.this;
                    if (userIdValue != null) {
                        userDetailFragment.getViewModel().loadMeetings(userIdValue.longValue());
                    }
                }
            }

            @Override
            public Unit invoke(String str, Bundle bundle) {
                onResult(str, bundle);
                return Unit.INSTANCE;
            }
        }::invoke);
    }

    /**
     * Runs every bind step for a new User, then hides topLayout when every section is still
     * hidden. allSectionsHidden has to run last so that each bind method has had its chance to
     * reveal a section. Null RTM lists are replaced with empty ones because bindRtms needs
     * non-null lists.
     */
    private final void bindUser(User user) {
        bindSpeakerSessions(user.getSpeakerSessions());
        bindRelationships(user.getRelationships());
        bindRtms(user.getId(), java.util.Objects.requireNonNullElse(user.getNonLinkRtms(), List.of()), java.util.Objects.requireNonNullElse(user.getLinkRtms(), List.of()));
        bindSummary(user.getSummary(), user.hasExtraInfo());
        bindExtraInfo(user.getExtraInfo());
        ScrollListBinding scrollListBinding = this.binding;
        if (scrollListBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            scrollListBinding = null;
        }
        // GONE (8) when nothing is visible, otherwise VISIBLE (0).
        scrollListBinding.topLayout.setVisibility(allSectionsHidden() ? 8 : 0);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Registered in onCreate, not with the view, so there is one listener per fragment
        // instance that lives as long as the fragment.
        registerResultListener();
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // Not attached to the container; the returned root is attached by the fragment manager.
        ScrollListBinding inflate = ScrollListBinding.inflate(layoutInflater, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
        this.binding = inflate;
        if (inflate == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            inflate = null;
        }
        NestedScrollView root = inflate.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        // Sections are hidden first, then observers are registered, then loading starts, so loaded
        // data is bound onto a freshly hidden layout.
        hideAllSections();
        observeViewModel();
        loadUserData();
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        private Companion() {
        }

        /**
         * Always sets arguments and adds USER_ID only for a non-null id. A null id therefore
         * becomes 0 through getLong's default, not null.
         */
        public final UserDetailFragment newInstance(Long l) {
            UserDetailFragment userDetailFragment = new UserDetailFragment();
            Bundle bundle = new Bundle();
            if (l != null) {
                bundle.putLong("USER_ID", l.longValue());
            }
            userDetailFragment.setArguments(bundle);
            return userDetailFragment;
        }
    }
}
