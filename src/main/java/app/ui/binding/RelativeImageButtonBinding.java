/*
 * Binds an ImageView and an ImageButton inside a RelativeLayout root, exposing the root twice:
 * through getRoot() and as contentLayout. The only inflate overload builds the fixed layout
 * resource and passes the root to bind. bind casts the root, looks up the two children in order,
 * and throws a NullPointerException naming the first id not found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

public final class RelativeImageButtonBinding {
    @NonNull
    private final RelativeLayout rootView;
    
    /**
     * Same object as getRoot(); bind takes it by casting the root.
     */
    @NonNull
    public final RelativeLayout contentLayout;
    
    @NonNull
    public final ImageView imageView;
    
    @NonNull
    public final ImageButton actionButton;

    /**
     * Private; instances come only from bind.
     */
    private RelativeImageButtonBinding(
            @NonNull RelativeLayout rootView,
            @NonNull RelativeLayout contentLayout,
            @NonNull ImageView imageView,
            @NonNull ImageButton actionButton
    ) {
        this.rootView = rootView;
        this.contentLayout = contentLayout;
        this.imageView = imageView;
        this.actionButton = actionButton;
    }

    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RelativeImageButtonBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Inflated unattached so bind gets the layout root. A non-null parent is used for layout
        // params and, when asked, for the addView below.
        View root = inflater.inflate(2131492972, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RelativeImageButtonBinding bind(@NonNull View rootView) {
        // Leaves the block with id set to the first view that is missing
        int id;
        missingId: {
            // Cast before any lookup and with no id stored, so a wrong root type throws
            // ClassCastException rather than the missing-view message.
            RelativeLayout contentLayout = (RelativeLayout) rootView;

            id = 2131296410;
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = 2131296520;
            // Cast to ImageButton at assignment. A view of another class under this id throws
            // ClassCastException.
            ImageButton actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }

            // The second cast of rootView yields the same object as contentLayout.
            return new RelativeImageButtonBinding((RelativeLayout) rootView, contentLayout,
                    imageView, actionButton);
        }
        // Resolves the failing id, for example 2131296520 when the image was found but the button
        // was not, into a resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
