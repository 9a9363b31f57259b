/*
 * Binds the form layout, the largest set here: inflate builds the tree and bind resolves fourteen
 * children of the ConstraintLayout root, including two tinted images, two edit texts, a
 * TextInputLayout and four guidelines. Each lookup assigns id before searching so that, when one
 * returns null, the code after the labeled block can report exactly that id. The constructor is
 * private and receives the views in lookup order, so a returned binding has every field set.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.google.android.material.textfield.TextInputLayout;
import com.zenredor.R;
import com.zenredor.ui.uicomponents.GripTintedImageView;

import androidx.viewbinding.ViewBindings;

public final class FormBinding {
  private final ConstraintLayout rootView;

  public final GripTintedImageView avatarImage;

  public final TextView labelText;

  public final EditText inputField;

  public final TextView helperText;

  public final Guideline startGuide;

  public final Button submitButton;

  public final Guideline topGuide;

  public final Guideline bottomGuide;

  public final GripTintedImageView logoImage;

  public final EditText secondaryInput;

  public final TextInputLayout inputLayout;

  public final Guideline endGuide;

  public final TextView footerText;

  public final ImageView closeIcon;

  /**
   * Parameter order matches the lookup order in bind; a new view needs a field, a parameter here
   * and a matching check in bind.
   */
  private FormBinding(ConstraintLayout rootView, GripTintedImageView avatarImage,
      TextView labelText, EditText inputField, TextView helperText,
      Guideline startGuide, Button submitButton, Guideline topGuide,
      Guideline bottomGuide, GripTintedImageView logoImage,
      EditText secondaryInput, TextInputLayout inputLayout,
      Guideline endGuide, TextView footerText, ImageView closeIcon) {
    this.rootView = rootView;
    this.avatarImage = avatarImage;
    this.labelText = labelText;
    this.inputField = inputField;
    this.helperText = helperText;
    this.startGuide = startGuide;
    this.submitButton = submitButton;
    this.topGuide = topGuide;
    this.bottomGuide = bottomGuide;
    this.logoImage = logoImage;
    this.secondaryInput = secondaryInput;
    this.inputLayout = inputLayout;
    this.endGuide = endGuide;
    this.footerText = footerText;
    this.closeIcon = closeIcon;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FormBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The root is inflated without attaching so bind receives the form's own ConstraintLayout;
    // with attachToParent true it is then added to parent, which must not be null.
    View root = inflater.inflate(R.layout.form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FormBinding bind(View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    missingId: {
      id = R.id.avatarImage;
      GripTintedImageView avatarImage = (GripTintedImageView) ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      // Several fields read ids with other names: labelText from titleText, submitButton from
      // secondaryButton, logoImage from heroImage, footerText from subtitleText and closeIcon from
      // iconImage.
      id = R.id.titleText;
      TextView labelText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = R.id.inputField;
      EditText inputField = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (inputField == null) {
        break missingId;
      }

      id = R.id.helperText;
      TextView helperText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (helperText == null) {
        break missingId;
      }

      id = R.id.startGuide;
      Guideline startGuide = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (startGuide == null) {
        break missingId;
      }

      id = R.id.secondaryButton;
      Button submitButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.topGuide;
      Guideline topGuide = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (topGuide == null) {
        break missingId;
      }

      id = R.id.bottomGuide;
      Guideline bottomGuide = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (bottomGuide == null) {
        break missingId;
      }

      id = R.id.heroImage;
      GripTintedImageView logoImage = (GripTintedImageView) ViewBindings.findChildViewById(rootView, id);
      if (logoImage == null) {
        break missingId;
      }

      id = R.id.secondaryInput;
      EditText secondaryInput = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (secondaryInput == null) {
        break missingId;
      }

      id = R.id.inputLayout;
      // inputLayout is looked up on its own, separately from the two EditText fields; whether
      // either edit text sits inside it is decided by the layout, not by this code.
      TextInputLayout inputLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (inputLayout == null) {
        break missingId;
      }

      id = R.id.endGuide;
      Guideline endGuide = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (endGuide == null) {
        break missingId;
      }

      id = R.id.subtitleText;
      TextView footerText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      // Being last in the chain, closeIcon is reported missing only when all thirteen views before
      // it were found.
      id = R.id.iconImage;
      ImageView closeIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      return new FormBinding((ConstraintLayout) rootView, avatarImage, labelText, inputField,
          helperText, startGuide, submitButton, topGuide, bottomGuide, logoImage, secondaryInput,
          inputLayout, endGuide, footerText, closeIcon);
    }
    // The name comes from the resources of rootView's context, e.g. package:id/inputField when
    // that lookup failed, and is thrown as a NullPointerException rather than returning null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
