/*
 * Wraps a root view without looking up any child, so bind never fails and getRoot returns the view
 * it was given.
 */
package app.ui.binding;

import android.view.View;

/**
 * Binds the details block that MainScreenBinding2 includes; the first commit names only bind, and no caller reads a view of it.
 */
public final class DetailsBinding {
  private final View rootView;

  private DetailsBinding(View rootView) {
    this.rootView = rootView;
  }

  public View getRoot() {
    return rootView;
  }

  public static DetailsBinding bind(View rootView) {
    return new DetailsBinding(rootView);
  }
}
