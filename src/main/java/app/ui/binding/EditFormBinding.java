/*
 * Collects fourteen descendant views of a ConstraintLayout root into final fields, among them an
 * EditText, a Button and four Guideline objects. inflate builds the layout and forwards its root
 * to bind, and bind can be called directly on a root inflated elsewhere. bind checks the views in
 * a fixed order and throws a NullPointerException naming the first absent one, so a returned
 * instance has every field set.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBindings;

import com.zenredor.ui.uicomponents.GripTextView;
import com.zenredor.ui.uicomponents.GripTintedImageView;

public final class EditFormBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final GripTintedImageView avatarImage;

  @NonNull
  public final EditText inputField;

  @NonNull
  public final TextView labelView;

  @NonNull
  public final TextView hintView;

  @NonNull
  public final TextView errorView;

  /**
   * A missing guideline fails bind just as a missing visible view does, because every field here
   * is required.
   */
  @NonNull
  public final Guideline startGuide;

  @NonNull
  public final Button submitButton;

  @NonNull
  public final Guideline topGuide;

  @NonNull
  public final Guideline bottomGuide;

  @NonNull
  public final GripTintedImageView clearImage;

  @NonNull
  public final GripTextView textLabel;

  @NonNull
  public final Guideline endGuide;

  @NonNull
  public final TextView counterView;

  @NonNull
  public final ImageView statusIcon;

  private EditFormBinding(@NonNull ConstraintLayout rootView,
      @NonNull GripTintedImageView avatarImage, @NonNull EditText inputField,
      @NonNull TextView labelView, @NonNull TextView hintView, @NonNull TextView errorView,
      @NonNull Guideline startGuide, @NonNull Button submitButton, @NonNull Guideline topGuide,
      @NonNull Guideline bottomGuide, @NonNull GripTintedImageView clearImage,
      @NonNull GripTextView textLabel, @NonNull Guideline endGuide, @NonNull TextView counterView,
      @NonNull ImageView statusIcon) {
    this.rootView = rootView;
    this.avatarImage = avatarImage;
    this.inputField = inputField;
    this.labelView = labelView;
    this.hintView = hintView;
    this.errorView = errorView;
    this.startGuide = startGuide;
    this.submitButton = submitButton;
    this.topGuide = topGuide;
    this.bottomGuide = bottomGuide;
    this.clearImage = clearImage;
    this.textLabel = textLabel;
    this.endGuide = endGuide;
    this.counterView = counterView;
    this.statusIcon = statusIcon;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EditFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Only this three-argument inflate exists here. The inflater never attaches, and a true
    // attachToParent needs a non-null parent for the addView below.
    View root = inflater.inflate(2131493037, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditFormBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets every failed lookup jump to the shared error path below, with id
    // still set to the ID that was just tried.
    missingId: {
      id = 2131296398;
      // findChildViewById is generic in its return type, so assigning its result to the custom
      // image type is an unchecked cast. A view with this ID but another type throws
      // ClassCastException here rather than the missing-view error.
      GripTintedImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = 2131296399;
      EditText inputField = ViewBindings.findChildViewById(rootView, id);
      if (inputField == null) {
        break missingId;
      }

      id = 2131296603;
      TextView labelView = ViewBindings.findChildViewById(rootView, id);
      if (labelView == null) {
        break missingId;
      }

      id = 2131296645;
      TextView hintView = ViewBindings.findChildViewById(rootView, id);
      if (hintView == null) {
        break missingId;
      }

      id = 2131296694;
      TextView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = 2131296929;
      Guideline startGuide = ViewBindings.findChildViewById(rootView, id);
      if (startGuide == null) {
        break missingId;
      }

      id = 2131296970;
      Button submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = 2131296976;
      Guideline topGuide = ViewBindings.findChildViewById(rootView, id);
      if (topGuide == null) {
        break missingId;
      }

      id = 2131296982;
      Guideline bottomGuide = ViewBindings.findChildViewById(rootView, id);
      if (bottomGuide == null) {
        break missingId;
      }

      id = 2131297119;
      GripTintedImageView clearImage = ViewBindings.findChildViewById(rootView, id);
      if (clearImage == null) {
        break missingId;
      }

      id = 2131297328;
      GripTextView textLabel = ViewBindings.findChildViewById(rootView, id);
      if (textLabel == null) {
        break missingId;
      }

      id = 2131297335;
      Guideline endGuide = ViewBindings.findChildViewById(rootView, id);
      if (endGuide == null) {
        break missingId;
      }

      id = 2131297616;
      TextView counterView = ViewBindings.findChildViewById(rootView, id);
      if (counterView == null) {
        break missingId;
      }

      id = 2131297675;
      ImageView statusIcon = ViewBindings.findChildViewById(rootView, id);
      if (statusIcon == null) {
        break missingId;
      }

      // The root is cast only here, after all fourteen lookups pass. A root that is not a
      // ConstraintLayout therefore gets through the lookups and then fails with
      // ClassCastException.
      return new EditFormBinding((ConstraintLayout) rootView, avatarImage, inputField, labelView,
          hintView, errorView, startGuide, submitButton, topGuide, bottomGuide, clearImage,
          textLabel, endGuide, counterView, statusIcon);
    }
    // getResourceName turns the ID into its package:type/entry form for the message, and throws
    // Resources.NotFoundException if the ID is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
