/*
 * Shows a mixed list in a RecyclerView where String entries become header rows and other entries
 * become link rows: getItemViewType picks 1 or 0, onCreateViewHolder inflates the matching holder,
 * and bindRtm fills it. The adapter keeps the current background and text colors and copies them
 * into each holder right before it binds. setColors repaints by making every row rebind. A link
 * row's root carries its LinkRtm as a view tag set during binding, and the row's click listener
 * reads that tag to call onItemClicked with the rtm and its title.
 */
package thing;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import at.intros.api.models.LinkRtm;

import binding.HeaderBinding;
import app.ui.binding.LinearTextPairBinding;

import com.zenredor.App;

import java.util.List;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import ui.tint.FontUtils;
import ui.tint.ImageOptions;
import ui.tint.ViewStyler;
import ui.tint.ViewTintKt;

/**
 * Adapter for a thing's link RTMs and their headers.
 *
 * @param rtmList Thing rtm list.
 * @param onItemClicked Called with the rtm and its title as params.
 */
public final class ThingRtmAdapter extends RecyclerView.Adapter {

    public static final Companion Companion = new Companion(null);
    public static final int MAX_CHILDREN = 8;
    /**
     * Holds headers as String and links as LinkRtm in display order; a position indexes straight
     * into it, so getItemCount, getItemViewType and bindRtm all read the same list.
     */
    private final List rtmList;
    private final Function2 onItemClicked;
    /**
     * Both colors start at 0 until setColors runs; holders created before then receive 0, but
     * bindRtm overwrites their copies on every bind.
     */
    private int backgroundColor;
    private int textColor;

    public ThingRtmAdapter(List rtmList, Function2 onItemClicked) {
        super();
        Intrinsics.checkNotNullParameter(rtmList, "rtmList");
        Intrinsics.checkNotNullParameter(onItemClicked, "onItemClicked");
        this.rtmList = rtmList;
        this.onItemClicked = onItemClicked;
    }

    @Override
    public int getItemViewType(int position) {
        // Only String entries get type 1; LinkRtm and any other object get type 0 and so a link
        // holder. For example, the list "Docs", link, link yields types 1, 0, 0.
        return this.rtmList.get(position) instanceof String ? 1 : 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder returns a ThingRtmViewHolder for every view
        // type.
        bindRtm((ThingRtmViewHolder) holder, position);
    }

    /**
     * The holder's class, not the entry, picks the branch; if the entry at position is not the
     * type that branch expects, nothing is bound and the holder keeps whatever it showed before.
     */
    public void bindRtm(ThingRtmViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        if (holder instanceof ThingRtmViewHolder.ItemViewHolder) {
            LinkRtm rtm = null;
            Object item = this.rtmList.get(position);
            ThingRtmViewHolder.ItemViewHolder itemHolder = (ThingRtmViewHolder.ItemViewHolder) holder;
            if (item instanceof LinkRtm) {
                rtm = (LinkRtm) item;
            }
            if (rtm != null) {
                // Colors are copied before bindLink because bindLink reads the holder's own
                // fields; in the reverse order the row would be painted with the previous colors.
                itemHolder.backgroundColor = this.backgroundColor;
                itemHolder.textColor = this.textColor;
                itemHolder.bindLink((LinkRtm) item);
                // The tag is set under the key onClick reads, so a click on this row reports the
                // rtm bound last.
                itemHolder.getBinding().getRoot().setTag(2131297351, rtm);
            }
        } else if (holder instanceof ThingRtmViewHolder.HeaderViewHolder) {
            Object item = this.rtmList.get(position);
            ThingRtmViewHolder.HeaderViewHolder headerHolder = (ThingRtmViewHolder.HeaderViewHolder) holder;
            // The entry is checked to be a String before the cast, so a non-String entry at a
            // header position is skipped instead of throwing.
            if ((item instanceof String ? (String) item : null) != null) {
                headerHolder.backgroundColor = this.backgroundColor;
                headerHolder.textColor = this.textColor;
                headerHolder.bindText((String) item);
            }
        }
    }

