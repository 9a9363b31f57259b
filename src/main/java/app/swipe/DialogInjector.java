package app.swipe;

/**
 * Component interface that Hilt casts to in order to inject MatchFragment.
 */
public interface DialogInjector {
  /**
   * Injects the dependencies into the given fragment.
   */
  void inject(MatchFragment matchFragment);
}
