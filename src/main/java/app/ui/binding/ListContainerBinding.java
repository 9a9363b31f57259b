/*
 * Inflates list_container and keeps its frame and the one list inside it. There is no bind method,
 * so the lookup happens right after inflation.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.zenredor.R;

/** The global search results: a frame holding one list (layout list_container). */
public final class ListContainerBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView list;

  private ListContainerBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView list) {
    this.rootView = rootView;
    this.list = list;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListContainerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // addView runs only when attachToParent is true, and it then needs a non-null parent.
    View root = inflater.inflate(R.layout.list_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // findViewById also matches the root itself, unlike the findChildViewById lookups used by the
    // bind methods.
    return new ListContainerBinding((FrameLayout) root, root.findViewById(R.id.list));
  }
}
