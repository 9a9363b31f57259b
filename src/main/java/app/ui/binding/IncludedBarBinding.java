/*
 * Binds a small bar whose root is a LinearLayout with a header icon, header text and detail text.
 * Only bind is offered, so the bar's view must already exist in a tree.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

public final class IncludedBarBinding {
  private final LinearLayout rootView;

  public final TextView detailText;

  public final ImageView headerIcon;

  public final TextView headerText;

  private IncludedBarBinding(LinearLayout rootView, TextView detailText,
      ImageView headerIcon, TextView headerText) {
    this.rootView = rootView;
    this.detailText = detailText;
    this.headerIcon = headerIcon;
    this.headerText = headerText;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Looks up the three children below rootView in this order and throws NullPointerException with
   * the first absent id's resource name. A root that is not a LinearLayout fails at the cast
   * below.
   */
  public static IncludedBarBinding bind(View rootView) {
    int id;
    // A missing child leaves the block with its id for the error below.
    missingId: {
      id = 2131297448;
      TextView detailText = ViewBindings.findChildViewById(rootView, id);
      if (detailText == null) {
        break missingId;
      }

      id = 2131297449;
      ImageView headerIcon = ViewBindings.findChildViewById(rootView, id);
      if (headerIcon == null) {
        break missingId;
      }

      id = 2131297450;
      TextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      // Arguments follow the constructor's order; two of them are TextViews, so swapping
      // detailText and headerText would compile unnoticed.
      return new IncludedBarBinding((LinearLayout) rootView, detailText, headerIcon, headerText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
