/*
 * Paged RecyclerView adapter that shows ListExpandedModel items as one of three row kinds: banner
 * ads for ListExpandedAdd items, section headers, and profile rows for everything else.
 * getItemViewType picks a type number. onCreateViewHolder builds the matching holder and gives it
 * the colors, translation, flags and callbacks stored here. onBindViewHolder forwards to
 * bindHolder, which fills header and profile rows from the current item. Item changes are diffed
 * with ListExpandedDiffCallback, and setColors replaces the palette and rebinds every row.
 */
package app.nativelist;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.paging.PagingDataAdapter;
import androidx.recyclerview.widget.DiffUtil;

import app.ads.AdHolder;
import app.ads.AdSection;
import app.ui.binding.ConstraintIncludeBinding;
import app.ui.binding.LabelBinding;

import at.intros.api.models.AdLocation;
import at.intros.api.models.BannerAdInfo;
import at.intros.api.models.ListExpandedModel;

import com.zenredor.R;
import com.zenredor.data.model.Translation;
import com.zenredor.ui.main.other.bannerAd.BannerAdView;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ListExpandedAdapter extends PagingDataAdapter<ListExpandedModel, ListExpandedViewHolder> {
    public static final Companion Companion = new Companion(null);
    public static final int DEFAULT_SPAN_COUNT = 8;
    /**
     * The six color fields start at 0 and change only through setColors. Holders copy them when
     * created.
     */
    private int backgroundColor;
    private int backgroundHighContrastColor;
    private int headerBackgroundColor;
    private int headerTextColor;
    private final boolean isExhibitorLayout;
    /**
     * The ad callbacks go straight to each BannerAdView, and onItemClicked goes to each profile
     * holder.
     */
    private final Function1 getNextAd;
    private final Function1 logAdClicked;
    private final Function1 onItemClicked;
    private final Function1 openSessionDetails;
    private final Function2 openLink;
    private final Function1 openThingProfile;
    private final boolean shouldShowProfileIcon;
    private int textColor;
    private int textIconOpacity50Color;
    private final Translation translation;

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        private Companion() {
        }
    }

    public void bindHolder(ListExpandedViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // Ad rows match neither branch below and get no per-position binding, because their view
        // is set up when created.
        if (holder instanceof ListExpandedViewHolder.ProfileViewHolder) {
            // getItem may return null for a paging placeholder. The instanceof test below then
            // fails and the row stays unbound.
            ListExpandedModel item = (ListExpandedModel) getItem(position);
            ListExpandedViewHolder.ProfileViewHolder profileHolder = (ListExpandedViewHolder.ProfileViewHolder) holder;
            ListExpandedModel.ListExpandedUser it = null;
            if (item instanceof ListExpandedModel.ListExpandedUser) {
                it = (ListExpandedModel.ListExpandedUser) item;
            }
            if (it != null) {
                // The user is stored as a view tag, so the holder's click listener, set once at
                // creation, reports whichever user is bound now.
                profileHolder.getBinding().getRoot().setTag(R.id.app, it);
                // The flag is true only for a row right after a header. For items Header, User,
                // User, positions 1 and 2 get true and false, and position 0 gets false without
                // reading position -1.
                profileHolder.bind(it, (position > 0 ? true : false) && (getItem(position - 1) instanceof ListExpandedModel.ListExpandedHeader));
            }
        } else if (holder instanceof ListExpandedViewHolder.HeaderViewHolder) {
            ListExpandedModel item2 = (ListExpandedModel) getItem(position);
            ListExpandedViewHolder.HeaderViewHolder headerHolder = (ListExpandedViewHolder.HeaderViewHolder) holder;
            // The title is bound only when the item really is a header, so null placeholders are
            // skipped.
            if ((item2 instanceof ListExpandedModel.ListExpandedHeader ? (ListExpandedModel.ListExpandedHeader) item2 : null) != null) {
                headerHolder.bindTitle(((ListExpandedModel.ListExpandedHeader) item2).getTitle());
            }
        }
    }

    @Override
    public ListExpandedViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ListExpandedViewHolder listExpandedViewHolder;
        Intrinsics.checkNotNullParameter(parent, "parent");
        // Type 0 builds an ad row, 1 a header, and any other value a profile row, matching the
        // numbers from getItemViewType.
        if (viewType != 0) {
            if (viewType != 1) {
                ConstraintIncludeBinding it = ConstraintIncludeBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                Intrinsics.checkNotNullExpressionValue(it, "inflate(...)");
                // Colors go into the holder's final fields here, so a holder keeps the palette
                // that was current when it was created.
                listExpandedViewHolder = new ListExpandedViewHolder.ProfileViewHolder(it, this.backgroundColor, this.textColor, this.backgroundHighContrastColor, this.textIconOpacity50Color, this.translation, this.isExhibitorLayout, this.shouldShowProfileIcon, this.onItemClicked);
            } else {
                ListExpandedViewHolder.HeaderViewHolder.Companion companion = ListExpandedViewHolder.HeaderViewHolder.Companion;
                LabelBinding binding = LabelBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
                listExpandedViewHolder = new ListExpandedViewHolder.HeaderViewHolder(binding, this.headerBackgroundColor, this.headerTextColor);
            }
        } else {
            // The ad view gets the ad source, the click logger, the navigation callbacks and the
            // header background color.
            BannerAdView bannerAdView = new BannerAdView(this.getNextAd, this.logAdClicked, this.openThingProfile, this.openSessionDetails, this.openLink, parent.getContext(), null, 0, this.headerBackgroundColor, 192, null);
            // The content description is read from a string resource once per ad view.
            bannerAdView.setContentDescription(ContextCompat.getString(bannerAdView.getContext(), R.string.section_ads_item_list_card));
            // The view is registered with the ad tracker when the holder is created, not on each
            // bind.
            AdSection.tracker.trackView(AdLocation.LISTS, bannerAdView);
            AdHolder adViewHolder = new AdHolder(bannerAdView, AdLocation.LISTS);
            adViewHolder.setBackgroundColor(R.color.msgCounterColor);
            listExpandedViewHolder = new ListExpandedViewHolder.BannerAdViewHolder(adViewHolder);
        }
        return listExpandedViewHolder;
    }

    public final void setColors(int backgroundColor2, int textColor2, int headerBackgroundColor2, int headerTextColor2, int backgroundHighContrastColor2, int textIconOpacity50Color2) {
        this.backgroundColor = backgroundColor2;
        this.textColor = textColor2;
        this.headerBackgroundColor = headerBackgroundColor2;
        this.headerTextColor = headerTextColor2;
        this.backgroundHighContrastColor = backgroundHighContrastColor2;
        this.textIconOpacity50Color = textIconOpacity50Color2;
        // Rebinds every row, because a color change gives DiffUtil nothing to compare.
        notifyDataSetChanged();
    }

    public static final class ListExpandedDiffCallback extends DiffUtil.ItemCallback<ListExpandedModel> {
        public static final ListExpandedDiffCallback INSTANCE = new ListExpandedDiffCallback();

        private ListExpandedDiffCallback() {
        }

        public boolean isSameItem(ListExpandedModel oldItem, ListExpandedModel newItem) {
            Intrinsics.checkNotNullParameter(oldItem, "oldItem");
            Intrinsics.checkNotNullParameter(newItem, "newItem");
            // Identity is plain equals on the models, and areEqual also treats two nulls as equal.
            return Intrinsics.areEqual(oldItem, newItem);
        }

        public boolean isSameContent(ListExpandedModel oldItem, ListExpandedModel newItem) {
            Intrinsics.checkNotNullParameter(oldItem, "oldItem");
            Intrinsics.checkNotNullParameter(newItem, "newItem");
            // Users match when id and name are equal, so a changed headline or picture alone
            // counts as unchanged and is not rebound. For example, id 7 "Ann" against id 7 "Ann"
            // with a new headline gives true.
            if (oldItem instanceof ListExpandedModel.ListExpandedUser && newItem instanceof ListExpandedModel.ListExpandedUser) {
                ListExpandedModel.ListExpandedUser oldUser = (ListExpandedModel.ListExpandedUser) oldItem;
                return oldUser.getId() == ((ListExpandedModel.ListExpandedUser) newItem).getId() && Intrinsics.areEqual(oldUser.getName(), ((ListExpandedModel.ListExpandedUser) newItem).getName());
            } else if (!(oldItem instanceof ListExpandedModel.ListExpandedHeader) || !(newItem instanceof ListExpandedModel.ListExpandedHeader)) {
                // Ads and any mixed pair always count as changed, so they are redrawn.
                return false;
            } else {
                return Intrinsics.areEqual(((ListExpandedModel.ListExpandedHeader) oldItem).getTitle(), ((ListExpandedModel.ListExpandedHeader) newItem).getTitle());
            }
        }

        @Override
        public boolean areItemsTheSame(ListExpandedModel oldItem, ListExpandedModel newItem) {
            return isSameItem(oldItem, newItem);
        }

        @Override
        public boolean areContentsTheSame(ListExpandedModel oldItem, ListExpandedModel newItem) {
            return isSameContent(oldItem, newItem);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // A null placeholder matches neither test and gets type 2, a profile row.
        if (getItem(position) instanceof ListExpandedModel.ListExpandedAdd) {
            return 0;
        }
        if (getItem(position) instanceof ListExpandedModel.ListExpandedHeader) {
            return 1;
        }
        return 2;
    }

    /**
     * translation is not null-checked. When it is null, the profile holders set no promoted label
     * text.
     */
    public ListExpandedAdapter(Translation translation2, boolean isExhibitorLayout2, boolean shouldShowProfileIcon2, Function1<? super AdLocation, ? extends BannerAdInfo> getNextAd2, Function1<? super BannerAdInfo, ?> logAdClicked2, Function1 openThingProfile2, Function1 openSessionDetails2, Function2 openLink2, Function1 onItemClicked2) {
        super(ListExpandedDiffCallback.INSTANCE);
        Intrinsics.checkNotNullParameter(getNextAd2, "getNextAd");
        Intrinsics.checkNotNullParameter(logAdClicked2, "logAdClicked");
        Intrinsics.checkNotNullParameter(openThingProfile2, "openThingProfile");
        Intrinsics.checkNotNullParameter(openSessionDetails2, "openSessionDetails");
        Intrinsics.checkNotNullParameter(openLink2, "openLink");
        Intrinsics.checkNotNullParameter(onItemClicked2, "onItemClicked");
        this.translation = translation2;
        this.isExhibitorLayout = isExhibitorLayout2;
        this.shouldShowProfileIcon = shouldShowProfileIcon2;
        this.getNextAd = getNextAd2;
        this.logAdClicked = logAdClicked2;
        this.openThingProfile = openThingProfile2;
        this.openSessionDetails = openSessionDetails2;
        this.openLink = openLink2;
        this.onItemClicked = onItemClicked2;
    }

    @Override
    public void onBindViewHolder(ListExpandedViewHolder viewHolder, int i) {
        bindHolder(viewHolder, i);
    }
}
