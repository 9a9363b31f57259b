/*
 * Gives each RecyclerView item half the spacing on its left and on its right. Depending on a mode,
 * it also adds a full spacing below the first one or first three items.
 */
package app.profile.blocks;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

public final class ItemSpacingDecoration extends RecyclerView.ItemDecoration {
    private int edgeMode;
    private int spacing;

    /**
     * edgeMode 4 adds bottom spacing to positions 0 to 2, edgeMode 2 to position 0 only, and any
     * other value adds none. The no-argument constructor leaves both fields at 0, so every offset
     * is 0.
     */
    public ItemSpacingDecoration(int spacing, int edgeMode) {
        this();
        this.spacing = spacing;
        this.edgeMode = edgeMode;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        Intrinsics.checkNotNullParameter(outRect, "outRect");
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(parent, "parent");
        Intrinsics.checkNotNullParameter(state, "state");
        int spacing = this.spacing;
        // Integer division rounds odd values down: spacing 15 gives 7 per side, so neighbours end
        // up 14 apart.
        outRect.left = spacing / 2;
        outRect.right = spacing / 2;
        // Bottom spacing only for the first few positions, depending on the mode
        outRect.bottom = this.edgeMode == 4 && parent.getChildAdapterPosition(view) < 3 ? this.spacing : (this.edgeMode == 2 && parent.getChildAdapterPosition(view) < 1) ? this.spacing : 0;
    }

    public ItemSpacingDecoration() {
    }
}
