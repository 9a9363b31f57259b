/*
 * Inflates or wraps item_feed_static_banner and keeps its title, the card and the image. bind
 * resolves the views once, in the order title, card, image, and a missing one aborts with an
 * exception naming it. inflate differs from bind only in building the tree first.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBindings;
import com.zenredor.R;

/**
 * Views of a home-feed single banner (FeedAdapter, type 6): title and the banner card.
 */
public final class FeedStaticBannerBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView imageBanner;

  private FeedStaticBannerBinding(@NonNull LinearLayout rootView, @NonNull TextView textTitle, @NonNull CardView cardView, @NonNull ImageView imageBanner) {
    this.rootView = rootView;
    this.textTitle = textTitle;
    this.cardView = cardView;
    this.imageBanner = imageBanner;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeedStaticBannerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout attributes on the layout root are not turned into layout params,
    // so whatever attaches the root later supplies them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeedStaticBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_feed_static_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeedStaticBannerBinding bind(@NonNull View rootView) {
    // The first required child that is missing is reported by its id.
    int id;
    missingId: {
      id = R.id.item_feed_static_banner_title;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      // findChildViewById searches all descendants of the root, so the image is found whether or
      // not it is a direct child of the root.
      id = R.id.item_feed_static_banner_card;
      // The generic return type casts the found view. A view with this id that is not a CardView
      // therefore throws ClassCastException instead of being reported as missing.
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.item_feed_static_banner_image;
      ImageView imageBanner = ViewBindings.findChildViewById(rootView, id);
      if (imageBanner == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws ClassCastException.
      return new FeedStaticBannerBinding((LinearLayout) rootView, textTitle, cardView, imageBanner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
