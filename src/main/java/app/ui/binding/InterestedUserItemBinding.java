/*
 * Binds item_interested_user into avatar, name, headline and divider fields for one list row. The
 * one-argument inflate forwards to the three-argument form with no parent and no attaching. That
 * form inflates the layout, optionally adds the root to the parent and hands it to bind. bind
 * resolves the four ids in a fixed order and fails on the first one that is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.zenredor.R;

/**
 * Views of one row of a profile list (InterestedUserAdapter): picture, name, headline and the divider below.
 */
public final class InterestedUserItemBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView headline;

  @NonNull
  public final View divider;

  private InterestedUserItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView avatar, @NonNull TextView name, @NonNull TextView headline, @NonNull View divider) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.name = name;
    this.headline = headline;
    this.divider = divider;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InterestedUserItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater cannot turn the root's layout_ attributes into layout
    // params, so the root has none until a parent assigns its own.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InterestedUserItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached. addView is reached only when attachToParent is true, and parent must then
    // be non-null.
    View root = inflater.inflate(R.layout.item_interested_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InterestedUserItemBinding bind(@NonNull View rootView) {
    // The first required child that is missing is reported by its id.
    int id;
    missingId: {
      id = R.id.interested_user_avatar;
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.interested_user_name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.interested_user_headline;
      TextView headline = ViewBindings.findChildViewById(rootView, id);
      if (headline == null) {
        break missingId;
      }

      id = R.id.interested_user_divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all four lookups have succeeded.
      return new InterestedUserItemBinding((LinearLayout) rootView, avatar, name, headline, divider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
