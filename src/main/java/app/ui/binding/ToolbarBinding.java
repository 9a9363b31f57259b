/*
 * Binds three required children of a Toolbar root and also exposes that root as the toolbar field.
 * bind is the only entry point. It casts the root first, then looks up the children by id in a
 * fixed order and throws a NullPointerException naming the first one missing.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBindings;

public final class ToolbarBinding {
    @NonNull
    private final Toolbar rootView;
    
    /**
     * Same object as getRoot(), because bind passes the cast root for both.
     */
    @NonNull
    public final Toolbar toolbar;
    
    @NonNull
    public final ImageView imageView;
    
    @NonNull
    public final LinearLayout contentLayout;
    
    @NonNull
    public final TextView textView;

    /**
     * Private; bind is the only caller.
     */
    private ToolbarBinding(
            @NonNull Toolbar rootView,
            @NonNull Toolbar toolbar,
            @NonNull ImageView imageView,
            @NonNull LinearLayout contentLayout,
            @NonNull TextView textView
    ) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.imageView = imageView;
        this.contentLayout = contentLayout;
        this.textView = textView;
    }

    @NonNull
    public Toolbar getRoot() {
        return rootView;
    }

    @NonNull
    public static ToolbarBinding bind(@NonNull View rootView) {
        // Leaves the block with id set to the first view that is missing
        int id;
        missingId: {
            // Cast with no id stored, so a root that is not a Toolbar fails with
            // ClassCastException before any lookup.
            Toolbar toolbar = (Toolbar) rootView;

            id = 2131297627;
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = 2131297665;
            LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            // The ids are not tried in numeric order. If both earlier views exist and this one is
            // absent, the reported id is 2131297659.
            id = 2131297659;
            TextView textView = ViewBindings.findChildViewById(rootView, id);
            if (textView == null) {
                break missingId;
            }

            // Reached only with all three children found. The repeated cast gives the same object
            // as toolbar.
            return new ToolbarBinding((Toolbar) rootView, toolbar, imageView, contentLayout,
                    textView);
        }
        // Converts the failing id to its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
