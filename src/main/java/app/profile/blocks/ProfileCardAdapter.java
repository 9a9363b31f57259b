/*
 * Shows block items as profile cards in a RecyclerView and forwards taps on them. Each card has an
 * image clipped to its outline, a bold title line and a regular description line. The holder sets
 * fonts, colors, clipping and the click listener once. bind loads the image through
 * ViewTintKt.loadImage with the adapter's imageSize and fills both texts. bindItem then tags the
 * root with the item, so a tap can pass that item to the callback.
 */
package app.profile.blocks;

import ui.tint.FontUtils;
import ui.tint.ViewTintKt;

import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenredor.App;
import com.zenredor.R;

import app.ui.binding.ProfileCardBinding;

import app.block.BlockItemEntity;

import java.util.List;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public final class ProfileCardAdapter extends RecyclerView.Adapter {
    private final List items;
    /**
     * Passed to ViewTintKt.loadImage on every bind. The holder is an inner class and reads this
     * value straight from the adapter.
     */
    private final int imageSize;
    private final Function1 onItemClicked;
    private final int subtitleColor;
    private final int titleColor;

    public final class ProfileCardViewHolder extends RecyclerView.ViewHolder {
        private final ProfileCardBinding binding;
        private final Function1 onItemClicked;

        public final void bind(BlockItemEntity item) {
            Intrinsics.checkNotNullParameter(item, "item");
            this.binding.imageView.setClipToOutline(true);
            ImageView imageView = this.binding.imageView;
            Intrinsics.checkNotNullExpressionValue(imageView, "imageView");
            // The loader receives the item title along with the URL, then a dimension resource id,
            // false, and this adapter's imageSize.
            ViewTintKt.loadImage(imageView, item.getImageUrl(), item.getTitle(), R.dimen.blockItem_image_size, false, imageSize);
            this.binding.imageView.setContentDescription("imageForProfileBlock" + item.getId());
            // Despite their names, dateView shows the item title and nameView shows its
            // description, each with an id-based content description.
            this.binding.dateView.setText(item.getTitle());
            this.binding.dateView.setContentDescription("titleForProfileBlock" + item.getId());
            this.binding.nameView.setText(item.getDescription());
            this.binding.nameView.setContentDescription("descriptionForProfileBlock" + item.getId());
        }

        public final ProfileCardBinding getBinding() {
            return this.binding;
        }

        /**
         * Runs once per inflated card. It sets the title (dateView) in bold and titleColor, the
         * description (nameView) in regular and subtitleColor, and clips the root to its outline
         * and fills it with backgroundColor.
         */
        public ProfileCardViewHolder(ProfileCardBinding binding, int backgroundColor, int titleColor, int subtitleColor, Function1 onBlockItemClicked) {
            super(binding.getRoot());
            Intrinsics.checkNotNullParameter(binding, "binding");
            Intrinsics.checkNotNullParameter(onBlockItemClicked, "onBlockItemClicked");
            this.binding = binding;
            this.onItemClicked = onBlockItemClicked;
            App.Companion companion = App.Companion;
            Typeface latoBold = companion.getInstance().getLatoBold();
            TextView textTitle = binding.dateView;
            Intrinsics.checkNotNullExpressionValue(textTitle, "textTitle");
            FontUtils.applyFont(latoBold, textTitle);
            Typeface latoRegular = companion.getInstance().getLatoRegular();
            TextView textSubtitle = binding.nameView;
            Intrinsics.checkNotNullExpressionValue(textSubtitle, "textSubtitle");
            FontUtils.applyFont(latoRegular, textSubtitle);
            binding.dateView.setTextColor(titleColor);
            binding.nameView.setTextColor(subtitleColor);
            binding.getRoot().setClipToOutline(true);
            binding.getRoot().setBackgroundColor(backgroundColor);
            binding.getRoot().setOnClickListener(view -> onRootClick(this, view));
        }

        /**
         * Reads back the item that bindItem stored under tag_business_item. If the tag is missing
         * or of another type, the callback is not called.
         */
        private static final void onRootClick(ProfileCardViewHolder holder, View view) {
            Intrinsics.checkNotNullParameter(holder, "this$0");
            Object tag = view.getTag(R.id.tag_business_item);
            BlockItemEntity businessItem = tag instanceof BlockItemEntity ? (BlockItemEntity) tag : null;
            if (businessItem == null) {
                return;
            }
            holder.onItemClicked.invoke(businessItem);
        }
    }

    /**
     * Tags the root after binding, so a recycled card carries the item it now shows, not the one
     * it showed before.
     */
    public void bindItem(ProfileCardViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        BlockItemEntity businessItem = (BlockItemEntity) this.items.get(position);
        holder.bind(businessItem);
        View root = holder.getBinding().getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        root.setTag(R.id.tag_business_item, businessItem);
    }

    /**
     * Keeps the list reference and reads it in getItemCount and bindItem. Elements are cast to
     * BlockItemEntity only when bound.
     */
    public ProfileCardAdapter(List items, int imageSize, int titleColor, int subtitleColor, Function1 onBlockItemClicked) {
        Intrinsics.checkNotNullParameter(items, "items");
        Intrinsics.checkNotNullParameter(onBlockItemClicked, "onBlockItemClicked");
        this.items = items;
        this.imageSize = imageSize;
        this.titleColor = titleColor;
        this.subtitleColor = subtitleColor;
        this.onItemClicked = onBlockItemClicked;
    }

    @Override
    public ProfileCardViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        ProfileCardBinding binding = ProfileCardBinding.inflate(ViewTintKt.getLayoutInflater(parent), parent, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
        return new ProfileCardViewHolder(binding, this.imageSize, this.titleColor, this.subtitleColor, this.onItemClicked);
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only creates ProfileCardViewHolder instances.
        bindItem((ProfileCardViewHolder) holder, position);
    }
}
