/*
 * Wraps the inflated fragment_list layout so callers get each required child view as a typed final
 * field instead of repeated lookups. A caller either calls inflate, which inflates the layout and
 * hands the root to bind, or calls bind directly on an existing root. bind resolves every id in a
 * fixed order and builds the object only when all of them are found. The two empty-state areas are
 * handed to ListEmptyStateBinding.bind, so their inner views are resolved inside each included
 * container. Once built, the instance holds only the views it captured.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenredor.R;
import com.zenredor.ui.main.menu.filter.SearchAndFilterView;

/**
 * Holds the views of fragment_list, the native list screen (ListFragment).
 */
public final class FragmentListBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot; bind casts the root to FrameLayout before
   * storing it here.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final View backgroundView;

  @NonNull
  public final ImageView headerImage;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final EditText searchInput;

  @NonNull
  public final ImageView clearButton;

  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final SearchAndFilterView searchAndFilter;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Both empty-state fields come from the same layout, and each is bound inside its own container,
   * so their identical inner ids do not collide.
   */
  @NonNull
  public final ListEmptyStateBinding emptyState;

  @NonNull
  public final ListEmptyStateBinding emptyFilter;

  @NonNull
  public final ProgressBar progressView;

  @NonNull
  public final FrameLayout loadingOverlay;

  @NonNull
  public final ImageView loadingIndicator;

  private FragmentListBinding(@NonNull FrameLayout rootView, @NonNull View backgroundView,
      @NonNull ImageView headerImage, @NonNull ImageView backButton, @NonNull EditText searchInput,
      @NonNull ImageView clearButton, @NonNull TextView cancelButton,
      @NonNull SearchAndFilterView searchAndFilter, @NonNull RecyclerView recyclerView,
      @NonNull ListEmptyStateBinding emptyState, @NonNull ListEmptyStateBinding emptyFilter,
      @NonNull ProgressBar progressView, @NonNull FrameLayout loadingOverlay,
      @NonNull ImageView loadingIndicator) {
    this.rootView = rootView;
    this.backgroundView = backgroundView;
    this.headerImage = headerImage;
    this.backButton = backButton;
    this.searchInput = searchInput;
    this.clearButton = clearButton;
    this.cancelButton = cancelButton;
    this.searchAndFilter = searchAndFilter;
    this.recyclerView = recyclerView;
    this.emptyState = emptyState;
    this.emptyFilter = emptyFilter;
    this.progressView = progressView;
    this.loadingOverlay = loadingOverlay;
    this.loadingIndicator = loadingIndicator;
  }

  /**
   * Implements ViewBinding and narrows the return type to FrameLayout.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false so the inflater can build layout params from
    // it. Attaching, when asked, happens afterwards through addView, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentListBinding bind(@NonNull View rootView) {
    // After a break, id still holds the first id that was not found. For example, if both
    // list_search_input and list_progress are absent, the lookups stop at list_search_input, and
    // only that id is reported.
    int id;
    missingId: {
      id = R.id.list_background;
      // findChildViewById searches the root's descendants, not the root itself. A root that is not
      // a ViewGroup therefore fails at this first lookup.
      View backgroundView = ViewBindings.findChildViewById(rootView, id);
      if (backgroundView == null) {
        break missingId;
      }

      id = R.id.list_header_image;
      ImageView headerImage = ViewBindings.findChildViewById(rootView, id);
      if (headerImage == null) {
        break missingId;
      }

      id = R.id.list_back_button;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.list_search_input;
      EditText searchInput = ViewBindings.findChildViewById(rootView, id);
      if (searchInput == null) {
        break missingId;
      }

      id = R.id.list_clear_button;
      ImageView clearButton = ViewBindings.findChildViewById(rootView, id);
      if (clearButton == null) {
        break missingId;
      }

      id = R.id.list_cancel_button;
      TextView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.list_search_and_filter;
      SearchAndFilterView searchAndFilter = ViewBindings.findChildViewById(rootView, id);
      if (searchAndFilter == null) {
        break missingId;
      }

      id = R.id.list_recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.list_empty_state;
      View emptyStateView = ViewBindings.findChildViewById(rootView, id);
      if (emptyStateView == null) {
        break missingId;
      }
      // This nested bind throws its own exception when a view inside the included container is
      // missing. A list_empty_state container that lacks empty_title is reported as empty_title,
      // not as list_empty_state.
      ListEmptyStateBinding emptyState = ListEmptyStateBinding.bind(emptyStateView);

      id = R.id.list_empty_filter;
      View emptyFilterView = ViewBindings.findChildViewById(rootView, id);
      if (emptyFilterView == null) {
        break missingId;
      }
      ListEmptyStateBinding emptyFilter = ListEmptyStateBinding.bind(emptyFilterView);

      id = R.id.list_progress;
      ProgressBar progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.list_loading_overlay;
      FrameLayout loadingOverlay = ViewBindings.findChildViewById(rootView, id);
      if (loadingOverlay == null) {
        break missingId;
      }

      id = R.id.list_loading_indicator;
      ImageView loadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (loadingIndicator == null) {
        break missingId;
      }

      // The root is cast only after every lookup has succeeded. A root of another type therefore
      // fails here with a ClassCastException rather than as a missing id.
      return new FragmentListBinding((FrameLayout) rootView, backgroundView, headerImage,
          backButton, searchInput, clearButton, cancelButton, searchAndFilter, recyclerView,
          emptyState, emptyFilter, progressView, loadingOverlay, loadingIndicator);
    }
    // getResourceName turns the numeric id into its resource name for the message. It throws
    // Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
