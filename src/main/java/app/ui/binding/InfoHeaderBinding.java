/*
 * Binds the header layout: inflate builds it and bind fetches two text views, an icon and a
 * guideline from under the ConstraintLayout root. The binding exists only if all four are present;
 * otherwise bind throws with the first missing id, checked in the order title, icon, body,
 * guideline.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.zenredor.R;

import androidx.viewbinding.ViewBindings;

public final class InfoHeaderBinding {
  private final ConstraintLayout rootView;

  public final TextView titleText;

  public final ImageView iconImage;

  public final TextView bodyText;

  public final Guideline middleGuide;

  private InfoHeaderBinding(ConstraintLayout rootView, TextView titleText,
      ImageView iconImage, TextView bodyText,
      Guideline middleGuide) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.iconImage = iconImage;
    this.bodyText = bodyText;
    this.middleGuide = middleGuide;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static InfoHeaderBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passing parent while not attaching lets inflate return the header root itself;
    // attachToParent then adds it to parent by hand, so parent must be non-null in that case.
    View root = inflater.inflate(R.layout.header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static InfoHeaderBinding bind(View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    missingId: {
      id = R.id.titleText;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // iconImage comes from id headerIcon and bodyText from subtitleText, so these field names do
      // not match the ids in the layout.
      id = R.id.headerIcon;
      ImageView iconImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.subtitleText;
      TextView bodyText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (bodyText == null) {
        break missingId;
      }

      id = R.id.middleGuide;
      // The guideline is required like the visible views, so removing it from the layout makes
      // bind throw even though nothing else in this class uses it.
      Guideline middleGuide = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (middleGuide == null) {
        break missingId;
      }

      return new InfoHeaderBinding((ConstraintLayout) rootView, titleText, iconImage, bodyText,
          middleGuide);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
