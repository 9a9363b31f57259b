/*
 * Binds the schedule_overlay layout, a dismiss button and three text views, into typed fields.
 * inflate inflates the layout against the optional parent and passes the root to bind. bind looks
 * up the four ids in order and stops at the first one that is absent. The resulting object only
 * stores the views and exposes the root through getRoot.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

/**
 * Holds the views of schedule_overlay, the schedule explanation over the main tabs.
 */
public final class HeaderBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button dismissButton;

  @NonNull
  public final TextView eventProgramText;

  @NonNull
  public final TextView myScheduleText;

  @NonNull
  public final TextView overlayText;

  private HeaderBinding(@NonNull ConstraintLayout rootView, @NonNull Button dismissButton,
      @NonNull TextView eventProgramText, @NonNull TextView myScheduleText,
      @NonNull TextView overlayText) {
    this.rootView = rootView;
    this.dismissButton = dismissButton;
    this.eventProgramText = eventProgramText;
    this.myScheduleText = myScheduleText;
    this.overlayText = overlayText;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null, because addView is called on it after
    // inflation.
    View root = inflater.inflate(R.layout.schedule_overlay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be the overlay's ConstraintLayout; the first missing view is named in the
   * NullPointerException.
   */
  @NonNull
  public static HeaderBinding bind(@NonNull View rootView) {
    // The labeled block lets each null check jump straight to the error path with id still set.
    // The return inside the block is the only way to succeed.
    int id;
    missingId: {
      id = R.id.dismissButton;
      Button dismissButton = ViewBindings.findChildViewById(rootView, id);
      if (dismissButton == null) {
        break missingId;
      }

      id = R.id.eventProgramText;
      TextView eventProgramText = ViewBindings.findChildViewById(rootView, id);
      if (eventProgramText == null) {
        break missingId;
      }

      id = R.id.myScheduleText;
      TextView myScheduleText = ViewBindings.findChildViewById(rootView, id);
      if (myScheduleText == null) {
        break missingId;
      }

      id = R.id.overlayText;
      TextView overlayText = ViewBindings.findChildViewById(rootView, id);
      if (overlayText == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs only after all four lookups have succeeded, so a root of
      // another type throws ClassCastException here.
      return new HeaderBinding((ConstraintLayout) rootView, dismissButton, eventProgramText,
          myScheduleText, overlayText);
    }
    // Reached only through a break, because a successful bind returns from inside the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
