/*
 * Inflates or wraps the button_pair layout and holds typed references to its icon, title, two
 * buttons and footer text. Both inflate overloads end in bind, which resolves each required child
 * by id in a fixed order and throws on the first one absent, so a returned instance has every
 * field non-null. The root must be a ConstraintLayout, and buttonLayout is that same root object.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class ButtonPairBinding {
  private final ConstraintLayout rootView;

  public final ConstraintLayout buttonLayout;

  /**
   * Bound to positive_button.
   */
  public final Button firstButton;

  /**
   * Bound to info_content.
   */
  public final TextView footerText;

  public final ImageView imageIcon;

  /**
   * Bound to negative_button.
   */
  public final Button secondButton;

  public final TextView titleText;

  private ButtonPairBinding(ConstraintLayout rootView, ImageView imageIcon, TextView titleText,
      Button firstButton, ConstraintLayout buttonLayout, Button secondButton, TextView footerText) {
    this.rootView = rootView;
    this.buttonLayout = buttonLayout;
    this.firstButton = firstButton;
    this.footerText = footerText;
    this.imageIcon = imageIcon;
    this.secondButton = secondButton;
    this.titleText = titleText;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflated root gets no layout params from a container and stays detached.
   */
  public static ButtonPairBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ButtonPairBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passing parent while always using false lets the inflater build layout params from the
    // parent without attaching it. Any attach happens in the next step, so parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.button_pair, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ButtonPairBinding bind(View rootView) {
    int id;
    // id holds the last id tried, so breaking out of this block lets the code after it name the
    // exact missing view; for example, if positive_button is absent, the message ends with the
    // resource name of positive_button.
    missingId: {
      id = R.id.icon_container;
      ImageView imageIcon = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (imageIcon == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.positive_button;
      Button firstButton = (Button) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (firstButton == null) {
        break missingId;
      }

      ConstraintLayout buttonLayout = (ConstraintLayout) rootView;

      id = R.id.negative_button;
      Button secondButton = (Button) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (secondButton == null) {
        break missingId;
      }

      id = R.id.info_content;
      TextView footerText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      return new ButtonPairBinding((ConstraintLayout) rootView, imageIcon, titleText, firstButton,
          buttonLayout, secondButton, footerText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
