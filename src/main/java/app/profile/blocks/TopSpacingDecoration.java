/*
 * Adds a fixed top offset to every RecyclerView item from adapter position 3 onward, so the first
 * three items get none. The no-argument constructor leaves the offset at 0.
 */
package app.profile.blocks;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

public final class TopSpacingDecoration extends RecyclerView.ItemDecoration {
    private int topSpacing;

    public TopSpacingDecoration() {
    }

    public TopSpacingDecoration(int topSpacing) {
        this();
        this.topSpacing = topSpacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        Intrinsics.checkNotNullParameter(outRect, "outRect");
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(parent, "parent");
        Intrinsics.checkNotNullParameter(state, "state");
        // Positions 0 to 2 fail this test and leave top untouched. So does
        // RecyclerView.NO_POSITION (-1), which is returned for a view no longer tied to an adapter
        // item.
        if (parent.getChildAdapterPosition(view) > 2) {
            outRect.top = this.topSpacing;
        }
    }
}
