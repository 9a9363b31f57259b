/*
 * Shows block items as link cards in a RecyclerView and forwards taps on them. Each holder is
 * styled once when it is created: bold title font, card color, icon background tint, icon color
 * filter and text color. Each bind picks one of three layouts from the item's type through
 * LinkLayouts. It switches the icon, background image, gradient and title on or off and loads the
 * matching image. bindItem then tags the card root with the item, so a tap can pass it to the
 * callback.
 */
package app.profile.blocks;

import ui.tint.FontUtils;
import ui.tint.ViewTintKt;

import app.connectivity.ImageShape;
import app.connectivity.ImageLoader;

import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.graphics.ColorUtils;
import android.graphics.drawable.GradientDrawable;
import androidx.recyclerview.widget.RecyclerView;

import com.zenredor.App;
import com.zenredor.R;

import app.ui.binding.LinkItemBinding;

import app.block.BlockItemEntity;

import java.util.List;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class LinkBlockAdapter extends RecyclerView.Adapter {
    private final List items;
    /**
     * Used for the card color and the icon background, and passed to the image loader with every
     * image; every holder gets the same value.
     */
    private final int backgroundColor;
    /**
     * Color filter applied to the icon image, both when the holder is built and again on each
     * icon_only bind.
     */
    private final int iconColor;
    private final int marginStart;
    private final Function1 onItemClicked;
    public static final Companion Companion = new Companion(null);
    public static final int $stable = 8;

    public final class LinkViewHolder extends RecyclerView.ViewHolder {
        private final int backgroundColor;
        private final LinkItemBinding binding;
        private final int iconColor;
        private final Function1 onItemClicked;

        /**
         * Every branch sets the visibility of all four views, because a recycled holder may still
         * show the views switched on for a different layout. Visibility 0 is VISIBLE and 8 is
         * GONE.
         */
        public final void bind(BlockItemEntity item) {
            Intrinsics.checkNotNullParameter(item, "item");
            this.binding.textTitle.setContentDescription("titleForLink" + item.getId());
            // Type "icon_only": icon and title are shown, and the background image and gradient
            // are hidden. The icon is loaded from getIconUrl and its color filter is set again to
            // iconColor.
            if (LinkLayouts.isIconOnly(item)) {
                View imageBackground = this.binding.imageBackground;
                Intrinsics.checkNotNullExpressionValue(imageBackground, "imageBackground");
                imageBackground.setVisibility(8);
                View imageIcon = this.binding.imageIcon;
                Intrinsics.checkNotNullExpressionValue(imageIcon, "imageIcon");
                imageIcon.setVisibility(0);
                View textTitle = this.binding.textTitle;
                Intrinsics.checkNotNullExpressionValue(textTitle, "textTitle");
                textTitle.setVisibility(0);
                View imageGradient = this.binding.imageGradient;
                Intrinsics.checkNotNullExpressionValue(imageGradient, "imageGradient");
                imageGradient.setVisibility(8);
                ImageLoader.INSTANCE.loadImage(this.binding.imageIcon, item.getIconUrl(), ImageShape.NONE, Boolean.FALSE, this.backgroundColor, true);
                this.binding.imageIcon.setContentDescription("imageForLink" + item.getId());
                this.binding.imageIcon.setColorFilter(this.iconColor);
                this.binding.textTitle.setText(item.getLinkTitle());
            } else if (LinkLayouts.isImageOnly(item)) {
                View imageBackground2 = this.binding.imageBackground;
                Intrinsics.checkNotNullExpressionValue(imageBackground2, "imageBackground");
                imageBackground2.setVisibility(0);
                View imageIcon2 = this.binding.imageIcon;
                Intrinsics.checkNotNullExpressionValue(imageIcon2, "imageIcon");
                imageIcon2.setVisibility(8);
                View textTitle2 = this.binding.textTitle;
                Intrinsics.checkNotNullExpressionValue(textTitle2, "textTitle");
                textTitle2.setVisibility(0);
                View imageGradient2 = this.binding.imageGradient;
                Intrinsics.checkNotNullExpressionValue(imageGradient2, "imageGradient");
                imageGradient2.setVisibility(0);
                View imageGradient3 = this.binding.imageGradient;
                Intrinsics.checkNotNullExpressionValue(imageGradient3, "imageGradient");
                // The gradient runs top to bottom between 0 and backgroundColor with its alpha set
                // to 177 of 255, about 69% opacity.
                ViewTintKt.setGradientBackground(imageGradient3, 0, ColorUtils.setAlphaComponent(this.backgroundColor, 177), GradientDrawable.Orientation.TOP_BOTTOM);
                // The image comes from getImageUrl, not getIconUrl, and goes into the background
                // view rather than the icon.
                ImageLoader.INSTANCE.loadImage(this.binding.imageBackground, item.getImageUrl(), ImageShape.NONE, Boolean.FALSE, this.backgroundColor, true);
                this.binding.imageBackground.setContentDescription("imageForLink" + item.getId());
                this.binding.textTitle.setText(item.getLinkTitle());
            } else {
                View imageBackground3 = this.binding.imageBackground;
                Intrinsics.checkNotNullExpressionValue(imageBackground3, "imageBackground");
                imageBackground3.setVisibility(8);
                View imageIcon3 = this.binding.imageIcon;
                Intrinsics.checkNotNullExpressionValue(imageIcon3, "imageIcon");
                imageIcon3.setVisibility(0);
                View textTitle3 = this.binding.textTitle;
                Intrinsics.checkNotNullExpressionValue(textTitle3, "textTitle");
                textTitle3.setVisibility(0);
                View imageGradient4 = this.binding.imageGradient;
                Intrinsics.checkNotNullExpressionValue(imageGradient4, "imageGradient");
                imageGradient4.setVisibility(8);
                ImageLoader.INSTANCE.loadImage(this.binding.imageIcon, item.getIconUrl(), ImageShape.NONE, Boolean.FALSE, this.backgroundColor, true);
                this.binding.imageIcon.setContentDescription("imageForLink" + item.getId());
                this.binding.textTitle.setText(item.getLinkTitle());
            }
        }

        public final LinkItemBinding getBinding() {
            return this.binding;
        }

        /**
         * Runs once per inflated card, so everything set here stays fixed for the holder's life.
         * bind only changes visibility, images and text.
         */
        public LinkViewHolder(LinkItemBinding binding, int backgroundColor, int iconColor, int textColor, Function1 onBlockItemClicked) {
            super(binding.getRoot());
            Intrinsics.checkNotNullParameter(binding, "binding");
            Intrinsics.checkNotNullParameter(onBlockItemClicked, "onBlockItemClicked");
            this.binding = binding;
            this.backgroundColor = backgroundColor;
            this.iconColor = iconColor;
            this.onItemClicked = onBlockItemClicked;
            Typeface latoBold = App.Companion.getInstance().getLatoBold();
            TextView textTitle = binding.textTitle;
            Intrinsics.checkNotNullExpressionValue(textTitle, "textTitle");
            FontUtils.applyFont(latoBold, textTitle);
            binding.cardView.setCardBackgroundColor(backgroundColor);
            ImageView imageIcon = binding.imageIcon;
            Intrinsics.checkNotNullExpressionValue(imageIcon, "imageIcon");
            // The icon's background is tinted with the card color, and the filter on the next line
            // colors the icon itself.
            ViewTintKt.tintBackground(imageIcon, backgroundColor);
            binding.imageIcon.setColorFilter(iconColor);
            binding.textTitle.setTextColor(textColor);
            binding.getRoot().setOnClickListener(view -> onRootClick(this, view));
        }

        /**
         * Reads back the item that bindItem stored under tag_business_item. A missing tag, or a
         * tag that is not a BlockItemEntity, makes the tap do nothing instead of calling the
         * callback with null.
         */
        private static final void onRootClick(LinkViewHolder holder, View view) {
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
     * The root is tagged after bind, on every bind, so a recycled card always carries the item it
     * currently shows. The click listener relies on this tag.
     */
    public void bindItem(LinkViewHolder holder, int position) {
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
    public LinkBlockAdapter(List items, int backgroundColor, int iconColor, int marginStart, Function1 onBlockItemClicked) {
        Intrinsics.checkNotNullParameter(items, "items");
        Intrinsics.checkNotNullParameter(onBlockItemClicked, "onBlockItemClicked");
        this.items = items;
        this.backgroundColor = backgroundColor;
        this.iconColor = iconColor;
        this.marginStart = marginStart;
        this.onItemClicked = onBlockItemClicked;
    }

    @Override
    public LinkViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        LinkItemBinding binding = LinkItemBinding.inflate(ViewTintKt.getLayoutInflater(parent), parent, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
        return new LinkViewHolder(binding, this.backgroundColor, this.iconColor, this.marginStart, this.onItemClicked);
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {
        }
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only creates LinkViewHolder instances.
        bindItem((LinkViewHolder) holder, position);
    }
}
