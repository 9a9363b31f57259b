/*
 * Inflates or wraps item_feed_small_carousel and keeps the title TextView and the RecyclerView
 * that holds the banners. Both inflate overloads delegate to bind after inflation. bind fails fast
 * with a NullPointerException naming the missing id, rather than returning a partly filled
 * binding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;
import com.zenredor.R;

/**
 * Views of a home-feed small banner carousel (FeedAdapter, type 7): title and the horizontal banner list.
 */
public final class FeedSmallCarouselBannerBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final RecyclerView recyclerView;

  private FeedSmallCarouselBannerBinding(@NonNull LinearLayout rootView, @NonNull TextView textTitle, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.textTitle = textTitle;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeedSmallCarouselBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeedSmallCarouselBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A true attachToParent with a null parent fails at addView with NullPointerException; the
    // one-argument overload avoids this by always passing false.
    View root = inflater.inflate(R.layout.item_feed_small_carousel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeedSmallCarouselBannerBinding bind(@NonNull View rootView) {
    // The first required child that is missing is reported by its id.
    int id;
    // The labeled block is a single exit for all failures. Any break skips the constructor and
    // falls through to the resource-name lookup, which gives the full package:type/entry name of
    // the id that failed.
    missingId: {
      id = R.id.item_feed_small_carousel_title;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      id = R.id.item_feed_small_carousel_list;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The layout root must be a LinearLayout, or the cast throws ClassCastException.
      return new FeedSmallCarouselBannerBinding((LinearLayout) rootView, textTitle, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
