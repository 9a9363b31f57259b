/*
 * Shows one kind of meeting option (locations, dates or timeslots) as a list of buttons in a
 * RecyclerView, and adapterType fixes the kind for each adapter. setItems replaces the backing
 * list and refreshes the rows. onCreateViewHolder picks the holder subclass from adapterType and
 * passes it the colors, a selection predicate, a click callback, a formatter where one is needed,
 * and a lookup that finds an item's index in the list. onBindViewHolder goes through bindItem,
 * which binds the item and stores it as a tag on the row view. A click reads that tag back,
 * resolves the item's current index and passes both to the caller's callback.
 */
package app.meeting.ui;

import ui.tint.FontUtils;
import ui.tint.ViewTintKt;

import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import at.intros.api.models.Location;
import at.intros.api.models.Timeslot;
import at.intros.api.models.meeting.MeetingDate;

import com.zenredor.App;
import com.zenredor.R;

import app.ui.binding.LinearButtonBinding;

import java.util.ArrayList;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

/**
 * The adapter and the Function types are raw, so element types are checked only by casts at run
 * time. A callback that returns the wrong type fails with ClassCastException when it is invoked.
 */
public final class MeetingOptionsAdapter extends RecyclerView.Adapter {
    /**
     * Decides the row kind for the whole adapter. Only "CREATE_MEETING_OPTIONS_TYPE_LOCATION" and
     * "CREATE_MEETING_OPTIONS_TYPE_DATE" are matched, and any other string, including a
     * misspelling, produces timeslot rows.
     */
    private final String adapterType;
    private final int backgroundColor;
    /**
     * Applied at bind time both as the title color and as the tint of the button background.
     */
    private final int textColor;
    /**
     * Called with a row's adapter position. Its result is unboxed to a boolean and sets the
     * button's pressed state, so it must return a non-null Boolean for every position that is
     * bound.
     */
    private final Function1 isLastSelected;
    /**
     * Receives the clicked Location and its index in items as found by indexOf, which is -1 if the
     * item is no longer in the list.
     */
    private final Function2 onLocationClicked;
    private final Function2 onDateClicked;
    private final Function2 onTimeClicked;
    /**
     * Maps a Timeslot to the CharSequence shown as a timeslot row's title; a result that is not a
     * CharSequence fails the cast in bind.
     */
    private final Function1 getFormattedTime;
    /**
     * Maps a MeetingDate to the CharSequence shown as a date row's title; dates are not checked
     * for blank text before it is called.
     */
    private final Function1 getFormattedMeetingDate;
    /**
     * Backing list for all rows. The adapter owns it and changes it only in setItems, while the
     * position lookups read it at click time. Elements are untyped, so bindItem skips any element
     * that does not match the holder kind.
     */
    private final ArrayList items;

    public MeetingOptionsAdapter(String adapterType, int backgroundColor, int textColor, Function1 isLastSelected, Function2 onLocationClicked, Function2 onDateClicked, Function2 onTimeClicked, Function1 getFormattedTime, Function1 getFormattedMeetingDate) {
        super();
        Intrinsics.checkNotNullParameter(adapterType, "adapterType");
        Intrinsics.checkNotNullParameter(isLastSelected, "isLastSelected");
        Intrinsics.checkNotNullParameter(onLocationClicked, "onLocationClicked");
        Intrinsics.checkNotNullParameter(onDateClicked, "onDateClicked");
        Intrinsics.checkNotNullParameter(onTimeClicked, "onTimeClicked");
        Intrinsics.checkNotNullParameter(getFormattedTime, "getFormattedTime");
        Intrinsics.checkNotNullParameter(getFormattedMeetingDate, "getFormattedMeetingDate");
        this.adapterType = adapterType;
        this.backgroundColor = backgroundColor;
        this.textColor = textColor;
        this.isLastSelected = isLastSelected;
        this.onLocationClicked = onLocationClicked;
        this.onDateClicked = onDateClicked;
        this.onTimeClicked = onTimeClicked;
        this.getFormattedTime = getFormattedTime;
        this.getFormattedMeetingDate = getFormattedMeetingDate;
        this.items = new ArrayList();
    }

