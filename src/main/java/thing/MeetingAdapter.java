package thing;

import ui.tint.ColorParser;
import ui.tint.ViewStyler;
import ui.tint.ViewTintKt;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import at.intros.api.models.meeting.Meeting;

import app.ui.binding.DetailItemBinding;

import java.util.Arrays;
import java.util.List;
import java.util.TimeZone;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Adapter for a thing's meetings.
 *
 * @param meetings Thing meeting list.
 * @param onItemClicked Called when a meeting card is clicked.
 * @param isRequestor Determine if current user is meeting requestor or receiver.
 * @param formatTime Format time from seconds to a String.
 * @param formatDate Format date from seconds to a String.
 * @param endedAcceptedText Text in status pill for accepted ended meetings.
 * @param upcomingAcceptedText Text in status pill for accepted upcoming meetings.
 * @param endedPendingText Text in status pill for expired pending meetings.
 * @param awaitingResponseText Text in status pill for pending meetings the user requested.
 * @param pendingText Text in status pill for meetings waiting acceptance.
 * @param declinedText Text in status pill for declined meetings.
 * @param hideTimezone Ignore the meeting's timezone and use the device's.
 */
public final class MeetingAdapter extends RecyclerView.Adapter {

    /**
     * MAX_CHILDREN is never read in this class.
     */
    public static final Companion Companion = new Companion(null);
    public static final int MAX_CHILDREN = 8;
    private final List meetings;
    private final Function1 onItemClicked;
    private final Function1 isRequestor;
    private final Function2 formatTime;
    private final Function2 formatDate;
    private final String endedAcceptedText;
    private final String upcomingAcceptedText;
    private final String endedPendingText;
    private final String awaitingResponseText;
    private final String pendingText;
    private final String declinedText;
    private final boolean hideTimezone;
    /**
     * Stays 0 until setAccentColor is called.
     */
    private int accentColor;

    /**
     * @param meetings Thing meeting list.
     * @param onItemClicked Called when a meeting card is clicked.
     * @param isRequestor Determine if current user is meeting requestor or receiver.
     * @param formatTime Format time from seconds to a String.
     * @param formatHomeFeedMeetingListDate Format the date from seconds to a String.
     * @param endedAcceptedText Text in status pill for accepted ended meetings.
     * @param upcomingAcceptedText Text in status pill for accepted upcoming meetings.
     * @param endedPendingText Text in status pill for expired pending meetings.
     * @param awaitingResponseText Text in status pill for pending meetings the user requested.
     * @param pendingText Text in status pill for meetings waiting acceptance.
     * @param declinedText Text in status pill for declined meetings.
     * @param hideTimezone Ignore the meeting's timezone and use the device's.
     */
    public MeetingAdapter(List meetings, Function1 onItemClicked, Function1 isRequestor, Function2 formatTime, Function2 formatHomeFeedMeetingListDate, String endedAcceptedText, String upcomingAcceptedText, String endedPendingText, String awaitingResponseText, String pendingText, String declinedText, boolean hideTimezone) {
        super();
        Intrinsics.checkNotNullParameter(meetings, "meetings");
        Intrinsics.checkNotNullParameter(onItemClicked, "onItemClicked");
        Intrinsics.checkNotNullParameter(isRequestor, "isRequestor");
        Intrinsics.checkNotNullParameter(formatTime, "formatTime");
        Intrinsics.checkNotNullParameter(formatHomeFeedMeetingListDate, "formatHomeFeedMeetingListDate");
        this.meetings = meetings;
        this.onItemClicked = onItemClicked;
        this.isRequestor = isRequestor;
        this.formatTime = formatTime;
        this.formatDate = formatHomeFeedMeetingListDate;
        this.endedAcceptedText = endedAcceptedText;
        this.upcomingAcceptedText = upcomingAcceptedText;
        this.endedPendingText = endedPendingText;
        this.awaitingResponseText = awaitingResponseText;
        this.pendingText = pendingText;
        this.declinedText = declinedText;
        this.hideTimezone = hideTimezone;
    }

    /**
     * Static accessors let the inner holder read the adapter's private fields.
     */
    public static final Function2 getFormatDate(MeetingAdapter adapter) {
        return adapter.formatDate;
    }

    public static final Function2 getFormatTime(MeetingAdapter adapter) {
        return adapter.formatTime;
    }

