/*
 * Shows a horizontal-style list of dates as day-and-weekday cells and tracks one selected index
 * that decides each cell's text color. The owner supplies the two colors and a click callback at
 * construction, then fills the list through setDates, which also resets the selection. A click on
 * a cell stores that cell's position as the selection and passes the position to the callback.
 * selectPosition and indexOfDate let callers move the highlight to a known date.
 */
package app.agenda2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.zenredor.App;

import app.ui.binding.FrameTextBinding2;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import kotlin.jvm.functions.Function1;

import kotlin.ranges.RangesKt;

import ui.tint.FontUtils;
import ui.tint.ViewStyler;

public final class CalendarAdapter extends RecyclerView.Adapter {
    private final Function1 calendarItemClickListener;
    /**
     * Filled only through setDates, which replaces its contents in place; its size is the item
     * count.
     */
    private final ArrayList dates;
    /**
     * Compared against each bound position in bindDate; changed by clicks, setDates and
     * selectPosition.
     */
    private int selectedPosition;
    private final int selectedTextColor;
    private final int unselectedTextColor;

    public final class DateViewHolder extends RecyclerView.ViewHolder {
        private final FrameTextBinding2 binding;
        private final Function1 itemClickListener;
        /**
         * Day of month and abbreviated weekday on two lines in the device default locale, for
         * example "5\nMon" under an English locale.
         */
        private final SimpleDateFormat dateFormat = new SimpleDateFormat("d\nEEE", Locale.getDefault());
        private final int selectedColor;
        private final int unselectedColor;

        public DateViewHolder(int i, int i2, Function1 function1, FrameTextBinding2 frameTextBinding2) {
            super(frameTextBinding2.getRoot());
            this.selectedColor = i;
            this.unselectedColor = i2;
            this.itemClickListener = function1;
            this.binding = frameTextBinding2;
            FontUtils.applyFont(App.Companion.getInstance().getLatoRegular(), frameTextBinding2.messageText);
            frameTextBinding2.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    onDateClicked();
                }
            });
        }

        /**
         * Updates the outer adapter's selection before notifying the listener, so the callback
         * already sees the new selection.
         */
        private void onDateClicked() {
            CalendarAdapter.this.selectedPosition = getAdapterPosition();
            this.itemClickListener.invoke(Integer.valueOf(getAdapterPosition()));
        }

        public final FrameTextBinding2 bind(Date date, boolean z) {
            FrameTextBinding2 frameTextBinding2 = this.binding;
            frameTextBinding2.messageText.setText(this.dateFormat.format(date));
            ViewStyler.setTextColors(z ? this.selectedColor : this.unselectedColor, frameTextBinding2.messageText);
            return frameTextBinding2;
        }
    }

    public CalendarAdapter(int i, int i2, Function1 function1) {
        this.selectedTextColor = i;
        this.unselectedTextColor = i2;
        this.calendarItemClickListener = function1;
        this.dates = new ArrayList();
    }

    public final void bindDate(DateViewHolder dateViewHolder, int i) {
        Object obj = this.dates.get(i);
        // Only the row whose index equals selectedPosition gets the selected color; every other
        // row gets the unselected one.
        dateViewHolder.bind((Date) obj, i == this.selectedPosition);
    }

    @Override
    public DateViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        int i2 = this.selectedTextColor;
        int i3 = this.unselectedTextColor;
        Function1 function1 = this.calendarItemClickListener;
        Context context = viewGroup.getContext();
        LayoutInflater from = LayoutInflater.from(context);
        FrameTextBinding2 inflate = FrameTextBinding2.inflate(from, viewGroup, false);
        return new DateViewHolder(i2, i3, function1, inflate);
    }

    /**
     * Resets the selection to the first date and returns the internal list itself, so changes to
     * the returned list affect what is shown.
     */
    public final ArrayList setDates(List list) {
        this.dates.clear();
        this.dates.addAll(list);
        this.selectedPosition = 0;
        notifyDataSetChanged();
        return this.dates;
    }

    public final void selectPosition(int i) {
        // Negative input becomes 0, so indexOfDate's -1 for an unknown date selects the first row;
        // there is no upper bound, and an index past the end highlights no row.
        this.selectedPosition = RangesKt.coerceAtLeast(i, 0);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return this.dates.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        bindDate((DateViewHolder) holder, i);
    }

    public final Date getDate(int i) {
        // Out-of-range indexes, including -1, yield a new Date holding the current time instead of
        // throwing.
        return i >= 0 && i < this.dates.size() ? (Date) this.dates.get(i) : new Date();
    }

    public final int indexOfDate(Date date) {
        // Date.equals compares exact milliseconds, so a date differing only in time of day is not
        // found.
        return this.dates.indexOf(date);
    }
}
