/*
 * Wraps an inflated constraint_button layout rooted at a ConstraintLayout, exposing a title, a
 * caption, an action button, an icon and four guidelines. inflate creates the tree, optionally
 * adds it to the parent, and delegates to bind. bind resolves eight children in a fixed sequence
 * and constructs the binding only when every one of them exists. The guidelines are kept as fields
 * too, so they can be reached at run time like the other views.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.zenredor.R;

import androidx.viewbinding.ViewBindings;

public final class ConstraintButtonBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView titleText;

  /**
   * The guidelines are required children just like the visible views; bind fails if any of the
   * four is absent.
   */
  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final Guideline topGuideline;

  @NonNull
  public final Guideline centerGuideline;

  @NonNull
  public final Guideline bottomGuideline;

  @NonNull
  public final TextView captionText;

  @NonNull
  public final ImageView iconImage;

  private ConstraintButtonBinding(@NonNull ConstraintLayout rootView, @NonNull TextView titleText,
      @NonNull Guideline startGuideline, @NonNull Button actionButton,
      @NonNull Guideline topGuideline, @NonNull Guideline centerGuideline,
      @NonNull Guideline bottomGuideline, @NonNull TextView captionText,
      @NonNull ImageView iconImage) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.startGuideline = startGuideline;
    this.actionButton = actionButton;
    this.topGuideline = topGuideline;
    this.centerGuideline = centerGuideline;
    this.bottomGuideline = bottomGuideline;
    this.captionText = captionText;
    this.iconImage = iconImage;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Only this three-argument form exists here; callers without a parent pass null and false. When
   * attachToParent is true, parent must be non-null because addView is called on it.
   */
  @NonNull
  public static ConstraintButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.constraint_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConstraintButtonBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // A break from any check lands on the throw below; reaching the return means all eight lookups
    // found a view.
    missingId: {
      id = R.id.title;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Lookup order, not field order, decides which id is reported. With start_guideline and icon
      // both missing, the message names start_guideline.
      id = R.id.start_guideline;
      Guideline startGuideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (startGuideline == null) {
        break missingId;
      }

      id = R.id.action_button;
      // Unchecked cast: a view under action_button that is not a Button throws ClassCastException,
      // not the missing-view error.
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

      id = R.id.bottom_guideline;
      Guideline bottomGuideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (bottomGuideline == null) {
        break missingId;
      }

      id = R.id.caption;
      TextView captionText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (captionText == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView iconImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      // rootView is cast only here, after all children were found, so a wrong root type fails
      // after the lookups have run.
      return new ConstraintButtonBinding((ConstraintLayout) rootView, titleText, startGuideline,
          actionButton, topGuideline, centerGuideline, bottomGuideline, captionText, iconImage);
    }
    // For example, a missing icon gives a message ending in id/icon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
