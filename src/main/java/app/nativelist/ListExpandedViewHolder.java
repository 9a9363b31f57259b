/*
 * Row holders for the expanded list. The header holder has a single label, the profile holder a
 * card with name, headline, booth, badge, picture and divider, and the banner holder wraps an ad.
 * Each holder gets its colors, flags and callbacks in its constructor and keeps them in final
 * fields. On every bind call from the adapter, header and profile holders apply those colors along
 * with the item's text, visibility and accessibility labels. equals, hashCode and toString on each
 * holder compare and print the stored fields.
 */
package app.nativelist;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import at.intros.api.models.ListExpandedModel;

import app.ads.AdHolder;
import app.ui.binding.ConstraintIncludeBinding;
import app.ui.binding.LabelBinding;

import com.zenredor.App;
import com.zenredor.R;
import com.zenredor.data.model.Translation;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import ui.tint.FontUtils;
import ui.tint.PictureLoader;
import ui.tint.ViewStyler;
import ui.tint.ViewTintKt;

public abstract class ListExpandedViewHolder extends RecyclerView.ViewHolder {
    /**
     * Subclasses reach this through the public constructor below, passing null for the marker,
     * which is ignored.
     */
    private ListExpandedViewHolder(View view) {
        super(view);
    }

    public ListExpandedViewHolder(View view, DefaultConstructorMarker defaultConstructorMarker) {
        this(view);
    }

    public static final class HeaderViewHolder extends ListExpandedViewHolder {
        public static final Companion Companion = new Companion(null);
        public static final int DEFAULT_SPACING = 8;
        private final LabelBinding binding;
        /**
         * Fixed per holder; the adapter passes its header colors when it creates one.
         */
        private final int backgroundColor;
        private final int textColor;

        public static final class Companion {
            public Companion(DefaultConstructorMarker defaultConstructorMarker) {
                this();
            }

            private Companion() {
            }
        }

        public HeaderViewHolder(LabelBinding binding2, int backgroundColor2, int textColor2) {
            // The root must be a LinearLayout, or this cast fails.
            super((LinearLayout) binding2.getRoot(), null);
            Intrinsics.checkNotNullParameter(binding2, "binding");
            Intrinsics.checkNotNullExpressionValue(binding2.getRoot(), "getRoot(...)");
            this.binding = binding2;
            this.backgroundColor = backgroundColor2;
            this.textColor = textColor2;
            // The bold font is applied once per holder because the same label view is reused
            // across binds.
            FontUtils.applyFont(App.Companion.getInstance().getLatoBold(), binding2.labelView);
        }

