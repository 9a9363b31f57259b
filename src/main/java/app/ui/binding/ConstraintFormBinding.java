/*
 * Keeps typed references to the seven required child views of an inflated ConstraintLayout, so
 * callers can reach them without doing their own lookups. Both inflate overloads build the view
 * tree from one fixed layout resource and pass it to bind. bind can also be called directly on a
 * tree that was built elsewhere. It looks up each child by id in a fixed order, stops at the first
 * one that is absent, and throws a NullPointerException naming that id. An instance exists only
 * when every lookup succeeded.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

public final class ConstraintFormBinding {
    /**
     * Root of the bound tree. It is held privately and exposed only through getRoot.
     */
    @NonNull
    private final ConstraintLayout rootView;
    
    @NonNull
    public final Button firstButton;
    
    @NonNull
    public final ImageView imageView;
    
    @NonNull
    public final TextView titleView;
    
    @NonNull
    public final Button secondButton;
    
    @NonNull
    public final TextView subtitleView;
    
    @NonNull
    public final EditText inputField;
    
    @NonNull
    public final TextView footerView;

    /**
     * Private, so the only way to get an instance is through bind, after all seven lookups have
     * returned non-null views.
     */
    private ConstraintFormBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull Button firstButton,
            @NonNull ImageView imageView,
            @NonNull TextView titleView,
            @NonNull Button secondButton,
            @NonNull TextView subtitleView,
            @NonNull EditText inputField,
            @NonNull TextView footerView
    ) {
        this.rootView = rootView;
        this.firstButton = firstButton;
        this.imageView = imageView;
        this.titleView = titleView;
        this.secondButton = secondButton;
        this.subtitleView = subtitleView;
        this.inputField = inputField;
        this.footerView = footerView;
    }

    /**
     * Returns the same object that was passed to bind, ready for setContentView or for adding to a
     * container.
     */
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent and no attach, the inflated root gets no layout params from any container.
     */
    @NonNull
    public static ConstraintFormBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ConstraintFormBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // attachToRoot is always false here. A given parent only supplies layout params, and
        // attaching is done separately below. This way bind always receives the inflated root
        // rather than the parent, which inflate would return if it attached.
        View root = inflater.inflate(2131492971, parent, false);
        if (attachToParent) {
            // Runs only when attachToParent is true, and parent must then be non-null.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ConstraintFormBinding bind(@NonNull View rootView) {
        // Leaves the block with id set to the first view that is missing
        int id;
        // Each step stores its id before the lookup, so whichever break fires, id holds the view
        // that was not found. For example, if firstButton and imageView are found but titleView is
        // not, the block is left with id equal to 2131296579. Views after the first missing one
        // are never checked.
        missingId: {
            id = 2131296479;
            Button firstButton = ViewBindings.findChildViewById(rootView, id);
            if (firstButton == null) {
                break missingId;
            }

            id = 2131296522;
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = 2131296579;
            TextView titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }

            id = 2131296871;
            Button secondButton = ViewBindings.findChildViewById(rootView, id);
            if (secondButton == null) {
                break missingId;
            }

            id = 2131297017;
            TextView subtitleView = ViewBindings.findChildViewById(rootView, id);
            if (subtitleView == null) {
                break missingId;
            }

            id = 2131297069;
            EditText inputField = ViewBindings.findChildViewById(rootView, id);
            if (inputField == null) {
                break missingId;
            }

            id = 2131297616;
            TextView footerView = ViewBindings.findChildViewById(rootView, id);
            if (footerView == null) {
                break missingId;
            }

            // Reached only when all seven lookups succeeded. The cast throws ClassCastException if
            // rootView is not a ConstraintLayout.
            return new ConstraintFormBinding((ConstraintLayout) rootView, firstButton, imageView,
                    titleView, secondButton, subtitleView, inputField, footerView);
        }
        // getResourceName turns the numeric id into its package:type/entry name, so the exception
        // message is readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
