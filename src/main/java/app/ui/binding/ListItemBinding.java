/*
 * bind looks up the thumbnail, the included view, two text views and the divider below the
 * ConstraintLayout root, handing the included view on to IncludedItemBinding.bind before
 * continuing. Lookups run in that order and stop at the first null, which bind reports by resource
 * name. The root doubles as both rootView and contentLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.zenredor.R;

import androidx.viewbinding.ViewBindings;

/**
 * Holds the views of R.layout.list_item, with the included card bound as a nested
 * IncludedItemBinding.
 */
public final class ListItemBinding {
  private final ConstraintLayout rootView;

  public final ImageView thumbnailImage;

  public final IncludedItemBinding includedItem;

  public final TextView titleText;

  public final TextView detailText;

  public final ConstraintLayout contentLayout;

  public final View separator;

  private ListItemBinding(ConstraintLayout rootView, ImageView thumbnailImage,
      IncludedItemBinding includedItem, TextView titleText,
      TextView detailText, ConstraintLayout contentLayout,
      View separator) {
    this.rootView = rootView;
    this.thumbnailImage = thumbnailImage;
    this.includedItem = includedItem;
    this.titleText = titleText;
    this.detailText = detailText;
    this.contentLayout = contentLayout;
    this.separator = separator;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ListItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind gets the item's own root; with attachToParent true it is added
    // to parent by hand, which needs a non-null parent.
    View root = inflater.inflate(R.layout.list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ListItemBinding bind(View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    missingId: {
      id = R.id.thumbnailImage;
      ImageView thumbnailImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (thumbnailImage == null) {
        break missingId;
      }

      id = R.id.includedItem;
      // The include is found as a plain View and then bound by IncludedItemBinding.bind; anything
      // that call throws propagates directly instead of passing through the missing-id message
      // below.
      View includedItem = ViewBindings.findChildViewById(rootView, id);
      if (includedItem == null) {
        break missingId;
      }
      IncludedItemBinding binding_includedItem = IncludedItemBinding.bind(includedItem);

      // titleText is read from id nameText.
      id = R.id.nameText;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.detailText;
      TextView detailText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (detailText == null) {
        break missingId;
      }

      // contentLayout is the root cast, not a lookup, so it is the same object getRoot() returns
      // and cannot be reported missing.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.divider;
      // separator is bound from id divider.
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      return new ListItemBinding((ConstraintLayout) rootView, thumbnailImage, binding_includedItem,
          titleText, detailText, contentLayout, separator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
