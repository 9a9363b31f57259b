/*
 * Gives typed, final references to every required view of the activity_main_screen layout,
 * including four nested bindings for sub-layouts. inflate creates the tree with the given inflater
 * and hands the root to bind. bind looks up each view beneath the root in a fixed order and stops
 * at the first absent one; otherwise it builds the binding through the private constructor.
 * Sub-layout roots are found as plain views and passed to FooterBinding2, StatsBinding,
 * HeaderRowBinding or DetailsBinding, so their own required views are checked in the same call.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.zenredor.R;
import com.zenredor.ui.main.other.bannerAd.BannerAdView;

import androidx.viewbinding.ViewBindings;

/**
 * Viewbinding for layout/activity_main_screen.xml
 */
public final class MainScreenBinding2 {
  /**
   * Returned by getRoot. It is the view passed to bind, cast to ConstraintLayout, and is never
   * itself searched for by id.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * bind casts the view found under R.id.adView to BannerAdView, so a view of another class there
   * ends in ClassCastException.
   */
  @NonNull
  public final BannerAdView adView;

  @NonNull
  public final RecyclerView itemsList;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final LinearLayout footerLayout;

  @NonNull
  public final Button actionButton;

  /**
   * Not a view: this holds whatever FooterBinding2.bind returned for the view found under
   * R.id.footer.
   */
  @NonNull
  public final FooterBinding2 footerBinding;

  @NonNull
  public final FrameLayout mediaFrame;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView ratingText;

  @NonNull
  public final TextView dateText;

  /**
   * Holds the result of StatsBinding.bind for the view found under R.id.statsBinding, not that
   * view itself.
   */
  @NonNull
  public final StatsBinding statsBinding;

  @NonNull
  public final ConstraintLayout detailsLayout;

  @NonNull
  public final ImageView backgroundImage;

  /**
   * Holds the result of HeaderRowBinding.bind for the view found under R.id.headerBinding.
   */
  @NonNull
  public final HeaderRowBinding headerBinding;

  /**
   * Holds the result of DetailsBinding.bind for the view found under R.id.detailsBinding.
   */
  @NonNull
  public final DetailsBinding detailsBinding;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextView captionText;

  /**
   * Kept as a plain View, so bind applies no cast and any view class is accepted under
   * R.id.dividerView.
   */
  @NonNull
  public final View dividerView;

