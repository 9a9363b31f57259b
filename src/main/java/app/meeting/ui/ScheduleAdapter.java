/*
 * Turns a list of schedule items into a list with section headers and binds each row to a meeting
 * holder or a header holder. setMeetings regroups the items into a mixed list of item objects and
 * header strings, and the view type, holder choice and binding all follow from whether a position
 * holds a string or an item. Layout sizes and display flags are kept in fields and copied into
 * holders when they are created, while showPast is also passed on every bind. Meeting holders call
 * back into the adapter to ask whether the row above shares a start time and to remove a skipped
 * item.
 */
package app.meeting.ui;

import kotlin.Unit;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.schedule.time.TimeDateUseCase;

import app.ui.binding.LabelBinding;
import app.ui.binding.ProfileDetailBinding;

import at.intros.api.models.ScheduleItem;

import com.zenredor.data.model.Translation;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;

/**
 * Adapter for the schedule/meetings list.
 *
 * Holds data (meetings list), options (display modes), and callbacks.
 * Binding logic is in [ScheduleViewHolder].
 */
public final class ScheduleAdapter extends RecyclerView.Adapter<ScheduleViewHolder> {

    /**
     * May be null; header labels then fall back to built-in English strings.
     */
    private final Translation translation;
    @NotNull private final TimeDateUseCase timeDateUseCase;
    @NotNull private final Function1<? super ScheduleItem, Unit> onMeetingClicked;
    @NotNull private final Function1<? super ScheduleItem, Boolean> isSeen;
    @NotNull private final Function1<? super String, Boolean> isCurrentUser;
    @NotNull private final Function1<? super ScheduleItem, Unit> onAcceptMeetingClicked;
    @NotNull private final Function1<? super ScheduleItem, Unit> onDeclineMeetingClicked;
    @NotNull private final Function1<? super ScheduleItem, Unit> onRescheduleMeetingClicked;
    @NotNull private final Function1<? super ScheduleItem, Unit> onRecommendedAddClicked;
    @NotNull private final Function1<? super ScheduleItem, Unit> onRecommendedSkipClicked;
    @NotNull private final Function2<? super ScheduleItem, ? super Function0<Unit>, Unit> onRatingGoodClicked;
    @NotNull private final Function2<? super ScheduleItem, ? super Function0<Unit>, Unit> onRatingBadClicked;
    @NotNull private final Function2<? super ScheduleItem, ? super Function0<Unit>, Unit> onRatingNoMeetingClicked;
    @NotNull private final Function1<? super ScheduleItem, Boolean> hasFeedback;

    /**
     * Mixes ScheduleItem rows with the two header strings from groupByStatus; every lookup by
     * position checks the type before use.
     */
    @NotNull
    private final ArrayList<Object> items = new ArrayList<>();

    /**
     * Besides going to the holders, showPast is the flag passed to the start-time comparison in
     * checkSameDayAsPrevious.
     */
    private boolean showPast;
    private boolean showAvatar;
    private boolean showActions;
    private boolean showRating;
    private boolean showFeedback;
    private int itemWidth;
    private int horizontalPadding;
    private int verticalPadding;
    private int itemHeight;