    /**
     * Static accessor that lets the local lookup classes in onCreateViewHolder reach the private
     * list; it returns the live list itself.
     */
    public static final ArrayList getItems$p(MeetingOptionsAdapter adapter) {
        return adapter.items;
    }

    /**
     * For each holder kind, fetches the element at position, casts it to the kind the holder
     * shows, then binds it and tags the root view with it. If the element is of another type, the
     * method returns early without binding or tagging, so the row keeps its earlier content and
     * tag. Example: a MeetingDate at position 2 in a location adapter leaves row 2 untouched.
     */
    public void bindItem(OptionViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        if (holder instanceof OptionViewHolder.LocationViewHolder) {
            OptionViewHolder.LocationViewHolder locationHolder = (OptionViewHolder.LocationViewHolder) holder;
            // Positions come from RecyclerView and stay below getItemCount, which is items.size().
            Object element = items.get(position);
            Location candidate = element instanceof Location ? (Location) element : null;
            Location item = candidate;
            if (candidate == null) {
                return;
            }
            locationHolder.bind(item, position);
            // The tag is set after bind and under the same key that handleClick reads, which is
            // how a click finds its item without the listener capturing it.
            locationHolder.getBinding().getRoot().setTag(R.id.nrTagLocation, item);
        } else if (holder instanceof OptionViewHolder.DateViewHolder) {
            OptionViewHolder.DateViewHolder dateHolder = (OptionViewHolder.DateViewHolder) holder;
            Object element = items.get(position);
            Object candidate = element instanceof MeetingDate ? (MeetingDate) element : null;
            MeetingDate item = (MeetingDate) candidate;
            if (candidate == null) {
                return;
            }
            dateHolder.bind(item, position);
            // Keyed by nrTagMeetingDate to match DateViewHolder.handleClick; if the keys differed,
            // clicks would do nothing.
            dateHolder.getBinding().getRoot().setTag(R.id.nrTagMeetingDate, item);
        } else if (holder instanceof OptionViewHolder.TimeViewHolder) {
            OptionViewHolder.TimeViewHolder timeHolder = (OptionViewHolder.TimeViewHolder) holder;
            Object element = items.get(position);
            Object candidate = element instanceof Timeslot ? (Timeslot) element : null;
            Timeslot item = (Timeslot) candidate;
            if (candidate == null) {
                return;
            }
            timeHolder.bind(item, position);
            // Keyed by nrTagTimeslot to match TimeViewHolder.handleClick.
            timeHolder.getBinding().getRoot().setTag(R.id.nrTagTimeslot, item);
        } else {
            // Reached only if a holder of some other OptionViewHolder subclass is passed in, and
            // onCreateViewHolder creates none.
            throw new NoWhenBranchMatchedException();
        }
    }

