/*
 * Binds item_feed_single_banner, a card with its image and description text. The one-argument
 * inflate builds a detached item, and the three-argument one can add it to a parent; both end in
 * bind. bind checks every child, so a returned binding always holds all three views.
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
 * Views of one card of a home-feed small banner carousel (SingleBannerAdapter): banner image and description.
 */
public final class SingleBannerBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView bannerImage;

  @NonNull
  public final TextView description;

  private SingleBannerBinding(@NonNull LinearLayout rootView, @NonNull CardView cardView, @NonNull ImageView bannerImage, @NonNull TextView description) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.bannerImage = bannerImage;
    this.description = description;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SingleBannerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build layout params from. The root's layout_
    // attributes are dropped, and the view gets default params when it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SingleBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent must be non-null when attachToParent is true, because addView is called on it.
    View root = inflater.inflate(R.layout.item_feed_single_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SingleBannerBinding bind(@NonNull View rootView) {
    // The first required child that is missing is reported by its id.
    int id;
    // The lookups run card, then image, then description, and search only below the root. If the
    // card is missing, the message names item_feed_single_banner_card even when the other two are
    // absent as well.
    missingId: {
      id = R.id.item_feed_single_banner_card;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.item_feed_single_banner_image;
      ImageView bannerImage = ViewBindings.findChildViewById(rootView, id);
      if (bannerImage == null) {
        break missingId;
      }

      id = R.id.item_feed_single_banner_description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      return new SingleBannerBinding((LinearLayout) rootView, cardView, bannerImage, description);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
