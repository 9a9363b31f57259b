/*
 * Wraps an inflated button_panel layout whose root is a LinearLayout, and holds typed, non-null
 * references to nine of the views below it. inflate creates the view tree and passes it to bind.
 * bind finds each child by resource id in a fixed order. It then either builds the binding through
 * the private constructor or throws, naming the first id it could not find. After that the object
 * only holds references, so the views stay in the hierarchy they were inflated into.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenredor.R;

import androidx.viewbinding.ViewBindings;

public final class ButtonPanelBinding {
  /**
   * The same LinearLayout that was passed to bind; it is reached only through getRoot, not as a
   * public field.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found by the header id rather than an id named after the field, so changing the header view in
   * the layout changes what this field points to.
   */
  @NonNull
  public final LinearLayout firstRow;

  @NonNull
  public final LinearLayout secondRow;

  @NonNull
  public final Button firstButton;

  @NonNull
  public final Button secondButton;

  @NonNull
  public final Button thirdButton;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final EditText inputField;

  @NonNull
  public final ImageView iconImage;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so no argument is null here.
   */
  private ButtonPanelBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout firstRow,
      @NonNull LinearLayout secondRow, @NonNull Button firstButton, @NonNull Button secondButton,
      @NonNull Button thirdButton, @NonNull TextView titleText, @NonNull TextView subtitleText,
      @NonNull EditText inputField, @NonNull ImageView iconImage) {
    this.rootView = rootView;
    this.firstRow = firstRow;
    this.secondRow = secondRow;
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.thirdButton = thirdButton;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.inputField = inputField;
    this.iconImage = iconImage;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * The inflater is called with attachToRoot false, so parent only supplies layout params; the
   * root is then added by hand when attachToParent is true. In that case parent must be non-null,
   * because addView is called on it.
   */
  @NonNull
  public static ButtonPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.button_panel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ButtonPanelBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // A failed lookup breaks out of this block, which skips the constructor call and falls through
    // to the throw below with id still holding that lookup's id.
    missingId: {
      id = R.id.header;
      // The cast is unchecked, so a view under this id that is not a LinearLayout raises
      // ClassCastException instead of the missing-view error.
      LinearLayout firstRow = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (firstRow == null) {
        break missingId;
      }

      id = R.id.second_row;
      LinearLayout secondRow = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (secondRow == null) {
        break missingId;
      }

      id = R.id.first_button;
      Button firstButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (firstButton == null) {
        break missingId;
      }

      id = R.id.second_button;
      Button secondButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (secondButton == null) {
        break missingId;
      }

      id = R.id.third_button;
      Button thirdButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (thirdButton == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.subtitle_text;
      TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.input_field;
      EditText inputField = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (inputField == null) {
        break missingId;
      }

      id = R.id.icon_image;
      ImageView iconImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      // The root cast assumes bind received a LinearLayout root; any other view type fails here,
      // after all nine children were already found.
      return new ButtonPanelBinding((LinearLayout) rootView, firstRow, secondRow, firstButton,
          secondButton, thirdButton, titleText, subtitleText, inputField, iconImage);
    }
    // getResourceName returns the package:type/entry form, so a missing input_field yields a
    // message ending in id/input_field.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
