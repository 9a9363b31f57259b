/*
 * Inflates user_request and holds its text and two icons for a chat item to fill. Only inflate
 * builds an instance, and the root must be a LinearLayout.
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
import androidx.viewbinding.ViewBinding;

import com.zenredor.R;

/** Holds the views of user_request, the chat's 'request a meeting' card. */
public final class UserRequestBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView requestText;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView secondIcon;

  private UserRequestBinding(@NonNull LinearLayout rootView, @NonNull TextView requestText,
      @NonNull ImageView icon, @NonNull ImageView secondIcon) {
    this.rootView = rootView;
    this.requestText = requestText;
    this.icon = icon;
    this.secondIcon = secondIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserRequestBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The card is inflated detached and added afterwards, so the returned root is the card. A null
    // parent works only with attachToParent false.
    View root = inflater.inflate(R.layout.user_request, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // findViewById searches the root and its descendants and returns null for an absent id; the
    // results are not checked.
    return new UserRequestBinding((LinearLayout) root, root.findViewById(R.id.request_text),
        root.findViewById(R.id.request_icon), root.findViewById(R.id.request_second_icon));
  }
}