    public ScheduleAdapter(
            Translation translation,
            @NotNull TimeDateUseCase timeDateUseCase,
            @NotNull Function1<? super ScheduleItem, Unit> onMeetingClicked,
            @NotNull Function1<? super ScheduleItem, Boolean> isSeen,
            @NotNull Function1<? super String, Boolean> isCurrentUser,
            @NotNull Function1<? super ScheduleItem, Unit> onAcceptMeetingClicked,
            @NotNull Function1<? super ScheduleItem, Unit> onDeclineMeetingClicked,
            @NotNull Function1<? super ScheduleItem, Unit> onRescheduleMeetingClicked,
            @NotNull Function1<? super ScheduleItem, Unit> onRecommendedAddClicked,
            @NotNull Function1<? super ScheduleItem, Unit> onRecommendedSkipClicked,
            @NotNull Function2<? super ScheduleItem, ? super Function0<Unit>, Unit> onRatingGoodClicked,
            @NotNull Function2<? super ScheduleItem, ? super Function0<Unit>, Unit> onRatingBadClicked,
            @NotNull Function2<? super ScheduleItem, ? super Function0<Unit>, Unit> onRatingNoMeetingClicked,
            @NotNull Function1<? super ScheduleItem, Boolean> hasFeedback) {
        this.translation = translation;
        this.timeDateUseCase = timeDateUseCase;
        this.onMeetingClicked = onMeetingClicked;
        this.isSeen = isSeen;
        this.isCurrentUser = isCurrentUser;
        this.onAcceptMeetingClicked = onAcceptMeetingClicked;
        this.onDeclineMeetingClicked = onDeclineMeetingClicked;
        this.onRescheduleMeetingClicked = onRescheduleMeetingClicked;
        this.onRecommendedAddClicked = onRecommendedAddClicked;
        this.onRecommendedSkipClicked = onRecommendedSkipClicked;
        this.onRatingGoodClicked = onRatingGoodClicked;
        this.onRatingBadClicked = onRatingBadClicked;
        this.onRatingNoMeetingClicked = onRatingNoMeetingClicked;
        this.hasFeedback = hasFeedback;
    }

    /**
     * The holders take the four ints as colours (list background, list text and icons, card
     * background, card text and icons) and the last four flags as the container's meeting modes
     * (in person, hybrid, virtual) and whether the user can meet; they are copied into each holder
     * when it is created. showPast is read at bind time as "times in the item's own zone". Nothing
     * is redrawn here, so call this before the list is populated.
     */
    public final void updateDisplayOptions(
            int horizontalPadding, int verticalPadding, int itemWidth, int itemHeight,
            boolean showPast, boolean showAvatar, boolean showActions,
            boolean showRating, boolean showFeedback) {
        // These values reach only holders created after this call, since onCreateViewHolder copies
        // them in; holders already on screen keep the old values, except showPast, which is passed
        // again on each bind.
        this.showPast = showPast;
        this.showAvatar = showAvatar;
        this.showActions = showActions;
        this.showRating = showRating;
        this.showFeedback = showFeedback;
        this.itemWidth = itemWidth;
        this.horizontalPadding = horizontalPadding;
        this.verticalPadding = verticalPadding;
        this.itemHeight = itemHeight;
    }

    /**
     * An empty list leaves no rows and no headers.
     */
    public final void setMeetings(@NotNull List<ScheduleItem> meetingList) {
        items.clear();
        items.addAll(groupByStatus(meetingList));
        notifyDataSetChanged();
    }

    /**
     * Walks the input once and keeps its order, putting a header just before the first
     * happening-now item and before the first future item. Past items get no header, and an item
     * that matches none of the three checks is left out. For example, past A, now B, future C, now
     * D gives A, happening-now header, B, upcoming header, C, D.
     */
    private List<Object> groupByStatus(List<ScheduleItem> meetings) {
        List<Object> grouped = new ArrayList<>();
        boolean isHappeningNowAdded = false;
        boolean isUpcomingAdded = false;

        for (ScheduleItem item : meetings) {
            // The checks run in this order, so an item that reports both happening now and past is
            // placed as happening now.
            if (item.isHappeningNow()) {
                if (!isHappeningNowAdded) {
                    grouped.add("HEADER_VALUE_HAPPENING_NOW");
                    isHappeningNowAdded = true;
                }
                grouped.add(item);
            } else if (item.isInPast()) {
                grouped.add(item);
            } else if (item.isInFuture()) {
                if (!isUpcomingAdded) {
                    grouped.add("HEADER_VALUE_UPCOMING");
                    isUpcomingAdded = true;
                }
                grouped.add(item);
            }
        }
        return grouped;
    }

