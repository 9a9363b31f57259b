/*
 * Binds toolbar_search_panel: the search input, its background frame, the clear icon and the
 * cancel text. inflate creates the panel and passes its root to bind, which can also wrap a panel
 * already in the hierarchy. The lookups run in a fixed order, and a built binding always has all
 * four views.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

/**
 * Holds the views of toolbar_search_panel, the search field of the main toolbar.
 */
public final class ToolbarPanelBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancelSearch;

  @NonNull
  public final ImageView clearSearch;

  @NonNull
  public final EditText globalSearch;

  @NonNull
  public final FrameLayout searchBackground;

  private ToolbarPanelBinding(@NonNull LinearLayout rootView, @NonNull TextView cancelSearch,
      @NonNull ImageView clearSearch, @NonNull EditText globalSearch,
      @NonNull FrameLayout searchBackground) {
    this.rootView = rootView;
    this.cancelSearch = cancelSearch;
    this.clearSearch = clearSearch;
    this.globalSearch = globalSearch;
    this.searchBackground = searchBackground;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false, so the returned view is the panel itself, with layout params from parent
    // when one is given. attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.toolbar_search_panel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be the panel's LinearLayout; the first missing view is named in the
   * NullPointerException.
   */
  @NonNull
  public static ToolbarPanelBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run cancelSearch, clearSearch, globalSearch, then searchBackground. After a
    // break, id is the first view absent, so a panel without both globalSearch and
    // searchBackground reports globalSearch. Only views below the root are searched.
    missingId: {
      id = R.id.cancelSearch;
      TextView cancelSearch = ViewBindings.findChildViewById(rootView, id);
      if (cancelSearch == null) {
        break missingId;
      }

      id = R.id.clearSearch;
      ImageView clearSearch = ViewBindings.findChildViewById(rootView, id);
      if (clearSearch == null) {
        break missingId;
      }

      id = R.id.globalSearch;
      EditText globalSearch = ViewBindings.findChildViewById(rootView, id);
      if (globalSearch == null) {
        break missingId;
      }

      id = R.id.searchBackground;
      FrameLayout searchBackground = ViewBindings.findChildViewById(rootView, id);
      if (searchBackground == null) {
        break missingId;
      }

      return new ToolbarPanelBinding((LinearLayout) rootView, cancelSearch, clearSearch,
          globalSearch, searchBackground);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
