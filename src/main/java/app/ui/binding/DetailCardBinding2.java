/*
 * Resolves ten descendant views of a ConstraintLayout root and stores them in final fields exposed
 * alongside getRoot; one of them is wrapped in a nested IncludedBarBinding. Only the
 * three-argument inflate is offered: it inflates the layout and passes the root to bind, which can
 * also be called on a root the caller already has. The lookups stop at the first missing view, and
 * the thrown NullPointerException names it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

public final class DetailCardBinding2 {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View topDivider;

  @NonNull
  public final View bottomDivider;

  @NonNull
  public final TextView firstLabel;

  @NonNull
  public final TextView secondLabel;

  @NonNull
  public final TextView thirdLabel;

  /**
   * Holds the nested binding object rather than a raw View; its own fields come from
   * IncludedBarBinding.bind run on the included root.
   */
  @NonNull
  public final IncludedBarBinding infoSection;

  @NonNull
  public final TextView fourthLabel;

  @NonNull
  public final TextView fifthLabel;

  @NonNull
  public final ConstraintLayout footerLayout;

  @NonNull
  public final TextView footerLabel;

  private DetailCardBinding2(@NonNull ConstraintLayout rootView, @NonNull View topDivider,
      @NonNull View bottomDivider, @NonNull TextView firstLabel, @NonNull TextView secondLabel,
      @NonNull TextView thirdLabel, @NonNull IncludedBarBinding infoSection,
      @NonNull TextView fourthLabel, @NonNull TextView fifthLabel,
      @NonNull ConstraintLayout footerLayout, @NonNull TextView footerLabel) {
    this.rootView = rootView;
    this.topDivider = topDivider;
    this.bottomDivider = bottomDivider;
    this.firstLabel = firstLabel;
    this.secondLabel = secondLabel;
    this.thirdLabel = thirdLabel;
    this.infoSection = infoSection;
    this.fourthLabel = fourthLabel;
    this.fifthLabel = fifthLabel;
    this.footerLayout = footerLayout;
    this.footerLabel = footerLabel;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DetailCardBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent=false goes to the inflater, so parent is used only for layout params. When
    // attachToParent is true, parent must be non-null or the addView below throws.
    View root = inflater.inflate(2131492981, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DetailCardBinding2 bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before the lookup, so on a break id names exactly the view
    // that was missing. For example, if the first five lookups succeed and the sixth returns null,
    // the message names the sixth ID.
    missingId: {
      id = 2131296528;
      View topDivider = ViewBindings.findChildViewById(rootView, id);
      if (topDivider == null) {
        break missingId;
      }

      id = 2131297426;
      View bottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }

      id = 2131297441;
      TextView firstLabel = ViewBindings.findChildViewById(rootView, id);
      if (firstLabel == null) {
        break missingId;
      }

      id = 2131297442;
      TextView secondLabel = ViewBindings.findChildViewById(rootView, id);
      if (secondLabel == null) {
        break missingId;
      }

      id = 2131297445;
      TextView thirdLabel = ViewBindings.findChildViewById(rootView, id);
      if (thirdLabel == null) {
        break missingId;
      }

      id = 2131297446;
      View infoSection = ViewBindings.findChildViewById(rootView, id);
      if (infoSection == null) {
        break missingId;
      }
      // Any exception from the nested bind propagates from this point, before the remaining four
      // lookups run, so it is reported even if a later view is also missing.
      IncludedBarBinding binding_infoSection = IncludedBarBinding.bind(infoSection);

      id = 2131297451;
      TextView fourthLabel = ViewBindings.findChildViewById(rootView, id);
      if (fourthLabel == null) {
        break missingId;
      }

      id = 2131297455;
      TextView fifthLabel = ViewBindings.findChildViewById(rootView, id);
      if (fifthLabel == null) {
        break missingId;
      }

      id = 2131297564;
      ConstraintLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = 2131297616;
      TextView footerLabel = ViewBindings.findChildViewById(rootView, id);
      if (footerLabel == null) {
        break missingId;
      }

      // The root cast happens only after every lookup has succeeded, so a root of another type
      // throws ClassCastException here instead of the missing-view error.
      return new DetailCardBinding2((ConstraintLayout) rootView, topDivider, bottomDivider,
          firstLabel, secondLabel, thirdLabel, binding_infoSection, fourthLabel, fifthLabel,
          footerLayout, footerLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
