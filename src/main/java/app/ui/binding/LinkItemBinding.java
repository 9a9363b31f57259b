/*
 * Binds item_feed_link into its card, background image, gradient view, icon and title. The
 * no-parent inflate forwards to the full inflate, which inflates the layout, attaches it only when
 * asked and passes the root to bind. bind resolves the five ids in order. The first absent id
 * stops the lookups and is reported by name; otherwise the object is built around a FrameLayout
 * root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBindings;
import com.zenredor.R;

/**
 * Views of one link tile of a home-feed link block (LinkBlockAdapter): background image with a gradient, icon and title.
 */
public final class LinkItemBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView imageBackground;

  /**
   * Typed only as View, so any view class may carry item_feed_link_gradient.
   */
  @NonNull
  public final View imageGradient;

  @NonNull
  public final ImageView imageIcon;

  @NonNull
  public final TextView textTitle;

  private LinkItemBinding(@NonNull FrameLayout rootView, @NonNull CardView cardView, @NonNull ImageView imageBackground, @NonNull View imageGradient, @NonNull ImageView imageIcon, @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.imageBackground = imageBackground;
    this.imageGradient = imageGradient;
    this.imageIcon = imageIcon;
    this.textTitle = textTitle;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LinkItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root's layout_ attributes produce no layout params until the
    // root is added to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LinkItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // addView follows only when attachToParent is true, and it then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_feed_link, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LinkItemBinding bind(@NonNull View rootView) {
    // The first required child that is missing is reported by its id.
    int id;
    missingId: {
      id = R.id.item_feed_link_card;
      // findChildViewById looks below the root, not at the root itself. A root that is not a
      // ViewGroup therefore fails here, and item_feed_link_card is reported.
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.item_feed_link_background;
      ImageView imageBackground = ViewBindings.findChildViewById(rootView, id);
      if (imageBackground == null) {
        break missingId;
      }

      id = R.id.item_feed_link_gradient;
      View imageGradient = ViewBindings.findChildViewById(rootView, id);
      if (imageGradient == null) {
        break missingId;
      }

      id = R.id.item_feed_link_icon;
      ImageView imageIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageIcon == null) {
        break missingId;
      }

      id = R.id.item_feed_link_title;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      // Cast to FrameLayout only once all five children have been found.
      return new LinkItemBinding((FrameLayout) rootView, cardView, imageBackground, imageGradient, imageIcon, textTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
