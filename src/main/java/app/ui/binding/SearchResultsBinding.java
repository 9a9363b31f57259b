/*
 * Binds the search results screen: a LinearLayout root holding a filter list, a results list with
 * pull-to-refresh, a custom search-and-filter view and two included sub-layouts. inflate creates
 * the tree and optionally attaches it; bind looks up each required view, wraps the two included
 * layouts in TwoLabelBinding and ThumbnailPairBinding, and fails on the first missing id. Unlike
 * the detail screen binding, contentLayout here is a separate child found by id, not the root
 * itself.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zenredor.R;
import com.zenredor.ui.main.menu.filter.SearchAndFilterView;

import androidx.viewbinding.ViewBindings;

/**
 * Wrapper für activity_search_results.xml.
 */
public final class SearchResultsBinding {
    /**
     * Top-level view, a LinearLayout; a different object from contentLayout.
     */
    @NonNull private final LinearLayout rootView;
    /**
     * Found by the id root, a child ConstraintLayout below the LinearLayout root, not the root
     * itself.
     */
    @NonNull public final ConstraintLayout contentLayout;
    @NonNull public final FrameLayout frameContainer;
    @NonNull public final ImageView imageView;
    @NonNull public final TextView titleText;
    @NonNull public final RecyclerView filterList;
    /**
     * Nested binding built from the view with id included_search_header.
     */
    @NonNull public final TwoLabelBinding searchHeader;
    @NonNull public final View separator;
    @NonNull public final ThumbnailPairBinding panelBinding;
    @NonNull public final RecyclerView resultsList;
    /**
     * A view class from the app's own filter package; bind casts to it directly.
     */
    @NonNull public final SearchAndFilterView searchAndFilterView;
    @NonNull public final SwipeRefreshLayout refreshLayout;

    /**
     * Parameters arrive in a different order than the fields are declared; bind passes them
     * positionally, so the two RecyclerView parameters would swap silently if their order changed.
     */
    private SearchResultsBinding(@NonNull LinearLayout rootView,
                                 @NonNull ImageView imageView,
                                 @NonNull RecyclerView filterList,
                                 @NonNull FrameLayout frameContainer,
                                 @NonNull TwoLabelBinding searchHeader,
                                 @NonNull View separator,
                                 @NonNull SearchAndFilterView searchAndFilterView,
                                 @NonNull RecyclerView resultsList,
                                 @NonNull SwipeRefreshLayout refreshLayout,
                                 @NonNull ThumbnailPairBinding panelBinding,
                                 @NonNull TextView titleText,
                                 @NonNull ConstraintLayout contentLayout) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.filterList = filterList;
        this.frameContainer = frameContainer;
        this.searchHeader = searchHeader;
        this.separator = separator;
        this.searchAndFilterView = searchAndFilterView;
        this.resultsList = resultsList;
        this.refreshLayout = refreshLayout;
        this.panelBinding = panelBinding;
        this.titleText = titleText;
        this.contentLayout = contentLayout;
    }

    /**
     * parent must not be null when attachToRoot is true, since addView is called on it.
     */
    @NonNull
    public static SearchResultsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToRoot) {
        View view = inflater.inflate(R.layout.activity_search_results, parent, false);
        if (attachToRoot) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static SearchResultsBinding bind(@NonNull View rootView) {
        int id;

        // The id search_image feeds the field imageView.
        id = R.id.search_image;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (imageView == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        id = R.id.filter_list;
        RecyclerView filterList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
        if (filterList == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        id = R.id.frame_container;
        FrameLayout frameContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
        if (frameContainer == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        // The include's root is found as a plain View and wrapped by TwoLabelBinding.bind, which
        // performs its own lookups inside that subtree.
        id = R.id.included_search_header;
        View searchHeaderView = ViewBindings.findChildViewById(rootView, id);
        if (searchHeaderView == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        TwoLabelBinding searchHeader = TwoLabelBinding.bind(searchHeaderView);

        id = R.id.search_separator;
        View separator = ViewBindings.findChildViewById(rootView, id);
        if (separator == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        // Unlike the other included layouts, this include is not wrapped in a binding: its root is
        // cast straight to SearchAndFilterView, so the included root element must be that class.
        id = R.id.included_search_and_filter;
        SearchAndFilterView searchAndFilterView = (SearchAndFilterView) ViewBindings.findChildViewById(rootView, id);
        if (searchAndFilterView == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        id = R.id.results_list;
        RecyclerView resultsList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
        if (resultsList == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        id = R.id.results_refresh_layout;
        SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
        if (refreshLayout == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        // Found as a plain View and wrapped in ThumbnailPairBinding, which binds the panel's inner
        // views.
        id = R.id.included_panel;
        View panelView = ViewBindings.findChildViewById(rootView, id);
        if (panelView == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        ThumbnailPairBinding panelBinding = ThumbnailPairBinding.bind(panelView);

        id = R.id.title_text;
        TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (titleText == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        // The id root names a ConstraintLayout child; it is not the view passed in as rootView.
        id = R.id.root;
        ConstraintLayout contentLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
        if (contentLayout == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));

        // The root cast requires a LinearLayout top-level element; otherwise ClassCastException
        // after all lookups have passed.
        return new SearchResultsBinding((LinearLayout) rootView, imageView, filterList, frameContainer, searchHeader, separator,
                searchAndFilterView, resultsList, refreshLayout, panelBinding, titleText, contentLayout);
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
}
