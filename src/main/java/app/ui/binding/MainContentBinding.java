/*
 * Inflates or wraps the main_content layout and returns typed references to its banner, status,
 * count, progress, speed and info views, its layouts, guideline and spacer, and the included
 * detail panel. bind looks the children up by id one after another, in an order unrelated to field
 * order, and the first absent id ends the search with a NullPointerException naming that resource.
 * The detail_panel view is then wrapped by IncludedBarBinding.bind, so errors from that nested
 * bind also surface here. The constructor only stores what bind found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBindings;

/**
 * Holds the views of main_content. All 21 child views are required, and the root must be a
 * ConstraintLayout. detail_panel is an include that gets its own IncludedBarBinding.
 */
public final class MainContentBinding {
  private final ConstraintLayout rootView;

  /**
   * Bound to banner_image.
   */
  public final ImageView badgeImage;

  /**
   * Bound to banner_text.
   */
  public final TextView captionText;

  /**
   * Bound to count_content.
   */
  public final TextView countText;

  /**
   * Nested binding created from the view with id detail_panel, not a raw view.
   */
  public final IncludedBarBinding includedPanel;

  /**
   * Bound to status_icon.
   */
  public final ImageView imageIcon;

  /**
   * Bound to ip_text.
   */
  public final TextView labelText;

  /**
   * Bound to content_container, a LinearLayout inside the ConstraintLayout root.
   */
  public final LinearLayout contentLayout;

  /**
   * Bound to content_guideline.
   */
  public final Guideline guideline;

  /**
   * Bound to info_layout.
   */
  public final ConstraintLayout footerLayout;

  /**
   * Bound to overlay_container and kept as a plain View, so any view type with that id passes.
   */
  public final View overlayView;

  public final ProgressBar progressBar;

  /**
   * Bound to separator.
   */
  public final View separatorView;

  /**
   * Bound to spacer.
   */
  public final View spacerView;

  public final TextView subtitleText;

  public final TextView titleText;

  public final ConstraintLayout topLayout;

  /**
   * Bound to info_content, which is separate from footerLayout's info_layout.
   */
  public final TextView footerText;

  /**
   * Bound to loading_text.
   */
  public final TextView hintText;

  public final ConstraintLayout bottomLayout;

  /**
   * Bound to speed_text.
   */
  public final TextView extraText;

  /**
   * Bound to speed_content.
   */
  public final TextView valueText;

  private MainContentBinding(ConstraintLayout rootView, ImageView badgeImage,
      TextView captionText, TextView countText, IncludedBarBinding includedPanel,
      ImageView imageIcon, TextView labelText, LinearLayout contentLayout,
      Guideline guideline, ConstraintLayout footerLayout, View overlayView,
      ProgressBar progressBar, View separatorView, View spacerView,
      TextView subtitleText, TextView titleText, ConstraintLayout topLayout,
      TextView footerText, TextView hintText, ConstraintLayout bottomLayout,
      TextView extraText, TextView valueText) {
    this.rootView = rootView;
    this.badgeImage = badgeImage;
    this.captionText = captionText;
    this.countText = countText;
    this.includedPanel = includedPanel;
    this.imageIcon = imageIcon;
    this.labelText = labelText;
    this.contentLayout = contentLayout;
    this.guideline = guideline;
    this.footerLayout = footerLayout;
    this.overlayView = overlayView;
    this.progressBar = progressBar;
    this.separatorView = separatorView;
    this.spacerView = spacerView;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
    this.topLayout = topLayout;
    this.footerText = footerText;
    this.hintText = hintText;
    this.bottomLayout = bottomLayout;
    this.extraText = extraText;
    this.valueText = valueText;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static MainContentBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflation uses parent only for layout params, and attachment is a separate addView, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.main_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static MainContentBinding bind(View rootView) {
    int id;
    // The label lets every failed lookup jump to one shared error path. id holds the id just
    // tried, so a layout missing only top_layout is reported by that name after ten successful
    // lookups.
    missingId: {
      id = R.id.banner_image;
      ImageView badgeImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (badgeImage == null) {
        break missingId;
      }

      id = R.id.overlay_container;
      View overlayView = ViewBindings.findChildViewById(rootView, id);
      if (overlayView == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.separator;
      View separatorView = ViewBindings.findChildViewById(rootView, id);
      if (separatorView == null) {
        break missingId;
      }

      id = R.id.content_guideline;
      Guideline guideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.banner_text;
      TextView captionText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (captionText == null) {
        break missingId;
      }

      id = R.id.content_container;
      LinearLayout contentLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.status_icon;
      ImageView imageIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageIcon == null) {
        break missingId;
      }

      id = R.id.count_content;
      TextView countText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      id = R.id.info_layout;
      ConstraintLayout footerLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = R.id.top_layout;
      ConstraintLayout topLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.ip_text;
      TextView labelText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.subtitle_text;
      TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.detail_panel;
      // Found as a plain View first so its presence is checked here; IncludedBarBinding.bind then
      // handles the include's own children.
      View includedPanel = ViewBindings.findChildViewById(rootView, id);
      if (includedPanel == null) {
        break missingId;
      }
      IncludedBarBinding _includedPanel = IncludedBarBinding.bind(includedPanel);

      id = R.id.bottom_layout;
      ConstraintLayout bottomLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.loading_text;
      TextView hintText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      id = R.id.info_content;
      TextView footerText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      id = R.id.speed_text;
      TextView extraText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (extraText == null) {
        break missingId;
      }

      id = R.id.spacer;
      View spacerView = ViewBindings.findChildViewById(rootView, id);
      if (spacerView == null) {
        break missingId;
      }

      id = R.id.speed_content;
      TextView valueText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      // The root cast happens only after all lookups succeed, so a root that is not a
      // ConstraintLayout but has all children present throws ClassCastException here.
      return new MainContentBinding((ConstraintLayout) rootView, badgeImage, captionText,
          countText, _includedPanel, imageIcon, labelText, contentLayout, guideline, footerLayout,
          overlayView, progressBar, separatorView, spacerView, subtitleText, titleText, topLayout,
          footerText, hintText, bottomLayout, extraText, valueText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
