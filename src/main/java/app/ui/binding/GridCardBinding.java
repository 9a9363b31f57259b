/*
 * Wraps a card rooted at a ConstraintLayout in typed fields, so callers do not repeat id lookups.
 * bind finds each required child under the given root, casts it, and builds the instance. The
 * info_section child is wrapped in a nested DetailSectionBinding, and contentLayout is the root
 * itself. Several fields have names that differ from their ids, so the lookup lines, not the field
 * names, show which view each field holds.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.R;

import androidx.viewbinding.ViewBindings;

public final class GridCardBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ConstraintLayout topCard;

  @NonNull
  public final TextView subtitleText;

  /**
   * Filled from the image_left id.
   */
  @NonNull
  public final ImageView thumbnail;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final ConstraintLayout bottomCard;

  /**
   * Filled from the status_text id.
   */
  @NonNull
  public final TextView footerText;

  @NonNull
  public final DetailSectionBinding detailSection;

  /**
   * The same object as rootView, because bind casts the root instead of looking up a child.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  /**
   * Filled from the main_card_text id.
   */
  @NonNull
  public final TextView actionText;

  private GridCardBinding(@NonNull ConstraintLayout rootView, @NonNull TextView titleText,
      @NonNull ConstraintLayout topCard, @NonNull TextView subtitleText,
      @NonNull ImageView thumbnail, @NonNull TextView priceText,
      @NonNull ConstraintLayout bottomCard, @NonNull TextView footerText,
      @NonNull DetailSectionBinding detailSection, @NonNull ConstraintLayout contentLayout,
      @NonNull TextView actionText) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.topCard = topCard;
    this.subtitleText = subtitleText;
    this.thumbnail = thumbnail;
    this.priceText = priceText;
    this.bottomCard = bottomCard;
    this.footerText = footerText;
    this.detailSection = detailSection;
    this.contentLayout = contentLayout;
    this.actionText = actionText;
  }

  @NonNull
  public ConstraintLayout getRootView() {
    return rootView;
  }

  /**
   * Lookups run in the order written below. If a view lacks both subtitle_text and bottom_card,
   * only subtitle_text is reported, because it is checked third and bottom_card sixth. A found
   * view of the wrong widget type ends the method with a ClassCastException instead of the message
   * below.
   */
  @NonNull
  public static GridCardBinding bind(@NonNull View rootView) {
    // Stops at the first required child that is missing and reports its id.
    int id;
    missingId: {
      id = R.id.title_text;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.top_card;
      ConstraintLayout topCard = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (topCard == null) {
        break missingId;
      }

      id = R.id.subtitle_text;
      TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.image_left;
      ImageView thumbnail = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (thumbnail == null) {
        break missingId;
      }

      id = R.id.price_text;
      TextView priceText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.bottom_card;
      ConstraintLayout bottomCard = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (bottomCard == null) {
        break missingId;
      }

      id = R.id.status_text;
      TextView footerText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      id = R.id.info_section;
      View detailSection = ViewBindings.findChildViewById(rootView, id);
      if (detailSection == null) {
        break missingId;
      }
      // Created right after its root is found, before main_card_text is looked up, so the nested
      // bind runs even when that last id will turn out to be missing.
      DetailSectionBinding binding_detailSection = DetailSectionBinding.bind(detailSection);

      // This cast needs the root to be a ConstraintLayout, matching the cast used for the root
      // field.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.main_card_text;
      TextView actionText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (actionText == null) {
        break missingId;
      }

      return new GridCardBinding((ConstraintLayout) rootView, titleText, topCard, subtitleText,
          thumbnail, priceText, bottomCard, footerText, binding_detailSection, contentLayout,
          actionText);
    }
    // id holds the last id tried, which is the missing one, because every path to this line comes
    // from a break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
