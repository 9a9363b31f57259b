/*
 * Collects typed references to six required views of a ConstraintLayout and to a nested binding
 * for an included sub-layout. inflate builds the fixed layout resource and passes the root to
 * bind. bind resolves the ids in a fixed order, wrapping one found view with
 * IncludedItemBinding.bind. The first id that is not found ends the lookup with a
 * NullPointerException that names it. An instance is built only when every lookup passed.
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

public final class ConstraintIncludeBinding {
    @NonNull
    private final ConstraintLayout rootView;
    
    @NonNull
    public final ImageView imageView;
    
    @NonNull
    public final TextView titleView;
    
    /**
     * Binding for the included sub-layout. bind creates it from the view found under its id before
     * the remaining lookups run.
     */
    @NonNull
    public final IncludedItemBinding includedBinding;
    
    /**
     * Declared as plain View, so bind checks only that it is present, not which class it is.
     */
    @NonNull
    public final View dividerView;
    
    @NonNull
    public final TextView labelView;
    
    @NonNull
    public final TextView valueView;
    
    @NonNull
    public final TextView footerView;

    /**
     * Private; the only caller is bind, after all lookups passed.
     */
    private ConstraintIncludeBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ImageView imageView,
            @NonNull TextView titleView,
            @NonNull IncludedItemBinding includedBinding,
            @NonNull View dividerView,
            @NonNull TextView labelView,
            @NonNull TextView valueView,
            @NonNull TextView footerView
    ) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.titleView = titleView;
        this.includedBinding = includedBinding;
        this.dividerView = dividerView;
        this.labelView = labelView;
        this.valueView = valueView;
        this.footerView = footerView;
    }

    /**
     * Returns the ConstraintLayout passed to bind.
     */
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ConstraintIncludeBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // attachToRoot is false so that inflate returns the layout root, not the parent.
        // Attaching, if asked, is done by hand just after.
        View root = inflater.inflate(2131493030, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ConstraintIncludeBinding bind(@NonNull View rootView) {
        // Leaves the block with id set to the first view that is missing
        int id;
        // Whichever break leaves this block, id holds the last id tried. For example, a missing
        // labelView leaves id at 2131297723, and the views after it are never checked.
        missingId: {
            id = 2131296384;
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = 2131296725;
            TextView titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }

            id = 2131297266;
            // Looked up as plain View because it only serves as the input to the nested binding
            // below.
            View includedView = ViewBindings.findChildViewById(rootView, id);
            if (includedView == null) {
                break missingId;
            }
            // Runs right after its host view is found and before the later lookups. Anything
            // IncludedItemBinding.bind throws is not caught here, so it leaves bind without the
            // "Missing required view" message built at the end.
            IncludedItemBinding includedBinding = IncludedItemBinding.bind(includedView);

            id = 2131297426;
            View dividerView = ViewBindings.findChildViewById(rootView, id);
            if (dividerView == null) {
                break missingId;
            }

            id = 2131297723;
            TextView labelView = ViewBindings.findChildViewById(rootView, id);
            if (labelView == null) {
                break missingId;
            }

            id = 2131297725;
            TextView valueView = ViewBindings.findChildViewById(rootView, id);
            if (valueView == null) {
                break missingId;
            }

            id = 2131297726;
            TextView footerView = ViewBindings.findChildViewById(rootView, id);
            if (footerView == null) {
                break missingId;
            }

            // Reached only with all seven lookups passed; the cast needs rootView to be a
            // ConstraintLayout.
            return new ConstraintIncludeBinding((ConstraintLayout) rootView, imageView, titleView,
                    includedBinding, dividerView, labelView, valueView, footerView);
        }
        // Turns the failing numeric id into its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
