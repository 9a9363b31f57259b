/*
 * Binds refresh_list's panel, SwipeRefreshLayout and RecyclerView, so a screen can give the list
 * an adapter and react to the refresh gesture. inflate creates the layout and delegates to bind,
 * which can also wrap a root inflated elsewhere. bind looks up the three children in order and
 * throws on the first one absent, so a built binding holds all three.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenredor.R;

/** View binding of refresh_list.xml: a coloured panel holding a pull-to-refresh list (home feed). */
public final class RefreshListBinding implements ViewBinding {
    @NonNull private final LinearLayout rootView;
    @NonNull public final View panel;
    @NonNull public final SwipeRefreshLayout refresh;
    @NonNull public final RecyclerView list;

    private RefreshListBinding(@NonNull LinearLayout rootView, @NonNull View panel,
            @NonNull SwipeRefreshLayout refresh, @NonNull RecyclerView list) {
        this.rootView = rootView;
        this.panel = panel;
        this.refresh = refresh;
        this.list = list;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RefreshListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is false, so the returned view is the layout's own root. parent may be null only
        // when attachToParent is false.
        View root = inflater.inflate(R.layout.refresh_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RefreshListBinding bind(@NonNull View rootView) {
        int id;
        // A break leaves id at the lookup that failed: a layout without list reports list's
        // resource name. The lookups search the root's children, not the root itself.
        missingId: {
            id = R.id.panel;
            View panel = ViewBindings.findChildViewById(rootView, id);
            if (panel == null) {
                break missingId;
            }
            id = R.id.refresh;
            SwipeRefreshLayout refresh = ViewBindings.findChildViewById(rootView, id);
            if (refresh == null) {
                break missingId;
            }
            id = R.id.list;
            RecyclerView list = ViewBindings.findChildViewById(rootView, id);
            if (list == null) {
                break missingId;
            }
            // The cast runs after the lookups, so a root that is not a LinearLayout throws
            // ClassCastException rather than the missing-view message.
            return new RefreshListBinding((LinearLayout) rootView, panel, refresh, list);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
