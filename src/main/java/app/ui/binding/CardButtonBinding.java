/*
 * Wraps an inflated card_button layout whose root is a CardView, giving typed references to its
 * button, two texts, a divider and an included footer panel. inflate builds the tree and hands it
 * to bind. bind checks the required children in order and throws on the first one that is absent.
 * The included footer is not kept as a raw view; it is wrapped in its own FooterBinding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.zenredor.R;

import androidx.viewbinding.ViewBindings;

public final class CardButtonBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Button button;

  /**
   * Refers to the root itself, so cardView and getRoot() return the same object.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final TextView titleText;

  /**
   * A nested binding over the view with the footer id, not the raw view.
   */
  @NonNull
  public final FooterBinding innerPanel;

  @NonNull
  public final View dividerView;

  @NonNull
  public final TextView captionText;

  private CardButtonBinding(@NonNull CardView rootView, @NonNull Button button,
      @NonNull CardView cardView, @NonNull TextView titleText, @NonNull FooterBinding innerPanel,
      @NonNull View dividerView, @NonNull TextView captionText) {
    this.rootView = rootView;
    this.button = button;
    this.cardView = cardView;
    this.titleText = titleText;
    this.innerPanel = innerPanel;
    this.dividerView = dividerView;
    this.captionText = captionText;
  }

  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Overload with no parent: the root gets no layout params from a parent and is not attached to
   * anything.
   */
  @NonNull
  public static CardButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater never attaches the root; only the check below adds
    // it, and that needs a non-null parent.
    View root = inflater.inflate(R.layout.card_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardButtonBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.button;
      Button button = (Button) ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      // Taken from the root before the remaining lookups. It can never be missing, only the wrong
      // type, and a wrong type throws ClassCastException.
      CardView cardView = (CardView) rootView;

      id = R.id.title;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.footer;
      View innerPanel = ViewBindings.findChildViewById(rootView, id);
      if (innerPanel == null) {
        break missingId;
      }
      // Runs only after the footer view was found, so FooterBinding.bind is never handed null from
      // here.
      FooterBinding binding_innerPanel = FooterBinding.bind(innerPanel);

      id = R.id.divider_view;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.caption;
      TextView captionText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (captionText == null) {
        break missingId;
      }

      return new CardButtonBinding((CardView) rootView, button, cardView, titleText,
          binding_innerPanel, dividerView, captionText);
    }
    // For example, a layout without the divider produces a message ending in id/divider_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
