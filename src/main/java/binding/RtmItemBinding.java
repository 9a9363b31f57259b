/*
 * Binds the rtm_item row layout: both inflate overloads build the row and pass its root to bind,
 * which finds the label and value TextViews by id and wraps them with the LinearLayout root. A
 * lookup that finds nothing makes bind throw instead of returning a partial binding.
 */
package binding;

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
 * Views of one contact row of a profile (thing.RtmAdapter): its label and its value.
 */
public final class RtmItemBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView label;

  @NonNull
  public final TextView value;

  private RtmItemBinding(@NonNull LinearLayout rootView, @NonNull TextView label, @NonNull TextView value) {
    this.rootView = rootView;
    this.label = label;
    this.value = value;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RtmItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached row with no parent, so it gets no parent layout params until it is added
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RtmItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is added to parent only when attachToParent is set, and parent must then be
    // non-null.
    View root = inflater.inflate(R.layout.rtm_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RtmItemBinding bind(@NonNull View rootView) {
    // The first required child that is missing is reported by its id.
    int id;
    missingId: {
      id = R.id.rtm_item_label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.rtm_item_value;
      TextView value = ViewBindings.findChildViewById(rootView, id);
      if (value == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws.
      return new RtmItemBinding((LinearLayout) rootView, label, value);
    }
    // id still holds the lookup that failed, for example R.id.rtm_item_value when only the label
    // was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
