/*
 * Inflates the profile_item row and holds its name, subtitle, avatar, badge and divider views for
 * an adapter to fill. All lookups happen in inflate, which is the only way to build an instance;
 * there is no bind for a root inflated elsewhere.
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

/** Views of a person row of the user detail page's relationships (thing.RelationshipAdapter). */
public final class ProfileItemBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final ImageView badge;

  @NonNull
  public final View divider;

  private ProfileItemBinding(@NonNull LinearLayout rootView, @NonNull TextView name, @NonNull TextView subtitle, @NonNull ImageView avatar, @NonNull ImageView badge, @NonNull View divider) {
    this.rootView = rootView;
    this.name = name;
    this.subtitle = subtitle;
    this.avatar = avatar;
    this.badge = badge;
    this.divider = divider;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.profile_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // requireViewById throws IllegalArgumentException when an id is absent, so a built binding
    // never holds a missing view. The root cast fails unless the layout's root is a LinearLayout.
    return new ProfileItemBinding((LinearLayout) root, root.requireViewById(R.id.profile_item_headline), root.requireViewById(R.id.profile_item_name),
        root.requireViewById(R.id.profile_item_arrow), root.requireViewById(R.id.profile_item_picture), root.requireViewById(R.id.profile_item_divider));
  }
}
