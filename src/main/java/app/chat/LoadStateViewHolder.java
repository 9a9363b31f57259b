/*
 * View holder for the paging load-state row: it inflates the loading layout and wires the retry
 * button to the supplied callback. bindState then shows or hides the progress bar, retry button
 * and error text depending on whether the state is Loading, Error or neither.
 */
package app.chat;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.LoadingBinding;

import androidx.paging.LoadState;

import com.zenredor.R;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

import kotlin.text.StringsKt;

public final class LoadStateViewHolder extends RecyclerView.ViewHolder {

    private final LoadingBinding binding;
    private final ProgressBar progressBar;
    private final TextView errorMessage;
    private final Button retryButton;
    private final Function0 retryCallback;

    public LoadStateViewHolder(ViewGroup parent, Function0 retryCallback) {
        // Inflation has to happen inside the super call, so it runs before the parent null check;
        // a null parent therefore fails in inflate first.
        super(inflate(parent));
        Intrinsics.checkNotNullParameter(parent, "parent");
        Intrinsics.checkNotNullParameter(retryCallback, "retryCallback");
        this.retryCallback = retryCallback;

        binding = LoadingBinding.bind(itemView);
        progressBar = binding.progressBar;
        errorMessage = binding.messageText;
        retryButton = binding.retryButton;

        retryButton.setOnClickListener(v -> onRetryClick());
    }

    private static View inflate(ViewGroup parent) {
        return LayoutInflater.from(parent.getContext())
                .inflate(R.layout.loading, parent, false);
    }

    private void onRetryClick() {
        retryCallback.invoke();
    }

    public final void bindState(LoadState loadState) {
        Intrinsics.checkNotNullParameter(loadState, "loadState");

        // The progress bar shows only for Loading and the retry button only for Error; NotLoading
        // hides both.
        progressBar.setVisibility(loadState instanceof LoadState.Loading ? View.VISIBLE : View.GONE);
        retryButton.setVisibility(loadState instanceof LoadState.Error ? View.VISIBLE : View.GONE);

        // the message is shown only when the error carries a non-blank text
        Throwable error = loadState instanceof LoadState.Error ? ((LoadState.Error) loadState).getError() : null;
        String message = error != null ? error.getMessage() : null;
        errorMessage.setVisibility(message != null && !StringsKt.isBlank(message)
                ? View.VISIBLE
                : View.GONE
        );

        // The text is set even when the view is hidden: non-error states clear it to null, and an
        // Error with a blank message still writes that blank text.
        errorMessage.setText(
                loadState instanceof LoadState.Error
                        ? ((LoadState.Error) loadState).getError().getMessage()
                        : null
        );
    }
}
