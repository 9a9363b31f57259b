/*
 * Binds the empty_state layout: inflate creates the views under a ConstraintLayout root and bind
 * collects five children, three text views, an action button and a Lottie animation view, into
 * final fields. A binding is returned only when all five are found; otherwise bind throws naming
 * the first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.zenredor.R;

import androidx.viewbinding.ViewBindings;

public final class EmptyStateBinding {
  private final ConstraintLayout rootView;

  public final TextView titleText;

  public final Button actionButton;

  public final TextView subtitleText;

  public final TextView captionText;

  public final LottieAnimationView animationView;

  private EmptyStateBinding(ConstraintLayout rootView, TextView titleText,
      Button actionButton, TextView subtitleText,
      TextView captionText, LottieAnimationView animationView) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.actionButton = actionButton;
    this.subtitleText = subtitleText;
    this.captionText = captionText;
    this.animationView = animationView;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static EmptyStateBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the layout root; attachToParent then adds it to
    // parent, which must be non-null in that case.
    View root = inflater.inflate(R.layout.empty_state, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static EmptyStateBinding bind(View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    missingId: {
      // titleText is filled from the view with id headlineText, and subtitleText below from
      // descriptionText, so renaming those ids in the layout changes what these fields receive.
      id = R.id.headlineText;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.actionButton;
      Button actionButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.descriptionText;
      TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.captionText;
      TextView captionText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (captionText == null) {
        break missingId;
      }

      id = R.id.animationView;
      // The animation view goes through the same lookup and cast; nothing in this class starts or
      // configures its animation.
      LottieAnimationView animationView = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      return new EmptyStateBinding((ConstraintLayout) rootView, titleText, actionButton,
          subtitleText, captionText, animationView);
    }
    // Reached only by a break, so id is the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
