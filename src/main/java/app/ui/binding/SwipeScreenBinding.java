/*
 * Binds the views of activity_swipe_screen, including a nested HeaderRowBinding and the library
 * views SwipeFlingAdapterView and GifImageView. inflate builds the tree and passes its root to
 * bind. bind finds seventeen required views under the root in a fixed order and stops at the first
 * absent one with an exception naming it. Otherwise it hands them to the private constructor, and
 * every field stays fixed after that.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.lorentzos.flingswipe.SwipeFlingAdapterView;
import com.zenredor.R;

import pl.droidsonroids.gif.GifImageView;

import androidx.viewbinding.ViewBindings;

/**
 * Viewbinding for layout/activity_swipe_screen.xml
 */
public final class SwipeScreenBinding {
  /**
   * Returned by getRoot. bind casts the given view to ConstraintLayout, so any other root type
   * fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final LinearLayout actionsLayout;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView countText;

  /**
   * Holds the result of HeaderRowBinding.bind for the view under R.id.headerBinding.
   * MainScreenBinding2 uses the same id for its headerBinding field, and only the field name
   * differs.
   */
  @NonNull
  public final HeaderRowBinding cardBinding;

  @NonNull
  public final FrameLayout overlayFrame;

  @NonNull
  public final LinearLayout buttonsLayout;

  /**
   * The view under R.id.loadingGif must be a GifImageView or a subclass, or the cast in bind
   * throws ClassCastException.
   */
  @NonNull
  public final GifImageView loadingGif;

  @NonNull
  public final ImageView likeImage;

  /**
   * The view under R.id.swipeView must be a SwipeFlingAdapterView or a subclass for the cast in
   * bind to succeed.
   */
  @NonNull
  public final SwipeFlingAdapterView swipeView;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final ImageView photoImage;

  @NonNull
  public final LinearLayout bottomLayout;

  /**
   * This is the appcompat Toolbar; the view under R.id.toolbar is cast to that class.
   */
  @NonNull
  public final Toolbar toolbar;

  private SwipeScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout contentFrame, @NonNull TextView titleText,
      @NonNull ImageView coverImage, @NonNull LinearLayout actionsLayout,
      @NonNull TextView subtitleText, @NonNull TextView timeText, @NonNull TextView countText,
      @NonNull HeaderRowBinding cardBinding, @NonNull FrameLayout overlayFrame,
      @NonNull LinearLayout buttonsLayout, @NonNull GifImageView loadingGif,
      @NonNull ImageView likeImage, @NonNull SwipeFlingAdapterView swipeView,
      @NonNull TextView nameText, @NonNull ImageView photoImage, @NonNull LinearLayout bottomLayout,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.contentFrame = contentFrame;
    this.titleText = titleText;
    this.coverImage = coverImage;
    this.actionsLayout = actionsLayout;
    this.subtitleText = subtitleText;
    this.timeText = timeText;
    this.countText = countText;
    this.cardBinding = cardBinding;
    this.overlayFrame = overlayFrame;
    this.buttonsLayout = buttonsLayout;
    this.loadingGif = loadingGif;
    this.likeImage = likeImage;
    this.swipeView = swipeView;
    this.nameText = nameText;
    this.photoImage = photoImage;
    this.bottomLayout = bottomLayout;
    this.toolbar = toolbar;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SwipeScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against parent for layout parameters only. When attachToParent is true,
    // parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.activity_swipe_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SwipeScreenBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Every lookup sets id first, and a null result breaks to the exception. For example, if
    // content_frame is found but titleText is missing, the message names titleText and no later
    // view is searched.
    missingId: {
      id = R.id.content_frame;
      FrameLayout contentFrame = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (contentFrame == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.coverImage;
      ImageView coverImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (coverImage == null) {
        break missingId;
      }

      id = R.id.actionsLayout;
      LinearLayout actionsLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (actionsLayout == null) {
        break missingId;
      }

      id = R.id.subtitleText;
      TextView subtitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.timeText;
      TextView timeText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.countText;
      TextView countText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      id = R.id.headerBinding;
      // Only the sub-layout root is found and null-checked here. HeaderRowBinding.bind checks the
      // views inside it, and any exception it throws leaves this method unhandled.
      View cardBinding = ViewBindings.findChildViewById(rootView, id);
      if (cardBinding == null) {
        break missingId;
      }
      HeaderRowBinding binding_cardBinding = HeaderRowBinding.bind(cardBinding);

      id = R.id.overlayFrame;
      FrameLayout overlayFrame = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (overlayFrame == null) {
        break missingId;
      }

      id = R.id.buttonsLayout;
      LinearLayout buttonsLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (buttonsLayout == null) {
        break missingId;
      }

      id = R.id.loadingGif;
      GifImageView loadingGif = (GifImageView) ViewBindings.findChildViewById(rootView, id);
      if (loadingGif == null) {
        break missingId;
      }

      id = R.id.likeImage;
      ImageView likeImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (likeImage == null) {
        break missingId;
      }

      id = R.id.swipeView;
      SwipeFlingAdapterView swipeView = (SwipeFlingAdapterView) ViewBindings.findChildViewById(rootView, id);
      if (swipeView == null) {
        break missingId;
      }

      id = R.id.nameText;
      TextView nameText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.photoImage;
      ImageView photoImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (photoImage == null) {
        break missingId;
      }

      id = R.id.bottomLayout;
      LinearLayout bottomLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Argument order must follow the constructor's parameters. Many neighbours share a type,
      // such as the TextViews and ImageViews, so a swap would compile but bind the wrong view.
      return new SwipeScreenBinding((ConstraintLayout) rootView, contentFrame, titleText,
          coverImage, actionsLayout, subtitleText, timeText, countText, binding_cardBinding,
          overlayFrame, buttonsLayout, loadingGif, likeImage, swipeView, nameText, photoImage,
          bottomLayout, toolbar);
    }
    // Reached only through a break; getResourceName turns the stored integer id into a resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
