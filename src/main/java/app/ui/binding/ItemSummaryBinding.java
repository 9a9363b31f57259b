/*
 * Inflates or wraps the item_summary layout and exposes its icon, title, value, divider and footer
 * views, plus the root under a second name. bind looks up the five children in order and stops at
 * the first absent one, throwing NullPointerException with that id's resource name; otherwise
 * every field is non-null. contentLayout is not a child lookup but the ConstraintLayout root
 * itself, so it and getRoot() return the same object.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class ItemSummaryBinding {
  private final ConstraintLayout rootView;

  public final ConstraintLayout contentLayout;

  public final View dividerView;

  public final TextView footerText;

  public final ImageView iconImage;

  public final TextView titleText;

  public final TextView valueText;

  private ItemSummaryBinding(ConstraintLayout rootView, ImageView iconImage, TextView titleText,
      TextView valueText, ConstraintLayout contentLayout, View dividerView, TextView footerText) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.dividerView = dividerView;
    this.footerText = footerText;
    this.iconImage = iconImage;
    this.titleText = titleText;
    this.valueText = valueText;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ItemSummaryBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Parent is used only for layout params at inflation, and attachment is a separate addView, so
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemSummaryBinding bind(View rootView) {
    int id;
    // id is reassigned before each lookup so the code after the block reports whichever id failed;
    // for example, with icon and title present but value absent, the message names value.
    missingId: {
      id = R.id.icon;
      ImageView iconImage = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.title;
      TextView titleText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.value;
      TextView valueText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.divider;
      // The divider is kept as a plain View, so any view type with this id is accepted.
      View dividerView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.footer;
      TextView footerText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      return new ItemSummaryBinding((ConstraintLayout) rootView, iconImage, titleText, valueText,
          contentLayout, dividerView, footerText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
