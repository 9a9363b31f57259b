/*
 * Inflates or wraps item_feed_link_profile and exposes its header row, title, "view all" text and
 * nested RecyclerView. Both inflate overloads go through bind, which resolves the four children in
 * the order written there. If any of them is absent, bind throws and names the first absent id, so
 * callers get either all views or an exception.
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
 * Views of a home-feed profile, company or link block (FeedAdapter, types 3 to 5): title row with "view all", and the item list.
 */
public final class FeedLinkProfileBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout titleContainer;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final TextView textViewAll;

  @NonNull
  public final RecyclerView recyclerView;

  private FeedLinkProfileBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout titleContainer, @NonNull TextView textTitle, @NonNull TextView textViewAll, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.titleContainer = titleContainer;
    this.textTitle = textTitle;
    this.textViewAll = textViewAll;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeedLinkProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeedLinkProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, and the explicit addView below does it
    // instead. This way the returned root is always the inflated layout root: inflating with
    // attach set to true would return the parent instead.
    View root = inflater.inflate(R.layout.item_feed_link_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeedLinkProfileBinding bind(@NonNull View rootView) {
    // The first required child that is missing is reported by its id.
    int id;
    missingId: {
      // ViewBindings.findChildViewById skips rootView itself and searches its descendants. If an
      // id occurs twice in the tree, the first match in child order is the one kept.
      id = R.id.item_feed_link_profile_header;
      LinearLayout titleContainer = ViewBindings.findChildViewById(rootView, id);
      if (titleContainer == null) {
        break missingId;
      }

      id = R.id.item_feed_link_profile_title;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      id = R.id.item_feed_link_profile_view_all;
      TextView textViewAll = ViewBindings.findChildViewById(rootView, id);
      if (textViewAll == null) {
        break missingId;
      }

      id = R.id.item_feed_link_profile_list;
      // Only the RecyclerView instance is located here; its adapter and layout manager are not set
      // by this class.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new FeedLinkProfileBinding((LinearLayout) rootView, titleContainer, textTitle, textViewAll, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
