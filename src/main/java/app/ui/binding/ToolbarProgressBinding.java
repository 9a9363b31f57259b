/*
 * Binds the toolbar_progress layout, rooted at a ConstraintLayout, into typed fields: two buttons,
 * an image, a progress bar, a toolbar, a title, two LinearLayouts and two nested bindings. inflate
 * creates the layout and calls bind. bind looks up ten children in order, turns main_header_card
 * into a HeaderRowBinding and panel into a ContentBinding, and throws naming the first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.R;

import androidx.viewbinding.ViewBindings;

public final class ToolbarProgressBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final ImageView image;

  /**
   * Filled from the list id and cast to LinearLayout.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final HeaderRowBinding header;

  @NonNull
  public final ProgressBar progress;

  /**
   * Filled from the recycler_content id.
   */
  @NonNull
  public final LinearLayout footer;

  @NonNull
  public final Button retryButton;

  /**
   * A nested binding over the view found under the panel id.
   */
  @NonNull
  public final ContentBinding panel;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView title;

  private ToolbarProgressBinding(@NonNull ConstraintLayout rootView, @NonNull Button actionButton,
      @NonNull ImageView image, @NonNull LinearLayout container, @NonNull HeaderRowBinding header,
      @NonNull ProgressBar progress, @NonNull LinearLayout footer, @NonNull Button retryButton,
      @NonNull ContentBinding panel, @NonNull Toolbar toolbar, @NonNull TextView title) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.image = image;
    this.container = container;
    this.header = header;
    this.progress = progress;
    this.footer = footer;
    this.retryButton = retryButton;
    this.panel = panel;
    this.toolbar = toolbar;
    this.title = title;
  }

  @NonNull
  public ConstraintLayout getRootView() {
    return rootView;
  }

  /**
   * Inflates detached and adds the view to parent only when attachToParent is true. This keeps the
   * inflated view, not parent, as the root passed to bind.
   */
  @NonNull
  public static ToolbarProgressBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.toolbar_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * For example, if retry_button is missing, the first six lookups succeed, including the nested
   * header bind. The seventh then breaks out with id set to retry_button. The two nested binds run
   * at their place in this order, not at the end.
   */
  @NonNull
  public static ToolbarProgressBinding bind(@NonNull View rootView) {
    // Stops at the first required child that is missing and reports its id.
    int id;
    missingId: {
      id = R.id.action_button;
      Button actionButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.list;
      LinearLayout container = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.main_header_card;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      HeaderRowBinding binding_header = HeaderRowBinding.bind(header);

      id = R.id.progress;
      ProgressBar progress = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.recycler_content;
      LinearLayout footer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }

      id = R.id.retry_button;
      Button retryButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (retryButton == null) {
        break missingId;
      }

      id = R.id.panel;
      // The local is named info_section, but it holds the view found under the panel id.
      View info_section = ViewBindings.findChildViewById(rootView, id);
      if (info_section == null) {
        break missingId;
      }
      // ContentBinding.bind runs before toolbar_btn and title are looked up, so it sees the panel
      // even if one of those later ids is absent.
      ContentBinding binding_panel = ContentBinding.bind(info_section);

      id = R.id.toolbar_btn;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout last, after all ten children resolve.
      return new ToolbarProgressBinding((ConstraintLayout) rootView, actionButton, image,
          container, binding_header, progress, footer, retryButton, binding_panel, toolbar, title);
    }
    // Only a break leads here, so id names the first lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
