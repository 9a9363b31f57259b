/*
 * A view holder for the detail_item layout: inflate builds the row and looks up its five children
 * by id. The fields hold them in argument order: badge is detail_item_time, footer is
 * detail_item_date and subtitle is detail_item_status.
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

/** Views of a meeting row of the user detail page (thing.MeetingAdapter): time, date, location, status pill. */
public final class DetailItemBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView badge;

  @NonNull
  public final TextView footer;

  @NonNull
  public final TextView location;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView subtitle;

  private DetailItemBinding(@NonNull LinearLayout rootView, @NonNull TextView badge, @NonNull TextView footer, @NonNull TextView location, @NonNull ImageView icon, @NonNull TextView subtitle) {
    this.rootView = rootView;
    this.badge = badge;
    this.footer = footer;
    this.location = location;
    this.icon = icon;
    this.subtitle = subtitle;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DetailItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated without attaching, so it still gets layout params from parent, and is
    // then added by hand. A true attachToParent therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.detail_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // requireViewById throws instead of returning null when an id is absent, and the root must be
    // a LinearLayout for the cast to succeed.
    return new DetailItemBinding((LinearLayout) root, root.requireViewById(R.id.detail_item_time), root.requireViewById(R.id.detail_item_date),
        root.requireViewById(R.id.detail_item_location), root.requireViewById(R.id.detail_item_icon), root.requireViewById(R.id.detail_item_status));
  }
}
