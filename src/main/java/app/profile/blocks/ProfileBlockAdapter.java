/*
 * Shows block items as company cards in a RecyclerView and forwards taps on them. The item's
 * content type, checked through CompanyLayouts, decides whether the card shows its image with a
 * title or the image alone. Fonts and colors are set once per holder. bindItem binds each item and
 * stores it as a tag on the card root, and the click listener reads that tag back to call the
 * callback.
 */
package app.profile.blocks;

import ui.tint.FontUtils;
import ui.tint.ViewTintKt;

import app.connectivity.ImageLoader;
import app.connectivity.ImageShape;

import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenredor.App;
import com.zenredor.R;

import app.ui.binding.CardItemBinding;

import app.block.BlockItemEntity;

import java.util.List;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public final class ProfileBlockAdapter extends RecyclerView.Adapter {
    private final List items;
    /**
     * Passed to each holder as its textColor, which becomes the image's background color and is
     * also handed to the image loader.
     */
    private final int textColor;
    /**
     * Passed to each holder as its backgroundColor, which becomes the title's text color.
     */
    private final int backgroundColor;
    private final Function1 onItemClicked;

    public final class ProfileBlockViewHolder extends RecyclerView.ViewHolder {
        private final CardItemBinding binding1;
        private final Function1 onItemClicked;
        private final int textColor;

        /**
         * Only the two company content types are handled. Any other type loads no image and leaves
         * the title's visibility as the last bind of this recycled view left it. The image's
         * content description is still updated.
         */
        public final void bind(BlockItemEntity item) {
            Intrinsics.checkNotNullParameter(item, "item");
            binding1.imageIcon.setContentDescription("imageForProfileBlock" + item.getId());
            if (CompanyLayouts.isImageAndDescription(item)) {
                // Both branches load getImageUrl with ImageShape.CENTER_CROP and the same
                // arguments; they differ only in whether the title is shown.
                ImageLoader.INSTANCE.loadImage(binding1.imageIcon, item.getImageUrl(), ImageShape.CENTER_CROP, Boolean.FALSE, textColor, true);
                View titleView = binding1.textTitle;
                Intrinsics.checkNotNullExpressionValue(titleView, "textTitle");
                // The title has to be made visible again here, because an image-only item bound
                // earlier to this recycled view may have hidden it.
                titleView.setVisibility(0);
                binding1.textTitle.setContentDescription("titleForProfileBlock" + item.getId());
                binding1.textTitle.setText(item.getTitle());
            } else if (CompanyLayouts.isImageOnly(item)) {
                ImageLoader.INSTANCE.loadImage(binding1.imageIcon, item.getImageUrl(), ImageShape.CENTER_CROP, Boolean.FALSE, textColor, true);
                View titleView2 = binding1.textTitle;
                Intrinsics.checkNotNullExpressionValue(titleView2, "textTitle");
                titleView2.setVisibility(8);
            }
        }

        public final CardItemBinding getBinding() {
            return this.binding1;
        }

        /**
         * textColor sets the image's background color and backgroundColor sets the title's text
         * color. Both stay for the holder's whole life, while bind changes only the image and the
         * title text.
         */
        public ProfileBlockViewHolder(CardItemBinding binding, int textColor, int backgroundColor, Function1 onBlockItemClicked) {
            super(binding.getRoot());
            Intrinsics.checkNotNullParameter(binding, "binding");
            Intrinsics.checkNotNullParameter(onBlockItemClicked, "onBlockItemClicked");
            this.binding1 = binding;
            this.textColor = textColor;
            this.onItemClicked = onBlockItemClicked;
            Typeface latoBold = App.Companion.getInstance().getLatoBold();
            TextView textTitle = binding.textTitle;
            Intrinsics.checkNotNullExpressionValue(textTitle, "textTitle");
            FontUtils.applyFont(latoBold, textTitle);
            binding.textTitle.setTextColor(backgroundColor);
            binding.imageIcon.setBackgroundColor(textColor);
            binding.getRoot().setOnClickListener(view -> onRootClick(this, view));
        }

        /**
         * Reads back the item that bindItem stored under tag_business_item. If the tag is absent
         * or is not a BlockItemEntity, the tap is ignored.
         */
        private static final void onRootClick(ProfileBlockViewHolder holder, View view) {
            Intrinsics.checkNotNullParameter(holder, "this$0");
            Object tag = view.getTag(R.id.tag_business_item);
            BlockItemEntity businessItem = tag instanceof BlockItemEntity ? (BlockItemEntity) tag : null;
            if (businessItem == null) {
                return;
            }
            holder.onItemClicked.invoke(businessItem);
        }
    }

    @Override
    public int getItemCount() {
        List items = this.items;
        return items.size();
    }

    /**
     * Tags the root after binding, replacing the item from any earlier bind, so the click listener
     * always gets the item now shown.
     */
    public void bindItem(ProfileBlockViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        List items = this.items;
        BlockItemEntity businessItem = (BlockItemEntity) items.get(position);
        holder.bind(businessItem);
        View root = holder.getBinding().getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        root.setTag(R.id.tag_business_item, businessItem);
    }

    /**
     * Keeps the list reference and reads it on every count and bind. Elements are cast to
     * BlockItemEntity only when bound.
     */
    public ProfileBlockAdapter(List items, int textColor, int backgroundColor, Function1 onBlockItemClicked) {
        Intrinsics.checkNotNullParameter(items, "items");
        Intrinsics.checkNotNullParameter(onBlockItemClicked, "onBlockItemClicked");
        this.items = items;
        this.textColor = textColor;
        this.backgroundColor = backgroundColor;
        this.onItemClicked = onBlockItemClicked;
    }

    @Override
    public ProfileBlockViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        CardItemBinding binding = CardItemBinding.inflate(ViewTintKt.getLayoutInflater(parent), parent, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
        return new ProfileBlockViewHolder(binding, this.textColor, this.backgroundColor, this.onItemClicked);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only creates ProfileBlockViewHolder instances.
        bindItem((ProfileBlockViewHolder) holder, position);
    }
}
