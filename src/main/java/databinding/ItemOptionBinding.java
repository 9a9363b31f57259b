/*
 * Binds one option row of an onboarding question: inflate creates the row and optionally adds it
 * to the parent, and the constructor finds its label and add/remove image by id, throwing
 * IllegalArgumentException if either is absent.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.zenredor.R;

/** An offered option of an onboarding question (layout item_onboarding_option). */
public final class ItemOptionBinding {
  private final LinearLayout rootView;
  public final TextView optionLabel;
  public final ImageView addRemoveImage;

  private ItemOptionBinding(LinearLayout root) {
    rootView = root;
    optionLabel = root.requireViewById(R.id.option_label);
    addRemoveImage = root.requireViewById(R.id.option_add_remove);
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static ItemOptionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Passing attachToParent as true needs a non-null parent, and the row's root must be a
    // LinearLayout.
    View root = inflater.inflate(R.layout.item_onboarding_option, parent, false);
    if (attachToParent) parent.addView(root);
    return new ItemOptionBinding((LinearLayout) root);
  }
}
