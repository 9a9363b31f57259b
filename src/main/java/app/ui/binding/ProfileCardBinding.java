/*
 * Exposes eight descendant views of a CardView root through final fields plus getRoot; one of them
 * is wrapped in a nested InfoSectionBinding. The one-argument inflate delegates with no parent and
 * no attach. The three-argument one inflates, attaches when asked and calls bind. bind resolves
 * the views in a fixed order and throws a NullPointerException naming the first one it cannot
 * find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBindings;

public final class ProfileCardBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Button primaryButton;

  @NonNull
  public final Button secondaryButton;

  @NonNull
  public final Guideline guide;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextView nameView;

  /**
   * A nested binding object built from the included root, not the root View itself.
   */
  @NonNull
  public final InfoSectionBinding infoSection;

  @NonNull
  public final TextView dateView;

  private ProfileCardBinding(@NonNull CardView rootView, @NonNull Button primaryButton,
      @NonNull Button secondaryButton, @NonNull Guideline guide, @NonNull ImageView imageView,
      @NonNull ConstraintLayout contentLayout, @NonNull TextView nameView,
      @NonNull InfoSectionBinding infoSection, @NonNull TextView dateView) {
    this.rootView = rootView;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.guide = guide;
    this.imageView = imageView;
    this.contentLayout = contentLayout;
    this.nameView = nameView;
    this.infoSection = infoSection;
    this.dateView = dateView;
  }

  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileCardBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the new root without parent-derived layout params and unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent=false goes to the inflater so that only the explicit addView attaches. A true
    // flag with a null parent throws there.
    View root = inflater.inflate(2131492923, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileCardBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first. On a break, id names the view that came back null, and the
    // lookups after it never run.
    missingId: {
      id = 2131296448;
      Button primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      id = 2131296455;
      Button secondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      id = 2131296461;
      Guideline guide = ViewBindings.findChildViewById(rootView, id);
      if (guide == null) {
        break missingId;
      }

      id = 2131296522;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = 2131296554;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = 2131296603;
      TextView nameView = ViewBindings.findChildViewById(rootView, id);
      if (nameView == null) {
        break missingId;
      }

      id = 2131297300;
      View infoSection = ViewBindings.findChildViewById(rootView, id);
      if (infoSection == null) {
        break missingId;
      }
      // Any exception from the nested bind propagates from this point, before dateView is looked
      // up.
      InfoSectionBinding binding_infoSection = InfoSectionBinding.bind(infoSection);

      id = 2131297616;
      TextView dateView = ViewBindings.findChildViewById(rootView, id);
      if (dateView == null) {
        break missingId;
      }

      // The CardView cast is the only type check on the root, and it is made after all eight
      // lookups and the nested bind.
      return new ProfileCardBinding((CardView) rootView, primaryButton, secondaryButton, guide,
          imageView, contentLayout, nameView, binding_infoSection, dateView);
    }
    // getResourceName can itself throw Resources.NotFoundException when the ID is not in these
    // resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