        public final LabelBinding bindTitle(String title) {
            Intrinsics.checkNotNullParameter(title, "title");
            LabelBinding labelBinding = this.binding;
            // The title is appended to the resource string with no separator. A blank title is
            // appended as it is, even though the visible text differs.
            labelBinding.getRoot().setContentDescription(ContextCompat.getString(labelBinding.getRoot().getContext(), R.string.section_ads_item_list_header) + title);
            TextView textView = labelBinding.labelView;
            String str = title;
            // A blank title is shown as "None"
            textView.setText(StringsKt.isBlank(str) ? "None" : str);
            TextView labelView = this.binding.labelView;
            Intrinsics.checkNotNullExpressionValue(labelView, "itemHeaderTextTv");
            // Background tint and text color are set on every bind, so a recycled label always
            // shows this holder's colors.
            ViewTintKt.tintBackground(labelView, this.backgroundColor);
            this.binding.labelView.setTextColor(this.textColor);
            return this.binding;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof HeaderViewHolder)) {
                return false;
            }
            HeaderViewHolder headerViewHolder = (HeaderViewHolder) other;
            // Holders are equal only when the binding and both colors are equal. hashCode below
            // mixes the same three fields, so equal holders hash equally.
            if (!Intrinsics.areEqual(this.binding, headerViewHolder.binding)) {
                return false;
            }
            if (this.backgroundColor != headerViewHolder.backgroundColor) {
                return false;
            }
            return this.textColor == headerViewHolder.textColor;
        }

        @Override
        public int hashCode() {
            // The usual 31-multiplier combination, taken in order: binding hash, background color,
            // then text color.
            return (this.binding.hashCode() * 31 + Integer.hashCode(this.backgroundColor)) * 31 + Integer.hashCode(this.textColor);
        }

        @Override
        public String toString() {
            return "Header(binding=" + this.binding + ", backgroundColor=" + this.backgroundColor + ", textColor=" + this.textColor + ")";
        }
    }

    public static final class ProfileViewHolder extends ListExpandedViewHolder {
        /**
         * Used in this class as follows: titleView is the promoted badge, footerView the name,
         * valueView the booth location, labelView the headline, imageView the arrow, dividerView
         * the separator, and includedBinding the picture card.
         */
        private final ConstraintIncludeBinding binding;
        private final int backgroundColor;
        private final int textColor;
        private final int backgroundHighContrastColor;
        private final int textIconOpacity50Color;
        private final boolean isExhibitorLayout;
        /**
         * Invoked with the user read from the root view's tag.
         */
        private final Function1<? super ListExpandedModel.ListExpandedUser, Unit> onItemClicked;
        private final Translation translation;
        private final boolean shouldShowProfileIcon;

        private static final void onRootClicked(ProfileViewHolder holder, View view) {
            // The tag is the user the adapter sets before each bind. Before the first bind it is
            // absent, and a click does nothing.
            Object tag = view.getTag(R.id.app);
            ListExpandedModel.ListExpandedUser user;
            if (tag instanceof ListExpandedModel.ListExpandedUser) {
                user = (ListExpandedModel.ListExpandedUser) tag;
            } else {
                user = null;
            }
            if (user != null) {
                holder.onItemClicked.invoke(user);
            }
        }

        private final ConstraintIncludeBinding setContentDescriptions(ListExpandedModel.ListExpandedUser user) {
            ConstraintIncludeBinding constraintIncludeBinding = this.binding;
            // Each label is a resource string followed directly by the user id, so for id 42 the
            // root gets the card string plus 42. Nine views are labelled this way on every bind.
            constraintIncludeBinding.getRoot().setContentDescription(ContextCompat.getString(constraintIncludeBinding.getRoot().getContext(), R.string.list_item_card) + user.getId());
            constraintIncludeBinding.includedBinding.card.setContentDescription(ContextCompat.getString(constraintIncludeBinding.getRoot().getContext(), R.string.list_item_profile_picture_card) + user.getId());
            constraintIncludeBinding.includedBinding.image.setContentDescription(ContextCompat.getString(constraintIncludeBinding.getRoot().getContext(), R.string.list_item_image) + user.getId());
            constraintIncludeBinding.includedBinding.thumbnail.setContentDescription(ContextCompat.getString(constraintIncludeBinding.getRoot().getContext(), R.string.list_item_profile_picture) + user.getId());
            constraintIncludeBinding.footerView.setContentDescription(ContextCompat.getString(constraintIncludeBinding.getRoot().getContext(), R.string.list_item_name) + user.getId());
            constraintIncludeBinding.titleView.setContentDescription(ContextCompat.getString(constraintIncludeBinding.getRoot().getContext(), R.string.list_item_featured_badge) + user.getId());
            constraintIncludeBinding.valueView.setContentDescription(ContextCompat.getString(constraintIncludeBinding.getRoot().getContext(), R.string.list_item_exhibitor_booth_no) + user.getId());
            constraintIncludeBinding.labelView.setContentDescription(ContextCompat.getString(constraintIncludeBinding.getRoot().getContext(), R.string.list_item_profile_headline) + user.getId());
            constraintIncludeBinding.imageView.setContentDescription(ContextCompat.getString(constraintIncludeBinding.getRoot().getContext(), R.string.list_item_arrow) + user.getId());
            return constraintIncludeBinding;
        }

        private final ConstraintIncludeBinding applyColors() {
            ConstraintIncludeBinding constraintIncludeBinding = this.binding;
            // The root takes backgroundColor, and the four text views, the arrow image and the
            // badge's start drawable take textColor. Within this method only the divider uses
            // backgroundHighContrastColor.
            constraintIncludeBinding.getRoot().setBackgroundColor(this.backgroundColor);
            ViewStyler.setTextColors(this.textColor, constraintIncludeBinding.footerView, constraintIncludeBinding.titleView, constraintIncludeBinding.valueView, constraintIncludeBinding.labelView);
            ViewStyler.tintImages(this.textColor, constraintIncludeBinding.imageView);
            TextView featuredBadge = constraintIncludeBinding.titleView;
            Intrinsics.checkNotNullExpressionValue(featuredBadge, "featuredBadge");
            ViewTintKt.tintStartDrawable(featuredBadge, this.textColor);
            ViewStyler.tintBackgrounds(this.backgroundHighContrastColor, constraintIncludeBinding.dividerView);
            return constraintIncludeBinding;
        }

        /**
         * The adapter uses this to tag the root view before each bind.
         */
        public final ConstraintIncludeBinding getBinding() {
            return this.binding;
        }

        public ProfileViewHolder(ConstraintIncludeBinding binding2, int backgroundColor2, int textColor2, int backgroundHighContrastColor2, int textIconOpacity50Color2, Translation translation2, boolean isExhibitorLayout2, boolean shouldShowProfileIcon2, Function1<? super ListExpandedModel.ListExpandedUser, Unit> onItemClicked2) {
            // The root must be a ConstraintLayout, or this cast fails.
            super((ConstraintLayout) binding2.getRoot(), null);
            Intrinsics.checkNotNullParameter(binding2, "binding");
            Intrinsics.checkNotNullParameter(onItemClicked2, "onItemClicked");
            Intrinsics.checkNotNullExpressionValue(binding2.getRoot(), "getRoot(...)");
            this.binding = binding2;
            this.backgroundColor = backgroundColor2;
            this.textColor = textColor2;
            this.backgroundHighContrastColor = backgroundHighContrastColor2;
            this.textIconOpacity50Color = textIconOpacity50Color2;
            this.translation = translation2;
            this.isExhibitorLayout = isExhibitorLayout2;
            this.shouldShowProfileIcon = shouldShowProfileIcon2;
            this.onItemClicked = onItemClicked2;
            FontUtils.applyFont(App.Companion.getInstance().getLatoBold(), binding2.titleView, binding2.footerView);
            FontUtils.applyFont(App.Companion.getInstance().getLatoRegular(), binding2.valueView);
            // The badge text is set once from the translation, or to null when there is none. bind
            // only toggles its visibility.
            binding2.titleView.setText(translation2 != null ? translation2.promotedThingLabel : null);
            // There is one listener per holder. It looks up the user from the view tag at click
            // time, so a recycled holder needs no new listener.
            binding2.getRoot().setOnClickListener(view -> onRootClicked(this, view));
        }


        /**
         * Called from the adapter's bindHolder for each profile position. It sets every view's
         * text and visibility on each call, so nothing from the previously bound user survives
         * recycling.
         */
        public final ConstraintIncludeBinding bind(ListExpandedModel.ListExpandedUser item, boolean isAfterHeader) {
            Intrinsics.checkNotNullParameter(item, "item");
            ConstraintIncludeBinding constraintIncludeBinding = this.binding;
            setContentDescriptions(item);
            TextView promotedTv = constraintIncludeBinding.titleView;
            Intrinsics.checkNotNullExpressionValue(promotedTv, "promotedTv");
            // 0 is View.VISIBLE and 8 is View.GONE, here and below. The badge shows only for
            // promoted users.
            promotedTv.setVisibility(item.isPromoted() ? 0 : 8);
            constraintIncludeBinding.footerView.setText(item.getName());
            TextView name = constraintIncludeBinding.footerView;
            Intrinsics.checkNotNullExpressionValue(name, "name");
            // The name text is set even when hidden, and a null or blank name hides the view.
            name.setVisibility((item.getName() == null || StringsKt.isBlank(item.getName())) ? 8 : 0);
            // The location text is set in every layout, though the view is shown only in the
            // exhibitor layout.
            constraintIncludeBinding.valueView.setText(item.getDefaultMeetingLocation());
            TextView boothNumber = constraintIncludeBinding.valueView;
            Intrinsics.checkNotNullExpressionValue(boothNumber, "boothNumber");
            // Visibility depends only on the layout flag, so in the exhibitor layout an empty
            // location still leaves the view shown.
            boothNumber.setVisibility(this.isExhibitorLayout ? 0 : 8);
            constraintIncludeBinding.labelView.setText(item.getHeadline());
            TextView headline = constraintIncludeBinding.labelView;
            Intrinsics.checkNotNullExpressionValue(headline, "headline");
            String headlineText = item.getHeadline();
            headline.setVisibility((headlineText == null || StringsKt.isBlank(headlineText)) ? 8 : 0);
            // The whole picture card is shown or hidden by the constructor flag.
            constraintIncludeBinding.includedBinding.getRoot().setVisibility(this.shouldShowProfileIcon ? 0 : 8);
            View separator = constraintIncludeBinding.dividerView;
            Intrinsics.checkNotNullExpressionValue(separator, "separator");
            // There is no divider directly under a header; the adapter works out isAfterHeader
            // from the previous item.
            separator.setVisibility(isAfterHeader ? 8 : 0);
            // The loader gets the three picture views, the user's picture URL, and the faded text
            // and high-contrast colors.
            PictureLoader.loadPicture(constraintIncludeBinding.includedBinding.thumbnail, constraintIncludeBinding.includedBinding.image, constraintIncludeBinding.includedBinding.card, item.getPictureUrl(), this.textIconOpacity50Color, this.backgroundHighContrastColor);
            // Colors are applied after the content on every bind, not only at creation.
            applyColors();
            return constraintIncludeBinding;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof ProfileViewHolder)) {
                return false;
            }
            ProfileViewHolder profileViewHolder = (ProfileViewHolder) other;
            // Equality compares all nine constructor values, including the click callback through
            // its own equals. hashCode below combines the same fields in the same order.
            if (!Intrinsics.areEqual(this.binding, profileViewHolder.binding)) {
                return false;
            }
            if (this.backgroundColor != profileViewHolder.backgroundColor) {
                return false;
            }
            if (this.textColor != profileViewHolder.textColor) {
                return false;
            }
            if (this.backgroundHighContrastColor != profileViewHolder.backgroundHighContrastColor) {
                return false;
            }
            if (this.textIconOpacity50Color != profileViewHolder.textIconOpacity50Color) {
                return false;
            }
            if (!Intrinsics.areEqual(this.translation, profileViewHolder.translation)) {
                return false;
            }
            if (this.isExhibitorLayout != profileViewHolder.isExhibitorLayout) {
                return false;
            }
            if (this.shouldShowProfileIcon != profileViewHolder.shouldShowProfileIcon) {
                return false;
            }
            if (!Intrinsics.areEqual(this.onItemClicked, profileViewHolder.onItemClicked)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = ((((this.binding.hashCode() * 31 + Integer.hashCode(this.backgroundColor)) * 31 + Integer.hashCode(this.textColor)) * 31 + Integer.hashCode(this.backgroundHighContrastColor)) * 31 + Integer.hashCode(this.textIconOpacity50Color)) * 31;
            // A null translation adds 0 to the hash.
            Translation translation = this.translation;
            return (((result + (translation == null ? 0 : translation.hashCode())) * 31 + Boolean.hashCode(this.isExhibitorLayout)) * 31 + Boolean.hashCode(this.shouldShowProfileIcon)) * 31 + this.onItemClicked.hashCode();
        }

        @Override
        public String toString() {
            return "Profile(binding=" + this.binding + ", backgroundColor=" + this.backgroundColor + ", textColor=" + this.textColor
                    + ", backgroundHighContrast10Color=" + this.backgroundHighContrastColor + ", textIconOpacity50Color=" + this.textIconOpacity50Color + ", translation=" + this.translation
                    + ", isExhibitorLayout=" + this.isExhibitorLayout + ", shouldShowProfileIcon=" + this.shouldShowProfileIcon + ", onItemClicked=" + this.onItemClicked + ")";
        }
    }

    public static final class BannerAdViewHolder extends ListExpandedViewHolder {
        /**
         * Within this class it feeds only equals, hashCode and toString. The ad view itself is set
         * up by the adapter.
         */
        private final AdHolder adViewHolder;

        public BannerAdViewHolder(AdHolder adViewHolder) {
            // The row's view is the AdHolder's itemView, so the RecyclerView lays out and recycles
            // that ad view directly.
            super(adViewHolder.itemView, null);
            Intrinsics.checkNotNullParameter(adViewHolder, "adViewHolder");
            Intrinsics.checkNotNullExpressionValue(adViewHolder.itemView, "itemView");
            this.adViewHolder = adViewHolder;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof BannerAdViewHolder)) {
                return false;
            }
            // Holders are equal when their AdHolder objects are equal, and hashCode uses the same
            // object.
            if (!Intrinsics.areEqual(this.adViewHolder, ((BannerAdViewHolder) other).adViewHolder)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            return this.adViewHolder.hashCode();
        }

        @Override
        public String toString() {
            return "BannerAdd(adViewHolder=" + this.adViewHolder + ")";
        }
    }
}
