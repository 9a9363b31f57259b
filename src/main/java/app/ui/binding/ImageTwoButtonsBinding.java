/*
 * Binds five required child views of a ConstraintLayout: an image, two texts and two buttons.
 * Either inflate overload builds the fixed layout resource and passes it to bind. bind can also
 * take an already built tree. bind resolves each id in order, stops at the first absent view, and
 * throws a NullPointerException carrying that id's resource name. Instances exist only after every
 * lookup succeeded.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

public final class ImageTwoButtonsBinding {
    @NonNull
    private final ConstraintLayout rootView;
    
    @NonNull
    public final ImageView imageView;
    
    @NonNull
    public final TextView titleView;
    
    @NonNull
    public final Button firstButton;
    
    @NonNull
    public final Button secondButton;
    
    @NonNull
    public final TextView subtitleView;

    /**
     * Private; instances come only from bind.
     */
    private ImageTwoButtonsBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ImageView imageView,
            @NonNull TextView titleView,
            @NonNull Button firstButton,
            @NonNull Button secondButton,
            @NonNull TextView subtitleView
    ) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.titleView = titleView;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.subtitleView = subtitleView;
    }

    /**
     * Returns the root passed to bind, for use as a screen or item view.
     */
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Shortcut with no parent and no attach, leaving the root without container layout params.
     */
    @NonNull
    public static ImageTwoButtonsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ImageTwoButtonsBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Inflated unattached so the returned view is the layout root that bind expects. A
        // non-null parent still supplies layout params.
        View root = inflater.inflate(2131492964, parent, false);
        if (attachToParent) {
            // Added only when asked; this requires parent to be non-null.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ImageTwoButtonsBinding bind(@NonNull View rootView) {
        // Leaves the block with id set to the first view that is missing
        int id;
        // Each break leaves id at the view that was not found. For example, if imageView,
        // titleView and firstButton exist but secondButton does not, id is 2131297334. Later views
        // are not checked.
        missingId: {
            id = 2131296522;
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = 2131296603;
            TextView titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }

            id = 2131296928;
            // The result is cast to Button at assignment. A view of another class under this id
            // throws ClassCastException rather than taking the break.
            Button firstButton = ViewBindings.findChildViewById(rootView, id);
            if (firstButton == null) {
                break missingId;
            }

            id = 2131297334;
            Button secondButton = ViewBindings.findChildViewById(rootView, id);
            if (secondButton == null) {
                break missingId;
            }

            id = 2131297616;
            TextView subtitleView = ViewBindings.findChildViewById(rootView, id);
            if (subtitleView == null) {
                break missingId;
            }

            // Reached only when all five lookups succeeded. rootView must be a ConstraintLayout.
            return new ImageTwoButtonsBinding((ConstraintLayout) rootView, imageView, titleView,
                    firstButton, secondButton, subtitleView);
        }
        // Turns the numeric id into its resource name so the message identifies the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
