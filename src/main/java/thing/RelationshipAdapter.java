/*
 * Shows a list of relationships in a RecyclerView as a flat list in which a String header precedes
 * that relationship's Relation items. getItemViewType tells headers (type 0) from relations (type
 * 1), and onCreateViewHolder builds a HeaderViewHolder or an ItemViewHolder to match. The adapter
 * keeps background and text colors from setColors and copies them into each holder on every bind.
 * An item holder stores its Relation in a keyed view tag at bind time, and its click listener
 * reads that tag back before calling the supplied callback.
 */
package thing;

import ui.tint.ViewStyler;

import kotlin.Unit;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import at.intros.api.models.Relation;
import at.intros.api.models.Relationship;

import binding.HeaderBinding;
import app.ui.binding.ProfileItemBinding;

import app.connectivity.ImageLoader;
import app.connectivity.ImageShape;
import ui.tint.DimenUtils;
import ui.tint.ImageOptions;

import kotlin.text.StringsKt;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class RelationshipAdapter extends RecyclerView.Adapter<RelationshipAdapter.RelationshipViewHolder> {
    public static final Companion Companion = new Companion(null);
    public static final int ITEM_INSET = 8;
    private final Function1 onItemClicked;
    /**
     * Holds Strings (headers) and Relations in display order. Positions in this list are the
     * adapter positions.
     */
    private final ArrayList items;
    private int backgroundColor;
    private int textColor;

    public RelationshipAdapter(List relationshipsInitial, Function1 onItemClicked) {
        this.onItemClicked = onItemClicked;
        this.items = new ArrayList();
        // Each relationship contributes a header string followed by its relations.
        Iterator iterator = relationshipsInitial.iterator();
        while (iterator.hasNext()) {
            Relationship relationship = (Relationship) iterator.next();
            String str = relationship.getName();
            if (str != null) {
                this.items.add(str);
            } else {
                this.items.add("Other");
            }
            List list = relationship.getRelations();
            if (list != null) {
                this.items.addAll(list);
            }
        }
    }

    @Override
    public void onBindViewHolder(RelationshipViewHolder holder, int position) {
        // A Relation is bound only into an ItemViewHolder, and a String only into a
        // HeaderViewHolder. A mismatch, or an item of any other type, leaves the holder unchanged.
        Object item = this.items.get(position);
        Object object = null;
        Relation relation = item instanceof Relation ? (Relation) item : null;
        if (relation != null) {
            if (holder instanceof RelationshipViewHolder.ItemViewHolder) {
                RelationshipViewHolder.ItemViewHolder itemViewHolder = (RelationshipViewHolder.ItemViewHolder) holder;
                itemViewHolder.backgroundColor = this.backgroundColor;
                itemViewHolder.textColor = this.textColor;
                itemViewHolder.bindRelation(relation);
                // This tag is what the ItemViewHolder click listener reads with the same key, so a
                // row reports the relation from its latest bind.
                itemViewHolder.getBinding().getRoot().setTag(2131297318, relation);
            }
        } else if (item instanceof String) {
            // object stays null for Relation items, so the header branch below runs only for
            // String items.
            object = item;
        }
        String header = (String) object;
        if (header != null) {
            RelationshipViewHolder.HeaderViewHolder headerViewHolder = holder instanceof RelationshipViewHolder.HeaderViewHolder ? (RelationshipViewHolder.HeaderViewHolder) holder : null;
            if (headerViewHolder != null) {
                headerViewHolder.backgroundColor = this.backgroundColor;
                headerViewHolder.textColor = this.textColor;
                headerViewHolder.bindHeader(header);
            }
        }
    }

    @Override
    public RelationshipViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Only viewType 0 builds a header. Any other value builds an item holder, which gets the
        // click callback. The HeaderViewHolder constructor takes text color before background
        // color, while ItemViewHolder takes background first.
        return viewType == 0 ? new RelationshipViewHolder.HeaderViewHolder(HeaderBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false), this.textColor, this.backgroundColor) : new RelationshipViewHolder.ItemViewHolder(ProfileItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false), this.backgroundColor, this.textColor, this.onItemClicked);
    }

    /**
     * Existing holders receive the current colors on each bind, so a rebind repaints them with
     * new values.
     */
    public final void setColors(int bgColor, int textColor) {
        this.backgroundColor = bgColor;
        this.textColor = textColor;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    // Headers are stored as strings and use view type 0, relations use 1.
    @Override
    public int getItemViewType(int position) {
        // Any non-String element, a Relation or otherwise, is reported as type 1.
        return !(this.items.get(position) instanceof String) ? 1 : 0;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    public static abstract class RelationshipViewHolder extends RecyclerView.ViewHolder {
        public RelationshipViewHolder(View view, DefaultConstructorMarker defaultConstructorMarker) {
            this(view);
        }

        /**
         * Subclasses reach this through the public constructor, which takes an unused marker
         * argument.
         */
        private RelationshipViewHolder(View itemView) {
            super(itemView);
        }

        public static final class HeaderViewHolder extends RelationshipViewHolder {
            private final HeaderBinding binding;
            private int backgroundColor;
            private int textColor;

            /**
             * The colors given here are overwritten by onBindViewHolder before each bind.
             */
            public HeaderViewHolder(HeaderBinding binding, int textColor, int backgroundColor) {
                super(binding.getRoot(), null);
                this.binding = binding;
                this.textColor = textColor;
                this.backgroundColor = backgroundColor;
            }

            /**
             * The header text view gets the text, the background color and the text color from the
             * holder's current fields.
             */
            public final void bindHeader(String headerTitle) {
                this.binding.header.setText(headerTitle);
                this.binding.header.setBackgroundColor(this.backgroundColor);
                ViewStyler.setTextColors(this.textColor, this.binding.header);
            }

            /**
             * Two header holders are equal only when they share an equal binding and both colors.
             */
            @Override
            public boolean equals(Object obj) {
                if (this == obj) {
                    return true;
                }
                if (!(obj instanceof HeaderViewHolder)) {
                    return false;
                }
                HeaderViewHolder other = (HeaderViewHolder) obj;
                if (!Intrinsics.areEqual(this.binding, other.binding)) {
                    return false;
                }
                if (this.backgroundColor != other.backgroundColor) {
                    return false;
                }
                if (this.textColor != other.textColor) {
                    return false;
                }
                return true;
            }

            @Override
            public int hashCode() {
                // Combines the same three fields that equals compares with the factor 31, so equal
                // holders give equal hashes.
                return ((this.binding.hashCode() * 31) + Integer.hashCode(this.textColor)) * 31
                        + Integer.hashCode(this.backgroundColor);
            }

            @Override
            public String toString() {
                HeaderBinding headerBinding = this.binding;
                int i = this.textColor;
                int i2 = this.backgroundColor;
                return "HeaderViewHolder(binding=" + headerBinding + ", textColor=" + i
                        + ", backgroundColor=" + i2 + ")";
            }
        }

        public static final class ItemViewHolder extends RelationshipViewHolder {

            private final ProfileItemBinding binding;
            private int backgroundColor;
            private int textColor;
            private final Function1 onItemClicked;

            /**
             * The listener is attached once per holder rather than per bind. It relies on the tag
             * set in onBindViewHolder to know which relation the row shows.
             */
            public ItemViewHolder(ProfileItemBinding binding, int color, int textColor, Function1 onItemClicked) {
                super(binding.getRoot(), null);
                this.binding = binding;
                this.backgroundColor = color;
                this.textColor = textColor;
                this.onItemClicked = onItemClicked;
                binding.getRoot().setOnClickListener(v -> {
                    Relation relation;
                    Object tag = v.getTag(2131297318);
                    if (tag instanceof Relation) {
                        relation = (Relation) tag;
                    } else {
                        relation = null;
                    }
                    // A click before any bind, or on a view whose tag is not a Relation, does
                    // nothing.
                    if (relation == null) {
                        return;
                    }
                    onItemClicked.invoke(relation);
                });
            }

            /**
             * Text views, the avatar image and the divider all take textColor. The background
             * color field is not read here.
             */
            private final ProfileItemBinding applyBackgroundAndTints() {
                ProfileItemBinding textBinding = binding;
                ViewStyler.setTextColors(this.textColor, textBinding.subtitle, textBinding.name);
                ViewStyler.tintImages(this.textColor, textBinding.avatar);
                binding.divider.setBackgroundColor(this.textColor);
                return textBinding;
            }

            public final ProfileItemBinding getBinding() {
                return this.binding;
            }

            /**
             * For a non-null relation this returns the binding. For null it hides the whole row
             * and returns Unit.INSTANCE.
             */
            public final Object bindRelation(Relation relation) {
                Object unit;
                if (relation != null) {
                    ImageLoader imageLoader = ImageLoader.INSTANCE;
                    ImageView imageView = binding.badge;
                    // Loads the relation's picture into the badge at 40 dp with big rounded
                    // corners. The relation's name is passed alongside the URL.
                    imageLoader.loadTransformedImage(imageView, relation.getPictureUrl(), relation.getName(), DimenUtils.dpToPx(40), -1, (Integer) null, ImageShape.ROUND_CORNERS_BIG, true);
                    // The last row has no divider.
                    RecyclerView.Adapter adapter = getBindingAdapter();
                    // Example: at bindingAdapterPosition 5 in an adapter of 6 items, 5 + 1 == 6,
                    // so this is the last row.
                    if (adapter != null && getBindingAdapterPosition() + 1 == adapter.getItemCount()) {
                        binding.divider.setVisibility(8);
                    }
                    // The subtitle view shows the relation's name, and the name view shows the
                    // headline.
                    binding.subtitle.setText(relation.getName());
                    String headline = relation.getHeadline();
                    unit = null;
                    // relation is set to null here when the headline is null or blank. That stops
                    // the headline from being set below, and unit stays null so the name view is
                    // hidden instead.
                    if (headline != null && !StringsKt.isBlank(headline)) {
                        relation = relation;
                    } else {
                        relation = null;
                    }
                    if (relation != null) {
                        binding.name.setText(relation.getHeadline());
                        binding.name.setVisibility(View.VISIBLE);
                        unit = Unit.INSTANCE;
                    }
                    if (unit == null) {
                        binding.name.setVisibility(8);
                    }
                    // applyBackgroundAndTints returns the final, non-null binding, so a non-null
                    // relation always returns here. Only the null case reaches the hide-row code
                    // below.
                    unit = applyBackgroundAndTints();
                    if (unit != null) {
                        return unit;
                    }
                }
                binding.getRoot().setVisibility(8);
                unit = Unit.INSTANCE;
                return unit;
            }

            @Override
            public boolean equals(Object obj) {
                if (this == obj) {
                    return true;
                }
                if (!(obj instanceof ItemViewHolder)) {
                    return false;
                }
                ItemViewHolder other = (ItemViewHolder) obj;
                if (!Intrinsics.areEqual(this.binding, other.binding)) {
                    return false;
                }
                if (this.backgroundColor != other.backgroundColor) {
                    return false;
                }
                if (this.textColor != other.textColor) {
                    return false;
                }
                // Besides the binding and both colors, item holders must also share the same click
                // callback to be equal.
                if (!Intrinsics.areEqual(this.onItemClicked, other.onItemClicked)) {
                    return false;
                }
                return true;
            }

            @Override
            public int hashCode() {
                // Hashes binding, background color, text color and callback in that order,
                // matching the fields equals compares.
                return ((((this.binding.hashCode() * 31) + Integer.hashCode(this.backgroundColor)) * 31)
                        + Integer.hashCode(this.textColor)) * 31
                        + this.onItemClicked.hashCode();
            }

            @Override
            public String toString() {
                ProfileItemBinding profileItemBinding = this.binding;
                int i = this.backgroundColor;
                int i2 = this.textColor;
                return "ItemViewHolder(binding=" + profileItemBinding + ", backgroundColor=" + i
                        + ", textColor=" + i2 + ", onItemClicked=" + this.onItemClicked + ")";
            }
        }
    }
}
