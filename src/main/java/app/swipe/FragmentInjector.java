package app.swipe;

/**
 * Component interface that Hilt casts to in order to inject SwipeFragment.
 */
public interface FragmentInjector {
  /**
   * Injects the dependencies into the given fragment.
   */
  void inject(SwipeFragment swipeFragment);
}
