/*
 * Shows a list of attendees as rows, each with the name and a translated status label, a headline,
 * an avatar and colours chosen by the caller. The adapter owns a private copy of the attendee list
 * and two colour values; setAttendees and setColors replace them and redraw every row. Each holder
 * is an inner class that reads the adapter's colours when it binds, not when it is created. A
 * tapped row finds its attendee through a view tag that bindAttendeeAt stores on the row root
 * after binding, so taps reach the callback only for rows bound through that method.
 */
package app.meeting.ui;

import ui.tint.FontUtils;
import ui.tint.ViewStyler;

import app.connectivity.ImageLoader;
import app.connectivity.ImageShape;

import kotlin.Unit;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import at.intros.api.models.Attendee;

import com.zenredor.App;

import app.ui.binding.MediaItemBinding;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;

import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;

/**
 * Adapter for attendee display lists (MediaItem rows with status label + avatar).
 *
 * Shows attendee name + status (pending/accepted/declined) + avatar.
 */
public final class AttendeeAdapter extends RecyclerView.Adapter<AttendeeAdapter.AttendeeViewHolder> {

    /**
     * Called with the attendee of a tapped row; this same function is handed to every holder built
     * in onCreateViewHolder.
     */
    @NotNull private final Function1<? super Attendee, Unit> onAttendeeClicked;
    /**
     * Turns a translation key into display text; holders ask it for one of three status keys on
     * each bind.
     */
    @NotNull private final Function1<? super String, String> getTranslationForKey;

    /**
     * The adapter's own copy of the rows; setAttendees fills it by copying, so later changes to
     * the caller's list show only after another call.
     */
    @NotNull
    private final ArrayList<Attendee> attendees = new ArrayList<>();

    /**
     * Both colours are 0 until setColors is called; holders read them from these fields on each
     * bind.
     */
    private int backgroundColor;
    private int tintColor;

    public AttendeeAdapter(
            @NotNull Function1<? super Attendee, Unit> onAttendeeClicked,
            @NotNull Function1<? super String, String> getTranslationForKey) {
        this.onAttendeeClicked = onAttendeeClicked;
        this.getTranslationForKey = getTranslationForKey;
    }

    /**
     * Redraws every row because bound rows keep the colours of their last bind; rebinding lets
     * applyTints and bindAvatar pick up the new values.
     */
    public final void setColors(int backgroundColor, int tintColor) {
        this.backgroundColor = backgroundColor;
        this.tintColor = tintColor;
        notifyDataSetChanged();
    }

    /**
     * Clears before adding, so passing an empty list leaves the adapter with no rows.
     */
    public final void setAttendees(@NotNull List<Attendee> attendeeList) {
        attendees.clear();
        attendees.addAll(attendeeList);
        notifyDataSetChanged();
    }

