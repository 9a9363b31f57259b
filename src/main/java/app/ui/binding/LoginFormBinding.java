/*
 * Inflates or wraps the login_form layout: a CardView root holding a form with title, message,
 * text input, helper and info text, an icon, a guideline and two buttons. bind resolves eleven
 * children by id in a fixed order, and the first missing one ends the search with a
 * NullPointerException naming its resource. The root is not looked up but cast to CardView, so
 * cardView and getRoot() return the same object. On success every public field is non-null.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import androidx.viewbinding.ViewBindings;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.google.android.material.textfield.TextInputLayout;

public final class LoginFormBinding {
  private final CardView rootView;

  /**
   * Same object as rootView, exposed under a public name.
   */
  public final CardView cardView;

  public final ConstraintLayout contentLayout;

  /**
   * Bound to the view with id info_content, not a dedicated error id.
   */
  public final TextView errorText;

  public final Guideline guideline;

  public final TextInputLayout inputLayout;

  public final TextView helperText;

  public final EditText inputField;

  public final ImageView iconImage;

  /**
   * Bound to button_dismiss, while positiveButton is bound to button_action_positive.
   */
  public final Button negativeButton;

  public final Button positiveButton;

  public final TextView messageText;

  public final TextView titleText;

  private LoginFormBinding(CardView rootView, Button positiveButton,
      Button negativeButton, Guideline guideline,
      CardView cardView, ImageView iconImage,
      ConstraintLayout contentLayout, TextView titleText, TextView messageText,
      TextInputLayout inputLayout, EditText inputField, TextView helperText,
      TextView errorText) {
    this.rootView = rootView;
    this.positiveButton = positiveButton;
    this.negativeButton = negativeButton;
    this.guideline = guideline;
    this.cardView = cardView;
    this.iconImage = iconImage;
    this.contentLayout = contentLayout;
    this.titleText = titleText;
    this.messageText = messageText;
    this.inputLayout = inputLayout;
    this.inputField = inputField;
    this.helperText = helperText;
    this.errorText = errorText;
  }

  public CardView getRoot() {
    return rootView;
  }

  public static LoginFormBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Parent is passed only so layout params come from it. attachToParent true needs a non-null
    // parent because attaching is a separate addView call.
    View root = inflater.inflate(R.layout.login_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LoginFormBinding bind(View rootView) {
    int id;
    // Each lookup first stores its id, so on a break the code after the block reports exactly that
    // id; for example, a layout lacking helper_text but having every earlier view fails with that
    // resource name, and info_content is never checked.
    missingId: {
      id = R.id.button_action_positive;
      Button positiveButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (positiveButton == null) {
        break missingId;
      }

      id = R.id.button_dismiss;
      Button negativeButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (negativeButton == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      CardView cardView = (CardView) rootView;

      id = R.id.form_icon;
      ImageView iconImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.content_layout;
      ConstraintLayout contentLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.form_message;
      TextView messageText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.text_input_layout;
      TextInputLayout inputLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (inputLayout == null) {
        break missingId;
      }

      id = R.id.input_field;
      // Requires an EditText or subclass; a different view type with this id fails the cast with
      // ClassCastException before any null check.
      EditText inputField = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (inputField == null) {
        break missingId;
      }

      id = R.id.helper_text;
      TextView helperText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (helperText == null) {
        break missingId;
      }

      id = R.id.info_content;
      TextView errorText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      return new LoginFormBinding((CardView) rootView, positiveButton, negativeButton, guideline,
          cardView, iconImage, contentLayout, titleText, messageText, inputLayout, inputField,
          helperText, errorText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
