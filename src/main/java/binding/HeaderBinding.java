/*
 * Binds the list section header layout, whose root view is itself the TextView, so header and
 * getRoot() return the same view.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenredor.R;

/** Views of a section header row of a profile list (thing.RelationshipAdapter, thing.ThingRtmAdapter): the text itself. */
public final class HeaderBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView header;

  private HeaderBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
    this.header = rootView;
  }

  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false still applies the parent's layout params. The view is
    // added by hand only when asked, and then parent must not be null.
    View root = inflater.inflate(R.layout.list_section_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The cast fails if the layout's root is not a TextView.
    return new HeaderBinding((TextView) root);
  }
}
