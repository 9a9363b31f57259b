/*
 * Gives typed access to the views of the gradient_frame layout. inflate builds that layout and
 * hands its root to bind. bind looks up each required child, casts it, and stores the set in a new
 * instance, and it can also be called on a view inflated elsewhere. The frame field is the root
 * itself, not a child.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.R;

import androidx.viewbinding.ViewBindings;

public final class FrameTextBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout frame;

  @NonNull
  public final TextView label1;

  @NonNull
  public final TextView label2;

  @NonNull
  public final LinearLayout row;

  @NonNull
  public final TextView label3;

  @NonNull
  public final TextView label4;

  /**
   * Filled from the frame_icon id.
   */
  @NonNull
  public final ImageView icon;

  private FrameTextBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout frame,
      @NonNull TextView label1, @NonNull TextView label2, @NonNull LinearLayout row,
      @NonNull TextView label3, @NonNull TextView label4, @NonNull ImageView icon) {
    this.rootView = rootView;
    this.frame = frame;
    this.label1 = label1;
    this.label2 = label2;
    this.row = row;
    this.label3 = label3;
    this.label4 = label4;
    this.icon = icon;
  }

  @NonNull
  public FrameLayout getRootView() {
    return rootView;
  }

  /**
   * Inflates with attachToRoot false and then adds the view by hand. This way the returned root is
   * the new view rather than parent, while parent still supplies layout params for it. When
   * attachToParent is false, the view comes back detached, and the caller must add it to a parent.
   */
  @NonNull
  public static FrameTextBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.gradient_frame, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrameTextBinding bind(@NonNull View rootView) {
    // Stops at the first required child that is missing and reports its id.
    int id;
    missingId: {
      // Taken by a cast rather than a lookup, since it is the root. A root of any other type
      // throws ClassCastException here, before any child is checked.
      FrameLayout frame = (FrameLayout) rootView;

      id = R.id.label1;
      TextView label1 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (label1 == null) {
        break missingId;
      }

      id = R.id.label2;
      TextView label2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (label2 == null) {
        break missingId;
      }

      id = R.id.row;
      LinearLayout row = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (row == null) {
        break missingId;
      }

      id = R.id.label3;
      TextView label3 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (label3 == null) {
        break missingId;
      }

      id = R.id.label4;
      TextView label4 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (label4 == null) {
        break missingId;
      }

      id = R.id.frame_icon;
      ImageView icon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and as frame, so both fields hold one object.
      return new FrameTextBinding((FrameLayout) rootView, frame, label1, label2, row, label3,
          label4, icon);
    }
    // Only a break reaches this line, so id is always the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
