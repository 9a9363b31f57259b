/*
 * Binds a row that shows a title, a separator and a wrapping tag area, held by a FlowLayout from
 * the nex3z library. inflate creates the row from its layout, optionally adds it to a parent, and
 * calls bind, which looks up the three required children and throws if any is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.zenredor.R;
import com.nex3z.flowlayout.FlowLayout;

import androidx.viewbinding.ViewBindings;

/**
 * Wrapper für row_flow_tags.xml – Titel + FlowLayout.
 */
public final class FlowTagsBinding {
    private final ConstraintLayout rootView;
    public final TextView titleText;
    public final View separator;
    /**
     * Tag views are added to this layout by callers; the binding itself adds no children.
     */
    public final FlowLayout flowLayout;

    private FlowTagsBinding(ConstraintLayout root, View separator,
                            TextView titleText, FlowLayout flowLayout) {
        this.rootView   = root;
        this.separator  = separator;
        this.titleText  = titleText;
        this.flowLayout = flowLayout;
    }

    public ConstraintLayout getRoot() { return rootView; }

    /**
     * Inflates without attaching so the row itself is returned, then adds it manually; when attach
     * is true, parent must not be null.
     */
    public static FlowTagsBinding inflate(LayoutInflater inflater,
                                          ViewGroup parent, boolean attach) {
        View root = inflater.inflate(R.layout.row_flow_tags, parent, false);
        if (attach) parent.addView(root);
        return bind(root);
    }

    /**
     * The lookups run separator, title, flow layout; the first missing one aborts the bind, and
     * the root must be a ConstraintLayout for the final cast.
     */
    public static FlowTagsBinding bind(@NonNull View rootView) {
        int id = R.id.separator;
        View separator = ViewBindings.findChildViewById(rootView, id);
        if (separator == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        id = R.id.title_text;
        TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (titleText == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        id = R.id.flow_layout;
        FlowLayout flowLayout = (FlowLayout) ViewBindings.findChildViewById(rootView, id);
        if (flowLayout == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        return new FlowTagsBinding((ConstraintLayout) rootView, separator, titleText, flowLayout);
    }
}
