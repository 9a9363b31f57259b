/*
 * Shows the home feed as a pull-to-refresh list of blocks and sends taps on blocks and items to
 * screens on the hosting MainFragmentActivity. A HomeViewModel is obtained lazily with the
 * fragment as its store owner, and a FeedAdapter is built lazily with callbacks back into the
 * fragment. createContentView inflates the binding first. onViewCreated then attaches the list's
 * layout manager and adapter, subscribes to the view model's theme, feed, loading and translation
 * data, and hooks the refresh gesture to a container reload. Becoming visible, or a call to
 * refresh, records a screen view rather than reloading data.
 */
package app.home;

import android.os.Bundle;
import android.text.Spannable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.profile.blocks.FeedAdapter;
import app.ui.binding.RefreshListBinding;
import app.ui.update.Refreshable;

import at.intros.api.models.meeting.MeetingStatus;

import com.zenredor.data.model.Translation;
import com.zenredor.ui.main.MainFragmentActivity;

import app.ad.AdState;
import app.ad.ThemeColors;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Result;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import ui.tint.ColorParser;

import app.block.BlockItemEntity;

public final class UserFeedFragment extends HiltBaseFragment implements Refreshable {

    /**
     * Set only in createContentView. Each read checks it and throws an uninitialized-property
     * exception while it is still null, so all view work must come after inflation.
     */
    private RefreshListBinding binding;

    /**
     * Resolved on the first getViewModel call; later calls return the same HomeViewModel held in
     * the fragment's store.
     */
    private final Lazy<HomeViewModel> viewModel2;

    /**
     * Created on first access with function references bound to this fragment, then kept by the
     * lazy, so every view the fragment creates gets the same adapter instance.
     */
    private final Lazy<FeedAdapter> blockAdapter = LazyKt.lazy(new Function0() { @Override public final Object invoke() {
        return UserFeedFragment.blockAdapter_delegate$lambda$2(UserFeedFragment.this);
    }});

