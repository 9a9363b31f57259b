/*
 * Holds typed references to five required views under a ConstraintLayout root. The only way to get
 * an instance is through bind, either directly or after inflate has built the fixed layout
 * resource. bind resolves each id in order and throws a NullPointerException naming the first one
 * it cannot find. There is no single-argument inflate here, so callers always state a parent
 * (which may be null) and whether to attach.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

public final class ConstraintIconTextsBinding {
    @NonNull
    private final ConstraintLayout rootView;
    
    @NonNull
    public final AppCompatImageView iconView;
    
    @NonNull
    public final ImageView imageView;
    
    @NonNull
    public final TextView titleView;
    
    @NonNull
    public final TextView subtitleView;
    
    @NonNull
    public final TextView footerView;

    /**
     * Private; only bind constructs instances, and only after every lookup succeeded.
     */
    private ConstraintIconTextsBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageView iconView,
            @NonNull ImageView imageView,
            @NonNull TextView titleView,
            @NonNull TextView subtitleView,
            @NonNull TextView footerView
    ) {
        this.rootView = rootView;
        this.iconView = iconView;
        this.imageView = imageView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.footerView = footerView;
    }

    /**
     * Returns the root passed to bind, for placing the whole tree into a screen or container.
     */
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ConstraintIconTextsBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Inflates without attaching, so the returned view is the layout root itself. A non-null
        // parent still supplies layout params for it.
        View root = inflater.inflate(2131493029, parent, false);
        if (attachToParent) {
            // Adding happens before bind, so a missing view is detected only after the tree is
            // already in the parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ConstraintIconTextsBinding bind(@NonNull View rootView) {
        // Leaves the block with id set to the first view that is missing
        int id;
        // id is updated before every lookup. After a break it therefore still holds the failing
        // id, for example 2131297565 when iconView and imageView were found but titleView was not.
        missingId: {
            id = 2131296837;
            // findChildViewById is generic, so its result is cast to the declared type at
            // assignment. A view of another class under this id fails here with
            // ClassCastException, not with the missing-view message.
            AppCompatImageView iconView = ViewBindings.findChildViewById(rootView, id);
            if (iconView == null) {
                break missingId;
            }

            id = 2131296838;
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = 2131297565;
            TextView titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }

            id = 2131297568;
            TextView subtitleView = ViewBindings.findChildViewById(rootView, id);
            if (subtitleView == null) {
                break missingId;
            }

            id = 2131297574;
            TextView footerView = ViewBindings.findChildViewById(rootView, id);
            if (footerView == null) {
                break missingId;
            }

            // Only reached when all five views were found. rootView must be a ConstraintLayout or
            // the cast throws.
            return new ConstraintIconTextsBinding((ConstraintLayout) rootView, iconView, imageView,
                    titleView, subtitleView, footerView);
        }
        // Converts the failing id to its resource name for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
