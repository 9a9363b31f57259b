/*
 * Shows block items as single banner cards in a RecyclerView and forwards taps on them. Each
 * holder sets a bold font, a text color, a card tint and the click listener once. Each bind sizes
 * the banner image from a dimension resource, loads it with the adapter's nullable imageWidth, and
 * fills the description. bindItem then tags the root with the item, so a tap passes that item to
 * the callback.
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

import app.ui.binding.SingleBannerBinding;

import app.block.BlockItemEntity;

import java.util.List;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import kotlin.math.MathKt;

public final class SingleBannerAdapter extends RecyclerView.Adapter {
    private final List items;
    /**
     * Nullable width passed to the image loader on every bind. The inner holder reads it from this
     * adapter rather than storing a copy.
     */
    private final Integer imageWidth;
    private final int marginEnd;
    private final int marginStart;
    private final Function1 onItemClicked;
    public static final Companion Companion = new Companion(null);
    public static final int $stable = 8;

    public final class SingleBannerViewHolder extends RecyclerView.ViewHolder {
        private final SingleBannerBinding binding;
        private final Function1 onItemClicked;

        public final void bind(BlockItemEntity item) {
            Intrinsics.checkNotNullParameter(item, "item");
            View imageView = this.binding.bannerImage;
            // The width is a dimension resource times 185/208, the same two numbers passed to the
            // loader below. For example, a 208 px dimension gives 185 px, and 100 px gives
            // roundToInt(88.94…) = 89 px. It is written into the layout params on every bind.
            int maxImageWidth = MathKt.roundToInt(imageView.getContext().getResources().getDimensionPixelSize(R.dimen.single_banner_image_width) * 0.8894230769230769);
            imageView.getLayoutParams().width = maxImageWidth;
            // imageWidth may be null and is passed through unchanged. The 185 and 208 go in as
            // fixed whole numbers.
            ImageLoader.INSTANCE.loadImageWithSize(this.binding.bannerImage, item.getBannerImageUrl(), ImageShape.FIT_CENTER, Boolean.FALSE, imageWidth, MathKt.roundToInt(185.0), MathKt.roundToInt(208.0), true);
            this.binding.bannerImage.setContentDescription("imageForBannerItem" + item.getId());
            // Shows getDescription, not the banner text that BannerAdapter uses.
            this.binding.description.setText(item.getDescription());
            this.binding.description.setContentDescription("descriptionForBannerItem" + item.getId());
        }

        public final SingleBannerBinding getBinding() {
            return this.binding;
        }

        /**
         * titleColor colors the description text and subtitleColor tints the card background. Both
         * are set once and stay for the holder's life.
         */
        public SingleBannerViewHolder(SingleBannerBinding binding, int titleColor, int subtitleColor, Function1 onBlockItemClicked) {
            super(binding.getRoot());
            Intrinsics.checkNotNullParameter(binding, "binding");
            Intrinsics.checkNotNullParameter(onBlockItemClicked, "onBlockItemClicked");
            this.binding = binding;
            this.onItemClicked = onBlockItemClicked;
            Typeface latoBold = App.Companion.getInstance().getLatoBold();
            TextView description = binding.description;
            Intrinsics.checkNotNullExpressionValue(description, "description");
            FontUtils.applyFont(latoBold, description);
            binding.description.setTextColor(titleColor);
            ViewStyler.tintBackgrounds(subtitleColor, binding.cardView);
            binding.getRoot().setOnClickListener(view -> onRootClick(this, view));
        }

        /**
         * Reads back the item that bindItem stored under tag_business_item. A missing tag, or one
         * that is not a BlockItemEntity, makes the tap a no-op.
         */
        private static final void onRootClick(SingleBannerViewHolder holder, View view) {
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
     * Tags the root after binding, on every bind, so a recycled card reports the item it currently
     * shows.
     */
    public void bindItem(SingleBannerViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        BlockItemEntity businessItem = (BlockItemEntity) this.items.get(position);
        holder.bind(businessItem);
        View root = holder.getBinding().getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        root.setTag(R.id.tag_business_item, businessItem);
    }

    /**
     * Keeps the list reference and reads it on every count and bind. Elements are cast to
     * BlockItemEntity only when bound.
     */
    public SingleBannerAdapter(List items, Integer imageWidth, int marginStart, int marginEnd, Function1 onBlockItemClicked) {
        Intrinsics.checkNotNullParameter(items, "items");
        Intrinsics.checkNotNullParameter(onBlockItemClicked, "onBlockItemClicked");
        this.items = items;
        this.imageWidth = imageWidth;
        this.marginStart = marginStart;
        this.marginEnd = marginEnd;
        this.onItemClicked = onBlockItemClicked;
    }

    @Override
    public SingleBannerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        SingleBannerBinding binding = SingleBannerBinding.inflate(ViewTintKt.getLayoutInflater(parent), parent, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
        return new SingleBannerViewHolder(binding, this.marginStart, this.marginEnd, this.onItemClicked);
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
        // The cast holds because onCreateViewHolder only creates SingleBannerViewHolder instances.
        bindItem((SingleBannerViewHolder) holder, position);
    }
}
