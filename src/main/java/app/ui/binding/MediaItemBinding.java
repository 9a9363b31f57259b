/*
 * Binds a FrameLayout item with a thumbnail, a badge image and two texts. inflate builds it from a
 * layout resource and passes it to bind. bind finds the four children by id and stores the root
 * twice, as the private root and as the public container. Any missing child makes bind throw
 * instead of returning.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

public final class MediaItemBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView badge;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final ImageView thumbnail;

  @NonNull
  public final TextView title;

  /**
   * Refers to the same FrameLayout that getRoot returns.
   */
  @NonNull
  public final FrameLayout container;

  private MediaItemBinding(@NonNull FrameLayout rootView, @NonNull ImageView badge,
      @NonNull ImageView thumbnail, @NonNull TextView subtitle, @NonNull TextView title,
      @NonNull FrameLayout container) {
    this.rootView = rootView;
    this.badge = badge;
    this.thumbnail = thumbnail;
    this.subtitle = subtitle;
    this.title = title;
    this.container = container;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MediaItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives layout params, but the view is not attached to it here. The next line
    // attaches on request, and then needs a non-null parent.
    View root = inflater.inflate(2131492986, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MediaItemBinding bind(@NonNull View rootView) {
    // Stops at the first required child that is missing and reports its resource name.
    int id;
    // id keeps the value of the failed lookup, so a missing title reports 2131296893.
    missingId: {
      id = 2131296383;
      ImageView badge = ViewBindings.findChildViewById(rootView, id);
      if (badge == null) {
        break missingId;
      }

      id = 2131296891;
      ImageView thumbnail = ViewBindings.findChildViewById(rootView, id);
      if (thumbnail == null) {
        break missingId;
      }

      id = 2131296892;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = 2131296893;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // A root that is not a FrameLayout throws ClassCastException here, after all four children
      // were found.
      FrameLayout container = (FrameLayout) rootView;

      return new MediaItemBinding((FrameLayout) rootView, badge, thumbnail, subtitle, title,
          container);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
