package com.zenredor.ui.base;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A {@link LinearLayoutManager} that swallows anything thrown in
 * {@link LinearLayoutManager#onLayoutChildren}.
 */
public final class WrapperLinearLayoutManager extends LinearLayoutManager {
    /**
     * Use this anywhere a RecyclerView layout pass must not crash the app.
     */
    public WrapperLinearLayoutManager(Context context) {
        super(context);
    }

    @Override // androidx.recyclerview.widget.LinearLayoutManager, androidx.recyclerview.widget.RecyclerView.LayoutManager
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // A failed pass leaves the children as they were and is not logged.
        try {
            super.onLayoutChildren(recycler, state);
        } catch (Throwable e1) {
            // layout failures are ignored
        }
    }
}
