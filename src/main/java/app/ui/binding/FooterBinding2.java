/*
 * Wraps any given view as the root without looking up children or casting, so bind never fails and
 * getRoot returns that same view.
 */
package app.ui.binding;

import android.view.View;

/**
 * Binds the footer that MainScreenBinding2 includes; the first commit names only bind, and no caller reads a view of it.
 */
public final class FooterBinding2 {
  private final View rootView;

  private FooterBinding2(View rootView) {
    this.rootView = rootView;
  }

  public View getRoot() {
    return rootView;
  }

  public static FooterBinding2 bind(View rootView) {
    return new FooterBinding2(rootView);
  }
}
