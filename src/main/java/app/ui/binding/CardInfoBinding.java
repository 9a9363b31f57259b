/*
 * Wraps an already inflated ConstraintLayout and exposes its two text views, icon and guideline as
 * final fields. There is no inflate here, so callers must pass a view they built themselves to
 * bind. bind either returns a binding with all four children present or throws; it never returns a
 * partial one.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBindings;

public final class CardInfoBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView detailText;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final Guideline guide;

  @NonNull
  public final TextView titleText;

  private CardInfoBinding(@NonNull ConstraintLayout rootView, @NonNull TextView detailText,
      @NonNull ImageView iconImage, @NonNull TextView titleText, @NonNull Guideline guide) {
    this.rootView = rootView;
    this.detailText = detailText;
    this.iconImage = iconImage;
    this.titleText = titleText;
    this.guide = guide;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardInfoBinding bind(@NonNull View rootView) {
    // Stops at the first required child that is missing and reports its resource name.
    int id;
    // Lookups run in the listed order, and id is reassigned before each one so the thrown message
    // names the child that failed, for example 2131296679 when only titleText is absent.
    missingId: {
      id = 2131296677;
      TextView detailText = ViewBindings.findChildViewById(rootView, id);
      if (detailText == null) {
        break missingId;
      }

      id = 2131296678;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = 2131296679;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131296792;
      Guideline guide = ViewBindings.findChildViewById(rootView, id);
      if (guide == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails here with ClassCastException after all lookups
      // succeed.
      return new CardInfoBinding((ConstraintLayout) rootView, detailText, iconImage, titleText,
          guide);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
