/*
 * Wraps one inflated layout whose root is a ConstraintLayout and exposes five descendant views,
 * found by fixed resource IDs, as final fields. The inflate overloads pass the new root to bind,
 * and bind can also be called on an existing root. Because bind checks every view before it
 * constructs the object, an instance never holds a null field.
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
import androidx.viewbinding.ViewBindings;

public final class ActionRowBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button primaryButton;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final Button secondaryButton;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView subtitleView;

  private ActionRowBinding(@NonNull ConstraintLayout rootView, @NonNull Button primaryButton,
      @NonNull ImageView iconView, @NonNull TextView titleView, @NonNull Button secondaryButton,
      @NonNull ConstraintLayout container, @NonNull TextView subtitleView) {
    this.rootView = rootView;
    this.primaryButton = primaryButton;
    this.iconView = iconView;
    this.titleView = titleView;
    this.secondaryButton = secondaryButton;
    this.container = container;
    this.subtitleView = subtitleView;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActionRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActionRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never allowed to attach, so parent only supplies layout params. The addView
    // below does the attaching instead, and it throws a NullPointerException if attachToParent is
    // true while parent is null.
    View root = inflater.inflate(2131492920, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActionRowBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the ID just tried, so a break out of this labeled block leaves it naming the
    // first missing view, and the lookups after it never run.
    missingId: {
      id = 2131296470;
      Button primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      id = 2131296522;
      ImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = 2131296603;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = 2131296970;
      Button secondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      // container is the root itself. This cast throws ClassCastException for a root that is not a
      // ConstraintLayout, and it runs before the subtitleView lookup, so that error wins over a
      // missing subtitle.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = 2131297616;
      TextView subtitleView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleView == null) {
        break missingId;
      }

      return new ActionRowBinding((ConstraintLayout) rootView, primaryButton, iconView, titleView,
          secondaryButton, container, subtitleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
