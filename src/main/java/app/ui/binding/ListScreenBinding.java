/*
 * Binds list_screen: inflate builds the screen under a ConstraintLayout root and bind resolves
 * thirteen children, among them a progress bar, a search field, two frames, a RecyclerView, a
 * SwipeRefreshLayout, a toolbar with its layout and menu button, and the views held in emptyPanel,
 * emptyIcon and emptyText. Each lookup sets id first and breaks out on null, so the code after the
 * block can name the failing id. Only bind reaches the private constructor, so a returned binding
 * has all thirteen fields non-null.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zenredor.R;

import androidx.viewbinding.ViewBindings;

public final class ListScreenBinding {
  private final ConstraintLayout rootView;

  public final ProgressBar loadingBar;

  public final LinearLayout emptyPanel;

  public final EditText searchField;

  public final FrameLayout contentFrame;

  public final FrameLayout overlayFrame;

  public final RecyclerView itemList;

  public final ConstraintLayout toolbarLayout;

  public final ImageButton menuButton;

  public final SwipeRefreshLayout refreshLayout;

  public final Toolbar toolbar;

  public final ImageView emptyIcon;

  public final ImageView backIcon;

  public final TextView emptyText;

  /**
   * Parameters follow the lookup order in bind; adding a view needs a field, a parameter here and
   * a lookup step kept in step with each other.
   */
  private ListScreenBinding(ConstraintLayout rootView, ProgressBar loadingBar,
      LinearLayout emptyPanel, EditText searchField,
      FrameLayout contentFrame, FrameLayout overlayFrame,
      RecyclerView itemList, ConstraintLayout toolbarLayout,
      ImageButton menuButton, SwipeRefreshLayout refreshLayout,
      Toolbar toolbar, ImageView emptyIcon, ImageView backIcon,
      TextView emptyText) {
    this.rootView = rootView;
    this.loadingBar = loadingBar;
    this.emptyPanel = emptyPanel;
    this.searchField = searchField;
    this.contentFrame = contentFrame;
    this.overlayFrame = overlayFrame;
    this.itemList = itemList;
    this.toolbarLayout = toolbarLayout;
    this.menuButton = menuButton;
    this.refreshLayout = refreshLayout;
    this.toolbar = toolbar;
    this.emptyIcon = emptyIcon;
    this.backIcon = backIcon;
    this.emptyText = emptyText;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ListScreenBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating unattached returns the screen root, which bind needs; with attachToParent true the
    // root is added to parent afterwards, and a null parent then fails at addView.
    View root = inflater.inflate(R.layout.list_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ListScreenBinding bind(View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    missingId: {
      id = R.id.loadingBar;
      // Lookups search the root's child views and their descendants, so views nested deeper in the
      // layout are still found; the order of checks only decides which id the error names.
      ProgressBar loadingBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (loadingBar == null) {
        break missingId;
      }

      id = R.id.emptyPanel;
      LinearLayout emptyPanel = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (emptyPanel == null) {
        break missingId;
      }

      id = R.id.searchField;
      EditText searchField = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (searchField == null) {
        break missingId;
      }

      id = R.id.contentFrame;
      FrameLayout contentFrame = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (contentFrame == null) {
        break missingId;
      }

      id = R.id.overlayFrame;
      FrameLayout overlayFrame = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (overlayFrame == null) {
        break missingId;
      }

      id = R.id.itemList;
      // itemList must be a RecyclerView; a view with this id of another class fails the cast with
      // ClassCastException instead of the missing-view error.
      RecyclerView itemList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (itemList == null) {
        break missingId;
      }

      id = R.id.toolbarLayout;
      ConstraintLayout toolbarLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }

      id = R.id.menuButton;
      ImageButton menuButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (menuButton == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // From here the field names differ from the ids: emptyIcon takes galleryIcon, backIcon takes
      // trailingIcon and emptyText takes hintText; ScannerBinding binds the galleryIcon and
      // hintText ids to fields of those same names.
      id = R.id.galleryIcon;
      ImageView emptyIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (emptyIcon == null) {
        break missingId;
      }

      id = R.id.trailingIcon;
      ImageView backIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (backIcon == null) {
        break missingId;
      }

      id = R.id.hintText;
      TextView emptyText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      return new ListScreenBinding((ConstraintLayout) rootView, loadingBar, emptyPanel, searchField,
          contentFrame, overlayFrame, itemList, toolbarLayout, menuButton, refreshLayout, toolbar,
          emptyIcon, backIcon, emptyText);
    }
    // Thrown only when one of the thirteen lookups returned null, naming it in package:id/entry
    // form, e.g. package:id/refreshLayout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
