package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import com.zenredor.R;

/** A value chip of an onboarding question (layout item_onboarding_value_chip). */
public final class ItemValueChipBinding {
  private final FrameLayout rootView;
  public final TextView selectedValueText;

  private ItemValueChipBinding(FrameLayout root) {
    rootView = root;
    selectedValueText = root.requireViewById(R.id.selected_value_text);
  }

  public FrameLayout getRoot() {
    return rootView;
  }

  public static ItemValueChipBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_onboarding_value_chip, parent, false);
    if (attachToParent) parent.addView(root);
    return new ItemValueChipBinding((FrameLayout) root);
  }
}
