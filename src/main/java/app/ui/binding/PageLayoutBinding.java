package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;

import androidx.viewbinding.ViewBindings;

/**
 * Holds the child views of a layout whose root is a LinearLayout. Instances come only from inflate
 * or bind, so every field is non-null once built.
 */
public final class PageLayoutBinding {
  private final LinearLayout rootLayout;

  public final TextView titleLabel;

  public final TextView subtitleLabel;

  public final LinearLayout contentLayout;

  public final View dividerTop;

  public final View dividerBottom;

  public final ScrollView bodyScroll;

  public final IncludedBarBinding summary;

  public final Toolbar toolbar;

  public final ImageView iconView;

  public final LinearLayout footerLayout;

  public final TextView footerLabel;

  private PageLayoutBinding(LinearLayout rootLayout, TextView titleLabel, TextView subtitleLabel,
      LinearLayout contentLayout, View dividerTop, View dividerBottom, ScrollView bodyScroll,
      IncludedBarBinding summary, Toolbar toolbar, ImageView iconView, LinearLayout footerLayout,
      TextView footerLabel) {
    this.rootLayout = rootLayout;
    this.titleLabel = titleLabel;
    this.subtitleLabel = subtitleLabel;
    this.contentLayout = contentLayout;
    this.dividerTop = dividerTop;
    this.dividerBottom = dividerBottom;
    this.bodyScroll = bodyScroll;
    this.summary = summary;
    this.toolbar = toolbar;
    this.iconView = iconView;
    this.footerLayout = footerLayout;
    this.footerLabel = footerLabel;
  }

  public LinearLayout getRoot() {
    return rootLayout;
  }

  /**
   * Inflates the layout and binds the new view hierarchy.
   *
   * @param inflater The layout inflater used to inflate the new hierarchy.
   * @param parent The parent used for the root's LayoutParams; required when attaching.
   * @param attachToParent Whether the inflated root should be added to {@code parent}.
   * @return A binding object for the inflated hierarchy.
   */
  public static PageLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflates with attachToParent false even when attaching. Inflating with true would return the
    // parent rather than the new root, and bind must receive the root. parent still supplies the
    // root's LayoutParams when non-null.
    View root = inflater.inflate(2131492947, parent, false);
    if (attachToParent) {
      // parent must be non-null here; a null parent with attachToParent true fails at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds the specified view to a new binding object.
   *
   * @param rootView The view to bind.
   * @return A complete binding object for the view.
   * @throws NullPointerException If a required child view is missing.
   * @throws ClassCastException If <code>rootView</code> does not match the expected view hierarchy
   *     of the binding class.
   */
  @NonNull
  public static PageLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = 2131296271;
      TextView titleLabel = ViewBindings.findChildViewById(rootView, id);
      if (titleLabel == null) {
        break missingId;
      }

      id = 2131296272;
      TextView subtitleLabel = ViewBindings.findChildViewById(rootView, id);
      if (subtitleLabel == null) {
        break missingId;
      }

      id = 2131296554;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = 2131296637;
      View dividerTop = ViewBindings.findChildViewById(rootView, id);
      if (dividerTop == null) {
        break missingId;
      }

      id = 2131296638;
      View dividerBottom = ViewBindings.findChildViewById(rootView, id);
      if (dividerBottom == null) {
        break missingId;
      }

      id = 2131296760;
      ScrollView bodyScroll = ViewBindings.findChildViewById(rootView, id);
      if (bodyScroll == null) {
        break missingId;
      }

      id = 2131297126;
      View summary = ViewBindings.findChildViewById(rootView, id);
      if (summary == null) {
        break missingId;
      }
      // Built as soon as the included view is found, so it is complete before the remaining
      // lookups run.
      IncludedBarBinding binding_summary = IncludedBarBinding.bind(summary);

      id = 2131297626;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = 2131297638;
      ImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = 2131297639;
      LinearLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = 2131297659;
      TextView footerLabel = ViewBindings.findChildViewById(rootView, id);
      if (footerLabel == null) {
        break missingId;
      }

      // The root is cast only after every child is found. A missing child is therefore reported as
      // NullPointerException before a wrong root type shows up as ClassCastException.
      return new PageLayoutBinding((LinearLayout) rootView, titleLabel, subtitleLabel, contentLayout,
          dividerTop, dividerBottom, bodyScroll, binding_summary, toolbar, iconView, footerLayout,
          footerLabel);
    }
    // Only reached through a break, so id names the first child in lookup order that came back
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
