/*
 * Wraps an already inflated rating_buttons view and keeps its three TextView buttons. There is no
 * inflate method, so the caller supplies an inflated root, and bind checks the three ids in a loop
 * before building the instance.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.zenredor.R;

/**
 * Holds the views of rating_buttons, the good / didn't happen / bad buttons included by the
 * meeting feedback card, its dialog and the first-time rating dialog.
 */
public final class FooterBinding {
  private final LinearLayout rootView;

  public final TextView goodButton;

  public final TextView didntHappenButton;

  public final TextView badButton;

  private FooterBinding(LinearLayout rootView, TextView goodButton, TextView didntHappenButton, TextView badButton) {
    this.rootView = rootView;
    this.goodButton = goodButton;
    this.didntHappenButton = didntHappenButton;
    this.badButton = badButton;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  /** Throws NullPointerException naming the first of the three ids that is missing. */
  public static FooterBinding bind(View rootView) {
    // ids and views share indexes, so the order here (good, didn't happen, bad) must match the
    // constructor arguments at the end.
    int[] ids = {R.id.rating_good, R.id.rating_didnt_happen, R.id.rating_bad};
    TextView[] views = new TextView[3];
    for (int i = 0; i < 3; i++) {
      views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
      if (views[i] == null) {
        // The loop throws on the first null, so when several buttons are missing, only the
        // earliest id in the array is named.
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(ids[i]));
      }
    }
    // The root must be a LinearLayout, or the cast throws ClassCastException.
    return new FooterBinding((LinearLayout) rootView, views[0], views[1], views[2]);
  }
}
