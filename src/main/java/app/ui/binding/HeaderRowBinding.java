/*
 * Binds an already-inflated header row whose top-level ConstraintLayout holds one required title
 * TextView. There is no inflate, so callers such as RefreshableListBinding pass in a view they
 * located themselves.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.zenredor.R;

import androidx.viewbinding.ViewBindings;

/**
 * Wrapper mit einem einzelnen TextView als Überschrift.
 */
public final class HeaderRowBinding {
    private final ConstraintLayout rootView;
    /**
     * Same object as rootView, since bind casts the root and stores it twice.
     */
    public final ConstraintLayout contentRoot;
    public final TextView titleText;

    private HeaderRowBinding(ConstraintLayout root, ConstraintLayout contentLayout, TextView titleText) {
        this.rootView = root;
        this.contentRoot = contentLayout;
        this.titleText = titleText;
    }

    /**
     * Throws ClassCastException if rootView is not a ConstraintLayout, before the title lookup
     * runs.
     */
    public static HeaderRowBinding bind(@NonNull View rootView) {
        ConstraintLayout contentRoot = (ConstraintLayout) rootView;
        int id = R.id.header_title;
        TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (titleText == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        return new HeaderRowBinding((ConstraintLayout) rootView,
                contentRoot,
                titleText);
    }
}
