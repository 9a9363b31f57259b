/*
 * Inflates or wraps the frame_text layout, a FrameLayout root with a TextView message_text, and
 * exposes that text view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBindings;

public final class FrameTextBinding2 {
  private final FrameLayout rootView;

  public final TextView messageText;

  private FrameTextBinding2(FrameLayout rootView, TextView messageText) {
    this.rootView = rootView;
    this.messageText = messageText;
  }

  public FrameLayout getRoot() {
    return rootView;
  }

  public static FrameTextBinding2 inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but not attaching lets the parent shape the layout params; parent must
    // be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.frame_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FrameTextBinding2 bind(View rootView) {
    // With a single required child, the lookup is checked directly rather than through a labeled
    // block; the thrown message still names message_text.
    TextView messageText = (TextView) ViewBindings.findChildViewById(rootView, R.id.message_text);
    if (messageText == null) {
      String missingId =
          rootView.getResources().getResourceName(R.id.message_text);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new FrameTextBinding2((FrameLayout) rootView, messageText);
  }
}
