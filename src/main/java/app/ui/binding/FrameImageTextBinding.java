/*
 * Gives typed access to four required child views of a FrameLayout, and to that FrameLayout itself
 * under a second name. inflate builds the fixed layout resource and passes it to bind. bind checks
 * the children in order and throws a NullPointerException naming the first missing id. The root is
 * taken by casting, so it is never reported as missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

public final class FrameImageTextBinding {
    @NonNull
    private final FrameLayout rootView;
    
    @NonNull
    public final ImageView imageView;
    
    /**
     * Holds the root again. bind passes one cast reference to both the rootView and frameLayout
     * slots.
     */
    @NonNull
    public final FrameLayout frameLayout;
    
    @NonNull
    public final ImageView secondImageView;
    
    @NonNull
    public final TextView titleView;
    
    @NonNull
    public final TextView subtitleView;

    /**
     * Private; bind is the only caller, and only once all lookups succeeded.
     */
    private FrameImageTextBinding(
            @NonNull FrameLayout rootView,
            @NonNull ImageView imageView,
            @NonNull FrameLayout frameLayout,
            @NonNull ImageView secondImageView,
            @NonNull TextView titleView,
            @NonNull TextView subtitleView
    ) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.frameLayout = frameLayout;
        this.secondImageView = secondImageView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }

    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root gets no container layout params, and nothing is
     * attached.
     */
    @NonNull
    public static FrameImageTextBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FrameImageTextBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // attachToRoot stays false so the result is the layout root, which bind needs. Attaching
        // is done separately.
        View root = inflater.inflate(2131492973, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FrameImageTextBinding bind(@NonNull View rootView) {
        // Leaves the block with id set to the first view that is missing
        int id;
        // After a break, id still holds the failing lookup. For example, with imageView and
        // secondImageView present but titleView absent, id is 2131296889.
        missingId: {
            id = 2131296384;
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            // The root is cast after imageView is found. A non-FrameLayout root therefore fails
            // here with ClassCastException before the remaining lookups run.
            FrameLayout frameLayout = (FrameLayout) rootView;

            id = 2131296888;
            ImageView secondImageView = ViewBindings.findChildViewById(rootView, id);
            if (secondImageView == null) {
                break missingId;
            }

            id = 2131296889;
            TextView titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }

            id = 2131296890;
            TextView subtitleView = ViewBindings.findChildViewById(rootView, id);
            if (subtitleView == null) {
                break missingId;
            }

            // frameLayout appears twice, so getRoot() and the frameLayout field return the same
            // view.
            return new FrameImageTextBinding(frameLayout, imageView, frameLayout,
                    secondImageView, titleView, subtitleView);
        }
        // Builds a readable message from the failing id's resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
