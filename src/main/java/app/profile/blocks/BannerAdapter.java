/*
 * Shows a list of block items as banner cards in a RecyclerView and passes taps on them to a
 * callback. onCreateViewHolder inflates a card binding and builds a BannerViewHolder, which sets
 * fonts, colors and the click listener once. onBindViewHolder then binds the item at a position:
 * it sizes and loads the banner image, fills the two texts, and stores the item as a tag on the
 * card root. A tap reads that tag back and hands the item to the callback given to the adapter's
 * constructor.
 */
package app.profile.blocks;

import ui.tint.FontUtils;
import ui.tint.ViewStyler;
import ui.tint.ViewTintKt;

import app.connectivity.ImageShape;
import app.connectivity.ImageLoader;

import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenredor.App;
import com.zenredor.R;

import app.ui.binding.CardItemBinding2;

import app.block.BlockItemEntity;

import java.util.List;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import kotlin.math.MathKt;

public final class BannerAdapter extends RecyclerView.Adapter {
    private final List items;
    /**
     * Nullable width handed to the image loader on every bind. BannerViewHolder is an inner class,
     * so bind reads this field straight from the adapter instead of keeping its own copy.
     */
    private final Integer cardWidth;
    private final int marginEnd;
    private final int marginStart;
    /**
     * Callback that receives the tapped BlockItemEntity; every holder this adapter creates shares
     * the same instance.
     */
    private final Function1 onItemClicked;
    private final int padding;
    public static final Companion Companion = new Companion(null);
    public static final int $stable = 8;

    public final class BannerViewHolder extends RecyclerView.ViewHolder {
        private final CardItemBinding2 binding;
        private final Function1 onItemClicked;
        private final int textColor;

        public final void bind(BlockItemEntity item) {
            Intrinsics.checkNotNullParameter(item, "item");
            View imageView = this.binding.iconImage;
            // The width is a dimension resource times 375/187, the same two numbers passed to the
            // loader below. For example, a 100 px dimension gives roundToInt(200.53…) = 201 px. It
            // is written into the layout params on every bind, before the image is requested.
            int maxImageWidth = MathKt.roundToInt(imageView.getContext().getResources().getDimensionPixelSize(R.dimen.place_view_modal_image_width) * 2.0053475935828877);
            imageView.getLayoutParams().width = maxImageWidth;
            // cardWidth may be null and is passed through unchanged. The 375 and 187 go in as
            // fixed whole numbers.
            ImageLoader.INSTANCE.loadImageWithSize(this.binding.iconImage, item.getBannerImageUrl(), ImageShape.FIT_CENTER, Boolean.FALSE, cardWidth, MathKt.roundToInt(375.0), MathKt.roundToInt(187.0), true);
            // Content descriptions join a fixed prefix with the item id, so cards with different
            // ids get different descriptions; id 12 gives imageForBannerItem12.
            this.binding.iconImage.setContentDescription("imageForBannerItem" + item.getId());
            this.binding.descriptionText.setText(item.getBannerText());
            this.binding.descriptionText.setContentDescription("descriptionForBannerItem" + item.getId());
            // The title view shows the button text, while the description view above shows the
            // banner text.
            this.binding.titleText.setText(item.getButtonText());
        }

        public final CardItemBinding2 getBinding() {
            return this.binding;
        }

        /**
         * Runs once per inflated card, so the fonts, text colors, cover tint and click listener
         * set here stay for every item later bound to this view. Only bind changes per item.
         */
        public BannerViewHolder(CardItemBinding2 binding, int titleColor, int subtitleColor, int cardColor, Function1 onBlockItemClicked) {
            super(binding.getRoot());
            Intrinsics.checkNotNullParameter(binding, "binding");
            Intrinsics.checkNotNullParameter(onBlockItemClicked, "onBlockItemClicked");
            this.binding = binding;
            this.textColor = cardColor;
            this.onItemClicked = onBlockItemClicked;
            Typeface latoRegular = App.Companion.getInstance().getLatoRegular();
            TextView buttonText = binding.titleText;
            Intrinsics.checkNotNullExpressionValue(buttonText, "buttonText");
            TextView description = binding.descriptionText;
            Intrinsics.checkNotNullExpressionValue(description, "description");
            FontUtils.applyFont(latoRegular, buttonText, description);
            binding.descriptionText.setTextColor(titleColor);
            binding.titleText.setTextColor(subtitleColor);
            ViewStyler.tintBackgrounds(cardColor, binding.coverImage);
            binding.getRoot().setOnClickListener(view -> onRootClick(this, view));
        }

        /**
         * Looks up the item that bindItem last stored under tag_business_item. If the tag is
         * missing or is not a BlockItemEntity, the tap is ignored and the callback never sees
         * null.
         */
        private static final void onRootClick(BannerViewHolder holder, View view) {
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
     * Binds first, then tags the root with the same item. This replaces any tag left by the item
     * this recycled view showed before, so a later tap reports the item now on screen.
     */
    public void bindItem(BannerViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        BlockItemEntity businessItem = (BlockItemEntity) this.items.get(position);
        holder.bind(businessItem);
        View root = holder.getBinding().getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        root.setTag(R.id.tag_business_item, businessItem);
    }

    /**
     * Keeps the list reference and reads it on every count and bind. Elements are cast to
     * BlockItemEntity only at bind time, so a list of another type fails when the first card is
     * bound.
     */
    public BannerAdapter(List items, Integer cardWidth, int marginStart, int marginEnd, int padding, Function1 onBlockItemClicked) {
        Intrinsics.checkNotNullParameter(items, "items");
        Intrinsics.checkNotNullParameter(onBlockItemClicked, "onBlockItemClicked");
        this.items = items;
        this.cardWidth = cardWidth;
        this.marginStart = marginStart;
        this.marginEnd = marginEnd;
        this.padding = padding;
        this.onItemClicked = onBlockItemClicked;
    }

    @Override
    public BannerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        CardItemBinding2 binding = CardItemBinding2.inflate(ViewTintKt.getLayoutInflater(parent), parent, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
        return new BannerViewHolder(binding, this.marginStart, this.marginEnd, this.padding, this.onItemClicked);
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
        // The cast holds because onCreateViewHolder only ever returns BannerViewHolder instances.
        bindItem((BannerViewHolder) holder, position);
    }
}
