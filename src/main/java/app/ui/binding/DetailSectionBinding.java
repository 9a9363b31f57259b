/*
 * Looks up the three rating icons under a root view and keeps them, and fails on the first one
 * that is not found.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.viewbinding.ViewBindings;

/**
 * Binds the info_section that GridCardBinding includes (layout detail_section): the three rating
 * icons that RatingButtonsController tints and listens to (three good, two didn't happen, one bad).
 */
public final class DetailSectionBinding {
  private final View rootView;

  public final ImageView iconOne;

  public final ImageView iconTwo;

  public final ImageView iconThree;

  private DetailSectionBinding(View rootView, ImageView iconOne, ImageView iconTwo,
      ImageView iconThree) {
    this.rootView = rootView;
    this.iconOne = iconOne;
    this.iconTwo = iconTwo;
    this.iconThree = iconThree;
  }

  public View getRoot() {
    return rootView;
  }

  public static DetailSectionBinding bind(View rootView) {
    int id;
    // Each lookup stores its id before searching, so when the labelled block is left early, id
    // still names the view that was missing.
    missingId: {
      id = R.id.icon_one;
      ImageView iconOne = ViewBindings.findChildViewById(rootView, id);
      if (iconOne == null) {
        break missingId;
      }
      id = R.id.icon_two;
      ImageView iconTwo = ViewBindings.findChildViewById(rootView, id);
      if (iconTwo == null) {
        break missingId;
      }
      id = R.id.icon_three;
      ImageView iconThree = ViewBindings.findChildViewById(rootView, id);
      if (iconThree == null) {
        break missingId;
      }
      return new DetailSectionBinding(rootView, iconOne, iconTwo, iconThree);
    }
    // The missing view is reported by its resource name. For example, a layout without icon_two
    // ends binding here with that id's name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