    public static final String getAwaitingResponseText(MeetingAdapter adapter) {
        return adapter.awaitingResponseText;
    }

    public static final String getEndedAcceptedText(MeetingAdapter adapter) {
        return adapter.endedAcceptedText;
    }

    public static final String getUpcomingAcceptedText(MeetingAdapter adapter) {
        return adapter.upcomingAcceptedText;
    }

    public static final String getDeclinedText(MeetingAdapter adapter) {
        return adapter.declinedText;
    }

    public static final String getEndedPendingText(MeetingAdapter adapter) {
        return adapter.endedPendingText;
    }

    public static final String getPendingText(MeetingAdapter adapter) {
        return adapter.pendingText;
    }

    public static final boolean getHideTimezone(MeetingAdapter adapter) {
        return adapter.hideTimezone;
    }

    public static final int getAccentColor(MeetingAdapter adapter) {
        return adapter.accentColor;
    }

    public static final Function1 getIsRequestor(MeetingAdapter adapter) {
        return adapter.isRequestor;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindMeeting((MeetingViewHolder) holder, position);
    }

    public void bindMeeting(MeetingViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // Casts every element, so a non-Meeting element throws here; the instanceof check then
        // only filters out null.
        Meeting meeting = (Meeting) this.meetings.get(position);
        Meeting meetingTag = null;
        if (meeting instanceof Meeting) {
            meetingTag = meeting;
        }
        if (meetingTag != null) {
            holder.bind(meeting);
            // The tag key must match the one onClick reads.
            holder.getBinding().getRoot().setTag(2131297056, meetingTag);
        }
    }

