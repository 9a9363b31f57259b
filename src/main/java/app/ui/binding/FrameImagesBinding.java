/*
 * Binds four required views under a FrameLayout root, plus the root itself exposed as
 * containerLayout. inflate builds the fixed layout resource and passes its root to bind. bind
 * resolves the ids in a fixed order and throws a NullPointerException naming the first one not
 * found. Two different FrameLayout fields exist: frameLayout is a found child, while
 * containerLayout is the root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

public final class FrameImagesBinding {
    @NonNull
    private final FrameLayout rootView;
    
    /**
     * A child FrameLayout found by id, distinct from the root.
     */
    @NonNull
    public final FrameLayout frameLayout;
    
    @NonNull
    public final ImageView imageView;
    
    @NonNull
    public final ImageView secondImageView;
    
    /**
     * Same object as getRoot(). bind casts the root for it instead of searching by id.
     */
    @NonNull
    public final FrameLayout containerLayout;
    
    @NonNull
    public final FrameLayout overlayLayout;

    /**
     * Private; only bind creates instances.
     */
    private FrameImagesBinding(
            @NonNull FrameLayout rootView,
            @NonNull FrameLayout frameLayout,
            @NonNull ImageView imageView,
            @NonNull ImageView secondImageView,
            @NonNull FrameLayout containerLayout,
            @NonNull FrameLayout overlayLayout
    ) {
        this.rootView = rootView;
        this.frameLayout = frameLayout;
        this.imageView = imageView;
        this.secondImageView = secondImageView;
        this.containerLayout = containerLayout;
        this.overlayLayout = overlayLayout;
    }

    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FrameImagesBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attach, so the root is left without container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FrameImagesBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Inflated unattached so that bind receives the layout root and not the parent.
        View root = inflater.inflate(2131492892, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FrameImagesBinding bind(@NonNull View rootView) {
        // Leaves the block with id set to the first view that is missing
        int id;
        // A break leaves id at the failing lookup. For example, if frameLayout and imageView exist
        // but secondImageView does not, id is 2131297288.
        missingId: {
            id = 2131297286;
            FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
            if (frameLayout == null) {
                break missingId;
            }

            id = 2131297287;
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = 2131297288;
            ImageView secondImageView = ViewBindings.findChildViewById(rootView, id);
            if (secondImageView == null) {
                break missingId;
            }

            // Cast rather than looked up, so it never triggers a break. It throws
            // ClassCastException only after the first three views were found.
            FrameLayout containerLayout = (FrameLayout) rootView;

            id = 2131297672;
            FrameLayout overlayLayout = ViewBindings.findChildViewById(rootView, id);
            if (overlayLayout == null) {
                break missingId;
            }

            // rootView is cast a second time here. It is the same object as containerLayout, so
            // getRoot() and containerLayout match.
            return new FrameImagesBinding((FrameLayout) rootView, frameLayout, imageView,
                    secondImageView, containerLayout, overlayLayout);
        }
        // The failing id is turned into its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
