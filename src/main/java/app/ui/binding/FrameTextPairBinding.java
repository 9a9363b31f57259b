/*
 * Holds typed references to two FrameLayouts and two TextViews inside a FrameLayout root. The only
 * inflate overload builds the fixed layout resource and passes the root to bind. bind looks up the
 * four views in a fixed order and throws a NullPointerException naming the first id it cannot
 * find. It builds an instance only when all were found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

public final class FrameTextPairBinding {
    @NonNull
    private final FrameLayout rootView;
    
    @NonNull
    public final FrameLayout leftFrame;
    
    @NonNull
    public final TextView titleView;
    
    @NonNull
    public final FrameLayout rightFrame;
    
    @NonNull
    public final TextView subtitleView;

    /**
     * Private; bind is the sole way to obtain an instance.
     */
    private FrameTextPairBinding(
            @NonNull FrameLayout rootView,
            @NonNull FrameLayout leftFrame,
            @NonNull TextView titleView,
            @NonNull FrameLayout rightFrame,
            @NonNull TextView subtitleView
    ) {
        this.rootView = rootView;
        this.leftFrame = leftFrame;
        this.titleView = titleView;
        this.rightFrame = rightFrame;
        this.subtitleView = subtitleView;
    }

    /**
     * Returns the FrameLayout given to bind.
     */
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FrameTextPairBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // attachToRoot is false so the inflated root itself comes back. A non-null parent
        // contributes layout params only, and any attaching happens below.
        View root = inflater.inflate(2131493028, parent, false);
        if (attachToParent) {
            // Runs only for attachToParent true, which needs a non-null parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FrameTextPairBinding bind(@NonNull View rootView) {
        // Leaves the block with id set to the first view that is missing
        int id;
        // id always holds the lookup being tried. A break therefore reports, for example,
        // 2131297336 when leftFrame and titleView exist but rightFrame does not.
        missingId: {
            id = 2131296930;
            // The generic lookup casts to the declared type. A view of another class under this id
            // throws ClassCastException instead of the missing-view message.
            FrameLayout leftFrame = ViewBindings.findChildViewById(rootView, id);
            if (leftFrame == null) {
                break missingId;
            }

            id = 2131296931;
            TextView titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }

            id = 2131297336;
            FrameLayout rightFrame = ViewBindings.findChildViewById(rootView, id);
            if (rightFrame == null) {
                break missingId;
            }

            id = 2131297337;
            TextView subtitleView = ViewBindings.findChildViewById(rootView, id);
            if (subtitleView == null) {
                break missingId;
            }

            // Reached only with all four found. rootView must be a FrameLayout for the cast.
            return new FrameTextPairBinding((FrameLayout) rootView, leftFrame, titleView,
                    rightFrame, subtitleView);
        }
        // Converts the failing id to its resource name for the exception.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