    @Override
    public AttendeeViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        MediaItemBinding binding = MediaItemBinding.inflate(
                LayoutInflater.from(parent.getContext()), parent, false);
        return new AttendeeViewHolder(binding, onAttendeeClicked, getTranslationForKey);
    }

    /**
     * Binds first and then tags the row root with the attendee; onItemClick reads the tag back
     * with the same key, so a row bound without this step ignores taps.
     */
    public void bindAttendeeAt(@NotNull AttendeeViewHolder holder, int position) {
        Attendee attendee = attendees.get(position);
        holder.bind(attendee);
        // view tag key holding the bound attendee
        holder.getBinding().getRoot().setTag(2131297196, attendee);
    }

    @Override
    public void onBindViewHolder(@NotNull AttendeeViewHolder holder, int position) {
        bindAttendeeAt(holder, position);
    }

    @Override
    public int getItemCount() {
        return attendees.size();
    }

    public final class AttendeeViewHolder extends RecyclerView.ViewHolder {
        @NotNull private final MediaItemBinding binding;
        @NotNull private final Function1<? super Attendee, Unit> onAttendeeClicked;
        @NotNull private final Function1<? super String, String> getTranslationForKey;

        public AttendeeViewHolder(
                @NotNull MediaItemBinding binding,
                @NotNull Function1<? super Attendee, Unit> onAttendeeClicked,
                @NotNull Function1<? super String, String> getTranslationForKey) {
            super(binding.getRoot());
            this.binding = binding;
            this.onAttendeeClicked = onAttendeeClicked;
            this.getTranslationForKey = getTranslationForKey;

            FontUtils.applyFont(App.Companion.getInstance().getLatoRegular(),
                    binding.subtitle,
                    binding.title);

            AttendeeViewHolder viewHolder = this;
            // The listener is set once per holder and looks up the attendee at tap time, so a
            // recycled row reports whichever attendee was bound to it last.
            binding.getRoot().setOnClickListener(view -> onItemClick(viewHolder, view));
        }

        /**
         * A missing tag, or a tag of another type, gives null and the tap does nothing.
         */
        private static void onItemClick(AttendeeViewHolder viewHolder, View view) {
            Object tag = view.getTag(2131297196);
            Attendee attendee = tag instanceof Attendee ? (Attendee) tag : null;
            if (attendee != null) {
                viewHolder.onAttendeeClicked.invoke(attendee);
            }
        }

        /**
         * Matches the status exactly and with case: "accepted" and "declined" get their own keys,
         * and any other value, null included, falls to the pending key. For example, a status of
         * "Accepted" shows the pending label.
         */
        private String getStatusLabel(@NotNull Attendee attendee) {
            String status = attendee.getStatus();
            return "accepted".equals(status)
                    ? getTranslationForKey.invoke("accepted")
                    : "declined".equals(status)
                    ? getTranslationForKey.invoke("meetingsDeclined")
                    : getTranslationForKey.invoke("meetingsPending");
        }

        private void bindAvatar(@NotNull Attendee attendee) {
            String pictureUrl = attendee.getPictureUrl();
            // A blank URL, such as a string of spaces, counts as no URL, so only a URL with
            // visible characters is loaded.
            if (pictureUrl != null && StringsKt.isBlank(pictureUrl)) pictureUrl = null;
            if (pictureUrl != null) {
                ImageLoader.INSTANCE.loadImage(
                        binding.badge,
                        pictureUrl,
                        ImageShape.ROUND_CORNERS,
                        true,
                        backgroundColor,
                        true);
            } else {
                // Without a URL a fixed drawable is shown with no shape, which also replaces any
                // image left in this recycled view by an earlier bind.
                ImageLoader.INSTANCE.setResource(binding.badge,
                        2131165475,
                        ImageShape.NONE,
                        true);
            }
        }

        /**
         * Runs on every bind so a recycled row takes the adapter's current colours; the thumbnail
         * icon and both text views share the tint colour.
         */
        @org.jetbrains.annotations.NotNull
        private MediaItemBinding applyTints() {
            binding.getRoot().setBackgroundColor(backgroundColor);
            ViewStyler.tintImages(tintColor, binding.thumbnail);
            ViewStyler.setTextColors(tintColor, binding.subtitle, binding.title);
            return binding;
        }

        /**
         * Each description is a fixed prefix joined to the attendee id, for example "Participant"
         * followed by the id; a null id is joined as the text "null".
         */
        @NotNull
        private MediaItemBinding setContentDescriptions(String thingId) {
            binding.getRoot().setContentDescription("Participant" + thingId);
            binding.badge.setContentDescription("imageForParticipant" + thingId);
            binding.subtitle.setContentDescription("nameForParticipant" + thingId);
            binding.title.setContentDescription("infoForParticipant" + thingId);
            binding.thumbnail.setContentDescription("arrowIconForParticipant" + thingId);
            return binding;
        }

        @NotNull
        public final MediaItemBinding getBinding() {
            return binding;
        }

        /**
         * Fills every view on each call, so no text or image carries over from the attendee this
         * recycled row showed before.
         */
        @NotNull
        public final MediaItemBinding bind(@NotNull Attendee attendee) {
            // The subtitle reads as the name followed by the translated status in parentheses.
            binding.subtitle.setText(String.format("%s (%s)",
                    attendee.getName(),
                    getStatusLabel(attendee)));

            bindAvatar(attendee);
            // A null headline is set as empty text so the previous row's headline does not remain.
            binding.title.setText(attendee.getHeadline() != null
                    ? attendee.getHeadline()
                    : "");
            applyTints();
            setContentDescriptions(attendee.getThingId());

            return binding;
        }
    }

    public static final Companion Companion = new Companion();

    public static final class Companion {
        private Companion() {}
    }
}
