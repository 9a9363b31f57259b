/*
 * Wraps an existing root view of the info section. Unlike the other bindings, it has no inflate
 * method and looks up no children.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

/**
 * Holds the info section included in profile_card; no caller reads views inside it, so only its
 * root is kept.
 */
public final class InfoSectionBinding {
  @NonNull
  private final LinearLayout rootView;

  private InfoSectionBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * The given view must be the section's LinearLayout root.
   */
  @NonNull
  public static InfoSectionBinding bind(@NonNull View rootView) {
    // A null argument fails here with a named NullPointerException before the cast is reached. A
    // root that is not a LinearLayout throws ClassCastException at the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new InfoSectionBinding((LinearLayout) rootView);
  }
}
