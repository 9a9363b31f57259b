/*
 * Inflates or wraps item_feed_collapsed and keeps its icon, title and arrow views for reuse by a
 * row holder. inflate builds the view tree and hands it to bind. bind looks up the three children
 * in a fixed order and fails on the first one that is missing, so a built binding never holds a
 * null view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBindings;
import com.zenredor.R;

/**
 * Views of a collapsed home-feed block (FeedAdapter, type 1): icon, title and the arrow at the end.
 */
public final class FeedCollapsedBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView imageItem;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final ImageView imageRight;

  private FeedCollapsedBinding(@NonNull CardView rootView, @NonNull ImageView imageItem, @NonNull TextView textTitle, @NonNull ImageView imageRight) {
    this.rootView = rootView;
    this.imageItem = imageItem;
    this.textTitle = textTitle;
    this.imageRight = imageRight;
  }

  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static FeedCollapsedBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent means the root's layout attributes from XML are not turned into
    // layout params until a container attaches the view and supplies its own.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeedCollapsedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_feed_collapsed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeedCollapsedBinding bind(@NonNull View rootView) {
    // The first required child that is missing is reported by its id.
    int id;
    missingId: {
      // Each id is set before its lookup, so after a break id still names the view that was not
      // found. For example, a layout without the arrow leaves id at item_feed_collapsed_arrow, and
      // only that name is reported.
      id = R.id.item_feed_collapsed_icon;
      ImageView imageItem = ViewBindings.findChildViewById(rootView, id);
      if (imageItem == null) {
        break missingId;
      }

      id = R.id.item_feed_collapsed_title;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      id = R.id.item_feed_collapsed_arrow;
      ImageView imageRight = ViewBindings.findChildViewById(rootView, id);
      if (imageRight == null) {
        break missingId;
      }

      // The root must be a CardView, or the cast throws ClassCastException.
      return new FeedCollapsedBinding((CardView) rootView, imageItem, textTitle, imageRight);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
