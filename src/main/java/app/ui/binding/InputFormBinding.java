/*
 * Collects sixteen descendant views of a ConstraintLayout root into final fields. Among them are
 * buttons and text views, two TextInputLayout containers, two EditText fields, two images of a
 * custom tinted type and four Guideline objects. Callers get an instance from inflate, which
 * inflates the layout and forwards the root, or from bind on an existing root. bind resolves the
 * views in a fixed order and throws a NullPointerException naming the first one absent, so no
 * instance is ever built with a missing view.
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
import com.zenredor.ui.uicomponents.GripTintedImageView;

public final class InputFormBinding {
  /**
   * Private; callers reach it through getRoot, which returns the same ConstraintLayout that was
   * passed to the constructor.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final GripTintedImageView avatarImage;

  @NonNull
  public final Button actionButton;

  /**
   * Stored as the TextInputLayout itself. The EditText fields are resolved by their own IDs rather
   * than taken from this wrapper.
   */
  @NonNull
  public final TextInputLayout emailLayout;

  @NonNull
  public final EditText createPasswordField;

  @NonNull
  public final TextView nameLabel;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final Guideline startGuide;

  @NonNull
  public final Guideline topGuide;

  @NonNull
  public final Guideline bottomGuide;

  @NonNull
  public final GripTintedImageView bannerImage;

  @NonNull
  public final TextView subtitleLabel;

  @NonNull
  public final TextInputLayout passwordLayout;

  @NonNull
  public final EditText repeatPasswordField;

  @NonNull
  public final Guideline endGuide;

  @NonNull
  public final TextView helperLabel;

  @NonNull
  public final ImageView iconView;

  /**
   * Private, so bind is the only path that builds an instance, and every argument has already been
   * checked for null there.
   */
  private InputFormBinding(@NonNull ConstraintLayout rootView,
      @NonNull GripTintedImageView avatarImage, @NonNull Button actionButton,
      @NonNull TextInputLayout emailLayout, @NonNull EditText createPasswordField,
      @NonNull TextView nameLabel, @NonNull TextView errorText, @NonNull Guideline startGuide,
      @NonNull Guideline topGuide, @NonNull Guideline bottomGuide,
      @NonNull GripTintedImageView bannerImage, @NonNull TextView subtitleLabel,
      @NonNull TextInputLayout passwordLayout, @NonNull EditText repeatPasswordField,
      @NonNull Guideline endGuide, @NonNull TextView helperLabel, @NonNull ImageView iconView) {
    this.rootView = rootView;
    this.avatarImage = avatarImage;
    this.actionButton = actionButton;
    this.emailLayout = emailLayout;
    this.createPasswordField = createPasswordField;
    this.nameLabel = nameLabel;
    this.errorText = errorText;
    this.startGuide = startGuide;
    this.topGuide = topGuide;
    this.bottomGuide = bottomGuide;
    this.bannerImage = bannerImage;
    this.subtitleLabel = subtitleLabel;
    this.passwordLayout = passwordLayout;
    this.repeatPasswordField = repeatPasswordField;
    this.endGuide = endGuide;
    this.helperLabel = helperLabel;
    this.iconView = iconView;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InputFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach=false gives the root the parent's layout params without adding
    // it. The addView below does the attaching, and it throws if attachToParent is true while
    // parent is null.
    View root = inflater.inflate(2131493038, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InputFormBinding bind(@NonNull View rootView) {
    int id;
    // Every failed lookup breaks out of this block and skips the constructor; the ID assigned last
    // is the one reported.
    missingId: {
      id = 2131296398;
      GripTintedImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = 2131296572;
      Button actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = 2131296573;
      // Like every lookup here, the result is cast to the declared field type through
      // findChildViewById's generic return. A view of another type under this ID throws
      // ClassCastException instead of the missing-view error.
      TextInputLayout emailLayout = ViewBindings.findChildViewById(rootView, id);
      if (emailLayout == null) {
        break missingId;
      }

      id = 2131296574;
      EditText createPasswordField = ViewBindings.findChildViewById(rootView, id);
      if (createPasswordField == null) {
        break missingId;
      }

      id = 2131296603;
      TextView nameLabel = ViewBindings.findChildViewById(rootView, id);
      if (nameLabel == null) {
        break missingId;
      }

      id = 2131296694;
      TextView errorText = ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      id = 2131296929;
      Guideline startGuide = ViewBindings.findChildViewById(rootView, id);
      if (startGuide == null) {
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
      GripTintedImageView bannerImage = ViewBindings.findChildViewById(rootView, id);
      if (bannerImage == null) {
        break missingId;
      }

      id = 2131297203;
      TextView subtitleLabel = ViewBindings.findChildViewById(rootView, id);
      if (subtitleLabel == null) {
        break missingId;
      }

      id = 2131297322;
      TextInputLayout passwordLayout = ViewBindings.findChildViewById(rootView, id);
      if (passwordLayout == null) {
        break missingId;
      }

      id = 2131297323;
      EditText repeatPasswordField = ViewBindings.findChildViewById(rootView, id);
      if (repeatPasswordField == null) {
        break missingId;
      }

      id = 2131297335;
      Guideline endGuide = ViewBindings.findChildViewById(rootView, id);
      if (endGuide == null) {
        break missingId;
      }

      id = 2131297616;
      TextView helperLabel = ViewBindings.findChildViewById(rootView, id);
      if (helperLabel == null) {
        break missingId;
      }

      id = 2131297675;
      ImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      // The constructor receives the root cast to ConstraintLayout. This cast is the only type
      // check on the root, and it happens after all sixteen lookups.
      return new InputFormBinding((ConstraintLayout) rootView, avatarImage, actionButton,
          emailLayout, createPasswordField, nameLabel, errorText, startGuide, topGuide, bottomGuide,
          bannerImage, subtitleLabel, passwordLayout, repeatPasswordField, endGuide, helperLabel,
          iconView);
    }
    // getResourceName renders the failing ID as a package:type/entry string. An ID absent from
    // these resources makes it throw Resources.NotFoundException before the NullPointerException
    // is built.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
