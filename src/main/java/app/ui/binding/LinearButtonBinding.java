/*
 * Holds typed references to a Button and a TextView inside a LinearLayout root. The only inflate
 * overload builds the fixed layout resource and passes the root to bind. bind finds both views by
 * id in turn and throws a NullPointerException naming whichever id is missing first.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

public final class LinearButtonBinding {
    @NonNull
    private final LinearLayout rootView;
    
    @NonNull
    public final Button actionButton;
    
    @NonNull
    public final TextView titleView;

    /**
     * Private; only bind constructs it, after both lookups succeeded.
     */
    private LinearButtonBinding(
            @NonNull LinearLayout rootView,
            @NonNull Button actionButton,
            @NonNull TextView titleView
    ) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.titleView = titleView;
    }

    /**
     * Returns the LinearLayout passed to bind.
     */
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LinearButtonBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // attachToRoot is false so the layout root, not the parent, reaches bind. Attaching is
        // done separately.
        View root = inflater.inflate(2131493032, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LinearButtonBinding bind(@NonNull View rootView) {
        // Leaves the block with id set to the first view that is missing
        int id;
        // If actionButton is absent, titleView is never looked up, and id stays 2131296494 for the
        // message.
        missingId: {
            id = 2131296494;
            Button actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }

            id = 2131296495;
            TextView titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }

            // The cast requires rootView to be a LinearLayout.
            return new LinearButtonBinding((LinearLayout) rootView, actionButton, titleView);
        }
        // Resolves the failing id to its resource name for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
