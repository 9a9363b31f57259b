/*
 * Wraps an inflated linear_text_pair layout rooted at a LinearLayout, exposing the root again as
 * container plus a name, a value, an icon and a description view. inflate creates and optionally
 * attaches the tree. bind then looks up the four children in order and builds the binding through
 * the private constructor, or throws naming the first missing id.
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

import com.zenredor.R;

import androidx.viewbinding.ViewBindings;

public final class LinearTextPairBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object as the root: container and getRoot() return one LinearLayout.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView valueText;

  @NonNull
  public final ImageView iconImage;

  /** The link's description line under its title. */
  @NonNull
  public final TextView linkRtmDescription;

  private LinearTextPairBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout container,
      @NonNull TextView nameText, @NonNull TextView valueText, @NonNull ImageView iconImage, @NonNull TextView linkRtmDescription) {
    this.rootView = rootView;
    this.container = container;
    this.nameText = nameText;
    this.valueText = valueText;
    this.iconImage = iconImage;
    this.linkRtmDescription = linkRtmDescription;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * parent only supplies layout params unless attachToParent is true, in which case it must be
   * non-null for addView.
   */
  @NonNull
  public static LinearTextPairBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.linear_text_pair, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LinearTextPairBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      // This cast runs before any id is assigned, so a root that is not a LinearLayout throws
      // ClassCastException, not the missing-view error.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.item_name;
      TextView nameText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.item_value;
      TextView valueText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      id = R.id.item_icon;
      ImageView iconImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      // Last in the sequence, so it is reported only when the name, value and icon views were all
      // found.
      id = R.id.link_rtm_description;
      TextView linkRtmDescription = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (linkRtmDescription == null) {
        break missingId;
      }

      // rootView is cast again here, yielding the same object already stored in container.
      return new LinearTextPairBinding((LinearLayout) rootView, container, nameText, valueText,
          iconImage, linkRtmDescription);
    }
    // id names the first of the child lookups that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
