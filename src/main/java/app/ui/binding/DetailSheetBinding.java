/*
 * Holds the detail_sheet views: inflate creates the tree from the layout and passes its
 * ConstraintLayout root to bind, which resolves ten children by id and builds the binding through
 * the private constructor. Because only bind calls the constructor, and only after every lookup
 * succeeded, every public field of a constructed binding is non-null. Callers use the fields, such
 * as the two buttons, the text views, the four guidelines and the tinted hero image, directly
 * instead of searching the tree themselves.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.zenredor.R;
import com.zenredor.ui.uicomponents.GripTintedImageView;

import androidx.viewbinding.ViewBindings;

public final class DetailSheetBinding {
  private final ConstraintLayout rootView;

  public final Button primaryButton;

  public final TextView titleText;

  public final Guideline startGuide;

  public final Button secondaryButton;

  public final Guideline topGuide;

  public final Guideline bottomGuide;

  public final GripTintedImageView heroImage;

  public final Guideline endGuide;

  public final TextView subtitleText;

  public final ImageView iconImage;

  /**
   * Reachable only from bind, with parameters in the same order bind looks the views up; adding a
   * view means changing a field, this parameter list and the lookup chain together.
   */
  private DetailSheetBinding(ConstraintLayout rootView, Button primaryButton,
      TextView titleText, Guideline startGuide, Button secondaryButton,
      Guideline topGuide, Guideline bottomGuide,
      GripTintedImageView heroImage, Guideline endGuide,
      TextView subtitleText, ImageView iconImage) {
    this.rootView = rootView;
    this.primaryButton = primaryButton;
    this.titleText = titleText;
    this.startGuide = startGuide;
    this.secondaryButton = secondaryButton;
    this.topGuide = topGuide;
    this.bottomGuide = bottomGuide;
    this.heroImage = heroImage;
    this.endGuide = endGuide;
    this.subtitleText = subtitleText;
    this.iconImage = iconImage;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static DetailSheetBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the sheet's root rather than parent; when
    // attachToParent is true it is added by hand, which needs a non-null parent.
    View root = inflater.inflate(R.layout.detail_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DetailSheetBinding bind(View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    // The labeled block lets any failed lookup jump straight to the error code below with id still
    // holding the id that failed; for example, if both secondaryButton and heroImage are absent,
    // the message names secondaryButton because it is checked first.
    missingId: {
      id = R.id.primaryButton;
      Button primaryButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.startGuide;
      Guideline startGuide = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (startGuide == null) {
        break missingId;
      }

      id = R.id.secondaryButton;
      Button secondaryButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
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
      // A view with this id but of another class fails the cast with ClassCastException rather
      // than producing the missing-view error.
      GripTintedImageView heroImage = (GripTintedImageView) ViewBindings.findChildViewById(rootView, id);
      if (heroImage == null) {
        break missingId;
      }

      id = R.id.endGuide;
      Guideline endGuide = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (endGuide == null) {
        break missingId;
      }

      id = R.id.subtitleText;
      TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.iconImage;
      ImageView iconImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      return new DetailSheetBinding((ConstraintLayout) rootView, primaryButton, titleText,
          startGuide, secondaryButton, topGuide, bottomGuide, heroImage, endGuide, subtitleText,
          iconImage);
    }
    // getResourceName gives the full package:type/entry name, so a failed last lookup yields a
    // message ending in the form package:id/iconImage.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
