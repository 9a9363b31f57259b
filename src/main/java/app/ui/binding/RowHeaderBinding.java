/*
 * Binds a LinearLayout row holding an inner ConstraintLayout, an icon, an action icon, a label and
 * a divider. inflate builds the tree from a layout resource and calls bind. bind resolves the five
 * children by id, in order, and returns a binding only when all are found; otherwise it throws
 * with the missing child's resource name.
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
import androidx.viewbinding.ViewBindings;

public final class RowHeaderBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ImageView actionIcon;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView label;

  /**
   * Private, so instances come only from bind, after every child has been checked.
   */
  private RowHeaderBinding(@NonNull LinearLayout rootView, @NonNull ImageView actionIcon,
      @NonNull ConstraintLayout contentLayout, @NonNull ImageView icon, @NonNull TextView label,
      @NonNull View divider) {
    this.rootView = rootView;
    this.actionIcon = actionIcon;
    this.contentLayout = contentLayout;
    this.icon = icon;
    this.label = label;
    this.divider = divider;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, parent shapes the layout params without the view being added.
    // Adding happens next, only if asked, and then parent must not be null.
    View root = inflater.inflate(2131492987, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowHeaderBinding bind(@NonNull View rootView) {
    // Stops at the first required child that is missing and reports its resource name.
    int id;
    // id holds the value of the lookup that failed, so with actionIcon found but contentLayout
    // missing, the message uses 2131296880.
    missingId: {
      id = 2131296721;
      ImageView actionIcon = ViewBindings.findChildViewById(rootView, id);
      if (actionIcon == null) {
        break missingId;
      }

      id = 2131296880;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = 2131296881;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = 2131296882;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = 2131297426;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a LinearLayout, after all five
      // lookups passed.
      return new RowHeaderBinding((LinearLayout) rootView, actionIcon, contentLayout, icon, label,
          divider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
