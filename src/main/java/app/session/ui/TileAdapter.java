/*
 * RecyclerView adapter for extension tiles. Each tile shows the extension's title and an icon: a
 * bundled icon chosen by icon type at 16dp when there is no image URL, otherwise a remote image at
 * 23dp. Colors can be changed at any time through setColors, which rebinds every row, because
 * colors are applied during bind. As in the other list, the bound extension is kept as a tag on
 * the row root, and a click reads it back and passes it to onTileButtonClicked.
 */
package app.session.ui;

import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.connectivity.ImageLoader;
import app.connectivity.ImageShape;
import app.connectivity.ExtensionIcons;

import app.ui.binding.RowHeaderBinding;

import extension.Extension;

import com.zenredor.App;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import ui.tint.FontUtils;
import ui.tint.ViewStyler;
import ui.tint.ViewTintKt;

public final class TileAdapter extends RecyclerView.Adapter<TileAdapter.TileViewHolder> {
    /**
     * Mutable and 0 until setColors is called, so rows bound before then use 0 for both colors.
     */
    private int accentColor;
    private int backgroundColor;
    private final ArrayList<Extension> extensions;
    private final Function1 onTileButtonClicked;
    /**
     * One shared helper used by every holder to size icons in dp.
     */
    public static final SizeHelper sizeHelper = new SizeHelper(null);
    public static final int maxTiles = 8;

    public static final class SizeHelper {
        public /* synthetic */ SizeHelper(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        private SizeHelper() {
        }

        public final ViewGroup.LayoutParams applySizeDp(View view, int sizeDp) {
            Intrinsics.checkNotNullParameter(view, "view");
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            // Unit 1 is COMPLEX_UNIT_DIP. The dp value is scaled by the display density and
            // truncated, and the result is used for both width and height, so the view becomes
            // square. For example, 23dp at density 2.75 is 63.25, which gives 63px. The view's
            // existing LayoutParams object is modified in place.
            layoutParams.width = layoutParams.height = (int) TypedValue.applyDimension(1, sizeDp, view.getContext().getResources().getDisplayMetrics());
            Intrinsics.checkNotNullExpressionValue(layoutParams, "apply(...)");
            return layoutParams;
        }
    }

    public TileAdapter(Function1 onTileButtonClicked) {
        Intrinsics.checkNotNullParameter(onTileButtonClicked, "onTileButtonClicked");
        this.onTileButtonClicked = onTileButtonClicked;
        this.extensions = new ArrayList<>();
    }

    private static final void onItemClick(TileViewHolder this$0, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // Reads the tag written in onBindViewHolder. A row that has not been bound yet has no
        // Extension tag, so the click is ignored.
        Object obj = view.getTag(2131296537);
        if (!(obj instanceof Extension)) {
            obj = null;
        }
        Extension extension = (Extension) obj;
        if (extension == null) {
            return;
        }
        // Calls the holder's copy of the callback, which is the same function the adapter passed
        // to it in onCreateViewHolder.
        this$0.onTileButtonClicked.invoke(extension);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public void onBindViewHolder(TileViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Extension item = this.extensions.get(position);
        Intrinsics.checkNotNull(item);
        holder.bind(item);
        // Stores the extension under the key that onItemClick reads, so the click handler always
        // sees the item currently bound to this row.
        holder.getBinding().getRoot().setTag(2131296537, item);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public TileViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        RowHeaderBinding inflate = RowHeaderBinding.inflate(ViewTintKt.getLayoutInflater(parent), parent, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
        // Passes the adapter's callback to each holder, where onItemClick reads it.
        return new TileViewHolder(inflate, this.onTileButtonClicked);
    }

    public final class TileViewHolder extends RecyclerView.ViewHolder {
        private final RowHeaderBinding binding;
        private final Function1 onTileButtonClicked;

        public TileViewHolder(RowHeaderBinding binding, Function1 onTileButtonClicked) {
            super(binding.getRoot());
            Intrinsics.checkNotNullParameter(binding, "binding");
            Intrinsics.checkNotNullParameter(onTileButtonClicked, "onTileButtonClicked");
            this.binding = binding;
            this.onTileButtonClicked = onTileButtonClicked;
            App app = App.Companion.getInstance();
            // Applied once per holder, because the font does not vary between items.
            FontUtils.applyFont(app.getLatoRegular(), binding.label);
            binding.getRoot().setOnClickListener(view -> onItemClick(this, view));
        }

        /**
         * Reads the adapter's current colors at bind time. This is why a setColors call followed
         * by a rebind recolors existing rows.
         */
        private final RowHeaderBinding applyColors() {
            this.binding.label.setTextColor(TileAdapter.this.accentColor);
            ViewStyler.tintImages(TileAdapter.this.accentColor, this.binding.actionIcon, this.binding.icon);
            this.binding.contentLayout.setBackgroundColor(TileAdapter.this.backgroundColor);
            this.binding.divider.setBackgroundColor(TileAdapter.this.accentColor);
            return this.binding;
        }

        public final RowHeaderBinding getBinding() {
            return this.binding;
        }

        public final RowHeaderBinding bind(Extension extension) {
            Intrinsics.checkNotNullParameter(extension, "extension");
            this.binding.label.setText(extension.getTitle());
            // TextUtils.isEmpty is true for both a null and an empty URL. Either case falls back
            // to the bundled icon for the extension's icon type.
            if (TextUtils.isEmpty(extension.getImageUrl())) {
                TileAdapter.sizeHelper.applySizeDp(this.binding.actionIcon, 16);
                ImageLoader.INSTANCE.setResource(this.binding.actionIcon, ExtensionIcons.getExtensionIconRes(extension.getIconType()), ImageShape.NONE, Boolean.TRUE);
            } else {
                // Remote images get the larger 23dp box, and the adapter's current background
                // color is also passed to the loader.
                TileAdapter.sizeHelper.applySizeDp(this.binding.actionIcon, 23);
                // the last image argument is left to its default value
                ImageLoader.INSTANCE.loadImage(this.binding.actionIcon, extension.getImageUrl(), ImageShape.NONE, Boolean.TRUE, TileAdapter.this.backgroundColor, Boolean.TRUE);
            }
            // Runs on every bind after the label and icon are set, so recycled rows pick up the
            // latest colors.
            applyColors();
            return this.binding;
        }
    }

    /**
     * A full rebind is needed because colors are only applied inside bind.
     */
    public final void setColors(int backgroundColor, int accentColor) {
        this.backgroundColor = backgroundColor;
        this.accentColor = accentColor;
        notifyDataSetChanged();
    }

    /**
     * Copies the elements into the adapter's own list, so later changes to the caller's list have
     * no effect until this method is called again.
     */
    public final void setExtensions(ArrayList<Extension> extensions) {
        Intrinsics.checkNotNullParameter(extensions, "extensions");
        this.extensions.clear();
        this.extensions.addAll(extensions);
        notifyDataSetChanged();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemCount() {
        return this.extensions.size();
    }
}
