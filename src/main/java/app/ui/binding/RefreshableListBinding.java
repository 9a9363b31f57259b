/*
 * Binds a list section made of a header area, a nested header row, and a RecyclerView with a
 * SwipeRefreshLayout. inflate builds the view tree, optionally adds it to a parent, and calls
 * bind. bind looks up each required child, delegates the included header row to
 * HeaderRowBinding.bind, and passes everything to the constructor. A missing view stops the bind
 * with an exception naming its id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zenredor.R;

import androidx.viewbinding.ViewBindings;

/**
 * Wrapper für row_refreshable_list.xml (Header + RecyclerView).
 */
public final class RefreshableListBinding {
    @NonNull private final ConstraintLayout rootView;
    /**
     * Bound from the id logo_image; the field name does not match the id name.
     */
    @NonNull public final ImageView avatarImage;
    @NonNull public final TextView titleText;
    /**
     * Nested binding for the included header row; its title is reached through
     * headerBinding.titleText, separate from this class's own titleText.
     */
    @NonNull public final HeaderRowBinding headerBinding;
    @NonNull public final LinearLayout listHeader;
    @NonNull public final RecyclerView recyclerView;
    @NonNull public final SwipeRefreshLayout refreshLayout;

    private RefreshableListBinding(@NonNull ConstraintLayout rootView,
                                   @NonNull LinearLayout listHeader,
                                   @NonNull ImageView avatarImage,
                                   @NonNull TextView titleText,
                                   @NonNull HeaderRowBinding headerBinding,
                                   @NonNull RecyclerView recyclerView,
                                   @NonNull SwipeRefreshLayout refreshLayout) {
        this.rootView = rootView;
        this.listHeader = listHeader;
        this.avatarImage = avatarImage;
        this.titleText = titleText;
        this.headerBinding = headerBinding;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }

    /**
     * With attachToRoot true, parent must not be null because addView is called on it directly.
     */
    @NonNull
    public static RefreshableListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToRoot) {
        View view = inflater.inflate(R.layout.row_refreshable_list, parent, false);
        if (attachToRoot) parent.addView(view);
        return bind(view);
    }

    @NonNull
    public static RefreshableListBinding bind(@NonNull View rootView) {
        int id = R.id.list_header;
        LinearLayout listHeader = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
        if (listHeader == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.logo_image;
        ImageView avatarImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (avatarImage == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.list_title;
        TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (titleText == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        // The include's root is found first as a plain View, then handed to HeaderRowBinding.bind,
        // which casts it to ConstraintLayout and throws its own exception if header_title is
        // missing inside it.
        id = R.id.included_header_row;
        View headerView = ViewBindings.findChildViewById(rootView, id);
        if (headerView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        HeaderRowBinding headerBinding = HeaderRowBinding.bind(headerView);

        id = R.id.recycler_view;
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
        if (recyclerView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        // The refresh layout and the RecyclerView are looked up separately by id; bind does not
        // check how they are nested.
        id = R.id.refresh_layout;
        SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
        if (refreshLayout == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        // The root cast needs a ConstraintLayout top-level element; the argument order must match
        // the constructor's parameters.
        return new RefreshableListBinding((ConstraintLayout) rootView, listHeader, avatarImage, titleText, headerBinding,
                recyclerView, refreshLayout);
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
