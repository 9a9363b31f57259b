package app.swipe;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;

/**
 * Component interface that Hilt casts to in order to inject SwipeFragment.
 */
@EntryPoint
@InstallIn(FragmentComponent.class)
public interface FragmentInjector {
  /**
   * Injects the dependencies into the given fragment.
   */
  void inject(SwipeFragment swipeFragment);
}
