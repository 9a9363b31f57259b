/*
 * Binds a search panel with a ConstraintLayout root: a close button, an icon, a search input, a
 * results container, a RecyclerView and an empty-state text. inflate builds the panel from a
 * layout resource and optionally attaches it to a parent. bind resolves each child by id and
 * throws on the first one absent before constructing the object.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

public final class SearchPanelBinding {
  private final ConstraintLayout rootView;

  public final ImageView closeButton;

  public final ImageView icon;

  public final ConstraintLayout resultsContainer;

  public final TextView emptyText;

  public final RecyclerView recyclerView;

  public final EditText searchInput;

  /**
   * The parameter order differs from the field order, with searchInput third. bind passes
   * arguments in this order, and with two ImageView parameters a swap would still compile.
   */
  private SearchPanelBinding(ConstraintLayout rootView, ImageView closeButton,
      ImageView icon, EditText searchInput, ConstraintLayout resultsContainer,
      RecyclerView recyclerView, TextView emptyText) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.icon = icon;
    this.resultsContainer = resultsContainer;
    this.emptyText = emptyText;
    this.recyclerView = recyclerView;
    this.searchInput = searchInput;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no layout parameters derived from a parent and stays detached
   * after inflation.
   */
  public static SearchPanelBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static SearchPanelBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root; the check below does that only when attachToParent is
    // true, which requires a non-null parent.
    View root = inflater.inflate(2131493131, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static SearchPanelBinding bind(View rootView) {
    int id;
    // A missing child leaves the block with its id for the error below.
    missingId: {
      id = 2131296514;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = 2131296522;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = 2131297392;
      EditText searchInput = ViewBindings.findChildViewById(rootView, id);
      if (searchInput == null) {
        break missingId;
      }

      id = 2131297393;
      ConstraintLayout resultsContainer = ViewBindings.findChildViewById(rootView, id);
      if (resultsContainer == null) {
        break missingId;
      }

      id = 2131297457;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = 2131297616;
      TextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout, and the arguments follow the
      // constructor's order, not the field declarations.
      return new SearchPanelBinding((ConstraintLayout) rootView, closeButton, icon,
          searchInput, resultsContainer, recyclerView, emptyText);
    }
    // Reached only through a break, with id holding the first lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
