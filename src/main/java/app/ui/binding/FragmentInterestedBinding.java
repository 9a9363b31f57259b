/*
 * Inflates or wraps fragment_interested and keeps typed references to its toolbar, back arrow,
 * header icon and label, two progress bars, and search field with clear icon. It also holds the
 * list background, the swipe refresh layout, the list, and two empty-state texts. inflate builds
 * the tree unattached and passes it to bind. bind checks 14 child ids in order, throws on the
 * first missing one, and otherwise builds a binding whose fields are all non-null.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBindings;
import com.zenredor.R;

/**
 * Views of a profile list screen (InterestedListFragment): toolbar, search field, pull-to-refresh list and empty state.
 */
public final class FragmentInterestedBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * rootLayout is never looked up; bind passes the root itself, so rootLayout and getRoot() return
   * the same object.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final LinearLayout toolbar;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final ImageView headerIcon;

  @NonNull
  public final TextView listLabel;

  /**
   * buttonPrimary and buttonSecondary are ProgressBar views bound to the two loading ids, so only
   * ProgressBar methods are available on them.
   */
  @NonNull
  public final ProgressBar buttonPrimary;

  @NonNull
  public final ProgressBar buttonSecondary;

  @NonNull
  public final LinearLayout searchContainer;

  @NonNull
  public final EditText searchEditText;

  @NonNull
  public final ImageView clearSearch;

  @NonNull
  public final FrameLayout listBackground;

  /**
   * swipeRefresh and list are found by separate ids, so the refresh listener and the adapter are
   * set on two different objects.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final RecyclerView list;

  /**
   * Both empty-state texts are always bound; choosing whether they or the list are shown is left
   * to the caller.
   */
  @NonNull
  public final TextView emptyHeader;

  @NonNull
  public final TextView emptyDescription;

  private FragmentInterestedBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout rootLayout, @NonNull LinearLayout toolbar, @NonNull ImageView backButton, @NonNull ImageView headerIcon, @NonNull TextView listLabel, @NonNull ProgressBar buttonPrimary, @NonNull ProgressBar buttonSecondary, @NonNull LinearLayout searchContainer, @NonNull EditText searchEditText, @NonNull ImageView clearSearch, @NonNull FrameLayout listBackground, @NonNull SwipeRefreshLayout swipeRefresh, @NonNull RecyclerView list, @NonNull TextView emptyHeader, @NonNull TextView emptyDescription) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.toolbar = toolbar;
    this.backButton = backButton;
    this.headerIcon = headerIcon;
    this.listLabel = listLabel;
    this.buttonPrimary = buttonPrimary;
    this.buttonSecondary = buttonSecondary;
    this.searchContainer = searchContainer;
    this.searchEditText = searchEditText;
    this.clearSearch = clearSearch;
    this.listBackground = listBackground;
    this.swipeRefresh = swipeRefresh;
    this.list = list;
    this.emptyHeader = emptyHeader;
    this.emptyDescription = emptyDescription;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInterestedBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes from XML are not turned into layout params
    // until a container attaches the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInterestedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and attaching below makes the returned root the inflated layout, never
    // the parent. A null parent with attachToParent true fails at addView with
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_interested, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInterestedBinding bind(@NonNull View rootView) {
    // The first required child that is missing is reported by its id.
    int id;
    missingId: {
      // Each id is set before its lookup, so a break leaves id naming the failed view. For
      // example, if interested_clear_search is absent, the message names it even when later ids
      // are missing too.
      id = R.id.interested_toolbar;
      LinearLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.interested_back;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.interested_header_icon;
      ImageView headerIcon = ViewBindings.findChildViewById(rootView, id);
      if (headerIcon == null) {
        break missingId;
      }

      id = R.id.interested_label;
      TextView listLabel = ViewBindings.findChildViewById(rootView, id);
      if (listLabel == null) {
        break missingId;
      }

      id = R.id.interested_loading_primary;
      ProgressBar buttonPrimary = ViewBindings.findChildViewById(rootView, id);
      if (buttonPrimary == null) {
        break missingId;
      }

      id = R.id.interested_loading_secondary;
      ProgressBar buttonSecondary = ViewBindings.findChildViewById(rootView, id);
      if (buttonSecondary == null) {
        break missingId;
      }

      id = R.id.interested_search_container;
      LinearLayout searchContainer = ViewBindings.findChildViewById(rootView, id);
      if (searchContainer == null) {
        break missingId;
      }

      id = R.id.interested_search;
      EditText searchEditText = ViewBindings.findChildViewById(rootView, id);
      if (searchEditText == null) {
        break missingId;
      }

      id = R.id.interested_clear_search;
      ImageView clearSearch = ViewBindings.findChildViewById(rootView, id);
      if (clearSearch == null) {
        break missingId;
      }

      id = R.id.interested_list_background;
      FrameLayout listBackground = ViewBindings.findChildViewById(rootView, id);
      if (listBackground == null) {
        break missingId;
      }

      id = R.id.interested_refresh;
      // The generic lookup casts to SwipeRefreshLayout, so a view of another type under this id
      // throws ClassCastException instead of breaking out.
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.interested_list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.interested_empty_header;
      TextView emptyHeader = ViewBindings.findChildViewById(rootView, id);
      if (emptyHeader == null) {
        break missingId;
      }

      id = R.id.interested_empty_description;
      TextView emptyDescription = ViewBindings.findChildViewById(rootView, id);
      if (emptyDescription == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout twice, once for rootView and once for rootLayout, and
      // any other root type throws ClassCastException. The arguments are positional, so a new view
      // needs its lookup, field and parameter kept in the same position.
      return new FragmentInterestedBinding((ConstraintLayout) rootView, (ConstraintLayout) rootView, toolbar, backButton, headerIcon, listLabel, buttonPrimary, buttonSecondary, searchContainer, searchEditText, clearSearch, listBackground, swipeRefresh, list, emptyHeader, emptyDescription);
    }
    // For an id the resources do not know, getResourceName throws Resources.NotFoundException
    // before the NullPointerException below is reached.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
