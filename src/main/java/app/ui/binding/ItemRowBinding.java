/*
 * Inflates item_row and builds the binding in one step. There is no separate bind method, so this
 * class can only wrap a freshly inflated row.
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

/** Views of a link row of the user detail page (web, LinkedIn, Twitter, Facebook): icon and title. */
public final class ItemRowBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView title;

  private ItemRowBinding(@NonNull LinearLayout rootView, @NonNull ImageView icon, @NonNull TextView title) {
    this.rootView = rootView;
    this.icon = icon;
    this.title = title;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // requireViewById throws IllegalArgumentException when an id is absent, instead of the
    // NullPointerException the bind methods use. Its generic return type is inferred from the
    // constructor parameters.
    return new ItemRowBinding((LinearLayout) root, root.requireViewById(R.id.item_row_icon), root.requireViewById(R.id.item_row_title));
  }
}
