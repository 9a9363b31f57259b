/*
 * Binds a CardView whose content includes a RecyclerView, a NestedScrollView, an empty-state view,
 * a progress bar, two buttons, a title and a count text, plus a nested footer layout. Both inflate
 * overloads build the tree from a layout resource and end in bind. bind resolves eleven children
 * by id, binds the footer through FooterBinding.bind, and uses the root itself for the card field.
 * Every field is final, and no binding is returned unless all lookups succeed.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

public final class ListCardBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Button primaryButton;

  @NonNull
  public final Button secondaryButton;

  @NonNull
  public final View divider;

  /**
   * Holds the same object as the root returned by getRoot, not a separate child.
   */
  @NonNull
  public final CardView card;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final View emptyView;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * A nested binding built from the footer's root view, so footer children are reached through it.
   */
  @NonNull
  public final FooterBinding footerBinding;

  @NonNull
  public final TextView countText;

  private ListCardBinding(@NonNull CardView rootView, @NonNull Button primaryButton,
      @NonNull Button secondaryButton, @NonNull View divider, @NonNull CardView card,
      @NonNull ConstraintLayout contentLayout, @NonNull TextView titleText,
      @NonNull RecyclerView recyclerView, @NonNull NestedScrollView scrollView,
      @NonNull View emptyView, @NonNull ProgressBar progressBar,
      @NonNull FooterBinding footerBinding, @NonNull TextView countText) {
    this.rootView = rootView;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.divider = divider;
    this.card = card;
    this.contentLayout = contentLayout;
    this.titleText = titleText;
    this.recyclerView = recyclerView;
    this.scrollView = scrollView;
    this.emptyView = emptyView;
    this.progressBar = progressBar;
    this.footerBinding = footerBinding;
    this.countText = countText;
  }

  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * With a null parent, the inflater has no parent to build layout params for the root. The false
   * flag keeps the next overload from calling addView.
   */
  @NonNull
  public static ListCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater never attaches the view itself. The next line does
    // so only when asked, which requires a non-null parent.
    View root = inflater.inflate(2131492927, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListCardBinding bind(@NonNull View rootView) {
    // Stops at the first required child that is missing and reports its resource name.
    int id;
    missingId: {
      id = 2131296454;
      Button primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      id = 2131296455;
      Button secondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      id = 2131296463;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // The cast sits between lookups, so a root that is not a CardView throws ClassCastException
      // only after the two buttons and the divider are found.
      CardView card = (CardView) rootView;

      id = 2131296554;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = 2131296603;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131296717;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = 2131296718;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = 2131296719;
      View emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = 2131297278;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = 2131297300;
      // The found view is the nested layout's root. Its binding is made on the next line, before
      // countText is searched, so an exception from FooterBinding.bind surfaces even if countText
      // is also missing.
      View footerBinding = ViewBindings.findChildViewById(rootView, id);
      if (footerBinding == null) {
        break missingId;
      }
      FooterBinding binding_footerBinding = FooterBinding.bind(footerBinding);

      id = 2131297616;
      TextView countText = ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      // rootView is passed twice, once as the root and once as card; both are the same CardView.
      return new ListCardBinding((CardView) rootView, primaryButton, secondaryButton, divider, card,
          contentLayout, titleText, recyclerView, scrollView, emptyView, progressBar,
          binding_footerBinding, countText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
