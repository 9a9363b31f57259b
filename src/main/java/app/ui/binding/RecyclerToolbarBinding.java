/*
 * Binds the toolbar_recycler layout: a RelativeLayout holding a toolbar, a title, an image, an
 * action button, a RecyclerView and a footer row. inflate creates the layout and calls bind. bind
 * looks up the six children in order, casts each one, and throws naming the first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import app.R;

import androidx.viewbinding.ViewBindings;

public final class RecyclerToolbarBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView image;

  /**
   * Filled from the submit_button id.
   */
  @NonNull
  public final Button actionButton;

  /**
   * Filled from the recycler_add_copy id.
   */
  @NonNull
  public final RecyclerView list;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Filled from the install_toolbar id and cast to LinearLayout.
   */
  @NonNull
  public final LinearLayout footer;

  @NonNull
  public final TextView title;

  private RecyclerToolbarBinding(@NonNull RelativeLayout rootView, @NonNull ImageView image,
      @NonNull Button actionButton, @NonNull RecyclerView list, @NonNull Toolbar toolbar,
      @NonNull LinearLayout footer, @NonNull TextView title) {
    this.rootView = rootView;
    this.image = image;
    this.actionButton = actionButton;
    this.list = list;
    this.toolbar = toolbar;
    this.footer = footer;
    this.title = title;
  }

  @NonNull
  public RelativeLayout getRootView() {
    return rootView;
  }

  /**
   * When attachToParent is true, the view is added after the existing children of parent. Either
   * way, the root of the returned binding is the inflated view.
   */
  @NonNull
  public static RecyclerToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.toolbar_recycler, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerToolbarBinding bind(@NonNull View rootView) {
    // Stops at the first required child that is missing and reports its id.
    int id;
    missingId: {
      id = R.id.image;
      ImageView image = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.submit_button;
      Button actionButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.recycler_add_copy;
      RecyclerView list = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.toolbar_btn;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.install_toolbar;
      LinearLayout footer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The RelativeLayout cast on the root is the last check, so any other root type throws
      // ClassCastException only after all six lookups pass.
      return new RecyclerToolbarBinding((RelativeLayout) rootView, image, actionButton, list,
          toolbar, footer, title);
    }
    // Reached only through a break, so id is the id whose lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
