/*
 * Wraps an already inflated view holding two images and a caption. Unlike most bindings here, it
 * has no inflate method, so callers inflate the layout themselves and pass its root to bind. bind
 * checks image1, image2 and caption in that order and throws NullPointerException naming the first
 * id it cannot find.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class ThumbnailPairBinding {
  private final ConstraintLayout rootView;

  public final TextView captionText;

  public final ImageView firstImage;

  public final ImageView secondImage;

  private ThumbnailPairBinding(ConstraintLayout rootView, ImageView firstImage,
      ImageView secondImage, TextView captionText) {
    this.rootView = rootView;
    this.captionText = captionText;
    this.firstImage = firstImage;
    this.secondImage = secondImage;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The root must be a ConstraintLayout; the cast at the end throws ClassCastException otherwise,
   * even when all three children exist.
   */
  public static ThumbnailPairBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.image1;
      ImageView firstImage = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (firstImage == null) {
        break missingId;
      }

      id = R.id.image2;
      ImageView secondImage = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (secondImage == null) {
        break missingId;
      }

      id = R.id.caption;
      TextView captionText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (captionText == null) {
        break missingId;
      }

      return new ThumbnailPairBinding((ConstraintLayout) rootView, firstImage, secondImage,
          captionText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
