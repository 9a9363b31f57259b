/*
 * Wraps an inflated tinted_image_form layout rooted at a ConstraintLayout. It exposes two
 * GripTintedImageView images, a title, a subtitle, a caption, a text input, an action button, an
 * icon and four guidelines. inflate builds the tree, optionally attaches it, and calls bind. bind
 * resolves the twelve children in order and passes them to the private constructor, or throws
 * naming the first id that is absent. Each field here is looked up by the id of the same name,
 * except for the two image fields.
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

import com.zenredor.R;
import com.zenredor.ui.uicomponents.GripTintedImageView;

import androidx.viewbinding.ViewBindings;

public final class TintedImageFormBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Custom view type; bind casts the view under grip_image to it without a check.
   */
  @NonNull
  public final GripTintedImageView gripImage;

  @NonNull
  public final TextView title;

  /**
   * The binding only holds this reference; it neither reads nor keeps the text entered into the
   * field.
   */
  @NonNull
  public final EditText input;

  @NonNull
  public final TextView subtitle;

  /**
   * The four guidelines are required children; bind fails if any one is absent, the same as for
   * the visible views.
   */
  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final Guideline topGuideline;

  @NonNull
  public final Guideline centerGuideline;

  /**
   * The second GripTintedImageView, found under secondary_image; both images share the class but
   * not the id.
   */
  @NonNull
  public final GripTintedImageView secondaryImage;

  @NonNull
  public final Guideline bottomGuideline;

  @NonNull
  public final TextView caption;

  @NonNull
  public final ImageView icon;

  /**
   * Thirteen parameters. After rootView, bind supplies them in the same order as its lookups.
   */
  private TintedImageFormBinding(@NonNull ConstraintLayout rootView,
      @NonNull GripTintedImageView gripImage, @NonNull TextView title, @NonNull EditText input,
      @NonNull TextView subtitle, @NonNull Guideline startGuideline, @NonNull Button actionButton,
      @NonNull Guideline topGuideline, @NonNull Guideline centerGuideline,
      @NonNull GripTintedImageView secondaryImage, @NonNull Guideline bottomGuideline,
      @NonNull TextView caption, @NonNull ImageView icon) {
    this.rootView = rootView;
    this.gripImage = gripImage;
    this.title = title;
    this.input = input;
    this.subtitle = subtitle;
    this.startGuideline = startGuideline;
    this.actionButton = actionButton;
    this.topGuideline = topGuideline;
    this.centerGuideline = centerGuideline;
    this.secondaryImage = secondaryImage;
    this.bottomGuideline = bottomGuideline;
    this.caption = caption;
    this.icon = icon;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * attachToRoot stays false, so parent only provides layout params. Attaching happens below and
   * needs a non-null parent.
   */
  @NonNull
  public static TintedImageFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.tinted_image_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TintedImageFormBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // Any break skips the constructor call and falls to the throw, with id holding the lookup that
    // failed.
    missingId: {
      id = R.id.grip_image;
      // The cast is unchecked: a view of another class under grip_image throws ClassCastException
      // instead of the missing-view message.
      GripTintedImageView gripImage = (GripTintedImageView) ViewBindings.findChildViewById(rootView, id);
      if (gripImage == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.input;
      EditText input = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (input == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.start_guideline;
      Guideline startGuideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (startGuideline == null) {
        break missingId;
      }

      id = R.id.action_button;
      Button actionButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.top_guideline;
      Guideline topGuideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (topGuideline == null) {
        break missingId;
      }

      id = R.id.center_guideline;
      Guideline centerGuideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (centerGuideline == null) {
        break missingId;
      }

      // Ninth lookup, so it is reported only when the eight before it were found. A layout lacking
      // both center_guideline and secondary_image reports center_guideline.
      id = R.id.secondary_image;
      GripTintedImageView secondaryImage = (GripTintedImageView) ViewBindings.findChildViewById(rootView, id);
      if (secondaryImage == null) {
        break missingId;
      }

      id = R.id.bottom_guideline;
      Guideline bottomGuideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (bottomGuideline == null) {
        break missingId;
      }

      id = R.id.caption;
      TextView caption = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (caption == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // rootView is cast to ConstraintLayout only here, after all twelve children were found.
      return new TintedImageFormBinding((ConstraintLayout) rootView, gripImage, title, input,
          subtitle, startGuideline, actionButton, topGuideline, centerGuideline, secondaryImage,
          bottomGuideline, caption, icon);
    }
    // For example, a layout without the input view yields a message ending in id/input.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
