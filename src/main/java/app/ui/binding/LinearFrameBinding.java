/*
 * Binds one required FrameLayout child and exposes the LinearLayout root under a second name,
 * contentLayout. inflate builds the fixed layout resource and passes it to bind. bind has a single
 * lookup, so it throws directly instead of tracking which id failed.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

public final class LinearFrameBinding {
    @NonNull
    private final LinearLayout rootView;
    
    @NonNull
    public final FrameLayout frameLayout;
    
    /**
     * Same object as getRoot(); bind passes the cast root for both.
     */
    @NonNull
    public final LinearLayout contentLayout;

    private LinearFrameBinding(
            @NonNull LinearLayout rootView,
            @NonNull FrameLayout frameLayout,
            @NonNull LinearLayout contentLayout
    ) {
        this.rootView = rootView;
        this.frameLayout = frameLayout;
        this.contentLayout = contentLayout;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LinearFrameBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attach, so the root gets no container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LinearFrameBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Inflated unattached so bind receives the layout root itself.
        View root = inflater.inflate(2131492894, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LinearFrameBinding bind(@NonNull View rootView) {
        // With only one lookup, the id literal is repeated in the message instead of being kept in
        // a variable.
        FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, 2131296758);
        if (frameLayout == null) {
            throw new NullPointerException(
                    "Missing required view with ID: ".concat(rootView.getResources().getResourceName(2131296758))
            );
        }

        // Cast after the child lookup, so a root of another class fails with ClassCastException
        // only when the child exists.
        LinearLayout contentLayout = (LinearLayout) rootView;

        // contentLayout fills both the root slot and the contentLayout field.
        return new LinearFrameBinding(contentLayout, frameLayout, contentLayout);
    }
}
