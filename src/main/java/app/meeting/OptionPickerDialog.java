/*
 * Shows a themed card dialog that lists meeting options (locations, dates or time slots) and
 * reports the one the user picks. The constructor stores the callbacks, builds a RecyclerView with
 * a MeetingOptionsAdapter, hands it the options, and sets the title and colors. The adapter gets
 * three handler objects that route a tapped item and its index back to selectLocation, selectDate
 * or selectTime. Each of these calls the matching callback, then the delay function, then
 * dismisses the dialog.
 */
package app.meeting;

import app.meeting.ui.MeetingOptionsAdapter;

import app.ui.binding.CardListBinding;

import ui.tint.ViewTintKt;

import kotlin.Unit;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import at.intros.api.models.Location;
import at.intros.api.models.Timeslot;
import at.intros.api.models.meeting.MeetingDate;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class OptionPickerDialog extends Dialog {
    /**
     * Tints the card background and is forwarded to the adapter.
     */
    private final int accentColor;
    /**
     * Invoked after each selection callback and before the dialog is dismissed.
     */
    private final Function0 delay;
    private final Function1 getFormattedMeetingDate;
    private final Function1 getFormattedTime;
    /**
     * Predicate on an item index, forwarded to the adapter unchanged.
     */
    private final Function1 isLastSelected;
    private final Function2 onDateClicked;
    private final Function2 onLocationClicked;
    private final Function2 onTimeClicked;
    private final String optionType;
    private final List options;
    /**
     * Applied to the title text and forwarded to the adapter.
     */
    private final int textColor;

    /**
     * i is the accent color and i2 the text color. Every object parameter is checked with
     * Intrinsics right after the Dialog base is built, so a null argument throws before anything
     * is inflated.
     */
    public OptionPickerDialog(Context context, String optionType, String dialogTitle, int i, int i2, Function1<? super Integer, Boolean> isLastSelected, Function2<? super Location, ? super Integer, Unit> onLocationClicked, Function2<? super MeetingDate, ? super Integer, Unit> onDateClicked, Function2<? super Timeslot, ? super Integer, Unit> onTimeClicked, Function1<? super Timeslot, String> getFormattedTime, Function1<? super MeetingDate, String> getFormattedMeetingDate, Function0<?> delay, List options) {
        super(context, R.style.OptionPickerDialog);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(optionType, "optionType");
        Intrinsics.checkNotNullParameter(dialogTitle, "dialogTitle");
        Intrinsics.checkNotNullParameter(isLastSelected, "isLastSelected");
        Intrinsics.checkNotNullParameter(onLocationClicked, "onLocationClicked");
        Intrinsics.checkNotNullParameter(onDateClicked, "onDateClicked");
        Intrinsics.checkNotNullParameter(onTimeClicked, "onTimeClicked");
        Intrinsics.checkNotNullParameter(getFormattedTime, "getFormattedTime");
        Intrinsics.checkNotNullParameter(getFormattedMeetingDate, "getFormattedMeetingDate");
        Intrinsics.checkNotNullParameter(delay, "delay");
        Intrinsics.checkNotNullParameter(options, "options");
        this.optionType = optionType;
        this.accentColor = i;
        this.textColor = i2;
        this.isLastSelected = isLastSelected;
        this.onLocationClicked = onLocationClicked;
        this.onDateClicked = onDateClicked;
        this.onTimeClicked = onTimeClicked;
        this.getFormattedTime = getFormattedTime;
        this.getFormattedMeetingDate = getFormattedMeetingDate;
        this.delay = delay;
        this.options = options;
        // The binding is inflated with no parent; setContentView at the end attaches its root.
        CardListBinding binding = CardListBinding.inflate(LayoutInflater.from(context));
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
        RecyclerView recyclerView = binding.listView;
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // The adapter gets handlers bound to this dialog instead of the raw callbacks, so every
        // tap runs a select method and closes the dialog.
        recyclerView.setAdapter(new MeetingOptionsAdapter(optionType, i, i2, isLastSelected, new LocationSelectionHandler(this), new DateSelectionHandler(this), new TimeSelectionHandler(this), getFormattedTime, getFormattedMeetingDate));
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        // Items are set only after the adapter is attached, and only if the attached adapter is a
        // MeetingOptionsAdapter.
        MeetingOptionsAdapter meetingOptionsAdapter = adapter instanceof MeetingOptionsAdapter ? (MeetingOptionsAdapter) adapter : null;
        if (meetingOptionsAdapter != null) {
            meetingOptionsAdapter.setItems(options);
        }
        binding.titleView.setText(dialogTitle);
        binding.titleView.setTextColor(i2);
        CardView container = binding.card;
        Intrinsics.checkNotNullExpressionValue(container, "container");
        // Tints the card's background with the accent color.
        ViewTintKt.tintBackground(container, i);
        setContentView(binding.getRoot());
    }

    /**
     * Static accessors that forward to the private select methods.
     */
    public static final void access$dispatchDate(OptionPickerDialog optionPickerDialog, MeetingDate meetingDate, int i) {
        optionPickerDialog.selectDate(meetingDate, i);
    }

    public static final void access$dispatchLocation(OptionPickerDialog optionPickerDialog, Location location, int i) {
        optionPickerDialog.selectLocation(location, i);
    }

    public static final void access$dispatchTime(OptionPickerDialog optionPickerDialog, Timeslot timeslot, int i) {
        optionPickerDialog.selectTime(timeslot, i);
    }

    /**
     * The callback sees the date and its index first, then delay runs, then the dialog closes. The
     * index is boxed because Function2 takes objects.
     */
    private final void selectDate(MeetingDate date, int index) {
        this.onDateClicked.invoke(date, Integer.valueOf(index));
        this.delay.invoke();
        dismiss();
    }

    private final void selectLocation(Location location, int index) {
        this.onLocationClicked.invoke(location, Integer.valueOf(index));
        this.delay.invoke();
        dismiss();
    }

    /**
     * Same order as selectDate: callback with the time slot and index, then delay, then dismiss.
     */
    private final void selectTime(Timeslot time, int index) {
        this.onTimeClicked.invoke(time, Integer.valueOf(index));
        this.delay.invoke();
        dismiss();
    }

    /**
     * Kotlin function reference of arity 2 whose receiver is the dialog passed in; each call ends
     * in selectDate.
     */
    static final class DateSelectionHandler extends FunctionReferenceImpl implements Function2 {
        DateSelectionHandler(Object obj) {
            super(2, obj, OptionPickerDialog.class, "onDateSelected", "onDateSelected(Lat/intros/api/models/meeting/MeetingDate;I)V", 0);
        }

        @Override
        public Object invoke(Object obj, Object obj2) {
            onDateSelected((MeetingDate) obj, ((Number) obj2).intValue());
            return Unit.INSTANCE;
        }

        public final void onDateSelected(MeetingDate p0, int i) {
            // A null date throws here, before the dialog is touched.
            Intrinsics.checkNotNullParameter(p0, "p0");
            ((OptionPickerDialog) this.receiver).selectDate(p0, i);
        }
    }

    /**
     * Function reference of arity 2 to the dialog; each call unboxes the index and ends in
     * selectLocation.
     */
    static final class LocationSelectionHandler extends FunctionReferenceImpl implements Function2 {
        LocationSelectionHandler(Object obj) {
            super(2, obj, OptionPickerDialog.class, "onLocationSelected", "onLocationSelected(Lat/intros/api/models/Location;I)V", 0);
        }

        @Override
        public Object invoke(Object obj, Object obj2) {
            onLocationSelected((Location) obj, ((Number) obj2).intValue());
            return Unit.INSTANCE;
        }

        public final void onLocationSelected(Location p0, int i) {
            // A null location throws here, before the dialog is touched.
            Intrinsics.checkNotNullParameter(p0, "p0");
            ((OptionPickerDialog) this.receiver).selectLocation(p0, i);
        }
    }

    /**
     * Function reference of arity 2 to the dialog; each call unboxes the index and ends in
     * selectTime.
     */
    static final class TimeSelectionHandler extends FunctionReferenceImpl implements Function2 {
        TimeSelectionHandler(Object obj) {
            super(2, obj, OptionPickerDialog.class, "onTimeSelected", "onTimeSelected(Lat/intros/api/models/Timeslot;I)V", 0);
        }

        @Override
        public Object invoke(Object obj, Object obj2) {
            onTimeSelected((Timeslot) obj, ((Number) obj2).intValue());
            return Unit.INSTANCE;
        }

        public final void onTimeSelected(Timeslot p0, int i) {
            // A null time slot throws here, before the dialog is touched.
            Intrinsics.checkNotNullParameter(p0, "p0");
            ((OptionPickerDialog) this.receiver).selectTime(p0, i);
        }
    }
}
