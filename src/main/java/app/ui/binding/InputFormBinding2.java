/*
 * Binds a ConstraintLayout input screen built around a TextInputLayout and an EditText, plus an
 * action button, title, subtitle, error and helper texts, three image views and four guidelines.
 * inflate builds the tree from a layout resource and passes it to bind. bind resolves fourteen
 * children by id, in ascending id order, and stops at the first null. All fields are final and set
 * once by the private constructor, so a binding never refers to a partially found layout.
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

import com.google.android.material.textfield.TextInputLayout;
import com.zenredor.ui.uicomponents.GripTextView;
import com.zenredor.ui.uicomponents.GripTintedImageView;

public final class InputFormBinding2 {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button actionButton;

  /**
   * inputField and inputLayout are resolved separately by their own ids; the binding does not
   * check that one sits inside the other.
   */
  @NonNull
  public final EditText inputField;

  @NonNull
  public final TextInputLayout inputLayout;

  @NonNull
  public final Guideline endGuide;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final Guideline startGuide;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final GripTintedImageView icon;

  @NonNull
  public final GripTintedImageView avatar;

  @NonNull
  public final Guideline bottomGuide;

  @NonNull
  public final Guideline topGuide;

  @NonNull
  public final GripTextView helperText;

  /**
   * The constructor is private, so bind is the only way to get an instance, and bind checks every
   * child first.
   */
  private InputFormBinding2(@NonNull ConstraintLayout rootView,
      @NonNull GripTintedImageView avatar, @NonNull TextView subtitleText,
      @NonNull TextView errorText, @NonNull Guideline bottomGuide, @NonNull Button actionButton,
      @NonNull Guideline endGuide, @NonNull Guideline startGuide,
      @NonNull GripTintedImageView icon, @NonNull TextInputLayout inputLayout,
      @NonNull EditText inputField, @NonNull GripTextView helperText,
      @NonNull Guideline topGuide, @NonNull TextView titleText, @NonNull ImageView closeIcon) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.subtitleText = subtitleText;
    this.errorText = errorText;
    this.bottomGuide = bottomGuide;
    this.actionButton = actionButton;
    this.endGuide = endGuide;
    this.startGuide = startGuide;
    this.icon = icon;
    this.inputLayout = inputLayout;
    this.inputField = inputField;
    this.helperText = helperText;
    this.topGuide = topGuide;
    this.titleText = titleText;
    this.closeIcon = closeIcon;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InputFormBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params because attachToRoot is false. Adding the view to it
    // is done below when requested, which then needs a non-null parent.
    View root = inflater.inflate(2131493043, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InputFormBinding2 bind(@NonNull View rootView) {
    // Stops at the first required child that is missing and reports its resource name.
    int id;
    // id is written before every lookup, so after a break it still holds the failed one. With icon
    // present but inputLayout absent, the message comes from 2131297200.
    missingId: {
      id = 2131296398;
      GripTintedImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = 2131296646;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = 2131296694;
      TextView errorText = ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      id = 2131296929;
      Guideline bottomGuide = ViewBindings.findChildViewById(rootView, id);
      if (bottomGuide == null) {
        break missingId;
      }

      id = 2131296970;
      Button actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = 2131296976;
      Guideline endGuide = ViewBindings.findChildViewById(rootView, id);
      if (endGuide == null) {
        break missingId;
      }

      id = 2131296982;
      Guideline startGuide = ViewBindings.findChildViewById(rootView, id);
      if (startGuide == null) {
        break missingId;
      }

      id = 2131297119;
      GripTintedImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = 2131297200;
      // The text field is looked up right after this container layout; if the container is
      // missing, the field is never searched.
      TextInputLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout == null) {
        break missingId;
      }

      id = 2131297201;
      EditText inputField = ViewBindings.findChildViewById(rootView, id);
      if (inputField == null) {
        break missingId;
      }

      id = 2131297204;
      // findChildViewById returns a generic type, so a view of another class under this id fails
      // with ClassCastException at this assignment rather than returning null.
      GripTextView helperText = ViewBindings.findChildViewById(rootView, id);
      if (helperText == null) {
        break missingId;
      }

      id = 2131297335;
      Guideline topGuide = ViewBindings.findChildViewById(rootView, id);
      if (topGuide == null) {
        break missingId;
      }

      id = 2131297616;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131297675;
      ImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      // The cast to ConstraintLayout is done last, so a root of another type throws
      // ClassCastException only after all fourteen lookups pass.
      return new InputFormBinding2((ConstraintLayout) rootView, avatar, subtitleText, errorText,
          bottomGuide, actionButton, endGuide, startGuide, icon, inputLayout, inputField,
          helperText, topGuide, titleText, closeIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