  /**
   * This is the appcompat Toolbar, so the view under R.id.mainToolbar must be that class or a
   * subclass.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final ConstraintLayout cardLayout;

  @NonNull
  public final ConstraintLayout cardFooterLayout;

  @NonNull
  public final ImageView badgeImage;

  @NonNull
  public final TextView badgeText;

  /**
   * Within this class only bind calls this constructor, and only after every lookup has returned
   * non-null.
   */
  private MainScreenBinding2(@NonNull ConstraintLayout rootView, @NonNull BannerAdView adView,
      @NonNull RecyclerView itemsList, @NonNull LinearLayout headerLayout,
      @NonNull LinearLayout footerLayout, @NonNull Button actionButton,
      @NonNull FooterBinding2 footerBinding, @NonNull FrameLayout mediaFrame,
      @NonNull TextView titleText, @NonNull TextView subtitleText, @NonNull ImageView iconImage,
      @NonNull TextView priceText, @NonNull TextView ratingText, @NonNull TextView dateText,
      @NonNull StatsBinding statsBinding, @NonNull ConstraintLayout detailsLayout,
      @NonNull ImageView backgroundImage, @NonNull HeaderRowBinding headerBinding,
      @NonNull DetailsBinding detailsBinding, @NonNull NestedScrollView scrollView,
      @NonNull ConstraintLayout contentLayout, @NonNull TextView captionText,
      @NonNull View dividerView, @NonNull Toolbar toolbar, @NonNull TextView emptyText,
      @NonNull ConstraintLayout cardLayout, @NonNull ConstraintLayout cardFooterLayout,
      @NonNull ImageView badgeImage, @NonNull TextView badgeText) {
    this.rootView = rootView;
    this.adView = adView;
    this.itemsList = itemsList;
    this.headerLayout = headerLayout;
    this.footerLayout = footerLayout;
    this.actionButton = actionButton;
    this.footerBinding = footerBinding;
    this.mediaFrame = mediaFrame;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.iconImage = iconImage;
    this.priceText = priceText;
    this.ratingText = ratingText;
    this.dateText = dateText;
    this.statsBinding = statsBinding;
    this.detailsLayout = detailsLayout;
    this.backgroundImage = backgroundImage;
    this.headerBinding = headerBinding;
    this.detailsBinding = detailsBinding;
    this.scrollView = scrollView;
    this.contentLayout = contentLayout;
    this.captionText = captionText;
    this.dividerView = dividerView;
    this.toolbar = toolbar;
    this.emptyText = emptyText;
    this.cardLayout = cardLayout;
    this.cardFooterLayout = cardFooterLayout;
    this.badgeImage = badgeImage;
    this.badgeText = badgeText;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainScreenBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against parent for its layout parameters but not attached, which leaves
    // the attach decision to the flag below.
    View root = inflater.inflate(R.layout.activity_main_screen, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the fresh root whether or not it was attached, so a layout lacking any required
    // id fails right after inflation.
    return bind(root);
  }

  @NonNull
  public static MainScreenBinding2 bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Each step sets id before searching, and a null result breaks out to the exception. The
    // reported name is therefore the first absent view in this order: with adView present but
    // items_list missing, the message names items_list.
    missingId: {
      id = R.id.adView;
      BannerAdView adView = (BannerAdView) ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.items_list;
      RecyclerView itemsList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (itemsList == null) {
        break missingId;
      }

      id = R.id.mainHeaderLayout;
      LinearLayout headerLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.footerLayout;
      LinearLayout footerLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = R.id.actionButton;
      Button actionButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.footer;
      // Found as a plain View because only FooterBinding2.bind interprets its contents. Any
      // exception thrown there passes straight out of this method, since nothing here catches it.
      View footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }
      FooterBinding2 binding_footer = FooterBinding2.bind(footer);

      id = R.id.mediaFrame;
      FrameLayout mediaFrame = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (mediaFrame == null) {
        break missingId;
      }

      id = R.id.mainTitleText;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.mainSubtitleText;
      TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.mainIconImage;
      ImageView iconImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.priceText;
      TextView priceText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.ratingText;
      TextView ratingText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (ratingText == null) {
        break missingId;
      }

      id = R.id.dateText;
      TextView dateText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.statsBinding;
      View statsBinding = ViewBindings.findChildViewById(rootView, id);
      if (statsBinding == null) {
        break missingId;
      }
      // Same pattern as the footer: only the sub-layout root is null-checked here, and
      // StatsBinding.bind checks what lies inside it.
      StatsBinding binding_statsBinding = StatsBinding.bind(statsBinding);

      id = R.id.detailsLayout;
      ConstraintLayout detailsLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (detailsLayout == null) {
        break missingId;
      }

      id = R.id.backgroundImage;
      ImageView backgroundImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (backgroundImage == null) {
        break missingId;
      }

      // This local is only the sub-layout root; the headerBinding field receives the
      // HeaderRowBinding built from it.
      id = R.id.headerBinding;
      View headerBinding = ViewBindings.findChildViewById(rootView, id);
      if (headerBinding == null) {
        break missingId;
      }
      HeaderRowBinding binding_headerBinding = HeaderRowBinding.bind(headerBinding);

      id = R.id.detailsBinding;
      View detailsBinding = ViewBindings.findChildViewById(rootView, id);
      if (detailsBinding == null) {
        break missingId;
      }
      DetailsBinding binding_detailsBinding = DetailsBinding.bind(detailsBinding);

      id = R.id.scrollView;
      NestedScrollView scrollView = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      ConstraintLayout contentLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.captionText;
      TextView captionText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (captionText == null) {
        break missingId;
      }

      id = R.id.dividerView;
      // No cast here, matching the plain View field.
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.mainToolbar;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.mainEmptyText;
      TextView emptyText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      id = R.id.cardLayout;
      ConstraintLayout cardLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (cardLayout == null) {
        break missingId;
      }

      id = R.id.cardFooterLayout;
      ConstraintLayout cardFooterLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (cardFooterLayout == null) {
        break missingId;
      }

      id = R.id.badgeImage;
      ImageView badgeImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (badgeImage == null) {
        break missingId;
      }

      id = R.id.badgeText;
      TextView badgeText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (badgeText == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter order. Many neighbouring parameters
      // share a type, such as the TextViews and ConstraintLayouts, so a swap would still compile
      // but bind the wrong view.
      return new MainScreenBinding2((ConstraintLayout) rootView, adView, itemsList, headerLayout,
          footerLayout, actionButton, binding_footer, mediaFrame, titleText, subtitleText, iconImage,
          priceText, ratingText, dateText, binding_statsBinding, detailsLayout, backgroundImage,
          binding_headerBinding, binding_detailsBinding, scrollView, contentLayout, captionText,
          dividerView, toolbar, emptyText, cardLayout, cardFooterLayout, badgeImage, badgeText);
    }
    // Reached only through a break, with id set to the missing view; getResourceName turns that
    // integer into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
