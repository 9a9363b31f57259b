/*
 * Wraps the checkbox_row layout: inflate builds the view tree and hands its root to bind, which
 * looks up the checkbox and divider and stores them with the root in final fields. The root itself
 * is a FrameLayout, so container and getRoot() refer to the same view, and a missing child makes
 * bind throw instead of returning a partial binding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;

import com.zenredor.R;

import androidx.viewbinding.ViewBindings;

public final class CheckboxRowBinding {
  private final FrameLayout rootView;

  public final FrameLayout container;

  public final CheckBox checkBox;

  public final View divider;

  private CheckboxRowBinding(FrameLayout rootView, FrameLayout container,
      CheckBox checkBox, View divider) {
    this.rootView = rootView;
    this.container = container;
    this.checkBox = checkBox;
    this.divider = divider;
  }

  public FrameLayout getRoot() {
    return rootView;
  }

  public static CheckboxRowBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout's own root rather than the parent, which bind
    // needs; attaching is then done by hand, so a null parent with attachToParent true fails at
    // addView.
    View root = inflater.inflate(R.layout.checkbox_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static CheckboxRowBinding bind(View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    missingId: {
      FrameLayout container = (FrameLayout) rootView;

      id = R.id.checkBox;
      CheckBox checkBox = (CheckBox) ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      return new CheckboxRowBinding((FrameLayout) rootView, container, checkBox, divider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
