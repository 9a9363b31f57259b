/*
 * Wraps a root view with no lookups or checks: bind accepts any view, and getRoot returns that
 * same view.
 */
package app.ui.binding;

import android.view.View;

/**
 * Binds the stats block that MainScreenBinding2 includes; the first commit names only bind, and no caller reads a view of it.
 */
public final class StatsBinding {
  private final View rootView;

  private StatsBinding(View rootView) {
    this.rootView = rootView;
  }

  public View getRoot() {
    return rootView;
  }

  public static StatsBinding bind(View rootView) {
    return new StatsBinding(rootView);
  }
}