    @Override
    public ThingRtmViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        ThingRtmViewHolder holder;
        // Type 0 gets the two-text link layout and every other type gets the header layout;
        // attachToRoot is false because the RecyclerView attaches the view itself.
        if (viewType == 0) {
            LinearTextPairBinding binding = LinearTextPairBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
            // The current colors are passed in here, but bindRtm replaces them before each bind
            // anyway.
            holder = new ThingRtmViewHolder.ItemViewHolder(binding, this.backgroundColor, this.textColor, this.onItemClicked);
        } else {
            HeaderBinding binding = HeaderBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
            holder = new ThingRtmViewHolder.HeaderViewHolder(binding, this.backgroundColor, this.textColor);
        }
        return holder;
    }

    @Override
    public int getItemCount() {
        return this.rtmList.size();
    }

    /**
     * Existing holders receive the current colors on each bind, so a rebind repaints them with
     * new values.
     */
    public final void setColors(int backgroundColor, int textColor) {
        this.textColor = textColor;
        this.backgroundColor = backgroundColor;
        // Without this call, rows already on screen keep the old colors until they are rebound.
        notifyDataSetChanged();
    }

    /**
     * Companion class for ThingRtmAdapter.
     */
    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {
            // Required exposure for Kotlin Companion.
        }
    }

    /**
     * Common base for both row holders so the adapter can type its methods with one class;
     * subclasses reach the private constructor through the one taking a DefaultConstructorMarker.
     */
    public static abstract class ThingRtmViewHolder extends RecyclerView.ViewHolder {
        public ThingRtmViewHolder(View view, DefaultConstructorMarker marker) {
            this(view);
        }

        private ThingRtmViewHolder(View view) {
            super(view);
        }


        /**
         * This view holder is for a Link RTM.
         *
         * @param binding The binding for the view.
         * @param backgroundColor Background color to use.
         * @param textColor Text color to use.
         * @param onItemClicked A lambda that is invoked with the rtm and its title.
         */
        public static final class ItemViewHolder extends ThingRtmViewHolder {

            private final LinearTextPairBinding binding;
            /**
             * The binding is fixed for the holder's life, while both colors stay mutable because
             * bindRtm rewrites them on every bind.
             */
            private int backgroundColor;
            private int textColor;
            private final Function2 onItemClicked;

            public ItemViewHolder(LinearTextPairBinding binding, int backgroundColor, int textColor, Function2 onItemClicked) {
                super(binding.getRoot(), (DefaultConstructorMarker) null);
                Intrinsics.checkNotNullParameter(binding, "binding");
                Intrinsics.checkNotNullParameter(onItemClicked, "onItemClicked");
                LinearLayout root = binding.getRoot();
                Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
                this.binding = binding;
                this.backgroundColor = backgroundColor;
                this.textColor = textColor;
                this.onItemClicked = onItemClicked;
                ItemViewHolder holder = this;
                // The listener is registered once per holder and reads the tag at click time, so
                // it follows rebinding without being replaced.
                binding.getRoot().setOnClickListener(view -> onClick(holder, view));
                App.Companion companion = App.Companion;
                // Fonts are set once at creation from the App instance, since they do not change
                // between bindings.
                FontUtils.applyFont(companion.getInstance().getLatoBold(), binding.valueText);
                FontUtils.applyFont(companion.getInstance().getLatoRegular(), binding.linkRtmDescription);
            }

            private static final void onClick(ItemViewHolder holder, View view) {
                // A missing or non-LinkRtm tag, as on a row whose entry was skipped in bindRtm,
                // makes the click do nothing.
                Object tag = view.getTag(2131297351);
                LinkRtm rtm;
                if (tag instanceof LinkRtm) {
                    rtm = (LinkRtm) tag;
                } else {
                    rtm = null;
                }
                if (rtm != null) {
                    // getTitle is passed as is, so the callback can receive null when the link has
                    // no title, even though the row showed its URL.
                    holder.onItemClicked.invoke(rtm, rtm.getTitle());
                }
            }

            public final LinearTextPairBinding getBinding() {
                return this.binding;
            }

            public final LinearTextPairBinding bindLink(LinkRtm rtm) {
                Intrinsics.checkNotNullParameter(rtm, "rtm");
                LinearTextPairBinding binding = this.binding;
                TextView valueText = binding.valueText;
                String title = rtm.getTitle();
                // Falls back to the URL only when the title is null; an empty title is shown as
                // empty.
                valueText.setText(title == null ? rtm.getUrl() : title);
                TextView description = binding.linkRtmDescription;
                Intrinsics.checkNotNullExpressionValue(description, "linkRtmDescription");
                ViewTintKt.setTextOrHide(description, rtm.getDescription());
                // The container background gets the value ImageOptions.withAlpha derives from
                // backgroundColor and 0.1F, while both texts and the icon use textColor directly.
                ViewStyler.tintBackgrounds(ImageOptions.withAlpha(this.backgroundColor, 0.1F), binding.container);
                ViewStyler.setTextColors(this.textColor, new TextView[]{this.binding.valueText, this.binding.linkRtmDescription});
                ViewStyler.tintImages(this.textColor, this.binding.iconImage);
                return binding;
            }


            @Override
            public boolean equals(Object other) {
                // Compares binding, both colors and the callback; since bindRtm reassigns the
                // colors, the same holder's equality and hash can change between binds.
                if (this == other) {
                    return true;
                }
                if (!(other instanceof ThingRtmAdapter.ThingRtmViewHolder.ItemViewHolder)) {
                    return false;
                }
                ThingRtmAdapter.ThingRtmViewHolder.ItemViewHolder that = (ThingRtmAdapter.ThingRtmViewHolder.ItemViewHolder) other;
                if (!Intrinsics.areEqual(this.binding, that.binding)) {
                    return false;
                }
                if (this.backgroundColor != that.backgroundColor) {
                    return false;
                }
                if (this.textColor != that.textColor) {
                    return false;
                }
                if (!Intrinsics.areEqual(this.onItemClicked, that.onItemClicked)) {
                    return false;
                }
                return true;
            }

            @Override
            public int hashCode() {
                // Folds the four fields with multiplier 31; with binding hash 1, background 2,
                // text 3 and callback hash 4: (1*31+2)*31+3 = 1026, then 1026*31+4 = 31810.
                int result = this.binding.hashCode();
                result = result * 31 + Integer.hashCode(this.backgroundColor);
                result = result * 31 + Integer.hashCode(this.textColor);
                result = result * 31 + this.onItemClicked.hashCode();
                return result;
            }

            @Override
            public String toString() {
                return "ThingRtmViewHolderItem(binding=" + this.binding + ", backgroundColor=" + this.backgroundColor
                        + ", textColor=" + this.textColor + ", onItemClicked=" + this.onItemClicked + ")";
            }
        }

        /**
         * This view holder is for a header.
         *
         * @param binding The binding for the view.
         * @param backgroundColor The background color to use for the header.
         * @param textColor Text color to use.
         */
        public static final class HeaderViewHolder extends ThingRtmViewHolder {

            private final HeaderBinding binding;
            private int backgroundColor;
            private int textColor;

            /**
             * @param binding The binding for the header.
             * @param backgroundColor Background color to use.
             * @param textColor Text color to use.
             */
            public HeaderViewHolder(HeaderBinding binding, int backgroundColor, int textColor) {
                super(binding.getRoot(), (DefaultConstructorMarker) null);
                Intrinsics.checkNotNullParameter(binding, "binding");
                TextView root = binding.getRoot();
                Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
                this.binding = binding;
                this.backgroundColor = backgroundColor;
                this.textColor = textColor;
                // The header font is applied once here, not on each bind.
                FontUtils.applyFont(App.Companion.getInstance().getLatoBold(), binding.header);
            }

            /**
             * Show the text as the header.
             *
             * @param text The text to show.
             */
            public final void bindText(String text) {
                Intrinsics.checkNotNullParameter(text, "text");
                // Text and both colors are reapplied on every bind, so a reused header row shows
                // the latest values.
                this.binding.header.setText(text);
                this.binding.header.setTextColor(this.textColor);
                // A solid backgroundColor is used here, unlike link rows, which pass it through
                // ImageOptions.withAlpha with 0.1F.
                this.binding.header.setBackgroundColor(this.backgroundColor);
            }


            @Override
            public boolean equals(Object other) {
                if (this == other) {
                    return true;
                }
                if (!(other instanceof ThingRtmAdapter.ThingRtmViewHolder.HeaderViewHolder)) {
                    return false;
                }
                ThingRtmAdapter.ThingRtmViewHolder.HeaderViewHolder that = (ThingRtmAdapter.ThingRtmViewHolder.HeaderViewHolder) other;
                if (!Intrinsics.areEqual(this.binding, that.binding)) {
                    return false;
                }
                if (this.backgroundColor != that.backgroundColor) {
                    return false;
                }
                // Headers have no callback, so equality rests on binding and the two colors alone.
                return this.textColor == that.textColor;
            }

            @Override
            public int hashCode() {
                // Same folding as the link holder but over three fields: binding hash 1,
                // background 2 and text 3 give (1*31+2)*31+3 = 1026.
                int result = this.binding.hashCode();
                result = result * 31 + Integer.hashCode(this.backgroundColor);
                result = result * 31 + Integer.hashCode(this.textColor);
                return result;
            }

            @Override
            public String toString() {
                return "ThingRtmViewHolderHeader(binding=" + this.binding + ", backgroundColor=" + this.backgroundColor
                        + ", textColor=" + this.textColor + ")";
            }
        }
    }
}
