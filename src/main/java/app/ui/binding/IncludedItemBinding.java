/*
 * Binds list_item_picture into its card, image and thumbnail views. inflate creates the layout,
 * using the optional parent only to supply layout params, and adds it to the parent when asked. It
 * then delegates to bind, which resolves the three ids in order and builds the object only if all
 * of them exist.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBindings;

/**
 * Holds the views of list_item_picture, the round profile picture of a list row: a card with the
 * picture and the placeholder thumbnail shown while it loads.
 */
public final class IncludedItemBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CardView card;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView thumbnail;

  private IncludedItemBinding(@NonNull FrameLayout rootView, @NonNull CardView card,
      @NonNull ImageView image, @NonNull ImageView thumbnail) {
    this.rootView = rootView;
    this.card = card;
    this.image = image;
    this.thumbnail = thumbnail;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludedItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached. When attachToParent is true, parent must be non-null, because addView is
    // called on it.
    View root = inflater.inflate(R.layout.list_item_picture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be the picture's FrameLayout; the first missing view is named in the
   * NullPointerException.
   */
  @NonNull
  public static IncludedItemBinding bind(@NonNull View rootView) {
    // Tracks the current lookup. If the card and image are present but the thumbnail is not, the
    // block breaks on list_item_picture_thumbnail, and that name ends up in the message.
    int id;
    missingId: {
      id = R.id.list_item_picture_card;
      CardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.list_item_picture_image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.list_item_picture_thumbnail;
      ImageView thumbnail = ViewBindings.findChildViewById(rootView, id);
      if (thumbnail == null) {
        break missingId;
      }

      // All three children are found before the root is cast, so a wrong root type surfaces as a
      // ClassCastException.
      return new IncludedItemBinding((FrameLayout) rootView, card, image, thumbnail);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
