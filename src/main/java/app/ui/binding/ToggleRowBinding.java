/*
 * Inflates or wraps the toggle_row layout: a LinearLayout root holding a title, an icon, two
 * divider-like views, an inner LinearLayout, a progress bar and a ToggleButton. bind resolves
 * seven ids in order and throws NullPointerException naming the first one absent, so a returned
 * binding has all fields set. Field names do not match ids, so the lookups in bind are the
 * reference for which view is which.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import androidx.viewbinding.ViewBindings;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.ToggleButton;

public final class ToggleRowBinding {
  private final LinearLayout rootView;

  /**
   * Bound to the id all, an inner LinearLayout distinct from the root.
   */
  public final LinearLayout contentLayout;

  /**
   * Bound to toggle_divider.
   */
  public final View dividerView;

  public final ImageView iconImage;

  public final ProgressBar progressBar;

  /**
   * Bound to divider, not to a spacer id.
   */
  public final View spacerView;

  /**
   * Bound to name.
   */
  public final TextView titleText;

  public final ToggleButton toggleButton;

  private ToggleRowBinding(LinearLayout rootView, TextView titleText, ImageView iconImage,
      View dividerView, LinearLayout contentLayout, ProgressBar progressBar, View spacerView,
      ToggleButton toggleButton) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.dividerView = dividerView;
    this.iconImage = iconImage;
    this.progressBar = progressBar;
    this.spacerView = spacerView;
    this.titleText = titleText;
    this.toggleButton = toggleButton;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static ToggleRowBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The parent provides layout params only, and addView attaches separately, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.toggle_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ToggleRowBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.name;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView iconImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.toggle_divider;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.all;
      LinearLayout contentLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.custom_progress;
      ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.divider;
      View spacerView = ViewBindings.findChildViewById(rootView, id);
      if (spacerView == null) {
        break missingId;
      }

      id = R.id.toggle;
      // A view with id toggle that is not a ToggleButton fails this cast with ClassCastException
      // instead of the missing-view message.
      ToggleButton toggleButton = (ToggleButton) ViewBindings.findChildViewById(rootView, id);
      if (toggleButton == null) {
        break missingId;
      }

      return new ToggleRowBinding((LinearLayout) rootView, titleText, iconImage, dividerView,
          contentLayout, progressBar, spacerView, toggleButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
