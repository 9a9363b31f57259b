/*
 * Binds a row that shows one line of text inside a LinearLayout. inflate creates the row from its
 * layout, optionally attaches it to a parent, and calls bind, which finds the single TextView and
 * throws if it is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.zenredor.R;

import androidx.viewbinding.ViewBindings;

/**
 * Wrapper für row_single_text.xml  – ein einzeiliger Text.
 *
 * @see row_single_text.xml
 */
public final class SingleTextRowBinding {

    /* Stammlayout */
    private final LinearLayout rootView;

    /* gefundene Views */
    public final TextView textView;           // @+id/text_view

    /**
     * Both references are set once here and never change.
     */
    private SingleTextRowBinding(LinearLayout root,
                                 TextView textView) {
        this.rootView  = root;
        this.textView  = textView;
    }

    public LinearLayout getRoot() { return rootView; }

    /* ------------------------------------------------------------------ */
    /* Hilfsfactories                                                     */
    /* ------------------------------------------------------------------ */
    public static SingleTextRowBinding inflate(LayoutInflater inflater,
                                               ViewGroup parent,
                                               boolean attachToParent) {
        // Inflated with attach false so the row itself is returned; a true attachToParent requires
        // a non-null parent.
        View root = inflater.inflate(R.layout.row_single_text, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static SingleTextRowBinding bind(@NonNull View rootView) {
        // Uses the id constant directly instead of a shared id variable, since there is only one
        // lookup.
        TextView tv = (TextView) ViewBindings.findChildViewById(rootView, R.id.text_view);
        if (tv == null) {
            // The message carries the full resource name of text_view, matching the other
            // bindings' messages.
            String res = rootView.getResources().getResourceName(R.id.text_view);
            throw new NullPointerException("Missing required view with ID: " + res);
        }
        // Throws ClassCastException if the row's top-level element is not a LinearLayout.
        return new SingleTextRowBinding((LinearLayout) rootView, tv);
    }
}