    /**
     * viewType is ignored, because the holder class depends only on adapterType, so every row of
     * one adapter is the same kind. Each branch inflates a LinearButtonBinding without attaching
     * it to parent, because RecyclerView attaches row views itself.
     */
    @Override
    public OptionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        OptionViewHolder holder;
        Intrinsics.checkNotNullParameter(parent, "parent");
        String type = adapterType;
        if (Intrinsics.areEqual(type, "CREATE_MEETING_OPTIONS_TYPE_LOCATION")) {
            LinearButtonBinding binding = LinearButtonBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
            // Resolves the adapter position of a location item
            final class LocationPositionLookup extends Lambda implements Function1 {
                LocationPositionLookup() {
                    super(1);
                }

                /**
                 * Searches the adapter's list at the moment it is called, so after setItems the
                 * index reflects the new list. indexOf compares with equals, returns the first
                 * match when there are duplicates, and returns -1 if the item is gone. Example:
                 * with items [A, B, A], a click on the third row reports index 0.
                 */
                public final Integer invoke(Location item) {
                    Intrinsics.checkNotNullParameter(item, "item");
                    return MeetingOptionsAdapter.getItems$p(MeetingOptionsAdapter.this).indexOf(item);
                }

                /**
                 * Generic entry point used through Function1; it casts its argument, so a
                 * non-Location argument throws ClassCastException.
                 */
                @Override
                public Object invoke(Object item) {
                    return invoke((Location) item);
                }
            }
            // Location holders get no formatter, because their title is the location name itself.
            holder = new OptionViewHolder.LocationViewHolder(binding, this.backgroundColor, this.textColor, this.isLastSelected, new LocationPositionLookup(), this.onLocationClicked);
        } else if (Intrinsics.areEqual(type, "CREATE_MEETING_OPTIONS_TYPE_DATE")) {
            LinearButtonBinding binding = LinearButtonBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
            // Resolves the adapter position of a meeting date item
            final class DatePositionLookup extends Lambda implements Function1 {
                DatePositionLookup() {
                    super(1);
                }

                public final Integer invoke(MeetingDate item) {
                    Intrinsics.checkNotNullParameter(item, "item");
                    // Same lookup as for locations: the index of the first equal element, or -1
                    // when it is absent.
                    return MeetingOptionsAdapter.getItems$p(MeetingOptionsAdapter.this).indexOf(item);
                }

                @Override
                public Object invoke(Object item) {
                    return invoke((MeetingDate) item);
                }
            }
            // Date holders also receive the date formatter, which produces the row title.
            holder = new OptionViewHolder.DateViewHolder(binding, this.backgroundColor, this.textColor, this.isLastSelected, new DatePositionLookup(), this.onDateClicked, this.getFormattedMeetingDate);
        } else {
            LinearButtonBinding binding = LinearButtonBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
            // Resolves the adapter position of a timeslot item
            final class TimeslotPositionLookup extends Lambda implements Function1 {
                TimeslotPositionLookup() {
                    super(1);
                }

                public final Integer invoke(Timeslot item) {
                    Intrinsics.checkNotNullParameter(item, "item");
                    // Same index lookup, using Timeslot equality.
                    return MeetingOptionsAdapter.getItems$p(MeetingOptionsAdapter.this).indexOf(item);
                }

                @Override
                public Object invoke(Object item) {
                    return invoke((Timeslot) item);
                }
            }
            holder = new OptionViewHolder.TimeViewHolder(binding, this.backgroundColor, this.textColor, this.isLastSelected, new TimeslotPositionLookup(), this.onTimeClicked, this.getFormattedTime);
        }
        return holder;
    }

    /**
     * Replaces the contents of the adapter's own list. It keeps references to the elements but not
     * to the caller's list object, so later edits to that list are not seen here.
     * notifyDataSetChanged then rebinds every visible row, and an empty list leaves no rows.
     */
    public final void setItems(List list) {
        Intrinsics.checkNotNullParameter(list, "list");
        items.clear();
        items.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // The row count is the list size, and it bounds the positions passed to onBindViewHolder.
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because every holder comes from onCreateViewHolder, which builds only
        // OptionViewHolder subclasses.
        bindItem((OptionViewHolder) holder, position);
    }

    /**
     * Abstract base for the three row holders. Subclasses reach its private constructor through
     * the public marker constructor, and it provides applyStyle.
     */
    public static abstract class OptionViewHolder extends RecyclerView.ViewHolder {
        // Synthetic-style constructor used by the subclasses
        public OptionViewHolder(View itemView, DefaultConstructorMarker marker) {
            this(itemView);
        }

        private OptionViewHolder(View itemView) {
            super(itemView);
        }

        /**
         * Called once from each holder constructor to set the title white and apply the font from
         * App's getLatoRegular. bind later replaces the title color with textColor, so the white
         * shows only before the first bind.
         */
        protected final void applyStyle(LinearButtonBinding binding) {
            Intrinsics.checkNotNullParameter(binding, "binding");
            binding.titleView.setTextColor(ResourcesCompat.getColor(binding.getRoot().getContext().getResources(), R.color.white, (Resources.Theme) null));
            FontUtils.applyFont(App.Companion.getInstance().getLatoRegular(), binding.titleView);
        }

        /**
         * Row holder for a Location that keeps its constructor arguments and defines equals,
         * hashCode and toString over them.
         */
        public static final class LocationViewHolder extends OptionViewHolder {
            private final LinearButtonBinding binding;
            private final int backgroundColor;
            private final int textColor;
            private final Function1 isLastSelected;
            /**
             * Returns an item's index in the adapter's list; the adapter supplies it as a lookup
             * over its live items.
             */
            private final Function1 getPositionForItem;
            private final Function2 onLocationClicked;

            public LocationViewHolder(LinearButtonBinding binding, int backgroundColor, int textColor, Function1 isLastSelected, Function1 getPositionForItem, Function2 onLocationClicked) {
                super(binding.getRoot(), (DefaultConstructorMarker) null);
                Intrinsics.checkNotNullParameter(binding, "binding");
                Intrinsics.checkNotNullParameter(isLastSelected, "isLastSelected");
                Intrinsics.checkNotNullParameter(getPositionForItem, "getPositionForItem");
                Intrinsics.checkNotNullParameter(onLocationClicked, "onLocationClicked");
                LinearLayout root = binding.getRoot();
                Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
                this.binding = binding;
                this.backgroundColor = backgroundColor;
                this.textColor = textColor;
                this.isLastSelected = isLastSelected;
                this.getPositionForItem = getPositionForItem;
                this.onLocationClicked = onLocationClicked;
                // The style is applied once here, and bind later reapplies only the color.
                applyStyle(binding);
                // One listener per holder reads the item from the view tag at click time instead
                // of capturing it, so a recycled row reports whichever item was bound to it last.
                binding.getRoot().setOnClickListener((view) -> handleClick(this, view));
            }

            /**
             * Does nothing if the tag is missing or is not a Location, for example when bindItem
             * skipped a mismatched element on a fresh row. Otherwise the callback gets the item
             * and the lookup's index, which can be -1.
             */
            private static final void handleClick(LocationViewHolder this$0, View it) {
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                Object tag = it.getTag(R.id.nrTagLocation);
                Location l = tag instanceof Location ? (Location) tag : null;
                if (l != null) {
                    Function2 callback = this$0.onLocationClicked;
                    callback.invoke(l, this$0.getPositionForItem.invoke(l));
                }

            }

            public final LinearButtonBinding getBinding() {
                return this.binding;
            }

            /**
             * The pressed state is set before the title, so it updates even when the item is not a
             * Location, and the color and tint steps at the end also always run.
             */
            public void bind(Object item, int position) {
                Intrinsics.checkNotNullParameter(item, "item");
                LinearButtonBinding binding = this.binding;
                binding.actionButton.setPressed((Boolean) this.isLastSelected.invoke(position));
                Location location = item instanceof Location ? (Location) item : null;
                if (location != null) {
                    String locationName = location.getLocationName();
                    // The title changes only for a non-null, non-blank name; a name such as "   "
                    // leaves the previous text in place.
                    if (locationName != null) {
                        String txt = locationName;
                        if (StringsKt.isBlank(txt)) {
                            txt = null;
                        }
                        if (txt != null) {
                            binding.titleView.setText(txt);
                        }
                    }
                }
                Button button = binding.actionButton;
                Intrinsics.checkNotNullExpressionValue(button, "categoryBtn");
                // The button background is tinted with textColor, the same color applied to the
                // title next, which replaces the white set by applyStyle.
                ViewTintKt.tintBackground(button, this.textColor);
                binding.titleView.setTextColor(this.textColor);
            }

            /**
             * Compares every constructor argument in turn, using Intrinsics.areEqual for object
             * fields, and stops at the first difference.
             */
            @Override
            public boolean equals(Object other) {
                if (this == other) return true;
                if (!(other instanceof LocationViewHolder)) return false;
                LocationViewHolder that = (LocationViewHolder) other;
                if (!Intrinsics.areEqual(this.binding, that.binding)) {
                    return false;
                } else if (this.backgroundColor != that.backgroundColor) {
                    return false;
                } else if (this.textColor != that.textColor) {
                    return false;
                } else if (!Intrinsics.areEqual(this.isLastSelected, that.isLastSelected)) {
                    return false;
                } else if (!Intrinsics.areEqual(this.getPositionForItem, that.getPositionForItem)) {
                    return false;
                } else {
                    return Intrinsics.areEqual(this.onLocationClicked, that.onLocationClicked);
                }
            }

            @Override
            public int hashCode() {
                int bindingHash = this.binding.hashCode();
                // Combines the same fields as equals with the multiplier 31, so equal holders get
                // equal hashes; int overflow simply wraps.
                return ((((bindingHash * 31 + Integer.hashCode(this.backgroundColor)) * 31 + Integer.hashCode(this.textColor)) * 31 + this.isLastSelected.hashCode()) * 31 + this.getPositionForItem.hashCode()) * 31 + this.onLocationClicked.hashCode();
            }

            @Override
            public String toString() {
                LinearButtonBinding binding = this.binding;
                int backgroundColor = this.backgroundColor;
                int textColor = this.textColor;
                Function1 isLastSelected = this.isLastSelected;
                Function1 getPositionForItem = this.getPositionForItem;
                Function2 onLocationClicked = this.onLocationClicked;
                // Lists every field by name, showing the functions and the binding through their
                // own toString.
                return "LocationViewHolder(binding=" + binding + ", backgroundColor=" + backgroundColor + ", textColor=" + textColor + ", isLastSelected=" + isLastSelected + ", getPositionForItem=" + getPositionForItem + ", onLocationClicked=" + onLocationClicked + ")";
            }
        }

        /**
         * Row holder for a MeetingDate, with the same structure as LocationViewHolder plus a date
         * formatter for the title.
         */
        public static final class DateViewHolder extends OptionViewHolder {
            private final LinearButtonBinding binding;
            private final int backgroundColor;
            private final int textColor;
            private final Function1 isLastSelected;
            private final Function1 getPositionForItem;
            private final Function2 onDateClicked;
            private final Function1 getFormattedMeetingDate;

            public DateViewHolder(LinearButtonBinding binding, int backgroundColor, int textColor, Function1 isLastSelected, Function1 getPositionForItem, Function2 onDateClicked, Function1 getFormattedMeetingDate) {
                super(binding.getRoot(), (DefaultConstructorMarker) null);
                Intrinsics.checkNotNullParameter(binding, "binding");
                Intrinsics.checkNotNullParameter(isLastSelected, "isLastSelected");
                Intrinsics.checkNotNullParameter(getPositionForItem, "getPositionForItem");
                Intrinsics.checkNotNullParameter(onDateClicked, "onDateClicked");
                Intrinsics.checkNotNullParameter(getFormattedMeetingDate, "getFormattedMeetingDate");
                LinearLayout root = binding.getRoot();
                Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
                this.binding = binding;
                this.backgroundColor = backgroundColor;
                this.textColor = textColor;
                this.isLastSelected = isLastSelected;
                this.getPositionForItem = getPositionForItem;
                this.onDateClicked = onDateClicked;
                this.getFormattedMeetingDate = getFormattedMeetingDate;
                applyStyle(binding);
                // As for locations, the click reads its item from the view tag.
                binding.getRoot().setOnClickListener((view) -> handleClick(this, view));
            }

            /**
             * Skips the callback unless the tag is a MeetingDate; otherwise it passes the date
             * with its current index, which is -1 if the date is no longer listed.
             */
            private static final void handleClick(DateViewHolder this$0, View it) {
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                Object tag = it.getTag(R.id.nrTagMeetingDate);
                MeetingDate d = tag instanceof MeetingDate ? (MeetingDate) tag : null;
                if (d != null) {
                    Function2 callback = this$0.onDateClicked;
                    callback.invoke(d, this$0.getPositionForItem.invoke(d));
                }

            }

            public final LinearButtonBinding getBinding() {
                return this.binding;
            }

            public void bind(Object item, int position) {
                Intrinsics.checkNotNullParameter(item, "item");
                LinearButtonBinding binding = this.binding;
                // The pressed state is set first, on every bind.
                binding.actionButton.setPressed((Boolean) this.isLastSelected.invoke(position));
                MeetingDate date = item instanceof MeetingDate ? (MeetingDate) item : null;
                if (date != null) {
                    // Unlike locations, there is no blank check: any MeetingDate is formatted, and
                    // the result, which must be a CharSequence, replaces the title.
                    binding.titleView.setText((CharSequence) this.getFormattedMeetingDate.invoke(date));
                }
                Button button = binding.actionButton;
                Intrinsics.checkNotNullExpressionValue(button, "categoryBtn");
                ViewTintKt.tintBackground(button, this.textColor);
                binding.titleView.setTextColor(this.textColor);
            }

            /**
             * Same ordered comparison as in LocationViewHolder, with onDateClicked and the
             * formatter as the last two fields.
             */
            @Override
            public boolean equals(Object other) {
                if (this == other) return true;
                if (!(other instanceof DateViewHolder)) return false;
                DateViewHolder that = (DateViewHolder) other;
                if (!Intrinsics.areEqual(this.binding, that.binding)) {
                    return false;
                } else if (this.backgroundColor != that.backgroundColor) {
                    return false;
                } else if (this.textColor != that.textColor) {
                    return false;
                } else if (!Intrinsics.areEqual(this.isLastSelected, that.isLastSelected)) {
                    return false;
                } else if (!Intrinsics.areEqual(this.getPositionForItem, that.getPositionForItem)) {
                    return false;
                } else if (!Intrinsics.areEqual(this.onDateClicked, that.onDateClicked)) {
                    return false;
                } else {
                    return Intrinsics.areEqual(this.getFormattedMeetingDate, that.getFormattedMeetingDate);
                }
            }

            @Override
            public int hashCode() {
                int bindingHash = this.binding.hashCode();
                // Hash over the seven fields compared in equals, combined with 31.
                return (((((bindingHash * 31 + Integer.hashCode(this.backgroundColor)) * 31 + Integer.hashCode(this.textColor)) * 31 + this.isLastSelected.hashCode()) * 31 + this.getPositionForItem.hashCode()) * 31 + this.onDateClicked.hashCode()) * 31 + this.getFormattedMeetingDate.hashCode();
            }

            @Override
            public String toString() {
                LinearButtonBinding binding = this.binding;
                int backgroundColor = this.backgroundColor;
                int textColor = this.textColor;
                Function1 isLastSelected = this.isLastSelected;
                Function1 getPositionForItem = this.getPositionForItem;
                Function2 onDateClicked = this.onDateClicked;
                Function1 getFormattedMeetingDate = this.getFormattedMeetingDate;
                return "DateViewHolder(binding=" + binding + ", backgroundColor=" + backgroundColor + ", textColor=" + textColor + ", isLastSelected=" + isLastSelected + ", getPositionForItem=" + getPositionForItem + ", onDateClicked=" + onDateClicked + ", getFormattedMeetingDate=" + getFormattedMeetingDate + ")";
            }
        }

        /**
         * Row holder for a Timeslot whose title comes from getFormattedTime.
         */
        public static final class TimeViewHolder extends OptionViewHolder {
            private final LinearButtonBinding binding;
            private final int backgroundColor;
            private final int textColor;
            private final Function1 isLastSelected;
            private final Function1 getPositionForItem;
            private final Function2 onTimeClicked;
            private final Function1 getFormattedTime;

            public TimeViewHolder(LinearButtonBinding binding, int backgroundColor, int textColor, Function1 isLastSelected, Function1 getPositionForItem, Function2 onTimeClicked, Function1 getFormattedTime) {
                super(binding.getRoot(), (DefaultConstructorMarker) null);
                Intrinsics.checkNotNullParameter(binding, "binding");
                Intrinsics.checkNotNullParameter(isLastSelected, "isLastSelected");
                Intrinsics.checkNotNullParameter(getPositionForItem, "getPositionForItem");
                Intrinsics.checkNotNullParameter(onTimeClicked, "onTimeClicked");
                Intrinsics.checkNotNullParameter(getFormattedTime, "getFormattedTime");
                LinearLayout root = binding.getRoot();
                Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
                this.binding = binding;
                this.backgroundColor = backgroundColor;
                this.textColor = textColor;
                this.isLastSelected = isLastSelected;
                this.getPositionForItem = getPositionForItem;
                this.onTimeClicked = onTimeClicked;
                this.getFormattedTime = getFormattedTime;
                applyStyle(binding);
                binding.getRoot().setOnClickListener((view) -> handleClick(this, view));
            }

            /**
             * Calls onTimeClicked only when the tag holds a Timeslot, and passes the lookup result
             * at click time as the index.
             */
            private static final void handleClick(TimeViewHolder this$0, View it) {
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                Object tag = it.getTag(R.id.nrTagTimeslot);
                Timeslot l = tag instanceof Timeslot ? (Timeslot) tag : null;
                if (l != null) {
                    Function2 callback = this$0.onTimeClicked;
                    callback.invoke(l, this$0.getPositionForItem.invoke(l));
                }

            }

            public final LinearButtonBinding getBinding() {
                return this.binding;
            }

            public void bind(Object item, int position) {
                Intrinsics.checkNotNullParameter(item, "item");
                LinearButtonBinding binding = this.binding;
                binding.actionButton.setPressed((Boolean) this.isLastSelected.invoke(position));
                Timeslot candidate = item instanceof Timeslot ? (Timeslot) item : null;
                if (candidate != null) {
                    Timeslot timeslot = candidate;
                    // The blank check is on getDisplayString, but the formatter receives the whole
                    // Timeslot. For example, a display string of "" leaves the title unchanged
                    // even if the formatter would return text.
                    String displayString = timeslot.getDisplayString();
                    if (StringsKt.isBlank(displayString)) {
                        // Setting the local to null does the filtering, so only a timeslot that
                        // passed the check reaches the formatter.
                        timeslot = null;
                    }
                    if (timeslot != null) {
                        binding.titleView.setText((CharSequence) this.getFormattedTime.invoke(timeslot));
                    }
                }
                Button button = binding.actionButton;
                Intrinsics.checkNotNullExpressionValue(button, "categoryBtn");
                // Runs whether or not the title was set, so the colors are refreshed on every
                // bind.
                ViewTintKt.tintBackground(button, this.textColor);
                binding.titleView.setTextColor(this.textColor);
            }

            /**
             * Compares the same way as the other holders, ending with onTimeClicked and
             * getFormattedTime.
             */
            @Override
            public boolean equals(Object other) {
                if (this == other) return true;
                if (!(other instanceof TimeViewHolder)) return false;
                TimeViewHolder that = (TimeViewHolder) other;
                if (!Intrinsics.areEqual(this.binding, that.binding)) {
                    return false;
                } else if (this.backgroundColor != that.backgroundColor) {
                    return false;
                } else if (this.textColor != that.textColor) {
                    return false;
                } else if (!Intrinsics.areEqual(this.isLastSelected, that.isLastSelected)) {
                    return false;
                } else if (!Intrinsics.areEqual(this.getPositionForItem, that.getPositionForItem)) {
                    return false;
                } else if (!Intrinsics.areEqual(this.onTimeClicked, that.onTimeClicked)) {
                    return false;
                } else {
                    return Intrinsics.areEqual(this.getFormattedTime, that.getFormattedTime);
                }
            }

            @Override
            public int hashCode() {
                int bindingHash = this.binding.hashCode();
                // Mirrors equals over seven fields, so equal holders get equal hashes.
                return (((((bindingHash * 31 + Integer.hashCode(this.backgroundColor)) * 31 + Integer.hashCode(this.textColor)) * 31 + this.isLastSelected.hashCode()) * 31 + this.getPositionForItem.hashCode()) * 31 + this.onTimeClicked.hashCode()) * 31 + this.getFormattedTime.hashCode();
            }

            @Override
            public String toString() {
                LinearButtonBinding binding = this.binding;
                int backgroundColor = this.backgroundColor;
                int textColor = this.textColor;
                Function1 isLastSelected = this.isLastSelected;
                Function1 getPositionForItem = this.getPositionForItem;
                Function2 onTimeClicked = this.onTimeClicked;
                Function1 getFormattedTime = this.getFormattedTime;
                // Lists the fields in the same order as the constructor.
                return "TimeViewHolder(binding=" + binding + ", backgroundColor=" + backgroundColor + ", textColor=" + textColor + ", isLastSelected=" + isLastSelected + ", getPositionForItem=" + getPositionForItem + ", onTimeClicked=" + onTimeClicked + ", getFormattedTime=" + getFormattedTime + ")";
            }
        }
    }
}
