/*
 * Binds one feed section whose root is a ConstraintLayout: two dividers, three icons, an icon
 * container, title, subtitle, timestamp and message texts, and a footer row. There is no inflate
 * method here, so the section view must already exist in a tree. FeedExpandedBinding calls bind
 * once for each of its three sections.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.zenredor.ui.uicomponents.WrapWidthTextView;

/**
 * Instances come only from bind on an existing view, since the constructor is private and no
 * inflate method is offered.
 */
public final class FeedExpandedSectionBinding {
  private final ConstraintLayout rootView;

  public final View bottomDivider;

  public final View topDivider;

  public final ImageView leadingIcon;

  public final ImageView badgeIcon;

  public final ImageView trailingIcon;

  public final FrameLayout iconContainer;

  public final TextView subtitleText;

  public final TextView timestampText;

  public final TextView titleText;

  /**
   * The view with this id must be a WrapWidthTextView or a subclass, or the assignment in bind
   * throws ClassCastException.
   */
  public final WrapWidthTextView messageText;

  public final LinearLayout footerRow;

  /**
   * Fields are assigned below in a different order than the parameters, which is harmless because
   * each line names its field. bind must pass arguments in this parameter order, because several
   * share the ImageView, TextView or View type and a swap would still compile.
   */
  private FeedExpandedSectionBinding(ConstraintLayout rootView,
      View bottomDivider, View topDivider, ImageView leadingIcon,
      ImageView badgeIcon, ImageView trailingIcon, FrameLayout iconContainer,
      TextView subtitleText, TextView timestampText, TextView titleText,
      WrapWidthTextView messageText, LinearLayout footerRow) {
    this.rootView = rootView;
    this.iconContainer = iconContainer;
    this.leadingIcon = leadingIcon;
    this.bottomDivider = bottomDivider;
    this.footerRow = footerRow;
    this.messageText = messageText;
    this.badgeIcon = badgeIcon;
    this.subtitleText = subtitleText;
    this.topDivider = topDivider;
    this.timestampText = timestampText;
    this.titleText = titleText;
    this.trailingIcon = trailingIcon;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FeedExpandedSectionBinding bind(View rootView) {
    int id;
    // A missing child leaves the block with its id for the error below.
    missingId: {
      // Every lookup searches only below this section's root, so sibling sections using the same
      // ids never satisfy each other's lookups.
      id = 2131296529;
      View bottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }

      id = 2131296636;
      View topDivider = ViewBindings.findChildViewById(rootView, id);
      if (topDivider == null) {
        break missingId;
      }

      id = 2131296841;
      ImageView leadingIcon = ViewBindings.findChildViewById(rootView, id);
      if (leadingIcon == null) {
        break missingId;
      }

      id = 2131296844;
      ImageView badgeIcon = ViewBindings.findChildViewById(rootView, id);
      if (badgeIcon == null) {
        break missingId;
      }

      id = 2131296847;
      ImageView trailingIcon = ViewBindings.findChildViewById(rootView, id);
      if (trailingIcon == null) {
        break missingId;
      }

      id = 2131296855;
      FrameLayout iconContainer = ViewBindings.findChildViewById(rootView, id);
      if (iconContainer == null) {
        break missingId;
      }

      id = 2131297576;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = 2131297580;
      TextView timestampText = ViewBindings.findChildViewById(rootView, id);
      if (timestampText == null) {
        break missingId;
      }

      id = 2131297583;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131297584;
      WrapWidthTextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = 2131297589;
      LinearLayout footerRow = ViewBindings.findChildViewById(rootView, id);
      if (footerRow == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other class throws ClassCastException here after
      // all eleven lookups have passed.
      return new FeedExpandedSectionBinding((ConstraintLayout) rootView, bottomDivider,
          topDivider, leadingIcon, badgeIcon, trailingIcon, iconContainer, subtitleText,
          timestampText, titleText, messageText, footerRow);
    }
    // Names the first id that was not found, so with several children absent only the earliest in
    // lookup order appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
