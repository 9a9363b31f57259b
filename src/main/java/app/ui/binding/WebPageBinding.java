/*
 * Binds a ConstraintLayout page holding a WebView, a FrameLayout, three image views and two text
 * views. inflate builds it from a layout resource and hands it to bind. bind resolves the seven
 * children by id in order and builds the binding only if all are present; otherwise it throws,
 * naming the first absent one. Fields are final, so the binding stays tied to one view tree.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

public final class WebPageBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView leadingIcon;

  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final WebView webView;

  @NonNull
  public final ImageView previewImage;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView bodyText;

  @NonNull
  public final ImageView trailingIcon;

  private WebPageBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView leadingIcon,
      @NonNull FrameLayout frameContainer, @NonNull WebView webView,
      @NonNull ImageView previewImage, @NonNull TextView titleText, @NonNull TextView bodyText,
      @NonNull ImageView trailingIcon) {
    this.rootView = rootView;
    this.leadingIcon = leadingIcon;
    this.frameContainer = frameContainer;
    this.webView = webView;
    this.previewImage = previewImage;
    this.titleText = titleText;
    this.bodyText = bodyText;
    this.trailingIcon = trailingIcon;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WebPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends layout params while attachToRoot is false. The view is attached on the next
    // line only when requested, which needs a non-null parent.
    View root = inflater.inflate(2131493044, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WebPageBinding bind(@NonNull View rootView) {
    // Stops at the first required child that is missing and reports its resource name.
    int id;
    // Because id is set before each search, a break leaves it at the failed one; a missing
    // webView, for instance, yields a message built from 2131296759.
    missingId: {
      id = 2131296358;
      ImageView leadingIcon = ViewBindings.findChildViewById(rootView, id);
      if (leadingIcon == null) {
        break missingId;
      }

      id = 2131296359;
      FrameLayout frameContainer = ViewBindings.findChildViewById(rootView, id);
      if (frameContainer == null) {
        break missingId;
      }

      id = 2131296759;
      // A view of another class under this id fails with ClassCastException at this assignment
      // instead of yielding null.
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      id = 2131296954;
      ImageView previewImage = ViewBindings.findChildViewById(rootView, id);
      if (previewImage == null) {
        break missingId;
      }

      id = 2131296956;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131296957;
      TextView bodyText = ViewBindings.findChildViewById(rootView, id);
      if (bodyText == null) {
        break missingId;
      }

      id = 2131296984;
      ImageView trailingIcon = ViewBindings.findChildViewById(rootView, id);
      if (trailingIcon == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the view is not a ConstraintLayout, even after
      // all seven lookups succeeded.
      return new WebPageBinding((ConstraintLayout) rootView, leadingIcon, frameContainer, webView,
          previewImage, titleText, bodyText, trailingIcon);
    }
    // An id unknown to the root's resources would make getResourceName throw
    // Resources.NotFoundException before the NullPointerException below is built.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
