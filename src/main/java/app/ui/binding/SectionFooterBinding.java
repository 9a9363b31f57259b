/*
 * Binds the footer layout: inflate creates it and bind finds a divider, a text view and a
 * LinearLayout of actions under the ConstraintLayout root, throwing with the first missing id in
 * that order. The result exposes them as final fields alongside the root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.zenredor.R;

import androidx.viewbinding.ViewBindings;

public final class SectionFooterBinding {
  private final ConstraintLayout rootView;

  public final View divider;

  public final TextView titleText;

  public final LinearLayout actionsPanel;

  private SectionFooterBinding(ConstraintLayout rootView, View divider,
      TextView titleText, LinearLayout actionsPanel) {
    this.rootView = rootView;
    this.divider = divider;
    this.titleText = titleText;
    this.actionsPanel = actionsPanel;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static SectionFooterBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflating unattached returns the footer root for bind; attachToParent adds it to parent
    // afterwards, so parent must not be null in that case.
    View root = inflater.inflate(R.layout.footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static SectionFooterBinding bind(View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.subtitleText;
      // titleText is filled from id subtitleText.
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.actionsPanel;
      LinearLayout actionsPanel = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (actionsPanel == null) {
        break missingId;
      }

      return new SectionFooterBinding((ConstraintLayout) rootView, divider, titleText, actionsPanel);
    }
    // Only a break reaches this point, so id names the failed lookup, e.g.
    // package:id/actionsPanel.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
