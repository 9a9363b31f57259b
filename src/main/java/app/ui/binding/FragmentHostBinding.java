/*
 * Finds a FrameLayout, a FragmentContainerView and a TextView under a ConstraintLayout root, and
 * holds them together with the root in final fields. The one-argument inflate delegates with a
 * null parent and no attach. The three-argument form inflates, attaches when asked, then calls
 * bind, which throws a NullPointerException naming the first view it cannot find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBindings;

public final class FragmentHostBinding {
    /**
     * Private, so callers get the root only through getRoot, typed as ConstraintLayout.
     */
    private final ConstraintLayout rootView;

    public final FrameLayout frameContainer;
    public final FragmentContainerView fragmentContainer;
    public final TextView titleView;

    private FragmentHostBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull FrameLayout frameContainer,
            @NonNull FragmentContainerView fragmentContainer,
            @NonNull TextView titleView) {
        this.rootView = rootView;
        this.frameContainer = frameContainer;
        this.fragmentContainer = fragmentContainer;
        this.titleView = titleView;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static FragmentHostBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflated root gets no layout params from a container and is returned
        // unattached.
        return inflate(inflater, null, false);
    }

    public static FragmentHostBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(2131493036, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentHostBinding bind(@NonNull View rootView) {
        int id;
        // Lookups go in the order written and stop at the first null; id keeps that failing ID for
        // the message built after the block.
        missingId:
        {
            id = 2131297070;
            FrameLayout frameContainer = ViewBindings.findChildViewById(rootView, id);
            if (frameContainer == null) break missingId;

            id = 2131297110;
            FragmentContainerView fragmentContainer = ViewBindings.findChildViewById(rootView, id);
            if (fragmentContainer == null) break missingId;

            id = 2131297581;
            TextView titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) break missingId;

            // ClassCastException is thrown here if the root is not a ConstraintLayout, because the
            // cast runs only after the three lookups.
            return new FragmentHostBinding(
                    (ConstraintLayout) rootView, frameContainer, fragmentContainer, titleView);
        }

        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
