/*
 * RecyclerView adapter that draws each sort option as a checkbox row and reports row clicks
 * through the supplied function. setItems replaces the list and the selection, updateColors
 * replaces the row colors, and both trigger a full rebind. The nested holder reads the adapter's
 * current colors and selection through static accessors when it is created and on each bind.
 */
package app.sortfilter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import at.intros.api.models.SortOption;

import com.zenredor.App;

import app.ui.binding.CheckboxRowBinding;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import ui.tint.FontUtils;
import ui.tint.ViewTintKt;

public final class SortOptionAdapter extends RecyclerView.Adapter {
    /**
     * Zero until updateColors is first called, so rows bound before then get color value 0.
     */
    private int backgroundColor;
    private final Function1 onSortItemClicked;
    /**
     * Set only through setItems, together with the list it belongs to.
     */
    private SortOption selectedOption;
    private int textColor;
    /**
     * The adapter's own list; setItems copies into it, so later changes to the caller's list do
     * not show here.
     */
    private ArrayList sortItems = new ArrayList();

    /**
     * Colors and font are applied at creation and colors again on every bind, so existing holders
     * only pick up new colors when rebound; updateColors notifies for that reason.
     */
    public final class SortOptionViewHolder extends RecyclerView.ViewHolder {
        private final CheckboxRowBinding binding;
        private final Function1 clickListener;

        public SortOptionViewHolder(CheckboxRowBinding binding, Function1 onSortItemClicked) {
            super(binding.getRoot());
            Intrinsics.checkNotNullParameter(binding, "binding");
            Intrinsics.checkNotNullParameter(onSortItemClicked, "onSortItemClicked");
            this.binding = binding;
            this.clickListener = onSortItemClicked;
            FontUtils.applyFont(App.Companion.getInstance().getLatoRegular(), binding.checkBox);
            binding.getRoot().setBackgroundColor(SortOptionAdapter.getBackgroundColor(SortOptionAdapter.this));
            CheckBox filterValueCheckbox = binding.checkBox;
            Intrinsics.checkNotNullExpressionValue(filterValueCheckbox, "filterValueCheckbox");
            ViewTintKt.setCheckBoxTint(filterValueCheckbox, SortOptionAdapter.getTextColor(SortOptionAdapter.this));
            binding.checkBox.setTextColor(SortOptionAdapter.getTextColor(SortOptionAdapter.this));
            binding.divider.setBackgroundColor(SortOptionAdapter.getTextColor(SortOptionAdapter.this));
        }

        private final void bindClick(final SortOption sortOption) {
            // A new listener is set on every bind so a recycled row reports the option it shows
            // now, not the one it first held.
            this.binding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    SortOptionViewHolder.onItemClicked(SortOptionViewHolder.this, sortOption, view);
                }
            });
        }

        private static final void onItemClicked(SortOptionViewHolder this$0, SortOption filter, View it) {
            Intrinsics.checkNotNullParameter(this$0, "this$0");
            Intrinsics.checkNotNullParameter(filter, "$filter");
            // Hands the bound option to the adapter's callback, which the fragment routes to
            // sortFilterClicked.
            this$0.clickListener.invoke(filter);
        }

        public final void bind(SortOption filter) {
            Intrinsics.checkNotNullParameter(filter, "filter");
            // Cleared first because holders are recycled; without it a reused row could keep an
            // earlier check.
            this.binding.checkBox.setChecked(false);
            this.binding.checkBox.setText(filter.getName());
            this.binding.getRoot().setBackgroundColor(SortOptionAdapter.getBackgroundColor(SortOptionAdapter.this));
            ViewTintKt.setCheckBoxTint(this.binding.checkBox, SortOptionAdapter.getTextColor(SortOptionAdapter.this));
            this.binding.checkBox.setTextColor(SortOptionAdapter.getTextColor(SortOptionAdapter.this));
            this.binding.divider.setBackgroundColor(SortOptionAdapter.getTextColor(SortOptionAdapter.this));
            // With no selection, the option without a key counts as selected.
            if (SortOptionAdapter.getSelectedOption(SortOptionAdapter.this) != null && Intrinsics.areEqual(filter, SortOptionAdapter.getSelectedOption(SortOptionAdapter.this))) {
                // Matching uses SortOption equality: with selection B, only rows equal to B are
                // checked.
                this.binding.checkBox.setChecked(true);
            } else if (SortOptionAdapter.getSelectedOption(SortOptionAdapter.this) == null && filter.getKey() == null) {
                // Example: with no selection, every keyless option in the list is checked, not
                // only the first.
                this.binding.checkBox.setChecked(true);
            }
            bindClick(filter);
        }
    }

    public SortOptionAdapter(Function1 onSortItemClicked) {
        Intrinsics.checkNotNullParameter(onSortItemClicked, "onSortItemClicked");
        this.onSortItemClicked = onSortItemClicked;
    }

    public static final int getBackgroundColor(SortOptionAdapter sortOptionAdapter) {
        return sortOptionAdapter.backgroundColor;
    }

    public static final SortOption getSelectedOption(SortOptionAdapter sortOptionAdapter) {
        return sortOptionAdapter.selectedOption;
    }

    public static final int getTextColor(SortOptionAdapter sortOptionAdapter) {
        return sortOptionAdapter.textColor;
    }

    /**
     * position must lie within sortItems; RecyclerView derives it from getItemCount.
     */
    public void bindItem(SortOptionViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Object obj = this.sortItems.get(position);
        Intrinsics.checkNotNullExpressionValue(obj, "get(...)");
        holder.bind((SortOption) obj);
    }

    @Override
    public SortOptionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // Inflated from the parent's context and left unattached, since RecyclerView adds the row
        // itself.
        CheckboxRowBinding inflate = CheckboxRowBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
        return new SortOptionViewHolder(inflate, this.onSortItemClicked);
    }

    /**
     * The first value is the row background; the second is used for text, checkbox tint and
     * divider.
     */
    public final void updateColors(int i, int i2) {
        this.backgroundColor = i;
        this.textColor = i2;
        // A full rebind is needed because bind reapplies the row colors to existing holders.
        notifyDataSetChanged();
    }

    /**
     * A null selection is allowed and means none; an empty list gives zero rows.
     */
    public final void setItems(SortOption sortOption, List sortItems) {
        Intrinsics.checkNotNullParameter(sortItems, "sortItems");
        this.sortItems.clear();
        this.sortItems.addAll(sortItems);
        this.selectedOption = sortOption;
        // Full rebind, because both the items and which row is checked can change.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return this.sortItems.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        // Every holder comes from onCreateViewHolder, so it is always a SortOptionViewHolder.
        bindItem((SortOptionViewHolder) viewHolder, i);
    }
}
