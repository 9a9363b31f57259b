/*
 * Holds typed references to the views of one card layout, so callers reach them through fields
 * instead of repeated id lookups. An instance is made only through bind, because the constructor
 * is private. bind looks up each required child under a given root view, casts it to its expected
 * type, and passes the full set to the constructor. The child under info_section is passed to
 * FooterBinding.bind, and the result is kept as a nested binding. Instances hold nothing but these
 * final references, so two binds of the same tree give fields that point at the same views.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.R;

import androidx.viewbinding.ViewBindings;

public final class DetailCardBinding {
  /**
   * Root of the bound tree. getRootView and getRoot both return it, and bind fills it from the
   * same view that row is cast from.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final ConstraintLayout card;

  @NonNull
  public final ImageView imageLeft;

  @NonNull
  public final ImageView imageRight;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final FooterBinding infoSection;

  /**
   * This is not a child view: bind sets it to the root view itself, so it is the same object as
   * rootView.
   */
  @NonNull
  public final LinearLayout row;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView footerText;

  private DetailCardBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout container,
      @NonNull TextView subtitle, @NonNull ConstraintLayout card, @NonNull ImageView imageLeft,
      @NonNull ImageView imageRight, @NonNull TextView nameText, @NonNull TextView dateText,
      @NonNull TextView priceText, @NonNull TextView statusText, @NonNull FooterBinding infoSection,
      @NonNull LinearLayout row, @NonNull View divider, @NonNull TextView footerText) {
    this.rootView = rootView;
    this.container = container;
    this.subtitle = subtitle;
    this.card = card;
    this.imageLeft = imageLeft;
    this.imageRight = imageRight;
    this.nameText = nameText;
    this.dateText = dateText;
    this.priceText = priceText;
    this.statusText = statusText;
    this.infoSection = infoSection;
    this.row = row;
    this.divider = divider;
    this.footerText = footerText;
  }

  @NonNull
  public LinearLayout getRootView() {
    return rootView;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * The ids are checked in a fixed order, and a failed lookup leaves id holding that view's id.
   * For example, if date_text is absent, the six lookups before it succeed, the seventh breaks
   * out, and the message names date_text. A child that exists but has a different widget type is
   * not reported here: it fails its cast with a ClassCastException.
   */
  @NonNull
  public static DetailCardBinding bind(@NonNull View rootView) {
    // Stops at the first required child that is missing and reports its id.
    int id;
    missingId: {
      id = R.id.details_container;
      LinearLayout container = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView subtitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.top_card;
      ConstraintLayout card = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.image_left;
      ImageView imageLeft = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageLeft == null) {
        break missingId;
      }

      id = R.id.image_right;
      ImageView imageRight = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageRight == null) {
        break missingId;
      }

      id = R.id.name_text;
      TextView nameText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.date_text;
      TextView dateText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.price_text;
      TextView priceText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.status_text;
      TextView statusText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.info_section;
      View info_section = ViewBindings.findChildViewById(rootView, id);
      if (info_section == null) {
        break missingId;
      }
      // Built as soon as its root view is found, so whatever FooterBinding.bind does with the
      // section happens before divider and footerText are checked.
      FooterBinding binding_infoSection = FooterBinding.bind(info_section);

      // This cast needs the root to be a LinearLayout, the same cast the constructor call below
      // makes for the root field.
      LinearLayout row = (LinearLayout) rootView;

      id = R.id.horizontal_divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.main_card_text;
      TextView footerText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null, so each argument meets its @NonNull
      // mark.
      return new DetailCardBinding((LinearLayout) rootView, container, subtitle, card, imageLeft,
          imageRight, nameText, dateText, priceText, statusText, binding_infoSection, row, divider,
          footerText);
    }
    // getResourceName turns the integer id into its qualified name, in the form
    // package:id/date_text, which is easier to trace than the raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
