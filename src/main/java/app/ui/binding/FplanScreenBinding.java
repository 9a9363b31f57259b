/*
 * Inflates or wraps fplan_screen and keeps the FplanView map, the title and two ImageViews.
 * Implementing ViewBinding lets generic code reach the root through getRoot. inflate builds the
 * tree without attaching it, optionally adds it to the parent, and hands it to bind, which checks
 * map, title, icon and logo in that order.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.expofp.fplan.FplanView;
import com.zenredor.R;

/**
 * Holds the views of R.layout.fplan_screen (the floor plan screen): the plan view, the title, the
 * back arrow (icon) and the close button (logo).
 */
public final class FplanScreenBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final FplanView map;

    public final TextView title;

    public final ImageView icon;

    public final ImageView logo;

    private FplanScreenBinding(LinearLayout rootView, FplanView map, TextView title, ImageView icon,
            ImageView logo) {
        this.rootView = rootView;
        this.map = map;
        this.title = title;
        this.icon = icon;
        this.logo = logo;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * There is no one-argument overload, so callers always pass a parent and the flag. A true
     * attachToParent with a null parent fails at addView with NullPointerException.
     */
    public static FplanScreenBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.fplan_screen, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Throws NullPointerException naming the first view id the layout lacks. */
    public static FplanScreenBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.fplan_map;
            // If an id exists but holds another view type, the generic lookup throws
            // ClassCastException instead of breaking out. Only ids that are absent reach the
            // message below.
            FplanView map = ViewBindings.findChildViewById(rootView, id);
            if (map == null) {
                break missingId;
            }

            id = R.id.fplan_title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.fplan_icon;
            ImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = R.id.fplan_logo;
            ImageView logo = ViewBindings.findChildViewById(rootView, id);
            if (logo == null) {
                break missingId;
            }

            // The root must be a LinearLayout, or the cast throws ClassCastException.
            return new FplanScreenBinding((LinearLayout) rootView, map, title, icon, logo);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