    /**
     * Returns false for the first row, for an out-of-range position and for a row just below a
     * header, so a row after a header is always treated as starting a new group; otherwise the
     * answer is isSameStartTime on the two items.
     */
    private boolean checkSameDayAsPrevious(@NotNull ScheduleItem meetingItem, int position) {
        int prevIndex = position - 1;
        if (prevIndex < 0 || prevIndex >= items.size()) return false;
        Object prev = items.get(prevIndex);
        if (!(prev instanceof ScheduleItem)) return false;
        return timeDateUseCase.isSameStartTime(meetingItem, (ScheduleItem) prev, showPast);
    }

    // 0: meeting item, 1: "happening now" header, 2: "upcoming" header
    @Override public int getItemViewType(int position) {
        // Any string other than the happening-now marker maps to type 2, so the upcoming header is
        // the default for strings.
        Object item = items.get(position);
        if (item instanceof String) {
            return "HEADER_VALUE_HAPPENING_NOW".equals(items.get(position))
                    ? 1
                    : 2;
        }
        return 0;
    }

    /**
     * The id is the position itself, so an item's id changes when rows before it are added or
     * removed.
     */
    @Override public long getItemId(int position) { return position; }
    @Override public int getItemCount() { return items.size(); }

    @Override
    public ScheduleViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Type 0 builds a meeting row with every layout value, flag and callback; any other type
        // builds a header whose label is fixed here.
        switch (viewType) {
            case 0: {
                ProfileDetailBinding binding = ProfileDetailBinding.inflate(inflater, parent, false);
                return new ScheduleViewHolder.MeetingItemViewHolder(binding,
                        horizontalPadding, verticalPadding, itemWidth, itemHeight,
                        translation, timeDateUseCase,
                        onMeetingClicked, isSeen, isCurrentUser,
                        showAvatar, showActions, showRating, showFeedback,
                        onAcceptMeetingClicked, onDeclineMeetingClicked, onRescheduleMeetingClicked,
                        onRecommendedAddClicked,
                        /* onItemRemovedRequested= */ item -> {
                            // Runs the skip callback first, then drops the first equal item from
                            // the list and redraws; the header above stays even if this was the
                            // last item of its group.
                            onRecommendedSkipClicked.invoke(item);
                            items.remove(item);
                            notifyDataSetChanged();
                            return Unit.INSTANCE;
                        },
                        onRatingGoodClicked, onRatingBadClicked, onRatingNoMeetingClicked,
                        /* isSameDayAsPrevious= */ this::checkSameDayAsPrevious,
                        hasFeedback);
            }
            case 1: {
                LabelBinding binding = LabelBinding.inflate(inflater, parent, false);
                // A null translation and a null string both fall back to the English label.
                String happeningNow = translation != null ? translation.getHappeningNow() : null;
                return new ScheduleViewHolder.MeetingHeaderViewHolder(binding,
                        horizontalPadding, verticalPadding,
                        happeningNow != null ? happeningNow : "Happening now");
            }
            default: {
                LabelBinding binding = LabelBinding.inflate(inflater, parent, false);
                String comingUpNext = translation != null ? translation.getScheduleComingUpNext() : null;
                return new ScheduleViewHolder.MeetingHeaderViewHolder(binding,
                        horizontalPadding, verticalPadding,
                        comingUpNext != null ? comingUpNext : "Upcoming");
            }
        }
    }

    @Override
    public void onBindViewHolder(@NotNull ScheduleViewHolder holder, int position) {
        // Header holders need no binding because their label was set at creation; only a meeting
        // holder whose position holds a ScheduleItem is bound.
        if (holder instanceof ScheduleViewHolder.MeetingItemViewHolder) {
            Object item = items.get(position);
            ScheduleViewHolder.MeetingItemViewHolder itemHolder = (ScheduleViewHolder.MeetingItemViewHolder) holder;
            if (item instanceof ScheduleItem) {
                itemHolder.bind((ScheduleItem) item, position, showPast);
                // view tag key holding the bound schedule item
                itemHolder.getBinding().getRoot().setTag(2131297055, item);
            }
        }
    }

    /**
     * Set through {@link Companion#setIndex(int)}.
     */
    private static int sharedIndex;

    public static final class Companion {
        private Companion() {}
        public void setIndex(int index) { sharedIndex = index; }
    }

    public static final Companion Companion = new Companion();
}
