/*
 * Wraps a LinearLayout root and its one required ImageView. The only entry point is bind, which
 * throws a NullPointerException naming the id if the image is not found.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

public final class LinearImageBinding {
    @NonNull
    private final LinearLayout rootView;
    
    @NonNull
    public final ImageView imageView;

    /**
     * Private; bind is the only caller.
     */
    private LinearImageBinding(
            @NonNull LinearLayout rootView,
            @NonNull ImageView imageView
    ) {
        this.rootView = rootView;
        this.imageView = imageView;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LinearImageBinding bind(@NonNull View rootView) {
        // Returns null when no view has this id, which leads to the exception below.
        ImageView imageView = ViewBindings.findChildViewById(rootView, 2131296836);
        if (imageView == null) {
            throw new NullPointerException(
                    "Missing required view with ID: ".concat(rootView.getResources().getResourceName(2131296836))
            );
        }

        // rootView must be a LinearLayout, or the cast throws ClassCastException.
        return new LinearImageBinding((LinearLayout) rootView, imageView);
    }
}
