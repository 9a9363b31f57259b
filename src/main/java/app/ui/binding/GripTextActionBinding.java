/*
 * Wraps an inflated grip_text_action layout rooted at a ConstraintLayout. It holds two buttons, an
 * icon, a GripTextView, a guideline, and an included panel bound through SubHeaderBinding. inflate
 * builds the views and calls bind. bind requires every child, wraps the included panel in its
 * nested binding as soon as it is found, and throws on the first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.zenredor.R;
import com.zenredor.ui.uicomponents.GripTextView;

import androidx.viewbinding.ViewBindings;

public final class GripTextActionBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button primaryButton;

  /**
   * Resolved from the action_button id, while primaryButton comes from primary_button.
   */
  @NonNull
  public final Button secondaryButton;

  @NonNull
  public final ImageView iconImage;

  /**
   * Nested binding for the view with id info_panel; that panel's children are reached through its
   * fields.
   */
  @NonNull
  public final SubHeaderBinding infoPanel;

  @NonNull
  public final GripTextView gripText;

  @NonNull
  public final Guideline guideline;

  private GripTextActionBinding(@NonNull ConstraintLayout rootView, @NonNull Button primaryButton,
      @NonNull Button secondaryButton, @NonNull ImageView iconImage,
      @NonNull SubHeaderBinding infoPanel, @NonNull GripTextView gripText,
      @NonNull Guideline guideline) {
    this.rootView = rootView;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.iconImage = iconImage;
    this.infoPanel = infoPanel;
    this.gripText = gripText;
    this.guideline = guideline;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GripTextActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here; attaching happens only through the explicit addView below, which
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.grip_text_action, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GripTextActionBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.primary_button;
      Button primaryButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      id = R.id.action_button;
      Button secondaryButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      id = R.id.action_icon;
      ImageView iconImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      // The panel view itself must exist before SubHeaderBinding.bind runs; on a miss, the message
      // names info_panel.
      id = R.id.info_panel;
      View infoPanel = ViewBindings.findChildViewById(rootView, id);
      if (infoPanel == null) {
        break missingId;
      }
      SubHeaderBinding binding_infoPanel = SubHeaderBinding.bind(infoPanel);

      id = R.id.grip_text;
      // Unchecked cast to the custom view: a view of another class under grip_text gives
      // ClassCastException, not the missing-view message.
      GripTextView gripText = (GripTextView) ViewBindings.findChildViewById(rootView, id);
      if (gripText == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      // The arguments follow the constructor's parameter order. The two Button arguments share a
      // type, so swapping them would still compile.
      return new GripTextActionBinding((ConstraintLayout) rootView, primaryButton, secondaryButton,
          iconImage, binding_infoPanel, gripText, guideline);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
