/*
 * Binds five required child views of a ConstraintLayout, plus that layout itself exposed a second
 * time as nestedLayout. inflate builds the fixed layout resource and hands the root to bind. bind
 * resolves the children by id in a fixed order and throws a NullPointerException naming the first
 * id it cannot find. The root is cast rather than looked up, so it needs no id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

public final class ConstraintNestedBinding {
    @NonNull
    private final ConstraintLayout rootView;
    
    @NonNull
    public final ImageView imageView;
    
    /**
     * Same object as getRoot() returns, because bind passes the cast root for both constructor
     * arguments.
     */
    @NonNull
    public final ConstraintLayout nestedLayout;
    
    /**
     * Plain View, so only its presence is checked.
     */
    @NonNull
    public final View dividerView;
    
    @NonNull
    public final TextView titleView;
    
    @NonNull
    public final TextView subtitleView;
    
    @NonNull
    public final ImageView badgeView;

    /**
     * Private; instances are made only by bind after every lookup succeeded.
     */
    private ConstraintNestedBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ImageView imageView,
            @NonNull ConstraintLayout nestedLayout,
            @NonNull View dividerView,
            @NonNull TextView titleView,
            @NonNull TextView subtitleView,
            @NonNull ImageView badgeView
    ) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.nestedLayout = nestedLayout;
        this.dividerView = dividerView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.badgeView = badgeView;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ConstraintNestedBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Inflated unattached so bind receives the layout root. A non-null parent is used only for
        // layout params unless attachToParent adds the view below.
        View root = inflater.inflate(2131493031, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ConstraintNestedBinding bind(@NonNull View rootView) {
        // Leaves the block with id set to the first view that is missing
        int id;
        // A break leaves id at the lookup that failed. For example, if dividerView and titleView
        // are found but subtitleView is not, id is 2131297726.
        missingId: {
            id = 2131296384;
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            // Not a lookup. The root itself is cast and no id is stored, so this step never breaks
            // out of the block. A root of another class throws ClassCastException here, after
            // imageView has already been found.
            ConstraintLayout nestedLayout = (ConstraintLayout) rootView;

            id = 2131297426;
            View dividerView = ViewBindings.findChildViewById(rootView, id);
            if (dividerView == null) {
                break missingId;
            }

            id = 2131297723;
            TextView titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }

            id = 2131297726;
            TextView subtitleView = ViewBindings.findChildViewById(rootView, id);
            if (subtitleView == null) {
                break missingId;
            }

            id = 2131297727;
            ImageView badgeView = ViewBindings.findChildViewById(rootView, id);
            if (badgeView == null) {
                break missingId;
            }

            // nestedLayout fills both the root slot and the nestedLayout field, so the two
            // references always match.
            return new ConstraintNestedBinding(nestedLayout, imageView,
                    nestedLayout, dividerView, titleView, subtitleView, badgeView);
        }
        // Resolves the failing id to its resource name for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
