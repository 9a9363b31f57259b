/*
 * Inflates or wraps the loading_overlay layout, exposing a container, image, spinner and divider,
 * plus the included progress_text_layout wrapped in its own DetailCardBinding2. bind checks five
 * ids in order, throwing NullPointerException with the resource name of the first one missing. The
 * included view is found first and only then handed to DetailCardBinding2.bind, so anything that
 * nested bind throws comes out of this call too.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

public final class LoadingOverlayBinding {
  private final ConstraintLayout rootView;

  public final ConstraintLayout contentLayout;

  public final View dividerView;

  public final ImageView iconImage;

  /**
   * Holds a nested binding rather than a view; the include's root is reached through that binding.
   */
  public final DetailCardBinding2 includedPanel;

  public final ProgressBar progressBar;

  private LoadingOverlayBinding(ConstraintLayout rootView,
      ConstraintLayout contentLayout, ImageView iconImage, ProgressBar progressBar,
      View dividerView, DetailCardBinding2 includedPanel) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.iconImage = iconImage;
    this.progressBar = progressBar;
    this.dividerView = dividerView;
    this.includedPanel = includedPanel;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static LoadingOverlayBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates against parent for layout params without attaching. The attach happens next, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.loading_overlay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LoadingOverlayBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.cc_holder;
      ConstraintLayout contentLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.progress_image;
      ImageView iconImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.progress_spinner;
      ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.divider;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.progress_text_layout;
      // Kept as a plain View because it is only the include's root, which the next step wraps.
      View includedPanel = ViewBindings.findChildViewById(rootView, id);
      if (includedPanel == null) {
        break missingId;
      }
      DetailCardBinding2 _includedPanel = DetailCardBinding2.bind(includedPanel);

      return new LoadingOverlayBinding((ConstraintLayout) rootView, contentLayout, iconImage,
          progressBar, dividerView, _includedPanel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
