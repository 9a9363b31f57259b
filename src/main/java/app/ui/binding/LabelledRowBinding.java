/*
 * Binds a row made of a title, a subtitle and a separator line inside a ConstraintLayout. inflate
 * creates the row from its layout, optionally adds it to the parent, and hands it to bind. bind
 * finds the three children by id and fails with an exception naming the first missing one, so the
 * fields are never null.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.zenredor.R;

import androidx.viewbinding.ViewBindings;

/**
 * Wrapper für row_labelled.xml –
 * enthält Titel, Subtitel und eine separate Trennlinie.
 *
 * @see row_labelled.xml
 */
public final class LabelledRowBinding {
    private final ConstraintLayout rootView;
    /**
     * Typed as plain View, so only View methods such as visibility changes are available on it.
     */
    public final View separator;
    public final TextView titleText;
    public final TextView subtitleText;

    private LabelledRowBinding(ConstraintLayout root,
                               View separator,
                               TextView titleText,
                               TextView subtitleText) {
        this.rootView = root;
        this.separator = separator;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }

    /** Hilfsfactory für das Host-Layout. */
    public static LabelledRowBinding inflate(LayoutInflater inflater,
                                             ViewGroup parent,
                                             boolean attachToParent) {
        // Inflated with attach false so the returned view is the row, not the parent;
        // attachToParent true requires a non-null parent for addView.
        View root = inflater.inflate(R.layout.row_labelled, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    /**
     * Lookup order is separator, title, subtitle; only the order of error reporting depends on it.
     */
    public static LabelledRowBinding bind(@NonNull View rootView) {
        int id = R.id.separator;
        View separator = ViewBindings.findChildViewById(rootView, id);
        if (separator == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        id = R.id.title_text;
        TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (titleText == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        id = R.id.subtitle_text;
        TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (subtitleText == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        // The cast requires the row's top-level element to be a ConstraintLayout, otherwise
        // ClassCastException.
        return new LabelledRowBinding((ConstraintLayout) rootView,
                separator,
                titleText,
                subtitleText);
    }
}
