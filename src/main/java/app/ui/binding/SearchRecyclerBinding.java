/*
 * Gives typed access to a search screen built on a LinearLayout. It has a search bar with text
 * input, counter text and clear icon, a RecyclerView with two progress bars and empty-state text,
 * several FrameLayouts, and a nested header binding. inflate creates view_search_recycler and
 * hands it to bind. bind checks sixteen required children in a fixed order and throws naming the
 * first one missing. Many field names differ from the ids they come from, so the lookups in bind
 * are the reference for which view each field holds.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.R;

import androidx.viewbinding.ViewBindings;

public final class SearchRecyclerBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Filled from the base id.
   */
  @NonNull
  public final LinearLayout content;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Filled from the main_container id and cast to ProgressBar.
   */
  @NonNull
  public final ProgressBar progress;

  /**
   * Filled from the empty id.
   */
  @NonNull
  public final FrameLayout frameTop;

  @NonNull
  public final TextView emptyText;

  /**
   * Filled from the recycler_viewPager id.
   */
  @NonNull
  public final FrameLayout frameBottom;

  /**
   * A nested binding over the main_header_card view.
   */
  @NonNull
  public final HeaderRowBinding header;

  @NonNull
  public final ProgressBar progressSecondary;

  /**
   * Filled from the right id.
   */
  @NonNull
  public final FrameLayout frameA;

  /**
   * Filled from the popup id.
   */
  @NonNull
  public final FrameLayout frameB;

  /**
   * Filled from the image_open id.
   */
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final RelativeLayout searchBar;

  @NonNull
  public final EditText searchInput;

  /**
   * Filled from the main_card_text id.
   */
  @NonNull
  public final TextView counterText;

  /**
   * Filled from the image_previous id.
   */
  @NonNull
  public final ImageView clearIcon;

  /**
   * Filled from the right_container_frame id.
   */
  @NonNull
  public final FrameLayout overlay;

  private SearchRecyclerBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout content,
      @NonNull RecyclerView recyclerView, @NonNull ProgressBar progress,
      @NonNull FrameLayout frameTop, @NonNull TextView emptyText, @NonNull FrameLayout frameBottom,
      @NonNull HeaderRowBinding header, @NonNull ProgressBar progressSecondary,
      @NonNull FrameLayout frameA, @NonNull FrameLayout frameB, @NonNull ImageView imageView,
      @NonNull RelativeLayout searchBar, @NonNull EditText searchInput,
      @NonNull TextView counterText, @NonNull ImageView clearIcon, @NonNull FrameLayout overlay) {
    this.rootView = rootView;
    this.content = content;
    this.recyclerView = recyclerView;
    this.progress = progress;
    this.frameTop = frameTop;
    this.emptyText = emptyText;
    this.frameBottom = frameBottom;
    this.header = header;
    this.progressSecondary = progressSecondary;
    this.frameA = frameA;
    this.frameB = frameB;
    this.imageView = imageView;
    this.searchBar = searchBar;
    this.searchInput = searchInput;
    this.counterText = counterText;
    this.clearIcon = clearIcon;
    this.overlay = overlay;
  }

  @NonNull
  public LinearLayout getRootView() {
    return rootView;
  }

  /**
   * Inflates without attaching and adds the view by hand when attachToParent is true, so bind
   * always gets the new view and not parent.
   */
  @NonNull
  public static SearchRecyclerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_search_recycler, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * With sixteen lookups, the id that gets reported depends on order. If both search_input and
   * empty_text are absent, empty_text is reported, because it is checked fifth and search_input
   * thirteenth. A view found with the wrong widget type ends the method with a ClassCastException
   * instead.
   */
  @NonNull
  public static SearchRecyclerBinding bind(@NonNull View rootView) {
    // Stops at the first required child that is missing and reports its id.
    int id;
    missingId: {
      id = R.id.base;
      LinearLayout content = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.main_container;
      ProgressBar progress = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.empty;
      FrameLayout frameTop = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (frameTop == null) {
        break missingId;
      }

      id = R.id.empty_text;
      TextView emptyText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      id = R.id.recycler_viewPager;
      FrameLayout frameBottom = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (frameBottom == null) {
        break missingId;
      }

      id = R.id.main_header_card;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // HeaderRowBinding.bind runs before the remaining nine lookups, so anything it throws comes
      // before a later missing id can be reported.
      HeaderRowBinding binding_header = HeaderRowBinding.bind(header);

      id = R.id.progress_secondary;
      ProgressBar progressSecondary = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressSecondary == null) {
        break missingId;
      }

      id = R.id.right;
      FrameLayout frameA = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (frameA == null) {
        break missingId;
      }

      id = R.id.popup;
      FrameLayout frameB = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (frameB == null) {
        break missingId;
      }

      id = R.id.image_open;
      ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.search_bar;
      RelativeLayout searchBar = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (searchBar == null) {
        break missingId;
      }

      id = R.id.search_input;
      EditText searchInput = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (searchInput == null) {
        break missingId;
      }

      id = R.id.main_card_text;
      TextView counterText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (counterText == null) {
        break missingId;
      }

      id = R.id.image_previous;
      ImageView clearIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (clearIcon == null) {
        break missingId;
      }

      id = R.id.right_container_frame;
      FrameLayout overlay = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (overlay == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after all sixteen children resolve.
      return new SearchRecyclerBinding((LinearLayout) rootView, content, recyclerView, progress,
          frameTop, emptyText, frameBottom, binding_header, progressSecondary, frameA, frameB,
          imageView, searchBar, searchInput, counterText, clearIcon, overlay);
    }
    // id still holds the id that failed, since only a break reaches this line.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
