/*
 * Inflates or wraps row_custom_field_links and keeps the label, the divider and the value
 * container. Only the three-argument inflate exists, so callers always state the parent and
 * whether to attach. bind then resolves the three children in order and throws on the first
 * missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.zenredor.R;

/**
 * Holds the views of row_custom_field_links, a session's link custom field: the label, the
 * divider above it and the container that the link rows are added to.
 */
public final class FooterBinding3 {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final View divider;

  @NonNull
  public final LinearLayout valueContainer;

  private FooterBinding3(@NonNull LinearLayout rootView, @NonNull TextView titleText,
      @NonNull View divider, @NonNull LinearLayout valueContainer) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.divider = divider;
    this.valueContainer = valueContainer;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FooterBinding3 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and attaching below makes the returned root the inflated row, never the
    // parent. A null parent with attachToParent true fails at addView with NullPointerException.
    View root = inflater.inflate(R.layout.row_custom_field_links, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FooterBinding3 bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.title_text;
      // A view with this id that is not a TextView throws ClassCastException here, rather than
      // being reported through the missing-view message.
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.divider;
      // The divider is typed as plain View, so a view of any kind carrying this id is accepted.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.value_container;
      LinearLayout valueContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (valueContainer == null) {
        break missingId;
      }

      return new FooterBinding3((LinearLayout) rootView, titleText, divider, valueContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
