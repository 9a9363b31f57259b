/*
 * RecyclerView adapter that lists session scan items. Each row shows the item's name, plus time
 * and date text produced by formatter functions supplied by the caller, painted in fixed
 * background and accent colors. On bind the item is stored as a tag on the row's root view. The
 * click listener reads that tag back and passes the item to onSessionScanClicked, so a click
 * reports whatever item the recycled row currently shows. setSessions replaces the whole list and
 * rebinds every row.
 */
package app.session.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import at.intros.api.models.SessionScanItem;

import app.ui.binding.ItemSummaryBinding;

import com.zenredor.App;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import ui.tint.FontUtils;
import ui.tint.ViewStyler;

public final class SessionScanAdapter extends RecyclerView.Adapter<SessionScanAdapter.SessionScanHolder> {
    /**
     * Both colors are fixed at construction; there is no setter, so every row uses the same pair.
     */
    private final int accentColor;
    private final int backgroundColor;
    /**
     * Both formatters receive the whole item and must return a CharSequence, because bind casts
     * the result to one.
     */
    private final Function1 formatDate;
    private final Function1 formatTime;
    private final Function1 onSessionScanClicked;
    /**
     * Owned by the adapter. setSessions copies the caller's elements into it, so later changes to
     * the caller's list do not show up here until setSessions is called again.
     */
    private final ArrayList<SessionScanItem> sessions;

    public SessionScanAdapter(int backgroundColor, int accentColor, Function1 formatTime, Function1 formatDate, Function1 onSessionScanClicked) {
        Intrinsics.checkNotNullParameter(formatTime, "formatTime");
        Intrinsics.checkNotNullParameter(formatDate, "formatDate");
        Intrinsics.checkNotNullParameter(onSessionScanClicked, "onSessionScanClicked");
        this.backgroundColor = backgroundColor;
        this.accentColor = accentColor;
        this.formatTime = formatTime;
        this.formatDate = formatDate;
        this.onSessionScanClicked = onSessionScanClicked;
        this.sessions = new ArrayList<>();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public void onBindViewHolder(SessionScanHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        SessionScanItem item = this.sessions.get(position);
        // A null entry in the list makes this throw rather than bind an empty row.
        Intrinsics.checkNotNull(item);
        holder.bind(item);
        // Stores the item under the same tag key that onItemClick reads, so the shared click
        // listener can find the current item without tracking positions.
        holder.getBinding().getRoot().setTag(2131296947, item);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public SessionScanHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // attachToParent is false because RecyclerView adds the row to the parent itself.
        ItemSummaryBinding inflate = ItemSummaryBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
        return new SessionScanHolder(inflate);
    }

    public final void setSessions(List<SessionScanItem> sessions) {
        Intrinsics.checkNotNullParameter(sessions, "sessions");
        // Clear followed by addAll replaces the contents. notifyDataSetChanged then rebinds every
        // visible row without item animations.
        this.sessions.clear();
        this.sessions.addAll(sessions);
        notifyDataSetChanged();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemCount() {
        return this.sessions.size();
    }

    public final class SessionScanHolder extends RecyclerView.ViewHolder {
        private final ItemSummaryBinding binding;

        public SessionScanHolder(ItemSummaryBinding binding) {
            super(binding.getRoot());
            Intrinsics.checkNotNullParameter(binding, "binding");
            this.binding = binding;
            // Set once per holder. Because the item is read from the tag at click time, the
            // listener stays correct after the holder is recycled.
            binding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override // android.view.View.OnClickListener
                public final void onClick(View view) {
                    onItemClick(SessionScanAdapter.this, view);
                }
            });
            // The font does not depend on the item, so it is applied once when the holder is
            // created rather than on every bind.
            App app = App.Companion.getInstance();
            FontUtils.applyFont(app.getLatoBold(), binding.valueText);
        }

        private static final void onItemClick(SessionScanAdapter this$0, View view) {
            Intrinsics.checkNotNullParameter(this$0, "this$0");
            Object obj = view.getTag(2131296947);
            // If the tag is missing or has another type, for example when a row is clicked before
            // it is bound, the cast yields null and the click is ignored.
            if (!(obj instanceof SessionScanItem)) {
                obj = null;
            }
            SessionScanItem scanItem = (SessionScanItem) obj;
            if (scanItem != null) {
                this$0.onSessionScanClicked.invoke(scanItem);
            }
        }

        public final ItemSummaryBinding getBinding() {
            return this.binding;
        }

        public final ItemSummaryBinding bind(SessionScanItem item) {
            Intrinsics.checkNotNullParameter(item, "item");
            // Colors are set again on every bind, so a recycled row always ends up with this
            // adapter's colors.
            this.binding.getRoot().setBackgroundColor(SessionScanAdapter.this.backgroundColor);
            ViewStyler.setTextColors(SessionScanAdapter.this.accentColor, this.binding.valueText, this.binding.footerText, this.binding.titleText);
            ViewStyler.tintImages(SessionScanAdapter.this.accentColor, this.binding.iconImage);
            this.binding.dividerView.setBackgroundColor(SessionScanAdapter.this.accentColor);
            this.binding.valueText.setText(item.getName());
            // The footer gets the formatted time and the title gets the formatted date. If a
            // formatter returns something other than a CharSequence, this cast throws.
            this.binding.footerText.setText((CharSequence) SessionScanAdapter.this.formatTime.invoke(item));
            this.binding.titleText.setText((CharSequence) SessionScanAdapter.this.formatDate.invoke(item));
            return this.binding;
        }
    }
}