    public UserFeedFragment() {
        // The owner producer returns this fragment, so the view model is kept in this fragment's
        // own ViewModelStore.
        ParentFragmentProvider ownerProducer = new ParentFragmentProvider(this);
        // One lazy owner is shared by the store getter and by the extras and factory providers, so
        // the producer runs only once. NONE mode does no locking, so the first access must not
        // race across threads.
        Lazy owner = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ViewModelStoreProvider(ownerProducer));
        // No extras producer is given, so extras come from the owner's defaults or the empty set.
        // The factory falls back to this fragment's default factory when the owner offers none.
        // Store, extras and factory are requested only when the lazy is first read.
        this.viewModel2 = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(HomeViewModel.class), new ViewModelStoreGetter(owner), new DefaultCreationExtrasProvider(null, owner), new DefaultViewModelFactoryProvider(this, owner));
    }

    /**
     * Static bridges that give other classes in this package access to private members. Each
     * forwards its arguments unchanged, and access$getBinding$p returns the field without the
     * initialization check.
     */
    public static final Spannable access$formattedTime(UserFeedFragment fragment, BlockItemEntity item) {
        return fragment.formattedTime(item);
    }

    public static final FeedAdapter access$getBlockAdapter(UserFeedFragment fragment) {
        return fragment.getBlockAdapter();
    }

    public static final RefreshListBinding access$getBinding$p(UserFeedFragment fragment) {
        return fragment.binding;
    }

    public static final void access$onBlockClicked(UserFeedFragment fragment, String action, String targetId, String filter, String urlId, String scanId, String key, Long todo, Integer eventId) {
        fragment.onBlockClicked(action, targetId, filter, urlId, scanId, key, todo, eventId);
    }

    public static final void access$onBlockItemClicked(UserFeedFragment fragment, BlockItemEntity item) {
        fragment.onBlockItemClicked(item);
    }

    /**
     * The first call creates or fetches the model through the providers built in the constructor;
     * later calls reuse it.
     */
    private final HomeViewModel getViewModel() {
        return (HomeViewModel)this.viewModel2.getValue();
    }

    /**
     * The first call builds the adapter through blockAdapter_delegate$lambda$2.
     */
    private final FeedAdapter getBlockAdapter() {
        return (FeedAdapter)this.blockAdapter.getValue();
    }

    // Opens the screen named by the block's action key.
    private final void onBlockClicked(String action, String targetId, String filter, String urlId, String scanId, String key, Long todo, Integer eventId) {
        // An action string with no matching ScreenType stops here, so unknown actions from the
        // feed are ignored rather than causing a failure.
        ScreenType screen = ScreenType.Companion.fromType(action);
        if (screen == null) {
            return;
        }
        // Every case uses the same guard: the host activity must be a MainFragmentActivity, or the
        // tap is dropped without feedback. Each case passes only the parameters its screen needs;
        // SHOW_SCANNER, for instance, passes none.
        switch (screen) {
            case SHOW_MATCH: {
                FragmentActivity fragmentActivity = this.getActivity();
                MainFragmentActivity activity = fragmentActivity instanceof MainFragmentActivity ? (MainFragmentActivity)fragmentActivity : null;
                if (activity != null) {
                    // targetId is the only argument this screen receives.
                    activity.openSwipeScreen(targetId);
                }
                break;
            }
            case SHOW_EVENT_AGENDA: {
                FragmentActivity fragmentActivity = this.getActivity();
                MainFragmentActivity activity = fragmentActivity instanceof MainFragmentActivity ? (MainFragmentActivity)fragmentActivity : null;
                if (activity != null) {
                    // eventId is read only here. It is null whenever the call comes from
                    // handleCarousel, so a carousel tap opens the agenda with a null event id.
                    activity.openAgendaWithFilter(eventId, targetId);
                }
                break;
            }
            case SHOW_SCHEDULE: {
                FragmentActivity fragmentActivity = this.getActivity();
                MainFragmentActivity activity = fragmentActivity instanceof MainFragmentActivity ? (MainFragmentActivity)fragmentActivity : null;
                if (activity != null) {
                    // This case passes the caller's filter; the two meeting cases below pass fixed
                    // MeetingStatus values instead.
                    activity.openMeetingList(filter);
                }
                break;
            }
            case SHOW_MEETING_SCHEDULED: {
                FragmentActivity fragmentActivity = this.getActivity();
                MainFragmentActivity activity = fragmentActivity instanceof MainFragmentActivity ? (MainFragmentActivity)fragmentActivity : null;
                if (activity != null) {
                    activity.openMeetingList(MeetingStatus.MEETING_SCHEDULED.getValue());
                }
                break;
            }
            case SHOW_MEETING_PENDING: {
                FragmentActivity fragmentActivity = this.getActivity();
                MainFragmentActivity activity = fragmentActivity instanceof MainFragmentActivity ? (MainFragmentActivity)fragmentActivity : null;
                if (activity != null) {
                    activity.openMeetingList(MeetingStatus.MEETING_PENDING.getValue());
                }
                break;
            }
            case SHOW_CHAT_LIST: {
                FragmentActivity fragmentActivity = this.getActivity();
                MainFragmentActivity activity = fragmentActivity instanceof MainFragmentActivity ? (MainFragmentActivity)fragmentActivity : null;
                if (activity != null) {
                    activity.openChatList();
                }
                break;
            }
            case SHOW_INTERESTED_IN_YOU_LIST: {
                FragmentActivity fragmentActivity = this.getActivity();
                MainFragmentActivity activity = fragmentActivity instanceof MainFragmentActivity ? (MainFragmentActivity)fragmentActivity : null;
                if (activity != null) {
                    activity.openInterestedInYou();
                }
                break;
            }
            case SHOW_SKIPPED_LIST: {
                FragmentActivity fragmentActivity = this.getActivity();
                MainFragmentActivity activity = fragmentActivity instanceof MainFragmentActivity ? (MainFragmentActivity)fragmentActivity : null;
                if (activity != null) {
                    activity.openSkippedProfiles();
                }
                break;
            }
            case SHOW_INTERESTED_LIST: {
                FragmentActivity fragmentActivity = this.getActivity();
                MainFragmentActivity activity = fragmentActivity instanceof MainFragmentActivity ? (MainFragmentActivity)fragmentActivity : null;
                if (activity != null) {
                    activity.openInterested();
                }
                break;
            }
            case SHOW_LIST: {
                FragmentActivity fragmentActivity = this.getActivity();
                MainFragmentActivity activity = fragmentActivity instanceof MainFragmentActivity ? (MainFragmentActivity)fragmentActivity : null;
                if (activity != null) {
                    // The third argument is looked up by key through the view model's findIdByKey,
                    // so key is used twice: once as given and once to derive that id.
                    MainFragmentActivity.openNativeListWithIdDefault(activity, targetId, key, this.getViewModel().findIdByKey(key), null, 8, null);
                }
                break;
            }
            case SHOW_FLOOR_PLAN: {
                FragmentActivity fragmentActivity = this.getActivity();
                MainFragmentActivity activity = fragmentActivity instanceof MainFragmentActivity ? (MainFragmentActivity)fragmentActivity : null;
                if (activity != null) {
                    // Floor plans and URLs both receive urlId and then targetId.
                    activity.openLocationOrExpoPage(urlId, targetId);
                }
                break;
            }
            case SHOW_URL: {
                FragmentActivity fragmentActivity = this.getActivity();
                MainFragmentActivity activity = fragmentActivity instanceof MainFragmentActivity ? (MainFragmentActivity)fragmentActivity : null;
                if (activity != null) {
                    activity.openUrl(urlId, targetId);
                }
                break;
            }
            case SHOW_SCANNER: {
                FragmentActivity fragmentActivity = this.getActivity();
                MainFragmentActivity activity = fragmentActivity instanceof MainFragmentActivity ? (MainFragmentActivity)fragmentActivity : null;
                if (activity != null) {
                    activity.scanBarcodeOrShowError();
                }
                break;
            }
            case SHOW_SCAN_ID: {
                FragmentActivity fragmentActivity = this.getActivity();
                MainFragmentActivity activity = fragmentActivity instanceof MainFragmentActivity ? (MainFragmentActivity)fragmentActivity : null;
                if (activity != null) {
                    // scanId is read only in this case.
                    activity.openQRCode(scanId);
                }
                break;
            }
            case SHOW_SCANNED_LIST: {
                FragmentActivity fragmentActivity = this.getActivity();
                MainFragmentActivity activity = fragmentActivity instanceof MainFragmentActivity ? (MainFragmentActivity)fragmentActivity : null;
                if (activity != null) {
                    activity.openScanned();
                }
                break;
            }
            case SHOW_SCANNED_BY_LIST: {
                FragmentActivity fragmentActivity = this.getActivity();
                MainFragmentActivity activity = fragmentActivity instanceof MainFragmentActivity ? (MainFragmentActivity)fragmentActivity : null;
                if (activity != null) {
                    activity.openScannedYou();
                }
                break;
            }
            // Any other ScreenType value has no screen here and is ignored.
            default:
                break;
        }
    }

    private final void onBlockItemClicked(BlockItemEntity item) {
        // Routing uses the kind resolved from the item, not its action. Carousel banners are the
        // only kind sent back through onBlockClicked, and any kind not listed does nothing.
        ItemKind kind = ItemKind.Companion.resolve(item);
        switch (kind) {
            case THING:
                this.handleThing(item);
                break;
            case SESSION:
                this.handleSession(item);
                break;
            case MEETING:
                this.handleMeeting(item);
                break;
            case CAROUSEL_BANNER:
                this.handleCarousel(item);
                break;
            default:
                break;
        }

    }

    private final void handleThing(BlockItemEntity item) {
        Long thingId = item.getThingId();
        // Unboxing here requires every item routed as THING to carry a non-null thing id.
        long thingValue = thingId.longValue();
        // A thing id of zero falls back to the entity id.
        Long nonZeroId;
        if (thingValue == 0L) {
            nonZeroId = null;
        } else {
            nonZeroId = thingId;
        }

        // Example: thing id 0 with entity id 42 opens profile 42, while thing id 7 opens profile 7
        // whatever the entity id is.
        long detailId = nonZeroId != null ? nonZeroId.longValue() : item.getEntityId();
        FragmentActivity fragmentActivity = this.getActivity();
        MainFragmentActivity activity = fragmentActivity instanceof MainFragmentActivity ? (MainFragmentActivity)fragmentActivity : null;
        if (activity != null) {
            MainFragmentActivity.openUserProfileDefault(activity, detailId, null, null, 6, null);
        }
    }

    /**
     * Opens session detail for the item's entity id as a string, so 15 becomes "15". The returned
     * value, or null when there is no MainFragmentActivity host, is discarded by
     * onBlockItemClicked.
     */
    private final Object handleSession(BlockItemEntity item) {
        FragmentActivity fragmentActivity = this.getActivity();
        MainFragmentActivity activity = fragmentActivity instanceof MainFragmentActivity ? (MainFragmentActivity)fragmentActivity : null;
        return activity != null ? MainFragmentActivity.showSessionDetailDefault(activity, String.valueOf(item.getEntityId()), null, 2, null) : null;
    }

    private final void handleMeeting(BlockItemEntity item) {
        String otherUserId;
        // The meeting opens with the other party: the guest when the signed-in user hosts it,
        // otherwise the host; without that id no meeting screen opens.
        if (this.getViewModel().isCurrentUser(item.getHostId())) {
            otherUserId = item.getGuestId();
        } else {
            otherUserId = item.getHostId();
        }

        if (otherUserId != null) {
            FragmentActivity fragmentActivity = this.getActivity();
            MainFragmentActivity activity = fragmentActivity instanceof MainFragmentActivity ? (MainFragmentActivity)fragmentActivity : null;
            if (activity != null) {
                // The meeting is addressed by the entity id as a string together with the chosen
                // other party's id; the second argument is always an empty string.
                MainFragmentActivity.openMeetingDetailDefault(activity, String.valueOf(item.getEntityId()), "", otherUserId, null, null, null, 56, null);
            }
        }

    }

    private final void handleCarousel(BlockItemEntity item) {
        // Reuses block routing by mapping item fields onto its parameters: action stays action,
        // title becomes targetId, content type becomes filter, description becomes urlId, image
        // URL becomes scanId, link becomes key and the item id becomes the Long. eventId is always
        // null, so a carousel item whose action is SHOW_EVENT_AGENDA opens the agenda without an
        // event id.
        this.onBlockClicked(item.getAction(), item.getTitle(), item.getContentType(), item.getDescription(), item.getImageUrl(), item.getLink(), item.getId(), (Integer)null);
    }

    private final Spannable formattedTime(BlockItemEntity item) {
        // Formatting is done by the view model; the adapter reaches this method through
        // FormattedTimeRef and the static bridge.
        return this.getViewModel().formatItem(item);
    }

    private final RefreshListBinding setupRefresh() {
        // Needs binding to have been set by createContentView; otherwise the check below throws.
        RefreshListBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding = null;
        }

        // Each pull gesture asks the view model to reload the container. The spinner is then
        // driven by the loading observer, not by this listener.
        binding.refresh.setOnRefreshListener(() -> {
            setupRefresh$lambda$3(UserFeedFragment.this);
        });
        return binding;
    }

    private static final void setupRefresh$lambda$3(UserFeedFragment this$0) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.getViewModel().refreshContainer();
    }

    private final HomeViewModel observeViewModel() {
        // Every observer is bound to the view lifecycle owner, so LiveData removes them when the
        // view is destroyed and a new view gets a fresh set without duplicates. Current values are
        // delivered once the view is started.
        HomeViewModel viewModel = this.getViewModel();
        // Container state sets the theme: its background color paints the panel and is passed to
        // the adapter, and its accent color tints the refresh spinner. A null state or null theme
        // colors passes null to ColorParser.parseColor at each use.
        viewModel.getContainerState().observe(this.getViewLifecycleOwner(), new ObserverWrapper(new Function1<Object, Object>() {
            @Override
            public Object invoke(Object p1) {
                this.invoke((AdState)p1);
                return Unit.INSTANCE;
            }

            public final void invoke(AdState adState) {
                RefreshListBinding binding = UserFeedFragment.this.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    binding = null;
                }

                View panel = binding.panel;
                String backgroundColor;
                if (adState == null) {
                    backgroundColor = null;
                } else {
                    ThemeColors themeColors = adState.getThemeColors();
                    if (themeColors == null) {
                        backgroundColor = null;
                    } else {
                        backgroundColor = themeColors.getBackgroundColor();
                    }
                }

                panel.setBackgroundColor(ColorParser.parseColor(backgroundColor));
                binding = UserFeedFragment.this.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    binding = null;
                }

                SwipeRefreshLayout refreshLayout = binding.refresh;
                String accentColor;
                if (adState == null) {
                    accentColor = null;
                } else {
                    ThemeColors themeColors = adState.getThemeColors();
                    if (themeColors == null) {
                        accentColor = null;
                    } else {
                        accentColor = themeColors.getAccentColor();
                    }
                }

                // The spinner uses a single color, the parsed accent color.
                refreshLayout.setColorSchemeColors(new int[]{ColorParser.parseColor(accentColor)});

                FeedAdapter adapter = UserFeedFragment.this.getBlockAdapter();
                String adapterColor = null;
                if (adState != null) {
                    ThemeColors themeColors = adState.getThemeColors();
                    if (themeColors != null) {
                        adapterColor = themeColors.getBackgroundColor();
                    }
                }

                int imageBackground = ColorParser.parseColor(adapterColor);
                adapter.setImageSize(imageBackground);
            }
        }));
        // User state is observed with the shared no-op observer, so its updates change nothing on
        // screen.
        viewModel.getUserState().observe(this.getViewLifecycleOwner(), new ObserverWrapper(EmptyObserver.INSTANCE));
        // Each feed emission rebuilds the adapter's items through ItemIdsCollector, which puts the
        // container's current ad id first when there is one.
        viewModel.getHomeFeedState().observe(this.getViewLifecycleOwner(), new ObserverWrapper(new ItemIdsCollector(viewModel, this)));
        viewModel.getLoading().observe(this.getViewLifecycleOwner(), new ObserverWrapper(new Function1<Object, Object>() {
            @Override
            public Object invoke(Object p1) {
                this.invoke((Boolean)p1);
                return Unit.INSTANCE;
            }

            public final void invoke(Boolean refreshing) {
                RefreshListBinding binding = UserFeedFragment.this.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    binding = null;
                }

                SwipeRefreshLayout refreshLayout = binding.refresh;
                // A null loading value throws here, so once loading emits it must always hold true
                // or false.
                Intrinsics.checkNotNull(refreshing);
                refreshLayout.setRefreshing(refreshing);
            }
        }));
        viewModel.getDictionary().observe(this.getViewLifecycleOwner(), new ObserverWrapper(new Function1<Object, Object>() {
            @Override
            public Object invoke(Object p1) {
                this.invoke((Translation)p1);
                return Unit.INSTANCE;
            }

            public final void invoke(Translation translation) {
                // Each translation, including null, replaces the adapter's current translation.
                UserFeedFragment.this.getBlockAdapter().setTranslation(translation);
            }
        }));
        return viewModel;
    }

    @Override
    public void setMenuVisibility(boolean visible) {
        super.setMenuVisibility(visible);
        // Only a change to visible triggers refresh, and through it a screen-view record; hiding
        // does nothing beyond the base call.
        if (visible) {
            this.refresh();
        }

    }

    @Override
    public void refresh() {
        // Screen views are tracked only when the fragment is shown, is not being removed and still
        // has a context. refresh never reloads data; the pull gesture does that.
        if (!this.isHidden() && !this.isRemoving() && this.getContext() != null) {
            this.getViewModel().trackScreenView();
        }

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // binding must already have been set by createContentView; otherwise this throws.
        RefreshListBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding = null;
        }

        binding.list.setLayoutManager(new LinearLayoutManager(this.getContext()));
        binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            binding = null;
        }

        // Reading the adapter here builds it for the first view and reuses it for every later
        // view.
        binding.list.setAdapter(this.getBlockAdapter());
        // Observers are added after the layout manager and adapter are set, so the first feed and
        // theme values delivered land on a list that is ready for them.
        this.observeViewModel();
        this.setupRefresh();
    }

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        Intrinsics.checkNotNullParameter(container, "container");
        // attachToRoot is false, so the inflated root is returned without being attached to
        // container.
        RefreshListBinding inflated = RefreshListBinding.inflate(inflater, container, false);
        Intrinsics.checkNotNullExpressionValue(inflated, "inflate(...)");
        // Every later binding read depends on this assignment.
        this.binding = inflated;
        if (inflated == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            inflated = null;
        }

        LinearLayout root = inflated.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        return root;
    }

    /**
     * Binds three references to this fragment, so the adapter's block-tap, item-tap and
     * time-formatting callbacks reach onBlockClicked, onBlockItemClicked and formattedTime.
     */
    private static final FeedAdapter blockAdapter_delegate$lambda$2(UserFeedFragment this$0) {
        OnBlockClickedRef onBlockClicked = new OnBlockClickedRef(this$0);
        OnBlockItemClickedRef onBlockItemClicked = new OnBlockItemClickedRef(this$0);
        FormattedTimeRef formattedTime = new FormattedTimeRef(this$0);
        return new FeedAdapter(onBlockClicked, onBlockItemClicked, formattedTime);
    }
}
