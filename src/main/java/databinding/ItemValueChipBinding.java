/*
 * Binds a value chip whose layout is a single text view, so the root and selectedValueText are the
 * same object; inflate creates the chip and adds it to the parent when asked.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.zenredor.R;

/** A value chip of an onboarding question (layout item_onboarding_value_chip, a text view). */
public final class ItemValueChipBinding {
  private final TextView rootView;
  public final TextView selectedValueText;

  private ItemValueChipBinding(TextView root) {
    rootView = root;
    selectedValueText = root;
  }

  public TextView getRoot() {
    return rootView;
  }

  public static ItemValueChipBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_onboarding_value_chip, parent, false);
    if (attachToParent) parent.addView(root);
    // The cast needs the layout's root to be a TextView.
    return new ItemValueChipBinding((TextView) root);
  }
}
