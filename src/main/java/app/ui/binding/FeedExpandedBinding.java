/*
 * Binds an expanded feed card whose root is a CardView. It holds a container, three sections built
 * from the same section binding class, an icon, a subtitle and a title. inflate creates the card
 * from its layout and passes the root to bind. bind finds each child by id and wraps each section
 * view in its own FeedExpandedSectionBinding before constructing the object.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

public final class FeedExpandedBinding {
  private final CardView rootView;

  public final ConstraintLayout container;

  /**
   * One of three section bindings of the same class, each scoped to its own section view so their
   * same-named children stay separate.
   */
  public final FeedExpandedSectionBinding firstItem;

  public final FeedExpandedSectionBinding secondItem;

  public final FeedExpandedSectionBinding thirdItem;

  public final ImageView icon;

  public final TextView subtitle;

  public final TextView title;

  private FeedExpandedBinding(CardView rootView, ConstraintLayout container,
      FeedExpandedSectionBinding firstItem, FeedExpandedSectionBinding secondItem,
      FeedExpandedSectionBinding thirdItem, ImageView icon,
      TextView subtitle, TextView title) {
    this.rootView = rootView;
    this.container = container;
    this.firstItem = firstItem;
    this.secondItem = secondItem;
    this.thirdItem = thirdItem;
    this.icon = icon;
    this.subtitle = subtitle;
    this.title = title;
  }

  public CardView getRoot() {
    return rootView;
  }

  public static FeedExpandedBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root here; attaching happens below only when requested, and
    // parent must then be non-null.
    View root = inflater.inflate(2131493007, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FeedExpandedBinding bind(View rootView) {
    int id;
    // A missing child leaves the block with its id for the error below.
    missingId: {
      id = 2131296420;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = 2131296713;
      View firstItem = ViewBindings.findChildViewById(rootView, id);
      if (firstItem == null) {
        break missingId;
      }
      // The section's children are searched only below firstItem, so the three sections can share
      // child ids without clashing. This nested bind runs before the next lookup here.
      FeedExpandedSectionBinding binding_firstItem = FeedExpandedSectionBinding.bind(firstItem);

      id = 2131296714;
      View secondItem = ViewBindings.findChildViewById(rootView, id);
      if (secondItem == null) {
        break missingId;
      }
      FeedExpandedSectionBinding binding_secondItem = FeedExpandedSectionBinding.bind(secondItem);

      id = 2131296715;
      View thirdItem = ViewBindings.findChildViewById(rootView, id);
      if (thirdItem == null) {
        break missingId;
      }
      FeedExpandedSectionBinding binding_thirdItem = FeedExpandedSectionBinding.bind(thirdItem);

      id = 2131296847;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = 2131297584;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = 2131297585;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast requires the root to be a CardView; any other root class throws
      // ClassCastException only after all lookups have passed.
      return new FeedExpandedBinding((CardView) rootView, container, binding_firstItem,
          binding_secondItem, binding_thirdItem, icon, subtitle, title);
    }
    // Names the first id that was not found, using its full resource name, and throws before any
    // binding is returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
