/*
 * Locates eight descendant views of a ConstraintLayout root and stores them in final fields: text
 * views, a LinearLayout, an image and two plain Views. Only the three-argument inflate is
 * provided; it inflates, attaches when asked and hands the root to bind. bind stops at the first
 * absent view and throws a NullPointerException carrying that view's resource name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

public final class InfoPanelBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final TextView labelView;

  @NonNull
  public final LinearLayout detailsLayout;

  /**
   * Typed only as View, so no widget-specific methods are available on it without a cast.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final TextView valueView;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final View footerDivider;

  private InfoPanelBinding(@NonNull ConstraintLayout rootView, @NonNull TextView titleView,
      @NonNull TextView subtitleView, @NonNull TextView labelView,
      @NonNull LinearLayout detailsLayout, @NonNull View divider, @NonNull TextView valueView,
      @NonNull ImageView iconView, @NonNull View footerDivider) {
    this.rootView = rootView;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.labelView = labelView;
    this.detailsLayout = detailsLayout;
    this.divider = divider;
    this.valueView = valueView;
    this.iconView = iconView;
    this.footerDivider = footerDivider;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InfoPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets attachToParent=false, so parent contributes only layout params. A
    // true flag with a null parent throws from the addView below.
    View root = inflater.inflate(2131492980, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InfoPanelBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup, so whichever lookup breaks out leaves its own ID
    // behind. With titleView found and subtitleView null, for instance, the error names the second
    // ID rather than the first.
    missingId: {
      id = 2131296597;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = 2131296807;
      TextView subtitleView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleView == null) {
        break missingId;
      }

      id = 2131296961;
      TextView labelView = ViewBindings.findChildViewById(rootView, id);
      if (labelView == null) {
        break missingId;
      }

      id = 2131296962;
      LinearLayout detailsLayout = ViewBindings.findChildViewById(rootView, id);
      if (detailsLayout == null) {
        break missingId;
      }

      id = 2131296963;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = 2131297108;
      TextView valueView = ViewBindings.findChildViewById(rootView, id);
      if (valueView == null) {
        break missingId;
      }

      id = 2131297221;
      ImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = 2131297426;
      View footerDivider = ViewBindings.findChildViewById(rootView, id);
      if (footerDivider == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned non-null. The root cast can still throw
      // ClassCastException if the root is another ViewGroup type.
      return new InfoPanelBinding((ConstraintLayout) rootView, titleView, subtitleView, labelView,
          detailsLayout, divider, valueView, iconView, footerDivider);
    }
    // getResourceName throws Resources.NotFoundException if the ID is not in these resources, and
    // in that case that exception replaces the NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
