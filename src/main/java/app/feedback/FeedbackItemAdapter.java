/*
 * Shows a list of ExtendedFeedbackItem rows as bold text views and keeps no selection state of its
 * own. The owner supplies two callbacks: one invoked with the tapped item, and a predicate that
 * each bind asks whether that item is selected. setItems replaces the whole list and rebinds every
 * row, which is how a changed selection reaches the row colors.
 */
package app.feedback;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import at.intros.api.models.ExtendedFeedbackItem;

import com.zenredor.App;

import app.ui.binding.LinearTextBinding;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;

import ui.tint.FontUtils;
import ui.tint.ViewTintKt;

public final class FeedbackItemAdapter extends RecyclerView.Adapter {
   private final int selectedColor;
   private final int textColor;
   private final Function1 onItemClicked;
   private final Function1 isItemSelectedCheck;
   /**
    * Rows in display order; setItems is the only writer, so it holds the last list passed there.
    */
   private final ArrayList items;

   public FeedbackItemAdapter(int selectedColor, int textColor, Function1 onExtendedFeedbackClicked, Function1 isFeedbackItemSelected) {
      super();
      this.selectedColor = selectedColor;
      this.textColor = textColor;
      this.onItemClicked = onExtendedFeedbackClicked;
      this.isItemSelectedCheck = isFeedbackItemSelected;
      this.items = new ArrayList();
   }

   /**
    * The list is raw, so the element is cast here; an element that is not an ExtendedFeedbackItem
    * fails with a ClassCastException.
    */
   public void bindItem(FeedbackItemViewHolder holder, int position) {
      Object item = this.items.get(position);
      holder.bind((ExtendedFeedbackItem) item);
   }

   @Override
   public FeedbackItemAdapter.FeedbackItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      // One layout serves every row, so viewType is ignored; each holder gets the adapter's two
      // callbacks.
      LinearTextBinding itemBinding = LinearTextBinding.inflate(ViewTintKt.getLayoutInflater(parent), parent, false);
      Function1 clickCallback = this.onItemClicked;
      Function1 selectedCheck = this.isItemSelectedCheck;
      return new FeedbackItemAdapter.FeedbackItemViewHolder(itemBinding, clickCallback, selectedCheck);
   }

   public final void setItems(List extendedFeedbackItems) {
      // Clears and then copies, so the caller's list object is not kept. notifyDataSetChanged
      // rebinds every visible row, even when only the selection changed.
      this.items.clear();
      this.items.addAll(extendedFeedbackItems);
      this.notifyDataSetChanged();
   }

   @Override
   public int getItemCount() {
      return this.items.size();
   }

   @Override
   public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      // The cast holds because onCreateViewHolder only creates FeedbackItemViewHolder.
      this.bindItem((FeedbackItemViewHolder) holder, position);
   }

   public final class FeedbackItemViewHolder extends RecyclerView.ViewHolder {
      private final LinearTextBinding binding;
      private final Function1 onItemClicked;
      private final Function1 isItemSelectedCheck;

      public FeedbackItemViewHolder(LinearTextBinding binding, Function1 onExtendedFeedbackClicked, Function1 isFeedbackItemSelected) {
         super(binding.getRoot());
         this.binding = binding;
         this.onItemClicked = onExtendedFeedbackClicked;
         this.isItemSelectedCheck = isFeedbackItemSelected;
         // The font is set once per holder rather than per bind, since a recycled holder keeps it.
         FontUtils.applyFont(App.Companion.getInstance().getLatoBold(), binding.textView);
      }

      public final TextView bind(ExtendedFeedbackItem item) {
         TextView textView = this.binding.textView;
         FeedbackItemAdapter adapter = FeedbackItemAdapter.this;
         textView.setText(item.getLabel());
         // The listener is replaced on every bind, so a recycled row reports its current item and
         // not the one it showed before.
         this.binding.getRoot().setOnClickListener(view -> this.onItemClicked.invoke(item));
         // Color is reset on each bind because recycled views keep whatever was set last.
         textView.setTextColor(adapter.textColor);
         // A selected row gets a background blended from selectedColor at 0.7. An unselected row
         // passes null, so its background blends selectedColor toward white (black when it is light).
         ViewTintKt.tintBackgroundBlendedNullable(textView, adapter.selectedColor, ((Boolean) this.isItemSelectedCheck.invoke(item)).booleanValue() ? Integer.valueOf(adapter.selectedColor) : null, 0.7F);
         return textView;
      }
   }
}