    @Override
    public MeetingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        DetailItemBinding binding = DetailItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
        return new MeetingViewHolder(binding, this.onItemClicked);
    }

    @Override
    public int getItemCount() {
        return this.meetings.size();
    }

    /**
     * Repaints every row through a full rebind.
     */
    public final void setAccentColor(int accentColor) {
        this.accentColor = accentColor;
        notifyDataSetChanged();
    }

    /**
     * Companion class for MeetingAdapter.
     */
    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {
            // Required exposure for Kotlin Companion.
        }
    }

    /**
     * This view holder is a meeting card.
     * @param binding The binding for the view. Contains multiple views.
     * @param onItemClicked A lambda that is invoked with the clicked meeting.
     */
    public final class MeetingViewHolder extends RecyclerView.ViewHolder {
        private final DetailItemBinding binding;
        private final Function1 onItemClicked;

        public MeetingViewHolder(DetailItemBinding binding, Function1 onItemClicked) {
            super(binding.getRoot());
            Intrinsics.checkNotNullParameter(binding, "binding");
            Intrinsics.checkNotNullParameter(onItemClicked, "onItemClicked");
            this.binding = binding;
            this.onItemClicked = onItemClicked;
            MeetingViewHolder holder = this;
            binding.getRoot().setOnClickListener(view -> onClick(holder, view));
        }

        /**
         * A row without a Meeting tag ignores clicks.
         */
        private static final void onClick(MeetingViewHolder holder, View view) {
            Object tag = view.getTag(2131297056);
            Meeting meeting;
            if (tag instanceof Meeting) {
                meeting = (Meeting) tag;
            } else {
                meeting = null;
            }
            if (meeting == null) {
                return;
            }
            holder.onItemClicked.invoke(meeting);
        }

        public final DetailItemBinding getBinding() {
            return this.binding;
        }

        public final DetailItemBinding bind(Meeting meeting) {
            Intrinsics.checkNotNullParameter(meeting, "meeting");
            DetailItemBinding binding = this.binding;
            // Step order matters: text first, then accent colors; the status pill has its own
            // colors and is unaffected.
            bindDetails(meeting);
            applyColors();
            pickStatus(meeting);
            return binding;
        }

        private final DetailItemBinding bindDetails(Meeting meeting) {
            DetailItemBinding binding = this.binding;
            MeetingAdapter adapter = MeetingAdapter.this;
            String timezone = meeting.getTimezone();
            // When hideTimezone is set, or the meeting has no timezone, the device default zone is
            // used.
            if (timezone == null || MeetingAdapter.getHideTimezone(adapter)) {
                timezone = null;
            }

            if (timezone == null) {
                timezone = TimeZone.getDefault().getID();
            }

            Object[] times = new Object[2];
            long dateStartMillis = meeting.getDateStartMillis();
            // Never throws here, because a default zone was assigned above.
            Intrinsics.checkNotNull(timezone);
            times[0] = this.formatTimeOnly(dateStartMillis, timezone);
            times[1] = this.formatTimeOnly(meeting.getDateEndMillis(), timezone);
            String dateLabel = this.formatDateOnly(meeting.getDateStartMillis(), timezone);
            TextView badge = binding.badge;
            // Produces "start - end", for example "10:00 - 11:00", both in the same zone.
            String timeLabel = String.format("%s - %s", Arrays.copyOf(times, 2));
            Intrinsics.checkNotNullExpressionValue(timeLabel, "format(...)");
            badge.setText(timeLabel);
            binding.footer.setText(dateLabel);
            binding.location.setText(meeting.getLocation());
            return binding;
        }

        private final String formatTimeOnly(long millis, String timezone) {
            // Millis are converted to whole seconds for the formatter, so 90500 ms becomes 90 s.
            return (String) MeetingAdapter.getFormatTime(MeetingAdapter.this).invoke(millis / 1000, timezone);
        }

        private final String formatDateOnly(long millis, String timezone) {
            return (String) MeetingAdapter.getFormatDate(MeetingAdapter.this).invoke(millis / 1000, timezone);
        }

        private final DetailItemBinding applyColors() {
            DetailItemBinding binding = this.binding;
            MeetingAdapter adapter = MeetingAdapter.this;
            ViewStyler.setTextColors(MeetingAdapter.getAccentColor(adapter), new TextView[]{binding.footer, binding.badge, binding.location});
            ViewStyler.tintImages(MeetingAdapter.getAccentColor(adapter), new ImageView[]{binding.icon});
            TextView location = binding.location;
            Intrinsics.checkNotNullExpressionValue(location, "location");
            ViewTintKt.tintRelativeDrawables(location, MeetingAdapter.getAccentColor(adapter));
            return binding;
        }

        /**
         * Ended meetings are checked first, so acceptance or decline on a past meeting uses the
         * ended labels.
         */
        private final TextView pickStatus(Meeting meeting) {
            TextView status;
            if (meeting.hasEnded()) {
                if (MeetingStatuses.isAcceptedOrConfirmed(meeting)) {
                    status = this.bindStatus(MeetingAdapter.getEndedAcceptedText(MeetingAdapter.this), "#007E33", "#FFFFFF");
                } else if (meeting.isDeclined()) {
                    status = this.bindStatus(MeetingAdapter.getDeclinedText(MeetingAdapter.this), "#CC0000", "#FFFFFF");
                } else {
                    // An ended meeting that was neither accepted nor declined counts as expired
                    // pending.
                    status = this.bindStatus(MeetingAdapter.getEndedPendingText(MeetingAdapter.this), "#CC0000", "#FFFFFF");
                }
            } else if (MeetingStatuses.isAcceptedOrConfirmed(meeting)) {
                status = this.bindStatus(MeetingAdapter.getUpcomingAcceptedText(MeetingAdapter.this), "#007E33", "#FFFFFF");
            } else if (meeting.isDeclined()) {
                status = this.bindStatus(MeetingAdapter.getDeclinedText(MeetingAdapter.this), "#CC0000", "#FFFFFF");
            } else if (meeting.isPending()) {
                // A pending meeting shows the awaiting-response text when isRequestor returns true for its
                // requestor ID, and the pending text otherwise.
                status = this.bindStatus(((Boolean) MeetingAdapter.getIsRequestor(MeetingAdapter.this).invoke(meeting.getRequestorId())).booleanValue() ? MeetingAdapter.getAwaitingResponseText(MeetingAdapter.this) : MeetingAdapter.getPendingText(MeetingAdapter.this), "#FFBB33", "#FFFFFF");
            } else {
                // Any other state falls back to the pending label.
                status = this.bindStatus(MeetingAdapter.getPendingText(MeetingAdapter.this), "#FFBB33", "#FFFFFF");
            }

            return status;
        }

        private final TextView bindStatus(String text, String backgroundHex, String textHex) {
            TextView status = this.binding.subtitle;
            status.setText(text);
            ViewStyler.tintBackgrounds(ColorParser.parseColor(backgroundHex), status);
            status.setTextColor(ColorParser.parseColor(textHex));
            Intrinsics.checkNotNullExpressionValue(status, "apply(...)");
            return status;
        }
    }
}
