/*
 * Paging adapter that shows load progress and errors alongside a MessageListAdapter. Each holder
 * it creates gets a retry callback that calls retry on the wrapped adapter, and each bind passes
 * the current LoadState on to the holder.
 */
package app.chat;

import kotlin.Unit;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import androidx.paging.LoadState;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class LoadStateAdapter extends androidx.paging.LoadStateAdapter {

    private final MessageListAdapter adapter;

    public LoadStateAdapter(MessageListAdapter adapter) {
        Intrinsics.checkNotNullParameter(adapter, "adapter");
        this.adapter = adapter;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, LoadState loadState) {
        // The cast holds because onCreateViewHolder only ever creates LoadStateViewHolder
        // instances.
        bindLoadState((LoadStateViewHolder) holder, loadState);
    }

    @Override
    public LoadStateViewHolder onCreateViewHolder(ViewGroup parent, LoadState loadState) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        Intrinsics.checkNotNullParameter(loadState, "loadState");

        // local class for retry logic
        final class RetryCallback extends Lambda implements Function0 {

            RetryCallback() {
                super(0);
            }

            /**
             * Wraps retry as a no-argument Kotlin function so the view holder can trigger it
             * without knowing the adapter; returning Unit.INSTANCE is the Kotlin convention for a
             * function with no result.
             */
            @Override
            public Object invoke() {
                retry();
                return Unit.INSTANCE;
            }

            public final void retry() {
                adapter.retry();
            }
        }

        return new LoadStateViewHolder(parent, new RetryCallback());
    }

    public void bindLoadState(LoadStateViewHolder holder, LoadState loadState) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(loadState, "loadState");
        holder.bindState(loadState);
    }
}
